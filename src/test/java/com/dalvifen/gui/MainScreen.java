package com.dalvifen.gui;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Button;
import com.sun.lwuit.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helper: the way from the start to the contact list, and what it shows. */
final class MainScreen {

    private MainScreen() {
    }

    /** Starts the program, chooses English, accepts the disclaimer; returns the built list. */
    static ContactMainFormWithSearch open(String... contacts) throws Exception {
        Phone.start(contacts);
        Phone.tap((Button) Phone.buttons(Phone.current()).elementAt(0));
        Phone.waitForForm(DisclaimerForm.class);
        Phone.tap(MainMidlet.lang.getCommandLabel_Accept());
        final ContactMainFormWithSearch form = Phone.waitForForm(ContactMainFormWithSearch.class);
        waitForList(form);
        return form;
    }

    /** Waits until the list (not the waiting or progress screen) is on the form. */
    static void waitForList(final ContactMainFormWithSearch form) throws Exception {
        Phone.waitFor("the contact list", new Callable<Boolean>() {
            public Boolean call() {
                return form.contContactDetails != null && form.contains(form.contContactDetails)
                        && Phone.dialog() == null;
            }
        });
    }

    /** The texts of the check boxes on the list. */
    static List<String> boxes(ContactMainFormWithSearch form) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < form.allNumbersCheckBox.size(); i++) {
            texts.add(((ContactMainFormWithSearch.CheckBox) form.allNumbersCheckBox.elementAt(i)).getText());
        }
        return texts;
    }

    static ContactMainFormWithSearch.CheckBox box(ContactMainFormWithSearch form, String number) {
        return (ContactMainFormWithSearch.CheckBox) form.allNumbersCheckBox.elementAt(boxes(form).indexOf(number));
    }

    /** Opens the menu with the Menu button and taps the menu button with this label. */
    static void menu(String label) throws Exception {
        Phone.tap(((CommonListForm) Phone.current()).getValue("cmMenu"));
        Phone.waitForForm(ContactMainFormWithSearch.MenuForm.class);
        Phone.tap(label);
    }
}
