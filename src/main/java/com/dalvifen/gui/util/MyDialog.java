/*
 * Builds message dialogs on LWUIT's Dialog. The first overload treats the text as a possible
 * resource-bundle key, shows it in a read-only centred text area, and returns what Dialog.show
 * returns for the chosen command. The second builds its own two-button dialog whose buttons only
 * close it, so its caller cannot tell which one was pressed.
 */
package com.dalvifen.gui.util;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Image;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.UIManager;

import java.util.Hashtable;

public class MyDialog extends Dialog {

    public static Command showMyDialog(String title, String text, Command defaultCommand, final Command[] cmds,
            int type, Image icon, long timeOut, Transition transition) {
        // When the current resource bundle holds an entry under this text, that entry replaces it;
        // otherwise the text is shown as given.
        Hashtable h = UIManager.getInstance().getResourceBundle();
        if (h != null && text != null) {
            Object o = h.get(text);
            if (o != null) {
                text = (String) o;
            }
        }
        // text must not be null here, because its length sets the column count; "Saved" gives a
        // 3-row, 5-column area.
        TextArea tBody = new TextArea(text, 3, text.length());
        tBody.setAlignment(CENTER);
        tBody.getSelectedStyle().setFgColor(0xFFFFFFF);
        tBody.setEditable(false);

        return show(title, tBody, defaultCommand,
                cmds, type, icon, timeOut, transition);
    }

    public static void showMyDialog(String text, String okTxt, String cancelTxt, int type, long timeOut) {
        final Dialog d = new Dialog();
        // Each button closes the dialog both from its action listener and on a hover release, and
        // neither records a result.
        Button btnYes = new Button(okTxt) {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                d.dispose();
            }

            public void pointerReleased(int x, int y) {
                super.pointerReleased(x, y);
            }
        };
        btnYes.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                d.dispose();
            }
        });
        Button btnNo = new Button(cancelTxt) {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                d.dispose();
            }

            public void pointerReleased(int x, int y) {
                super.pointerReleased(x, y);
            }
        };
        btnNo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                d.dispose();
            }
        });
        d.setLayout(new BorderLayout());
        Container conButtons = new Container(new BoxLayout(BoxLayout.X_AXIS));
        conButtons.addComponent(btnYes);
        conButtons.addComponent(btnNo);
        TextArea txtMessage = new TextArea(text);
        txtMessage.getSelectedStyle().setAlignment(CENTER);
        txtMessage.getUnselectedStyle().setAlignment(CENTER);
        txtMessage.setEditable(false);
        d.addComponent(BorderLayout.CENTER, txtMessage);
        d.addComponent(BorderLayout.SOUTH, conButtons);
        d.setDialogType(type);
        // The timeout goes straight to Dialog, so the dialog can close by itself before either
        // button is pressed.
        d.setTimeout(timeOut);
        d.show();
    }
}
