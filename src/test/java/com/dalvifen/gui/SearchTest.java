/*
 * Drives the main screen of three contacts through typing and deleting in its search field,
 * checking focus, the field text and the numbers left in the list.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** Typing filters the list by name; a key typed on a check box goes to the search field. */
public class SearchTest {

    @Test
    public void typingFiltersByNameAnyCase() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Mohamed|Said||0121112233",
                "Ahmed|Hassan||0101234567",
                "Sara|Moussa||0111234567");

        Phone.tap(MainScreen.box(form, "0101234567"));
        Phone.key('m');
        assertSame(form.txtsearch, form.getFocused());
        assertEquals("m", form.txtsearch.getText());
        // Typing "O" after "m" leaves only the contacts whose names hold "mo" in any case, Mohamed
        // Said and Sara Moussa, in book order.
        Phone.key('O');
        MainScreen.waitForList(form);
        assertEquals(Arrays.asList("0121112233", "0111234567"), MainScreen.boxes(form));

        // Each press of key code 8 deletes one character; after two presses the filter is empty
        // and all three numbers return.
        Phone.key(8);
        Phone.key(8);
        MainScreen.waitForList(form);
        assertEquals(3, MainScreen.boxes(form).size());
    }
}
