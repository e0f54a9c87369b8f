/*
 * Runs the LCDUI send forms on top of a started program, presses their commands through the
 * emulator and reads each SMS off standard output. The class setup replaces standard output with a
 * stream that copies every byte both to a buffer and to the real console. A number that is too
 * short or bad gives an alert and no SMS. A good number prints the SMS, returns to the LWUIT form
 * the send form was opened from and shows the confirmation. A latch in the stream can stall
 * output, which lets one test see the wait alert while a send is under way.
 */
package com.dalvifen.wording.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.sms.SMSSender;
import com.dalvifen.sms.SMSSending;
import com.sun.lwuit.Phone;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The LCDUI send forms (Send, short number, failed send, Back); SMSSender / SMSSending. */
public class SendFormsTest {

    /**
     * Holds the bytes printed since the last reset; press and the SMS test reset it, while the
     * waits only read it.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * The LWUIT form current right after start; every send form is opened from it and must return
     * to it.
     */
    private static com.sun.lwuit.Form lwuit;
    /** While set, the next write to standard output waits for it (at most 10 s): an SMS held up. */
    private static volatile CountDownLatch hold;

    @BeforeClass
    public static void start() throws Exception {
        final PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            // Every byte passes through here. When hold is set, the byte waits on it and hold is
            // then cleared, so each latch holds back one write; on a timeout or an interrupt the
            // byte goes through anyway.
            public void write(int b) {
                CountDownLatch h = hold;
                if (h != null) {
                    try {
                        h.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                    }
                    hold = null;
                }
                OUT.write(b);
                console.write(b);
            }
        }, true));
        Phone.start();
        lwuit = Phone.current();
    }

    /**
     * Returns whatever the MIDlet's LCDUI display shows: an Alert, a send form or the LWUIT
     * canvas.
     */
    private static Displayable shown() {
        return MainMidlet.getMainMidlet().getDisplay().getCurrent();
    }

    private static void waitAlert(final String text) throws Exception {
        Phone.waitFor("alert " + text, new Callable<Boolean>() {
            public Boolean call() {
                return shown() instanceof Alert && text.equals(((Alert) shown()).getString());
            }
        });
    }

    /** Presses the command as the emulator does; returns what was printed meanwhile. */
    private static String press(Form f, Command c) {
        OUT.reset();
        // The command runs on the test thread, so anything it prints before returning is in the
        // result; output from a send's own thread may arrive later, which is why printed waits for
        // it.
        Phone.display().commandAction(c, f);
        return OUT.toString();
    }

    private static void opened(final Form f) throws Exception {
        Phone.waitFor("the send form", new Callable<Boolean>() {
            public Boolean call() {
                return shown() == f;
            }
        });
    }

    /** Waits for this text on standard output (a send may print it from a thread of its own). */
    private static void printed(final String text) throws Exception {
        Phone.waitFor("the output " + text, new Callable<Boolean>() {
            public Boolean call() {
                return OUT.toString().contains(text);
            }
        });
    }

    /** A number under ten digits alerts and sends nothing; a good one sends, returns to LWUIT, confirms. */
    private static void shortThenSent(Form f, Command send, TextField number, String digits, String sms)
            throws Exception {
        opened(f);
        // Nine digits, one short of the ten the forms ask for.
        number.setString("012345678");
        assertFalse(press(f, send).contains("SMS to"));
        waitAlert(MainMidlet.lang.getMessage_AlertEnterPhoneNumber());
        number.setString(digits);
        press(f, send);
        printed(sms + "\n");
        waitAlert(MainMidlet.lang.getMessage_AlertConfirmation());
        assertTrue(Phone.current() == lwuit);
        assertEquals("", number.getString());
    }

    @Test
    public void sendFormsSendAlertAndGoBack() throws Exception {
        SendToAfreind a = new SendToAfreind("Send", "hello", lwuit);
        // The number is typed in Arabic-Indic digits, but the SMS goes to the same number in ASCII
        // digits.
        shortThenSent(a, a.cmSend, a.txtPhoneNumber, "\u0660\u0661\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667",
                "SMS to 0101234567: hello");

        SendMessageToAFreind m = new SendMessageToAFreind("Send", "hi there", lwuit);
        shortThenSent(m, m.cmSend, m.txtPhoneNumber, "+201001234567", "SMS to +201001234567: hi there");

        SendProgramTo_Afreind p = new SendProgramTo_Afreind("Send", lwuit);
        shortThenSent(p, p.cmSend, p.txtPhoneNumber, "0111234567",
                "SMS to 0111234567: http://203.0.113.24/NumberingApp/NumberingApp.aspx");

        m = new SendMessageToAFreind("Send", "hi", lwuit);
        opened(m);
        // A '#' in the number gives the error alert rather than the short-number alert, and still
        // sends no SMS.
        m.txtPhoneNumber.setString("0101234567#");
        assertFalse(press(m, m.cmSend).contains("SMS to"));
        waitAlert(MainMidlet.lang.getMessage_AlertError());
        // Back returns to the LWUIT form, and the LCDUI display then shows the LWUIT canvas again.
        press(m, m.cmBack);
        assertTrue(Phone.current() == lwuit);
        Phone.waitFor("the LWUIT screen", new Callable<Boolean>() {
            public Boolean call() {
                return shown() instanceof javax.microedition.lcdui.Canvas;
            }
        });
    }

    /** The send runs on a thread of its own: while the SMS is held up, the wait alert is shown. */
    private static void held(Form f, Command send, TextField number) throws Exception {
        opened(f);
        number.setString("0101234567");
        // The latch is set before the press, so the send's first printed byte stalls until
        // countDown and the wait alert stays on screen long enough to be seen.
        hold = new CountDownLatch(1);
        press(f, send);
        waitAlert(MainMidlet.lang.getMessage_AlertPleaseWait());
        // Releasing the latch lets the SMS print and the send finish with the confirmation alert.
        hold.countDown();
        waitAlert(MainMidlet.lang.getMessage_AlertConfirmation());
        printed("SMS to 0101234567: ");
    }

    @Test
    public void waitAlertShowsWhileTheSmsGoesOut() throws Exception {
        SendMessageToAFreind m = new SendMessageToAFreind("Send", "held", lwuit);
        held(m, m.cmSend, m.txtPhoneNumber);
        SendToAfreind a = new SendToAfreind("Send", "held", lwuit);
        held(a, a.cmSend, a.txtPhoneNumber);
        SendProgramTo_Afreind p = new SendProgramTo_Afreind("Send", lwuit);
        held(p, p.cmSend, p.txtPhoneNumber);
    }

    @Test
    public void smsSendersReportSentAndFailed() throws Exception {
        OUT.reset();
        assertTrue(SMSSender.sendSMS("one", "+201001234567"));
        assertTrue(SMSSending.sendSMS("two", "0101234567"));
        assertTrue(OUT.toString().contains("SMS to +201001234567: one\n"));
        assertTrue(OUT.toString().contains("SMS to 0101234567: two\n"));
        OUT.reset();
        // SMSSender refuses a number holding a letter and SMSSending refuses an empty one; both
        // return false and print nothing.
        assertFalse(SMSSender.sendSMS("one", "01x1234567"));
        assertFalse(SMSSending.sendSMS("two", ""));
        assertFalse(OUT.toString().contains("SMS to"));
    }
}
