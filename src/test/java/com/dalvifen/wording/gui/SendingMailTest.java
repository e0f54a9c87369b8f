/*
 * Starts an in-process SMTP server on port 25 that queues each accepted mail with its sender,
 * recipient and raw data, and points the program at it through the smtp.host property. Pressing
 * fire on the form's send button must deliver one mail with UTF-8 headers, the subject's line
 * break removed and every body line ending in CRLF. A sender the server rejects, and then a
 * stopped server, must each give an alert and deliver nothing. A socket that accepts the
 * connection and stays silent must not keep Back from working.
 */
package com.dalvifen.wording.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Phone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.server.SMTPServer;

/**
 * SendingMail's Send mails the fields over SMTP, as UTF-8; a refused mail or an unreachable
 * server gives an alert; the form takes keys while the mail waits for the server.
 */
public class SendingMailTest {

    @Test
    public void sendDeliversThenUnreachableServerAlerts() throws Exception {
        final LinkedBlockingQueue<String> got = new LinkedBlockingQueue<String>();
        SMTPServer server = SMTPServer.port(25).simpleMessageListener(new SimpleMessageListener() {
            public boolean accept(String from, String to) {
                // accept decides per sender and recipient; returning false makes the server reject
                // the recipient during the SMTP exchange.
                return !from.startsWith("refused@");
            }

            public void deliver(String from, String to, InputStream data) throws java.io.IOException {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // Reads the raw message to the end, and decoding it as UTF-8 checks that the
                // Arabic body arrived in that charset.
                for (int c; (c = data.read()) != -1;) {
                    b.write(c);
                }
                got.add(from + " " + to + "\n" + b.toString("UTF-8"));
            }
        }).build();
        server.start();
        System.setProperty("smtp.host", "127.0.0.1");
        Phone.start();
        final Form before = Phone.current();
        SendingMail mail = new SendingMail("Mail", Phone.current());
        assertTrue(Phone.waitForForm(SendingMail.class) == mail);
        mail.txtSender.setText("me@phone.example");
        // The CRLF in the subject must not start a new header: the expected mail shows the line
        // break removed and the Bcc text left inside the subject.
        mail.txtSubject.setText("Hi\r\nBcc: x@y.example");
        // The line starting with a dot comes through unchanged in the delivered data.
        mail.txtmsg.setText("line one\n.line two\n\u0633\u0644\u0627\u0645");
        mail.setFocused(Phone.find(mail, "\u0625\u0631\u0633\u0644"));
        Phone.key(Phone.KEY_FIRE);
        String m = got.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing delivered", m);
        assertTrue(m, m.startsWith("me@phone.example recipient@company.example\n"));
        assertTrue(m, m.contains("\r\nMIME-Version: 1.0\r\nContent-Type: text/plain; charset=UTF-8\r\n"
                + "Content-Transfer-Encoding: 8bit\r\n"));
        assertTrue(m, m.contains("\r\nFrom: me@phone.example\r\nTo: recipient@company.example\r\n"
                + "Subject: HiBcc: x@y.example\r\n\r\nline one\r\n.line two\r\n\u0633\u0644\u0627\u0645\r\n"));

        // The server refuses the recipient of this sender: the error alert, nothing delivered.
        mail.txtSender.setText("refused@phone.example");
        Phone.key(Phone.KEY_FIRE);
        waitForAlert();
        // Stopping the server here makes the next send fail to connect.
        server.stop();
        assertEquals(0, got.size());
        backToForm();

        Phone.key(Phone.KEY_FIRE);
        waitForAlert();
        Alert a = (Alert) MainMidlet.getMainMidlet().getDisplay().getCurrent();
        assertTrue(a.getString().startsWith("Cannot connect to SMTP server"));
        assertEquals(0, got.size());

        // A server that takes the connection and says nothing: Back still works meanwhile.
        backToForm();
        // Listening on port 25 again but never answering leaves the mail waiting for the server's
        // greeting.
        ServerSocket silent = new ServerSocket(25);
        // The timeout bounds accept, so the test fails rather than hangs if no connection comes.
        silent.setSoTimeout(10000);
        Phone.key(Phone.KEY_FIRE);
        Socket s = silent.accept();
        Phone.key(Phone.KEY_BACK);
        Phone.waitFor("the form before", new Callable<Boolean>() {
            public Boolean call() {
                return Phone.current() == before;
            }
        });
        s.close();
        silent.close();
    }

    private static void waitForAlert() throws Exception {
        Phone.waitFor("the error alert", new Callable<Boolean>() {
            public Boolean call() {
                return MainMidlet.getMainMidlet().getDisplay().getCurrent() instanceof Alert;
            }
        });
    }

    /** Brings the LWUIT screen back over the alert, as Back on the LCDUI send forms does. */
    private static void backToForm() throws Exception {
        Display.init(MainMidlet.getMainMidlet());
        // Polls until the LCDUI display shows a Canvas, the one LWUIT draws on.
        Phone.waitFor("the form", new Callable<Boolean>() {
            public Boolean call() {
                return MainMidlet.getMainMidlet().getDisplay().getCurrent() instanceof Canvas;
            }
        });
    }
}
