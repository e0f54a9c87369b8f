/*
 * Feeds a book where two entries share the name Mohamed Said, and only one of them holds an old
 * number. That contact is counted out, so the confirmation names only 1 number and a duplicate
 * dialog follows. Ahmed's line is the only one rewritten, and the two Sara entries, which have no
 * numbers, stay as they are.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** A contact refused as a duplicate is counted out, and the user is told. */
public class DuplicateTest {

    @Test
    public void duplicateContactsAreCountedOutAndReported() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Mohamed|Said||0121112233",
                "Ahmed|Hassan||0101234567",
                "Mohamed|Said||+20101112233",
                "Sara|Moussa||",
                "Sara|Moussa||");

        MainScreen.menu(form.getValue("cmUpdate"));

        assertEquals(MainMidlet.lang.getMessage_AlertUpdateConfirmation("1"), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_OK());
        assertEquals(MainMidlet.lang.getlabelMessage_DuplicateContacts(), Phone.waitForDialog());
        assertEquals(Arrays.asList("Mohamed|Said||0121112233", "Ahmed|Hassan||01001234567",
                "Mohamed|Said||+20101112233", "Sara|Moussa||", "Sara|Moussa||"), Phone.bookLines());
    }
}
