/*
 * Reads the fixed menu, about, help and more-applications data and checks sizes, a few exact
 * strings and one wording item's fields. The last part builds a Category by hand to show that
 * plain items and wording items end up in one list.
 */
package com.dalvifen.wording.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dalvifen.data.AllData;
import com.dalvifen.datastructures.Category;
import com.dalvifen.datastructures.Item;
import com.dalvifen.wording.datastructures.WordingItem;

import java.util.Vector;

import org.junit.Test;

/** AllData, AppMenusData, Category and WordingItem return their data. */
public class AppMenusDataTest {

    @Test
    public void dataCallsReturnTheirData() {
        Vector menu = AllData.getMainMenu();
        assertEquals(4, menu.size());
        assertEquals("حساب الزكاة", menu.elementAt(3));
        assertEquals("Phone Book Editor Application 1.01\nAll Rights Reserved\nSample Mobile 2011",
                AppMenusData.getAbout());
        String help = AppMenusData.getHelp();
        assertTrue(help.startsWith("برنامج الزكاه") && help.endsWith("\n\n"));
        // The help text ends with a blank line, and split drops trailing empty strings, so a
        // length of five means five paragraphs.
        assertEquals(5, help.split("\n\n").length);

        Vector apps = AppMenusData.getMoreApplications();
        // Each call returns a different Vector object.
        assertNotSame(apps, AppMenusData.getMoreApplications());
        String[] names = {"للمرأة", "إسلاميات", "ترفية", "برامج رمضان المميزة", "أخرى"};
        int[] sizes = {2, 4, 1, 2, 3};
        assertEquals(names.length, apps.size());
        for (int i = 0; i < names.length; i++) {
            Category c = (Category) apps.elementAt(i);
            assertEquals(names[i], c.getName());
            assertEquals(sizes[i], c.getWordingItem().size());
        }
        // This is the second wording item of the fourth category, whose expected size above is 2.
        WordingItem w = (WordingItem) ((Category) apps.elementAt(3)).getWordingItem().elementAt(1);
        assertEquals("وجبات رمضان", w.getName());
        assertEquals("95125", w.getSmsNo());
        assertEquals("22", w.getSmsWord());
        assertTrue(w.getDetails().endsWith("ابعتي رقم 22 ل95125"));

        Category mixed = new Category("x", null);
        mixed.addItem(new Item());
        mixed.addWordingItem(new WordingItem("n", "d", "1", "w"));
        // Both kinds of add land in getItems, hence a size of 2.
        assertEquals(2, mixed.getItems().size());
    }
}
