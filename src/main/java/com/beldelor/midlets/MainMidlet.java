/*
 * Runs the application lifecycle. On first start it sets up LWUIT and the theme from a bundled
 * resource file, records device facts and opens a splash screen. On pause it saves the visible
 * form, and on resume it shows that form again. Static fields share the running instance,
 * language, theme resources and the number-format flag with other classes.
 */
package com.beldelor.midlets;

import com.sun.lwuit.Component;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;
import com.dalvifen.gui.SplashScreen;
import com.dalvifen.localization.EnglishLanguage;
import com.dalvifen.localization.Language;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.ContactList;

public class MainMidlet extends MIDlet implements ActionListener {

    public ContactList addressbook = null;
    public static Language lang = new EnglishLanguage();
    public static boolean isSonyEricsson;
    public static boolean arabic;
    public static String phoneType;
    public static Resources resources;
    /**
     * Set in the first-start branch of startApp, so getMainMidlet returns null before that.
     */
    private static MainMidlet mainMidlet = null;
    public Vector allData;
    private Display display = null;
    public Image punner = null;
    public Label currentImage = null;
    public int maxNumberOfImages = 6;
    public boolean firstTime = true;
    boolean isPaused = false;
    /**
     * Global flag raised by MyNumber.setShouldUpdte when any number is in the new format; nothing
     * here lowers it.
     */
    public static boolean IS_CONTAINS_NEWFORMAT = false;
    Form currentForm;

    public void startApp() {
        try {
            // Only pauseApp sets isPaused, so this branch runs on resume; LWUIT is initialized
            // again before showBack redraws the saved form.
            if (isPaused) {
                // resuming: restore the form that was shown when paused
                com.sun.lwuit.Display.init(this);
                currentForm.showBack();
                currentForm = null;
            } else {
                arabic = false;
                mainMidlet = this;
                initDisplay();
                setDisplay(Display.getDisplay(this));

                new SplashScreen();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void initDisplay() {
        // initialize LWUIT display and resources
        com.sun.lwuit.Display.init(this);

        currentImage = new Label();

        try {
            resources = Resources.open("/com/dalvifen/resources/Etislat1.res");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Applies the first theme named in the resource file, then sets swapped soft buttons,
        // ticker speed 10 and left-to-right layout globally.
        UIManager.getInstance().setThemeProps(resources.getTheme(resources.getThemeResourceNames()[0]));
        UIManager.getInstance().getLookAndFeel().setReverseSoftButtons(true);
        UIManager.getInstance().getLookAndFeel().setTickerSpeed(10);
        UIManager.getInstance().getLookAndFeel().setRTL(false);

        // Case-insensitive match on the first four characters, so a platform such as
        // "SonyEricssonK800i" gives true.
        isSonyEricsson = System.getProperty("microedition.platform").regionMatches(true, 0, "sony", 0, "sony".length());
        phoneType = System.getProperty("microedition.platform");

    }

    public void pauseApp() {
        isPaused = true;
        // Saves the form on screen so the resume branch of startApp can show it again.
        currentForm = com.sun.lwuit.Display.getInstance().getCurrent();
    }

    public static MainMidlet getMainMidlet() {
        return mainMidlet;
    }

    public void destroyApp(boolean unconditional) {
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }

    public void actionPerformed(ActionEvent ae) {
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public void displayWaitingForm(com.sun.lwuit.Form thisForm) {
        thisForm.removeAll();
        thisForm.setLayout(new com.sun.lwuit.layouts.BorderLayout());
        String body = "الرجاء الانتظار جارى التحميل..";
        // Three rows and one column per message character; the selected style is set to the normal
        // style so focus leaves its look unchanged.
        TextArea tBody = new TextArea(body, 3, body.length());
        tBody.setAlignment(com.sun.lwuit.Component.CENTER);
        tBody.setEditable(false);
        com.sun.lwuit.plaf.Style s = tBody.getStyle();
        tBody.setSelectedStyle(s);
        thisForm.addComponent(com.sun.lwuit.layouts.BorderLayout.NORTH, tBody);

        try {
            // Reopens the resource file to fetch the "Waiting" animation; if this fails the error
            // is printed and the form still shows with only the text.
            Resources waiting = com.sun.lwuit.util.Resources.open("/com/dalvifen/resources/Etislat1.res");
            Image anim1 = waiting.getAnimation("Waiting");
            Label animation = new Label(anim1);
            animation.getUnselectedStyle().setBgTransparency(100);
            animation.setAlignment(Component.CENTER);
            animation.setFocusable(true);
            thisForm.addComponent(com.sun.lwuit.layouts.BorderLayout.CENTER, animation);
        } catch (Exception ex) {
            System.out.println("============================");
            System.out.println(ex);
        }


        thisForm.show();
    }
}
