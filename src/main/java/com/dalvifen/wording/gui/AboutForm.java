/*
 * Builds and shows, from its constructor, a read-only screen whose only content is a text area
 * filling the centre of a BorderLayout. The screen has the inherited back command to the form
 * passed to CommonListForm. The text comes from getName, and it is right-aligned in both styles
 * when MainMidlet.arabic is set.
 */
package com.dalvifen.wording.gui;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BorderLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.CommonListForm;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class AboutForm extends CommonListForm implements CommandListener{

    public AboutForm( String about, Form previousform) {
       super(MainMidlet.lang.getScreenTitle_AboutTheProgramm(),previousform);
        setLayout(new BorderLayout());
        removeAllCommands();
        removeAllCommands();
        setBackCommand(cmBack);
           setBgImage(null);
        getStyle().setBgColor(0x00000000);
        TextArea aboutText=new TextArea(getName(),5,10);
        // Giving the selected state the unselected style keeps the text looking the same when the
        // area gains focus.
        aboutText.setSelectedStyle(aboutText.getUnselectedStyle());
        aboutText.setEditable(false);
        if (MainMidlet.arabic){
            aboutText.getSelectedStyle().setAlignment(TextArea.RIGHT);
            aboutText.getUnselectedStyle().setAlignment(TextArea.RIGHT);
        }
        // The form itself does not scroll; the text area of 5 rows and 10 columns holds the text.
        setScrollable( false);
        addComponent(BorderLayout.CENTER, aboutText);
        show();
    }

    public String getName() {
        return MainMidlet.lang.getMessage_About();
    }
    protected void execute(Form f) {
    }

    public void commandAction(Command c, Displayable d) {
    }

	public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
	}
}
