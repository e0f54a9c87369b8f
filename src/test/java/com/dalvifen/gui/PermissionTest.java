/*
 * Makes the book file read-only after the list is built, so the update cannot write to it. The
 * security message must appear and the book lines must stay unchanged.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** An address book that may not be written gives the permission dialog. */
public class PermissionTest {

    @Test
    public void readOnlyAddressBookGivesPermissionDialog() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");
        // Passing false as the second argument clears write permission for everyone, not only the
        // owner.
        Phone.book.setWritable(false, false);

        MainScreen.menu(form.getValue("cmUpdate"));

        assertEquals(MainMidlet.lang.getMessage_Security(), Phone.waitForDialog());
        assertEquals(Arrays.asList("Ahmed|Hassan||0101234567"), Phone.bookLines());
    }
}
