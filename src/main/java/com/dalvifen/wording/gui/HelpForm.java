/*
 * Builds and shows, from its constructor, a vertically scrolling help screen with one label and
 * the inherited back command to the previous form. The label's icon is the HelpAr or HelpEn image
 * from MainMidlet.resources, chosen by MainMidlet.arabic.
 */
package com.dalvifen.wording.gui;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.CommonListForm;

import javax.microedition.lcdui.Displayable;

public class HelpForm extends CommonListForm implements ActionListener{
   
    public HelpForm(String help, Form previousForm) {
    	 super(MainMidlet.lang.getScreenTitle_Help(),previousForm);
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
    	 removeAllCommands();
        setBackCommand(cmBack);
         setBgImage(null);
        getStyle().setBgColor(0x00000000);
	    setScrollableY(true);
        // The label starts with the Help image, but the branch below always replaces its icon.
        Label lblTelp= new Label(MainMidlet.resources.getImage("Help"));
        if (MainMidlet.arabic)
        {
        	lblTelp.setIcon(MainMidlet.resources.getImage("HelpAr"));
	        // Setting the preferred height to the image's own height makes the label as tall as
	        // the whole image, so Y scrolling can reach all of it.
	        lblTelp.setPreferredH(MainMidlet.resources.getImage("HelpAr").getHeight());
        }
        else
        {
        	lblTelp.setIcon(MainMidlet.resources.getImage("HelpEn"));
	        lblTelp.setPreferredH(MainMidlet.resources.getImage("HelpEn").getHeight());
        }
        this.setSmoothScrolling(true);
        addComponent(lblTelp);
        
       show();
    }
    public String getContents() {
        return "Help of the Program";
    }


    protected void execute(Form f) {
    }

    public void commandAction(Command c, Displayable d) 
    {
   
    }

	
}
