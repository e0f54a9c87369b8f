/*
 * Runs an update with one of four old numbers unticked, confirms it, and compares the book
 * afterward. Each selected number in each entry is rewritten in its own form with separators
 * dropped, while the unticked one stays.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** Convert rewrites exactly the selected numbers, reports their count, rebuilds the list. */
public class ConvertTest {

    @Test
    public void convertRewritesSelectedNumbers() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Ahmed|Hassan||0101234567|+20161234567",
                "Youssef|Ibrahim||012 345-6789",
                "Tarek|Younes||00201521234567",
                "Samy|Ragab||0171234567");

        // Unticking 0171234567 leaves four selected numbers across three entries, so the
        // confirmation names 4. After the rebuild, that unchanged number is the only box left.
        Phone.tap(MainScreen.box(form, "0171234567"));
        MainScreen.menu(form.getValue("cmUpdate"));

        assertEquals(MainMidlet.lang.getMessage_AlertUpdateConfirmation("4"), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_OK());
        MainScreen.waitForList(form);
        // 012 345-6789 loses its space and dash before becoming 01223456789, while the +20 and
        // 0020 prefixes are kept in front of the rewritten digits.
        assertEquals(Arrays.asList("Ahmed|Hassan||01001234567|+201061234567",
                "Youssef|Ibrahim||01223456789",
                "Tarek|Younes||00201121234567",
                "Samy|Ragab||0171234567"), Phone.bookLines());
        assertEquals(Arrays.asList("0171234567"), MainScreen.boxes(form));
    }
}
