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
		MessageConnection conn = null;
		try {
			String addr = "sms://" + phoneNumber;
			// Open connection and send message
			conn = (MessageConnection) Connector.open(addr);
			TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setPayloadText(message);
			conn.send(msg);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is closed whether the send went through or failed.
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
    }

}
