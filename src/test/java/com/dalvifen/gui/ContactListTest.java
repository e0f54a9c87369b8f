/*
 * Checks the contact list built from eight address-book entries once the disclaimer is accepted.
 * Only old-format mobile numbers get a check box, in entry order. Numbers already in the new
 * format, numbers with * or #, and landlines are left out. The totals count all eight contacts and
 * the six boxes. A box starts selected, and the presence of a new-format number sets the static
 * IS_CONTAINS_NEWFORMAT.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;

/** After the disclaimer, the list shows exactly the old-format numbers. */
public class ContactListTest {

    @Test
    public void listShowsOldFormatNumbersTotalsAndBanner() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Ahmed|Hassan||0101234567|01001234567|0223456789",
                "Mona|Saleh||+20161234567",
                "Omar|Farouk||0020191234567",
                "Youssef|Ibrahim||012 345-6789",
                "Tarek|Younes||01521234567",
                "Samy|Ragab||0171234567#123|*0181234567",
                "||Cairo Taxi Co.|0161234568",
                "Rania|Gamal||01221234567");

        // Entries read first|last|company|numbers. The entry with only a company still gets a box
        // for its number, and is found on the form by its company text since it has no first or
        // last name.
        assertEquals(Arrays.asList("0101234567", "+20161234567", "0020191234567", "012 345-6789",
                "01521234567", "0161234568"), MainScreen.boxes(form));
        assertTrue(MainScreen.box(form, "0101234567").isSelected());
        assertNotNull(Phone.find(form, "Cairo Taxi Co."));
        assertNotNull(Phone.find(form, "Total Number of Contacts is 8"));
        assertNotNull(Phone.find(form, "Total Number to be Converted is 6"));
        assertTrue(MainMidlet.IS_CONTAINS_NEWFORMAT);

        // The list form also takes the shared banner label as its title; its icon arrives later,
        // hence the wait.
        assertSame(MainMidlet.getMainMidlet().currentImage, form.getTitleComponent());
        Phone.waitFor("the banner", new Callable<Boolean>() {
            public Boolean call() {
                return MainMidlet.getMainMidlet().currentImage.getIcon() != null;
            }
        });
    }
}
