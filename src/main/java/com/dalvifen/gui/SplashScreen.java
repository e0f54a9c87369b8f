/*
 * Fills the screen with the Splash image scaled to the form and shows it. A separate thread then
 * waits 1.5 seconds before opening LanguageForm with the splash as its previous form.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.GridLayout;
import com.beldelor.midlets.MainMidlet;

/**
 * Description : this shows the splash image full screen at the start of
 * the application for a moment, then opens the language selection.
 */
public class SplashScreen extends Form implements Runnable {

    private Image telecomSplash = null;
    private Image applicationSplash = null;
    private Label currentImage = null;

    public SplashScreen() {
        setLayout(new GridLayout(1, 1));
        setScrollable(false);
        telecomSplash = MainMidlet.resources.getImage("Splash");
        telecomSplash = telecomSplash.scaled(getWidth(), getHeight());
        setBgImage(null);
        getStyle().setBgColor(0x000000);
        currentImage = new Label();
        currentImage.getStyle().setPadding(0, 0, 0, 0);
        addComponent(currentImage);
        show();
        // The wait runs on its own thread, so the constructor returns and the splash can paint
        // during the 1500 ms pause.
        Thread thread = new Thread(this);
        thread.start();
    }

    public void run() {
        try {
            currentImage.setIcon(telecomSplash);
            Thread.sleep(1500);
            startProgram();
        } catch (Exception ex) {
            // Any failure is shown in a dialog, and the language form is not opened.
            new Dialog(ex.toString()).show();            
            ex.printStackTrace();
        }
    }

    private void startProgram() {
        new LanguageForm("", this);
    }
}
