package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.beldelor.midlets.MainMidlet;

/**
 * Description : shows the disclaimer in the chosen language; Accept opens
 * the contact list.
 */
public class DisclaimerForm extends CommonListForm {

    public DisclaimerForm(String title, Form prevForm) {
        super(title, prevForm);
        setLayout(new BorderLayout());

        TextArea txtDisclaimer = new TextArea(MainMidlet.lang.getMessage_Disclaimer());
        txtDisclaimer.setEditable(false);
        // Same style when focused, so the text keeps its look.
        txtDisclaimer.setSelectedStyle(txtDisclaimer.getUnselectedStyle());
        if (MainMidlet.arabic) {
            txtDisclaimer.getUnselectedStyle().setAlignment(Component.RIGHT);
        }

        // Accept works on a hover release and on its action event, like the
        // other buttons of the program.
        Button btnAccept = new Button(MainMidlet.lang.getCommandLabel_Accept()) {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                new ContactMainFormWithSearch("", DisclaimerForm.this);
            }
        };
        btnAccept.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                new ContactMainFormWithSearch("", DisclaimerForm.this);
            }
        });
        btnAccept.setPreferredH(60);
        btnAccept.getSelectedStyle().setAlignment(Component.CENTER);
        btnAccept.getUnselectedStyle().setAlignment(Component.CENTER);

        addComponent(BorderLayout.CENTER, txtDisclaimer);
        addComponent(BorderLayout.SOUTH, btnAccept);
        setFocused(btnAccept);
        // The form shows itself, so callers only construct it.
        show();
    }
}
