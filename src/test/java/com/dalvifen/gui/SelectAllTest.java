/*
 * Checks the menu's select-all command against the count of checked boxes and the form's selectAll
 * flag, reached once through the main screen helper and once by focusing the button on the menu
 * form and pressing fire.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Button;
import com.sun.lwuit.Phone;

import org.junit.Test;

/** Select all / unselect all from the menu, by a tap and by the fire key. */
public class SelectAllTest {

    @Test
    public void selectAllTogglesEveryBox() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open(
                "Mohamed|Said||0121112233|+20101112233", "Ahmed|Hassan||0101234567");

        MainScreen.menu(form.getValue("cmUnSelectAll"));
        MainScreen.waitForList(form);
        assertEquals(0, form.getSelectedCount());
        assertFalse(form.selectAll);

        Phone.tap(MainScreen.box(form, "0101234567"));
        assertEquals(1, form.getSelectedCount());

        Phone.tap(form.getValue("cmMenu"));
        ContactMainFormWithSearch.MenuForm menu = Phone.waitForForm(ContactMainFormWithSearch.MenuForm.class);
        Button selectAll = (Button) Phone.find(menu, form.getValue("cmSelectAll"));
        menu.setFocused(selectAll);
        Phone.key(Phone.KEY_FIRE);
        MainScreen.waitForList(form);
        // The count is 3 and not 2 because one contact carries two numbers, and each number has a
        // box of its own.
        assertEquals(3, form.getSelectedCount());
        assertTrue(form.selectAll);
        // After selecting all, the same button's label switches to the unselect-all text.
        assertEquals(form.getValue("cmUnSelectAll"), selectAll.getText());
    }
}
