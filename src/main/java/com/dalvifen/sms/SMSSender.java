package com.dalvifen.sms;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSender {

	/**
	 * Returns true only when the send call finishes; any exception, including one from a bad
	 * number, is printed and reported as false.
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
