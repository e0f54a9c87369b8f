/* Stand-in for the JSR 120 Wireless Messaging API (javax.wireless.messaging), written for this
 * project: the text message SmsMessageConnection.newMessage makes; it only holds its text. */
package org.microemu.cldc.sms;

import javax.wireless.messaging.TextMessage;

class SmsTextMessage implements TextMessage {

    private final String address;
    private String text;

    SmsTextMessage(String address) {
        this.address = address;
    }

    public void setPayloadText(String data) {
        text = data;
    }

    public String getPayloadText() {
        return text;
    }

    public String toString() {
        return "text message to " + address;
    }
}
