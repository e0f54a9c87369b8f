/*
 * Opens the send-program-to-a-friend form from the main menu, types a number on its on-screen
 * keypad and presses Send, reading the SMS off standard output, which the test redirects into a
 * buffer. Six digits give no output at all, while eleven give exactly one SMS carrying a link,
 * followed by a confirmation dialog.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.wording.gui.SendProgramToAFriend_LWUIT;
import com.sun.lwuit.Button;
import com.sun.lwuit.Phone;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.Test;

/** Keypad digits; Send with 10 or more digits sends the SMS once and confirms, with fewer nothing. */
public class SendToFriendTest {

    @Test
    public void sendNeedsTenDigits() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");
        MainScreen.menu(form.getValue("cmSendProgramToAFreind"));
        SendProgramToAFriend_LWUIT send = Phone.waitForForm(SendProgramToAFriend_LWUIT.class);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));

        dial(send, "010012");
        Phone.tap("Send");
        // A fixed wait stands in for a condition here: nothing should appear, so there is nothing
        // to poll for.
        Thread.sleep(500);
        assertEquals("", out.toString());

        // The keypad appends to what is already there, so these five digits turn the earlier six
        // into 01001234567.
        dial(send, "34567");
        Phone.tap("Send");
        Phone.waitFor("the SMS", new Callable<Boolean>() {
            public Boolean call() {
                return out.toString().contains("SMS to 01001234567: http://");
            }
        });
        assertTrue(out.toString().startsWith("SMS to 01001234567: "));
        assertTrue(Phone.waitForDialog().contains(MainMidlet.lang.getMessage_AlertConfirmation()));
        // A second press lands on the dialog: one SMS in all.
        Phone.key(Phone.KEY_FIRE);
        assertEquals(out.toString().indexOf("SMS to"), out.toString().lastIndexOf("SMS to"));
    }

    /**
     * For each character of digits, taps every button whose text is exactly that character; a
     * character with no matching button is skipped silently.
     */
    private static void dial(SendProgramToAFriend_LWUIT send, String digits) throws Exception {
        Vector buttons = Phone.buttons(send);
        for (int i = 0; i < digits.length(); i++) {
            for (int b = 0; b < buttons.size(); b++) {
                if (((Button) buttons.elementAt(b)).getText().equals(digits.substring(i, i + 1))) {
                    Phone.tap((Button) buttons.elementAt(b));
                }
            }
        }
    }
}
