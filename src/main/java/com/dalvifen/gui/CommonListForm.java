/*
 * Base form that every screen extends. It builds the shared menu commands in the current language
 * and routes them in actionPerformed to going back, the exit dialog, the language form, the
 * send-to-a-friend form or help. Labels come from getValue, which reads the localization bundle
 * chosen by MainMidlet.arabic, so the language must be set before a form is built. showPunner
 * moves one banner label, shared through MainMidlet, into each form's title and starts a single
 * image-cycling thread. showExitAlert and show_BB_Alert hand the screen to a native lcdui Alert by
 * deinitializing LWUIT, re-initialize it once the user answers, and keep their state in shared
 * fields.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.wording.gui.HelpForm;
import com.dalvifen.wording.gui.SendProgramToAFriend_LWUIT;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

/**
 * Description : this Class is the parent for all screens (forms), it holds
 * the shared menu commands, the exit dialog and the advertising banner.
 */
public class CommonListForm extends Form implements ActionListener {

    /**
     * Form shown again by the Back command; the No path of showExitAlert also reads it from the
     * form it is given.
     */
    protected Form PreviousForm;
    /**
     * Created in initCommands and matched by reference in actionPerformed; cmSelect is not
     * assigned in this class.
     */
    protected Command cmBack, cmExit, cmSendProgramToAfriend, cmChangeLanguage,
            cmSelect, cmHelp;
    

