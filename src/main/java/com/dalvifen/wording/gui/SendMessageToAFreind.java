/*
 * Shows an LCDUI form that asks for a phone number and sends the constructor's message to it by
 * SMS through SMSSender. The constructor makes the form current and registers it as its own
 * command listener. On Send, an entry under 10 characters raises an error alert. Otherwise a wait
 * alert stays up while a new thread converts the digits with englishizeNumber and sends. On
 * success the thread goes back to the previous LWUIT form, shows a confirmation and clears the
 * field; on failure it shows an error alert. Back re-initialises LWUIT's Display and shows the
 * previous form.
 */
package com.dalvifen.wording.gui;

import com.sun.lwuit.Display;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.sms.SMSSender;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.TextField;

public class SendMessageToAFreind extends Form implements CommandListener {
   Command cmSend;
    Command cmBack;
    TextField txtPhoneNumber;
    Displayable display;
    com.sun.lwuit.Form PreviousForm;
    String message;


    public SendMessageToAFreind(String title,String message,   com.sun.lwuit.Form previousForm) {

        super(title);
        this.message=message;
        PreviousForm = previousForm;
        System.out.println("send to afreind ");
        cmSend = new Command(MainMidlet.lang.getCommandLabel_Send(), Command.OK, 1);
        cmBack = new Command(MainMidlet.lang.getCommandLabel_Back(), Command.BACK, 1);
        txtPhoneNumber = new TextField(MainMidlet.lang.getTextFieldLabel_EnterPhoneNumber(),"", 20, TextField.PHONENUMBER);
        this.addCommand(cmSend);
        this.addCommand(cmBack);
        this.append(txtPhoneNumber);
        this.setCommandListener(this);
        // Because the form makes itself current here, constructing it is enough to display it.
        MainMidlet.getMainMidlet().getDisplay().setCurrent(this);
    }
    

	public void commandAction(Command c, final Displayable d) {

		if (c == cmBack) {
			try {
				// Leaving this LCDUI screen for LWUIT takes initialising LWUIT's Display with the
				// MIDlet and then showing the previous form. An OutOfMemoryError here is only
				// printed.
				Display.init(MainMidlet.getMainMidlet());
			
				PreviousForm.show();

			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				
			}
		} else if (c == cmSend) {
			// Any entry under 10 characters, such as 9 digits or an empty field, only shows the
			// error alert, and nothing is sent.
			if ((txtPhoneNumber.getString().equals("")) || (txtPhoneNumber.getString().length()<10)) {
				Alert al = new Alert(MainMidlet.lang.getScreenTitle_AlertError());
				al.setString(MainMidlet.lang.getMessage_AlertEnterPhoneNumber());
				al.setType(AlertType.ERROR);
				MainMidlet.getMainMidlet().getDisplay().setCurrent(al);

			} else {

				final Alert alert = new Alert(MainMidlet.lang.getScreenTitle_AlertPleaseWait());
				alert.setString(MainMidlet.lang.getMessage_AlertPleaseWait());
				alert.setIndicator(new Gauge(null, false, -1, 1));
				alert.setTimeout(Alert.FOREVER);
				// With Alert.FOREVER the wait alert stays until the thread replaces it. The second
				// argument is the screen shown if the alert is dismissed.
				MainMidlet.getMainMidlet().getDisplay().setCurrent(alert, this);
				// The send runs on its own thread, so the wait alert paints and the command
				// callback returns while the send blocks.
				new Thread(new Runnable() {
					public void run() {
						// The message and the field are read on the new thread, after the command
						// callback has returned. The digits are converted before sending.
						boolean flag = SMSSender.sendSMS(message, englishizeNumber(txtPhoneNumber.getString()));

						if (flag) {
							// The Back path runs first, putting up the previous form, and only
							// then is the confirmation alert made current.
							SendMessageToAFreind.this.commandAction(cmBack, d);
							alert.setTitle(MainMidlet.lang.getScreenTitle_AlertConfirmation());
							alert.setString(MainMidlet.lang.getMessage_AlertConfirmation());
							alert.setType(AlertType.INFO);
							// The field is cleared only on success, so after a failure the number
							// stays for another try.
							txtPhoneNumber.setString("");
							MainMidlet.getMainMidlet().getDisplay().setCurrent(alert);
						} else {

							alert.setTitle(MainMidlet.lang.getScreenTitle_AlertError());
							alert.setString(MainMidlet.lang.getMessage_AlertError());
							alert.setType(AlertType.ERROR);
							MainMidlet.getMainMidlet().getDisplay().setCurrent(alert);
						}
					}
				}).start();
			}
		}
	}
    
    
    /**
	 * Converts the number passed to english if it was arabic
	 * 
	 * @param source
	 * @return Number
	 */
	public String englishizeNumber(String source) {
		// Each char passes through convert in order, so the output is as long as the input. An
		// empty string gives an empty string, and null throws at toCharArray.
		StringBuffer sb = new StringBuffer();
		char[] number = source.toCharArray();
		for (int i = 0; i < number.length; i++) {
			sb.append(convert(number[i]));
		}

		return sb.toString();
	}

	/**
	 * The ten code points 0x660 to 0x669 map in order to '0' to '9'; for example, 0x663 becomes
	 * '3'. Every other char, including ASCII digits and '+', is returned unchanged.
	 */
	private char convert(char c) {
		if (c == 0x660)
			return '0';
		if (c == 0x661)
			return '1';
		if (c == 0x662)
			return '2';
		if (c == 0x663)
			return '3';
		if (c == 0x664)
			return '4';
		if (c == 0x665)
			return '5';
		if (c == 0x666)
			return '6';
		if (c == 0x667)
			return '7';
		if (c == 0x668)
			return '8';
		if (c == 0x669)
			return '9';

		return c;
	}

}
