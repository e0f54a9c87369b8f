/* Stand-in for the JSR 120 Wireless Messaging API (javax.wireless.messaging), written for this
 * project: the MessageConnection that org.microemu.cldc.sms.Connection opens for "sms://<number>".
 * Sending a text message prints one line, "SMS to <number>: <text>", on standard output. */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;

class SmsMessageConnection implements MessageConnection {

    private final String address;
    private final String number;
    private boolean closed;

    SmsMessageConnection(String address, String number) {
        this.address = address;
        this.number = number;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages are supported, not " + type);
        }
        return new SmsTextMessage(address);
    }

    public void send(Message msg) throws IOException {
        if (msg == null) {
            throw new NullPointerException("message is null");
        }
        if (!(msg instanceof SmsTextMessage)) {
            throw new IllegalArgumentException("not a text message of this connection");
        }
        synchronized (this) {
            if (closed) {
                throw new IOException("the sms connection is closed");
            }
        }
        String text = ((SmsTextMessage) msg).getPayloadText();
        System.out.println("SMS to " + number + ": " + (text == null ? "" : text));
        System.out.flush();
    }

    public synchronized void close() throws IOException {
        closed = true;
    }
}