    /**
     * Commands are built during construction, so subclasses find them already added and may remove
     * or replace them after super returns.
     */
    public CommonListForm(String title, Form prevForm) {
        super(title);
        PreviousForm = prevForm;
        TextField.setT9Text("");
        // White background on the default, unselected and selected styles, so the form looks the
        // same whatever its focus state.
        getStyle().setBgColor(0xffffff);
        getUnselectedStyle().setBgColor(0xffffff);
        getSelectedStyle().setBgColor(0xffffff);
        initCommands();
        CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, true, 1000, false);
    }

    /**
     * Description : this function to Add a  gape to the main title to move
     * title to near to middle of the screen
     */
    private void addTitelwGap() {
        if (getTitle() == null || getTitle().equals("")) {
            Label lblGab = new Label(getTitle());
            lblGab.setPreferredH(80);
            setTitleComponent(lblGab);
        }
    }

    /**
     * Description : this func. to desclearrr commands on Menu ( OK , and 
     * option Menu ))
     */
    public void initCommands() {
        // Labels are looked up now, so a form built before a language change keeps its old labels
        // until it is built again.
        cmBack = new Command(getValue("cmBack"));
        cmExit = new Command(getValue("cmExit"));
        cmSendProgramToAfriend = new Command(getValue("cmSendProgramToAFreind"));
        cmHelp = new Command(getValue("cmHelp"));
        cmChangeLanguage = new Command(getValue("cmChangeLanguage"));

        addCommand(cmBack);
        // Making cmBack the back command lets the device's back key fire it, and actionPerformed
        // turns that into PreviousForm.showBack().
        setBackCommand(cmBack);
        addCommand(cmExit);
        addCommand(cmSendProgramToAfriend);
        addCommand(cmChangeLanguage);
        addCommand(cmHelp);
        // This form is the one listener, so actionPerformed receives every command added above.
        addCommandListener(this);
    }

    /**
     * Description: places the shared banner label in the title of this form
     * and, on the first call only, starts a thread that cycles the
     * advertising images in it every three seconds.
     */
    public void showPunner() {
        // The banner label is one object held by MainMidlet and reused by every form. Its padding
        // is cleared and it is removed from this form's content before being set as the title.
        MainMidlet.getMainMidlet().currentImage.getStyle().setPadding(0, 0, 0, 0);
        removeComponent(MainMidlet.getMainMidlet().currentImage);
        setTitleComponent(MainMidlet.getMainMidlet().currentImage, getTransitionInAnimator());
        // firstTime is cleared before the thread starts, so later calls only move the label and
        // never start a second cycling thread.
        if (MainMidlet.getMainMidlet().firstTime) {
            MainMidlet.getMainMidlet().firstTime = false;
            final Thread showPunnerThread = new Thread(new Runnable() {
                public void run() {
                    int i = 0;
                    try {
                        // Loads adv0.jpg through adv(n-1).jpg in turn, where n is
                        // maxNumberOfImages. Each image replaces the icon of the shared label, so
                        // every form showing that label sees the change.
                        for (i = 0; i < MainMidlet.getMainMidlet().maxNumberOfImages; i++) {
                            MainMidlet.getMainMidlet().punner = Image.
                                    createImage("/com/dalvifen/images/adv" + i + ".jpg");
                            MainMidlet.getMainMidlet().punner = MainMidlet.getMainMidlet().punner.scaled(
                                    getWidth(), (int) (getHeight() * .155));
                            MainMidlet.getMainMidlet().currentImage.setIcon(MainMidlet.getMainMidlet().punner);
                            Thread.sleep(3000);
                            // Setting i to -1 on the last image makes the loop's i++ bring it back
                            // to 0. With 3 images the order is 0, 1, 2, 0, 1, and so on, so the
                            // loop never ends on its own.
                            if (i == MainMidlet.getMainMidlet().maxNumberOfImages - 1) {
                                i = -1; //To begin from number zero in the next Enter
                            }
                        }
                    } catch (IOException ex) {
                        // A missing image, an interrupt or a null reference ends the thread, and
                        // the banner keeps its last image.
                        ex.printStackTrace();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
            });
            showPunnerThread.start();
        }
    }

    /**
     * Description : this func. handles the menu commands ( Back, Exit,
     * Change Language, Send to a friend, Help )
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {

        // Commands are compared by reference, so only the instances made in initCommands match.
        // PreviousForm must be non-null when Back is used.
        if (evt.getCommand() == cmBack) {
            PreviousForm.showBack();
        } else if (evt.getCommand() == cmExit) {
            System.out.println("Exit commands");
            showExitDialog();
        } else 
            if (evt.getCommand() == cmChangeLanguage) {
            // LanguageForm shows itself in its constructor and gets this form as its previous
            // form.
            new LanguageForm("", this);
        } else if (evt.getCommand() == cmSendProgramToAfriend) {
            System.out.println("Send Program To A friend");
                new SendProgramToAFriend_LWUIT("", this);
        } else if (evt.getCommand() == cmSelect) {
            System.out.println("Select Commands");

        } else if (evt.getCommand() == cmHelp) {
            System.out.println("Help Commands");
            new HelpForm("Help", this);
        }
    
    }

    /**
     * Description :  this func. to return a message to the user by 
     * choose the language 
     * 
     *@param key: String
     */
    public String getValue(String key) {
        // Both branches read the Localization bundle. MainMidlet.arabic picks the ar or en locale,
        // and the value for key is cast to String.
        if (MainMidlet.arabic) {
            return (String) MainMidlet.resources.getL10N("Localization", "ar").get(key);
        } else {
            return (String) MainMidlet.resources.getL10N("Localization", "en").get(key);
        }
    }

    /**
     * Description : this is dialog that appeared when user choose exit 
     * to you want apply another action for all the application or not
     */
    public void showExitDialog() {
        // d is final so the button handlers below can dispose it.
        final Dialog d = new Dialog();
        Button btnYes;
        // Yes exits the application from both its action listener and pointerHoverReleased; No
        // only disposes the dialog.
        btnYes = new Button(MainMidlet.lang.getCommandLabel_Yes()) {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);                 
                MainMidlet.getMainMidlet().exit();
            }

            public void pointerReleased(int x, int y) {
                super.pointerReleased(x, y);
            }
        };
        btnYes.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                MainMidlet.getMainMidlet().exit();
            }
        });
        Button btnNo = new Button(MainMidlet.lang.getCommandLabel_No()) {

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
        TextArea txtMessage = new TextArea(MainMidlet.lang.getMessage_ExitDialog());
        txtMessage.getSelectedStyle().setAlignment(Label.CENTER);
        txtMessage.getUnselectedStyle().setAlignment(Label.CENTER);
        txtMessage.setEditable(false);
        d.addComponent(BorderLayout.CENTER, txtMessage);
        d.addComponent(BorderLayout.SOUTH, conButtons);
        d.setDialogType(Dialog.TYPE_INFO);
        // After 10000 ms (10 seconds) the dialog closes on its own without exiting.
        d.setTimeout(10000);
        d.show();
    }
    /**
     * Shared by showExitAlert and show_BB_Alert. backExitForm is the form to return to, and cmYes
     * and cmNo are the current alert's commands, which its listener reads when the user answers.
     */
    Form backExitForm = null;
    javax.microedition.lcdui.Command cmYes = null, cmNo = null;
    Alert alert = null;

    /**
     * f must be a CommonListForm, since the No path casts it to reach its PreviousForm.
     */
    public void showExitAlert(Form f) {
        backExitForm = f;
        // LWUIT is shut down so the native lcdui Alert can take the screen; in this method it is
        // started again only on No.
        com.sun.lwuit.Display.deinitialize();
        alert = new Alert(MainMidlet.lang.getScreenTitle_ExitDialog(),
                MainMidlet.lang.getMessage_ExitDialog(), null, AlertType.INFO);
        if (MainMidlet.arabic) {
            cmYes = new javax.microedition.lcdui.Command("نعم", javax.microedition.lcdui.Command.OK, 1);
            cmNo = new javax.microedition.lcdui.Command("لا", javax.microedition.lcdui.Command.CANCEL, 1);
        } else {
            cmYes = new javax.microedition.lcdui.Command("Yes", javax.microedition.lcdui.Command.OK, 1);
            cmNo = new javax.microedition.lcdui.Command("No", javax.microedition.lcdui.Command.CANCEL, 1);
        }
        alert.addCommand(cmNo);
        alert.addCommand(cmYes);
        // 10,000,000 ms is about 2.8 hours, so in practice the alert stays until answered.
        alert.setTimeout(10000000);
        alert.setCommandListener(new javax.microedition.lcdui.CommandListener() {

            public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
                if (c == cmYes) {
                    System.out.println("Good Bye");
                    backExitForm = null;
                    MainMidlet.getMainMidlet().exit();
                } else if (c == cmNo) {
                    // LWUIT must be re-initialized before any LWUIT form is shown again.
                    com.sun.lwuit.Display.init(MainMidlet.getMainMidlet());
                    ((CommonListForm) backExitForm).PreviousForm.showBack();
                    backExitForm = null;
                }
            }
        });
        // When the alert is dismissed, the device shows a blank lcdui Form titled Shake as the
        // next screen.
        MainMidlet.getMainMidlet().getDisplay().setCurrent(alert, new javax.microedition.lcdui.Form("Shake"));
    }
    /**
     * The alert listener sets alertResult, then sets alertAnswered and calls notifyAll while
     * holding this form's monitor, which wakes the caller waiting in show_BB_Alert.
     */
    boolean alertResult = false;
    boolean alertAnswered = false;

    /**
     * Shows a native Yes/No alert and blocks until the answer arrives. It then restarts LWUIT,
     * shows this form again and returns true for Yes and false for No.
     */
    public boolean show_BB_Alert(String title, String message, javax.microedition.lcdui.Image image,
            AlertType type) {
        // After the user answers the alert, this form is shown again.
        backExitForm = this;
        com.sun.lwuit.Display.deinitialize();
        alert = new Alert(title, message, image, type);
        cmYes = new javax.microedition.lcdui.Command("Yes", javax.microedition.lcdui.Command.OK, 1);
        cmNo = new javax.microedition.lcdui.Command("No", javax.microedition.lcdui.Command.CANCEL, 1);
        alert.addCommand(cmNo);
        alert.addCommand(cmYes);
        alert.setTimeout(10000000);
        // Reset before the listener is set, so an answer to an earlier alert does not end this
        // wait at once.
        alertAnswered = false;
        alert.setCommandListener(new javax.microedition.lcdui.CommandListener() {

            public void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
                if (c == cmYes) {
                    alertResult =  true;
                } else if (c == cmNo) {
                    alertResult =  false;
                }
                synchronized (CommonListForm.this) {
                    alertAnswered = true;
                    CommonListForm.this.notifyAll();
                }
            }
        });
        MainMidlet.getMainMidlet().getDisplay().setCurrent(alert, new javax.microedition.lcdui.Form("Shake"));
          
        // Waits for the user's answer; the lcdui event thread delivers it, so the caller must not
        // be that thread.
        synchronized (this) {
            while (!alertAnswered) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    // An interrupt ends the wait early; the method then returns whatever
                    // alertResult last held.
                    break;
                }
            }
        }
        // LWUIT is started again before showBack, because deinitialize left it stopped.
        com.sun.lwuit.Display.init(MainMidlet.getMainMidlet());
        backExitForm.showBack();
        return alertResult;
    }

    /**
     * List cell renderer that returns this same label for every cell and restyles it on each call,
     * so the list paints one component repeatedly.
     */
    protected static class MenuRender extends Label implements ListCellRenderer {

        private final CommonListForm owner;

        protected MenuRender(CommonListForm owner) {
            this.owner = owner;
        }

        public void pointerReleased(int x, int y) {
            super.pointerReleased(x, y);
        }

        /**
         * Empty override, so a hover press does nothing.
         */
        public void pointerHoverPressed(int[] x, int[] y) {
        }

        public void pointerHoverReleased(int[] x, int[] y) {
            super.pointerHoverReleased(x, y);
        }

        public void pointerPressed(int x, int y) {
            super.pointerPressed(x, y);
        }

        public Component getListCellRendererComponent(final List list,
                Object value, int index, boolean isSelected) {
            setSmoothScrolling(false);
            // value.toString() becomes the text, so list items must be non-null.
            setText(value.toString());
            // Selected rows get black text on the CheckBoxBG image with no border; other rows get
            // white text on the default style.
            if (isSelected) {
                setFocus(true);
                getSelectedStyle().setFgColor(0x000000);
                getSelectedStyle().setBgImage(MainMidlet.resources.getImage("CheckBoxBG"));
                getSelectedStyle().setBorder(Border.createEmpty());
                getUnselectedStyle().setBorder(Border.createEmpty());
            } else {
                setFocus(false);
                getStyle().setFgColor(0xFFFFFF);
                getSelectedStyle().setBorder(Border.createEmpty());
            }
            return this;
        }

        /**
         * A new label is made on each call, with background transparency 60 out of 255, and drawn
         * as the focus highlight.
         */
        public Component getListFocusComponent(List list) {

            // if you want the focus component to be an animation, this is the place..
            Label label = new Label("");
            label.getStyle().setBgTransparency(60);
            label.getStyle().setBorder(Border.createEmpty());
            return label;

        }
    }

    /**
     * Builds a row of a label and a component, with the label at least minWidth wide. A 50-pixel
     * label with minWidth 80 becomes 80, which lines up the labels in a column of pairs.
     */
    protected Container createPair(String label, Component c, int minWidth) {
        Container pair = new Container(new BorderLayout());
        Label l = new Label(label);
        Dimension d = l.getPreferredSize();
        d.setWidth(Math.max(d.getWidth(), minWidth));
        l.setPreferredSize(d);
        // For Arabic the label goes on the right and a TextArea is right-aligned, mirroring the
        // English layout.
        if (MainMidlet.arabic) {
            if (c instanceof TextArea) {
                ((TextArea) c).setAlignment(Label.RIGHT);
            }
            pair.addComponent(BorderLayout.EAST, l);
            pair.addComponent(BorderLayout.CENTER, c);
        } else {
            pair.addComponent(BorderLayout.WEST, l);
            pair.addComponent(BorderLayout.CENTER, c);
        }
        return pair;
    }

    /**
     * A minWidth of 0 keeps the label's own preferred width, since max(w, 0) is w.
     */
    protected Container createPair(String label, Component c) {
        return createPair(label, c, 0);
    }
}
