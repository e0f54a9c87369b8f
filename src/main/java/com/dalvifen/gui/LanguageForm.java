/*
 * First screen after the splash, offering an English and an Arabic button on a background image.
 * Pressing either sets MainMidlet.lang and MainMidlet.arabic, then builds a DisclaimerForm with
 * this form as its previous form. The inherited menu is removed and the back key is bound to the
 * exit command, so the parent's actionPerformed opens the exit dialog. The layout puts a gap label
 * in the north and a vertical box holding both buttons in the center.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.localization.ArabicLanguage;
import com.dalvifen.localization.EnglishLanguage;

/**
 * Description: to choose the language of the application between 
 * Arabic or English
 * 
 */
public class LanguageForm extends CommonListForm {

    public LanguageForm(String title, Form prevForm) {
        super(title, prevForm);
        // Drops every command added by CommonListForm; the fields stay set, so cmExit can still be
        // the back command.
        removeAllCommands();
        setBackCommand(cmExit);

        setBgImage(MainMidlet.resources.getImage("LangBG"));
        Container cntButtons = new Container(new BorderLayout());
        setLayout(new BorderLayout());
        // Added to NORTH before the buttons, so the buttons sit below a fixed gap.
        addTopGap();

        // Both handlers set lang and arabic before building DisclaimerForm, because forms read
        // their labels when they are built. A click's release fires the action listener.
        Button btnAr = new Button(" ") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                MainMidlet.lang = new ArabicLanguage();
                MainMidlet.arabic = true;
                new DisclaimerForm("", LanguageForm.this);
            }

            public void pointerReleased(int[] x, int[] y) {
                
                super.pointerReleased(x, y);
            }
        };
        btnAr.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MainMidlet.lang = new ArabicLanguage();
                MainMidlet.arabic = true;
                new DisclaimerForm("", LanguageForm.this);
            }
        });
        btnAr.setUIID("DemoButton");
        btnAr.getSelectedStyle().setBgImage(MainMidlet.resources.getImage("btnArSel"));
        btnAr.getUnselectedStyle().setBgImage(MainMidlet.resources.getImage("btnAr"));
        btnAr.getPressedStyle().setBgImage(MainMidlet.resources.getImage("btnAr"));
        // These sizes taken from the background image are replaced further down by 81 by 200.
        btnAr.setPreferredH(btnAr.getSelectedStyle().getBgImage().getHeight());
        btnAr.setPreferredW(btnAr.getSelectedStyle().getBgImage().getWidth());
        btnAr.getSelectedStyle().setAlignment(Component.CENTER);
        btnAr.getUnselectedStyle().setAlignment(Component.CENTER);
        btnAr.getPressedStyle().setAlignment(Component.CENTER);
        // Left and right margins are 12% of the form's preferred width. For a preferred width of
        // 360 that is 12 * 360 / 100 = 43 pixels, using integer division.
        btnAr.getSelectedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnAr.getUnselectedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnAr.getPressedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnAr.getSelectedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);
        btnAr.getUnselectedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);
        btnAr.getPressedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);
        // Same handlers as the Arabic button, set to English.
        Button btnE = new Button(" ") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                MainMidlet.lang = new EnglishLanguage();
                MainMidlet.arabic = false;
                new DisclaimerForm("", LanguageForm.this);
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        btnE.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MainMidlet.lang = new EnglishLanguage();
                MainMidlet.arabic = false;
                new DisclaimerForm("", LanguageForm.this);
            }
        });
        btnE.setUIID("DemoButton");
        btnE.getSelectedStyle().setBgImage(MainMidlet.resources.getImage("btnEnSel"));
        btnE.getUnselectedStyle().setBgImage(MainMidlet.resources.getImage("btnEn"));
        btnE.getPressedStyle().setBgImage(MainMidlet.resources.getImage("btnEn"));
                
       
        btnE.setPreferredH(btnE.getSelectedStyle().getBgImage().getHeight());
        btnE.setPreferredW(btnE.getSelectedStyle().getBgImage().getWidth());
        btnE.getSelectedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnE.getUnselectedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnE.getPressedStyle().setMargin(Component.LEFT, 12 * getPreferredW() / 100);
        btnE.getSelectedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);
        btnE.getUnselectedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);
        btnE.getPressedStyle().setMargin(Component.RIGHT, 12 * getPreferredW() / 100);

        btnE.getSelectedStyle().setAlignment(Component.CENTER);
        btnE.getUnselectedStyle().setAlignment(Component.CENTER);
        btnE.getPressedStyle().setAlignment(Component.CENTER);
        // Fixed sizes applied last, so they replace the sizes taken from the background images
        // above.
        cntButtons.setPreferredH(200);
        cntButtons.setPreferredW(200);
        btnE.setPreferredH(81);
        btnE.setPreferredW(200);
        btnAr.setPreferredH(81);
        btnAr.setPreferredW(200);
        Container btns = new Container(new BoxLayout(BoxLayout.Y_AXIS));

        // English is added first, so it sits above Arabic.
        btns.addComponent(btnE);
        btns.addComponent(btnAr);
        cntButtons.addComponent(BorderLayout.CENTER, btns);
        addComponent(BorderLayout.CENTER, cntButtons);
        // The form shows itself; callers only construct it.
        show();
    }

    private void addTopGap() {
        Label lblGap = new Label(" ");
        // Portrait screens, where width is below height, get a 350-pixel gap; others get 250.
        if (getWidth() < getHeight()) {
            lblGap.setPreferredH(350);
        } else {
            lblGap.setPreferredH(250);
        }

        addComponent(BorderLayout.NORTH, lblGap);
    }
}
