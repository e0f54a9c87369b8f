/*
 * Opens the exit dialog three times on one list: from the command bar choosing No, from the menu
 * leaving it alone, and from the command bar choosing Yes. No must close the dialog and keep the
 * same form on screen. The untouched dialog must close itself about ten seconds after it appears.
 * Yes must end the midlet, so the emulator stops reporting it as current.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit asks; No stays, the dialog closes itself after 10 s, Yes leaves. */
public class ExitTest {

    @Test
    public void exitDialogNoStaysTimesOutAndYesLeaves() throws Exception {
        final ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");
        // Held before Yes so that the last check can compare against this same instance after it
        // has gone.
        final MainMidlet midlet = MainMidlet.getMainMidlet();

        Phone.command(form.getValue("cmExit"));
        assertEquals(MainMidlet.lang.getMessage_ExitDialog(), Phone.waitForDialog());
        Phone.tap(MainMidlet.lang.getCommandLabel_No());
        assertNull(Phone.dialog());
        assertSame(form, Phone.current());

        MainScreen.menu(form.getValue("cmExit"));
        Phone.waitForDialog();
        long shown = System.currentTimeMillis();
        Phone.waitFor("the dialog to close itself", new Callable<Boolean>() {
            public Boolean call() {
                return Phone.dialog() == null;
            }
        });
        // Allows 1.5 s either side of 10000 ms, because polling and thread scheduling add delay.
        assertEquals(10000, System.currentTimeMillis() - shown, 1500);

        Phone.command(form.getValue("cmExit"));
        Phone.waitForDialog();
        Phone.tap(MainMidlet.lang.getCommandLabel_Yes());
        Phone.waitFor("the MIDlet to leave", new Callable<Boolean>() {
            public Boolean call() {
                return MIDletBridge.getCurrentMIDlet() != midlet;
            }
        });
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
