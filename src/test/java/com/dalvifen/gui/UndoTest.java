/*
 * Undo runs on a book whose first contact holds three numbers in the new format and whose second
 * holds none. The confirmation reports 3, and after OK both the book file and the list show the
 * old forms, with the second contact unchanged.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** Undo brings every new-format number back to the old one and reports the count. */
public class UndoTest {

    @Test
    public void undoRestoresOldNumbers() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Rania|Gamal||0100 123 4567|+20 122 123 4567|0020101-123-4567",
                "Samy|Ragab||0171234567#123|0223456789");

        MainScreen.menu(form.getValue("cmUnDo"));

        assertEquals(MainMidlet.lang.getMessage_AlertRevertConfirmation("3"), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_OK());
        MainScreen.waitForList(form);
        // Spaces and dashes in the stored numbers are dropped as well.
        assertEquals(Arrays.asList("Rania|Gamal||0101234567|+20121234567|00201511234567",
                "Samy|Ragab||0171234567#123|0223456789"), Phone.bookLines());
        assertEquals(Arrays.asList("0101234567", "+20121234567", "00201511234567"), MainScreen.boxes(form));
    }
}
