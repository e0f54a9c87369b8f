package com.dalvifen.sms;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSending {

	/**
	 * Returns true only when the send call finishes; every exception is printed and turned into
	 * false instead of being thrown.
	 */
	public static boolean sendSMS(String message, String phoneNumber)
    {
		try {
			String addr = "sms://" + phoneNumber;
			// Open connection and send message
			MessageConnection conn = (MessageConnection) Connector.open(addr);
			TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setPayloadText(message);
			conn.send(msg);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
    }

}
