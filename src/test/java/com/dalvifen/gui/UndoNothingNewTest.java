package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.Arrays;

import org.junit.Test;

/** Undo's refusal: with nothing in the new format, undo says so and writes nothing. */
public class UndoNothingNewTest {

    @Test
    public void undoWithoutNewFormatNumbersSaysSo() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");

        MainScreen.menu(form.getValue("cmUnDo"));

        assertEquals(MainMidlet.lang.getMessage_AlertNoNewFormat(), Phone.waitForDialog());
        assertEquals(Arrays.asList("Ahmed|Hassan||0101234567"), Phone.bookLines());
    }
}
