package com.dalvifen.wording.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Phone;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;

import org.junit.Test;
import org.subethamail.smtp.helper.SimpleMessageListener;
import org.subethamail.smtp.server.SMTPServer;

/** Job 18: SendingMail's Send mails the fields over SMTP; an unreachable server gives an alert. */
public class SendingMailTest {

    @Test
    public void sendDeliversThenUnreachableServerAlerts() throws Exception {
        final LinkedBlockingQueue<String> got = new LinkedBlockingQueue<String>();
        SMTPServer server = SMTPServer.port(25).simpleMessageListener(new SimpleMessageListener() {
            public boolean accept(String from, String to) {
                return true;
            }

            public void deliver(String from, String to, InputStream data) throws java.io.IOException {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int c; (c = data.read()) != -1;) {
                    b.write(c);
                }
                got.add(from + " " + to + "\n" + b.toString("UTF-8"));
            }
        }).build();
        server.start();
        System.setProperty("smtp.host", "127.0.0.1");
        Phone.start();
        SendingMail mail = new SendingMail("Mail", Phone.current());
        assertTrue(Phone.waitForForm(SendingMail.class) == mail);
        mail.txtSender.setText("me@phone.example");
        mail.txtSubject.setText("Hi\r\nBcc: x@y.example");
        mail.txtmsg.setText("line one\n.line two");
        mail.setFocused(Phone.find(mail, "\u0625\u0631\u0633\u0644"));
        Phone.key(Phone.KEY_FIRE);
        String m = got.poll(10, TimeUnit.SECONDS);
        server.stop();
        assertNotNull("nothing delivered", m);
        assertTrue(m, m.startsWith("me@phone.example recipient@company.example\n"));
        assertTrue(m, m.contains("\r\nFrom: me@phone.example\r\nTo: recipient@company.example\r\n"
                + "Subject: HiBcc: x@y.example\r\n\r\nline one\r\n.line two\r\n"));

        Phone.key(Phone.KEY_FIRE);
        Phone.waitFor("the error alert", new Callable<Boolean>() {
            public Boolean call() {
                return MainMidlet.getMainMidlet().getDisplay().getCurrent() instanceof Alert;
            }
        });
        Alert a = (Alert) MainMidlet.getMainMidlet().getDisplay().getCurrent();
        assertTrue(a.getString().startsWith("Cannot connect to SMTP server"));
        assertEquals(0, got.size());
    }
}
