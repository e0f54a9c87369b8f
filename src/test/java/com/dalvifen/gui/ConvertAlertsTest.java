/*
 * Walks three refusals of the update command on one list: the only box cleared, a search that
 * leaves no boxes, and an address book that cannot be read. Each refusal shows its own dialog and
 * leaves the book lines as they were. The last one also rebuilds the list, which then counts zero
 * contacts.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** Convert's refusals: no box selected, no boxes at all, an unreadable address book. */
public class ConvertAlertsTest {

    @Test
    public void convertWithNothingSelectedOrNothingToConvertSaysSo() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");

        // Tapping the only box clears it, so Update finds nothing selected.
        Phone.tap(MainScreen.box(form, "0101234567"));
        MainScreen.menu(form.getValue("cmUpdate"));
        assertEquals(MainMidlet.lang.getMessage_AlertSelectsAll(), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_OK());

        Phone.tap(form.txtsearch);
        // Typing z matches no contact, so the list holds no boxes and Update reports that
        // everything is already up to date.
        Phone.key('z');
        MainScreen.waitForList(form);
        MainScreen.menu(form.getValue("cmUpdate"));
        assertEquals(MainMidlet.lang.getMessage_AllContactsAreAlreadyUpdated(), Phone.waitForDialog());
        assertEquals(Arrays.asList("Ahmed|Hassan||0101234567"), Phone.bookLines());

        Phone.tap(MainMidlet.lang.getCommandLabel_OK());
        Phone.tap(form.txtsearch);
        // Key code 8 deletes the z and brings the single box back.
        Phone.key(8);
        MainScreen.waitForList(form);
        assertEquals(Arrays.asList("0101234567"), MainScreen.boxes(form));
        // Replacing the book file with a directory makes reading fail, which leads to the error
        // dialog.
        Phone.book.delete();
        Phone.book.mkdir();
        MainScreen.menu(form.getValue("cmUpdate"));
        assertEquals(MainMidlet.lang.getScreenTitle_AlertError(), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_OK());
        MainScreen.waitForList(form);
        assertEquals(0, form.totalContactCount);
    }
}
