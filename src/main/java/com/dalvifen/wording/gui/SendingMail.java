package com.dalvifen.wording.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.dalvifen.gui.CommonListForm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;

public class SendingMail extends CommonListForm {
 

	private SocketConnection sc; 
	private InputStream is; 
	 TextArea txtSubject;
	 TextArea txtSender; 
	 TextArea txtmsg;
	private OutputStream os;
	/**
	 * Form with sender, subject and body fields; its button mails them to a fixed recipient over
	 * SMTP on port 25.
	 */
	public SendingMail(String title, Form prevForm)
	{
		super(title, prevForm);
		
		Label lbFrom = new Label("\u0627\u0644\u0645\u0631\u0633\u0644 : ");
		txtSender = new TextArea();  
		Label lbSubject = new Label("\u0627\u0644\u0639\u0646\u0648\u0627\u0646 : ");
		txtSubject = new TextArea(); 
		Label lbMsg = new Label("\u0627\u0644\u0645\u062d\u062a\u0648\u0649 : ");
		txtmsg = new TextArea();
		
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		
		this.addComponent(lbFrom);
		this.addComponent(txtSender);
		this.addComponent(lbSubject);
		this.addComponent(txtSubject);
		this.addComponent(lbMsg);
		this.addComponent(txtmsg); 
		
		Button btnSend = new Button("\u0625\u0631\u0633\u0644");
	    btnSend.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The mail goes out on its own thread, so the socket I/O does not hold up the UI.
                new Thread(new Runnable() {
                    public void run() {
                        SendingMails(txtSender.getText(), "recipient@company.example", txtSubject.getText(), txtmsg.getText());
                    }
                }).start();
            }
        });
	    this.addComponent(btnSend);
	    
	    this.show();
	    
	}
	private   String smtpServerAddress = System.getProperty("smtp.host") == null
			? "mail.company.example" : System.getProperty("smtp.host");
	public synchronized void SendingMails(String from , String to, String subject, String msg){ 
		 
		    // Header values lose CR and LF so user text cannot add extra SMTP commands or header
		    // lines.
		    from = singleLine(from);
		    to = singleLine(to);
		    subject = singleLine(subject);
		    // The body gets CRLF line endings and dot-stuffing, so a line starting with "." cannot
		    // end DATA early.
		    msg = bodyText(msg);
		  
		    try { 
		      sc = (SocketConnection) Connector.open("socket://" + smtpServerAddress+":25"); 
		      is = sc.openInputStream(); 
		      os = sc.openOutputStream(); 
	  
		      // The greeting and each command's reply are read in turn; one that is not the
		      // expected success ends the send with the error alert.
		      reply('2');
		      os.write("HELO there\r\n".getBytes()); 
		      reply('2');
		      os.write(("MAIL FROM: "+from+"\r\n").getBytes("UTF-8"));  
		      reply('2');
		      os.write(("RCPT TO: "+to+"\r\n").getBytes("UTF-8"));
		      reply('2');
		      os.write("DATA\r\n".getBytes());  
		      reply('3');
		      os.write(("Date: " + (new Date()) + "\r\n").getBytes());  
		      // The text goes out as UTF-8, and these headers say so.
		      os.write("MIME-Version: 1.0\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: 8bit\r\n".getBytes());
		      os.write(("From: "+from+"\r\n").getBytes("UTF-8"));  
		      os.write(("To: "+to+"\r\n").getBytes("UTF-8"));  
			  // The empty line ends the headers, so the body is not read as one.
			  os.write(("Subject: "+subject+"\r\n\r\n").getBytes("UTF-8"));  
		      os.write((msg+"\r\n").getBytes("UTF-8"));
		      os.write((".\r\n").getBytes());  
		      reply('2');
		      os.write("QUIT\r\n".getBytes()); 
	  
		      StringBuffer sb = new StringBuffer(); 
		      int c=0; 
		      // Reads until the server closes the connection, which follows QUIT; the reply to
		      // QUIT is not checked, as the mail was already accepted.
		      while ((c = is.read()) != -1) {
		         sb.append((char) c); 
		      } 
 
		    } catch (IOException ex) { 
		    	Alert a =  new Alert("TimeClient", "Cannot connect to SMTP server. Ping the server to make sure it is running...", null, AlertType.ERROR);
		        a.setTimeout(Alert.FOREVER);
		        com.beldelor.midlets.MainMidlet.getMainMidlet().getDisplay().setCurrent(a);
		        return; 
		    }finally{ 
		      try { 
			    if(is != null)
			      is.close(); 

			    if(os != null ) 
				  os.close(); 

			    if(sc != null) 
					  sc.close(); 
				} catch (IOException e) {
					e.printStackTrace();
				} 
		    }  
 
	}

	/**
	 * Reads one reply, all its lines ("250-..." goes on, "250 ..." ends it), and throws an
	 * IOException unless its code starts with the digit expected, or if the connection ends first.
	 */
	private void reply(char expected) throws IOException {
		StringBuffer line = new StringBuffer();
		int c;
		while ((c = is.read()) != -1) {
			if (c != '\n') {
				line.append((char) c);
			} else if (line.length() > 3 && line.charAt(3) == '-') {
				line.setLength(0);
			} else if (line.length() > 0 && line.charAt(0) == expected) {
				return;
			} else {
				break;
			}
		}
		throw new IOException("SMTP reply: " + line);
	}

	/**
	 * Returns null for null, otherwise drops every CR and LF. Example: "a\r\nb" becomes "ab".
	 */
	private static String singleLine(String s) {
		if (s == null)
			return s;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '\r' && c != '\n')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Example: "hi\n.end" becomes "hi\r\n..end"; a lone CR, a lone LF and a CRLF each become one
	 * CRLF.
	 */
	private static String bodyText(String s) {
		if (s == null)
			return s;
		StringBuffer sb = new StringBuffer(s.length() + 16);
		boolean lineStart = true;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\r' || c == '\n') {
				// A CRLF pair is consumed as a single break so it is not doubled.
				if (c == '\r' && i + 1 < s.length() && s.charAt(i + 1) == '\n')
					i++;
				sb.append("\r\n");
				lineStart = true;
			} else {
				if (lineStart && c == '.')
					sb.append('.');
				sb.append(c);
				lineStart = false;
			}
		}
		return sb.toString();
	}
}
