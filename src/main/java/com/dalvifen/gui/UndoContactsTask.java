/*
 * Runnable that reverts phone numbers in the device address book through the PIM API. It opens the
 * contact list read-write into the MIDlet's shared addressbook field and walks every contact. Each
 * string TEL value whose undo form differs is rewritten, and each contact is committed, while
 * counters and a progress text are kept on the contact form. At the end it closes the list, shows
 * a result dialog and rebuilds the check boxes. A SecurityException instead leads to a permission
 * dialog whose Yes choice exits the MIDlet.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

import java.util.Enumeration;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;

class UndoContactsTask implements Runnable {
		private final ContactMainFormWithSearch contactForm;

		UndoContactsTask(ContactMainFormWithSearch contactForm) {

			this.contactForm = contactForm;
		}

		public void run() {
			String numberWithoutSpecialChar=null;

			try {
				// isDoingAction stays true for the whole walk and is cleared on the success path
				// and on the general failure path.
				contactForm.isDoingAction = true;

				int currentUndo = 1;
				// undoCount counts the contacts visited and drives the percentage. updatedCount
				// counts the numbers rewritten, less those whose commit was refused.
				contactForm.undoCount = 0;

				contactForm.updatedCount = 0;

				MainMidlet.getMainMidlet().addressbook = (ContactList) PIM
						.getInstance().openPIMList(PIM.CONTACT_LIST,
								PIM.READ_WRITE);

				Contact contact = null;
				Enumeration items = MainMidlet.getMainMidlet().addressbook
						.items();

				while (items.hasMoreElements()) {
					try {
						contact = (Contact) items.nextElement();
						// Reset for each contact, so a refused commit subtracts exactly this
						// contact's changes from updatedCount.
						contactForm.currentContactInnerCount = 0;

						{
							if (MainMidlet.arabic) {
								// Progress is contacts seen over totalContactCount. With 40
								// contacts, the eleventh contact reads undoCount 10 before the
								// increment, giving 10*100/40 = 25, so the first contact shows 0.
								// With totalContactCount 0 the division throws, and the
								// per-contact catch skips that contact.
								int x = (contactForm.undoCount++ * 100 / contactForm.totalContactCount);
								// A value above 100, as when more contacts are read than
								// totalContactCount holds, is shown as 100.
								if (x > 100) {
									contactForm.currentProgress = MainMidlet.lang
											.getlabelMessage_LoadingScreenOfRevert()
											+ " " + 100 + " % ";
								} else {

									contactForm.currentProgress = MainMidlet.lang
											.getlabelMessage_LoadingScreenOfRevert()
											+ " " + x + " % ";

								}

							} else {
								int x = (contactForm.undoCount++ * 100 / contactForm.totalContactCount);
								if (x > 100) {
									contactForm.currentProgress = MainMidlet.lang
											.getlabelMessage_LoadingScreenOfRevert()
											+ " " + 100 + " % ";
								} else {

									contactForm.currentProgress = MainMidlet.lang
											.getlabelMessage_LoadingScreenOfRevert()
											+ " " + x + " % ";

								}

							}

						}

						int[] fields = contact.getFields();

						for (int i = 0; i < fields.length; i++) {
							try {
								int fieldIndex = fields[i];
								String cuurentNumber;
								if (fieldIndex == Contact.TEL) {

									contactForm.currentContactInnerCount = 0;
									int dataType = MainMidlet.getMainMidlet().addressbook
											.getFieldDataType(fieldIndex);

									if (dataType == PIMItem.STRING) {

										for (int j = 0; j < contact
												.countValues(fieldIndex); j++) {

											try {
												// The attributes of value j are read so setString
												// can write the new number back with the same
												// attributes.
												int attr = contact
														.getAttributes(
																fieldIndex, j);

												cuurentNumber = contact
														.getString(fieldIndex,
																j);
												// Null values and numbers containing '*' are
												// skipped.
												if (cuurentNumber != null
														&& cuurentNumber
																.indexOf("*") == -1
														&& cuurentNumber
																.indexOf("*") == -1) {
													numberWithoutSpecialChar = contactForm.removeSpecialChar(cuurentNumber);
													// Special characters are stripped first and the undo
													// conversion works on that stripped form. A value is
													// written back only when the conversion changed it,
													// so a number already in undo form stays as stored
													// and is not counted.
													String s = contactForm.convertToUndoFormat(numberWithoutSpecialChar);
													// Set the String Value
													if (!s.equals(numberWithoutSpecialChar)) {
														contact.setString(fieldIndex, j, attr,s);
														contactForm.updatedCount++;
														contactForm.currentContactInnerCount++;
														cuurentNumber = null;
														
													}

												}
											} catch (Exception ex) {
												ex.printStackTrace();

											}

										}

									}

								}

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						try {

							// Each contact is committed once, after all its numbers, whether or
							// not any value changed.
							contact.commit();

						} catch (PIMException ex) {

							// A duplicate rejection is recognised only from the exception text.
							// Any refused commit takes its changes out of the total.
							if (ex.toString().indexOf("duplicat") != -1) {
								
								contactForm.isDoublicateContactExists = true;
							}
							// Example: with updatedCount 7 and two numbers changed in this
							// contact, it reaches 9, and a refused commit brings it back to 7.
							contactForm.updatedCount -= contactForm.currentContactInnerCount;

						}

					} catch (Exception ex) {

						ex.printStackTrace();
					}

				}

				MainMidlet.getMainMidlet().addressbook.close();

				// doing action finished
				contactForm.isDoingAction = false;

					// The final text reads 100 % whatever the last computed value was, since that
					// value is taken before undoCount is incremented and so stays below 100 when
					// undoCount never exceeds totalContactCount.
					contactForm.currentProgress = MainMidlet.lang
							.getlabelMessage_LoadingScreenOfRevert()
							+ " "
							+ 100 + " % ";
					

				contactForm.tBody.setText(contactForm.currentProgress);
				contactForm.tBody.repaint();

				// The one-second pause keeps the 100 % text on tBody before the result dialog
				// appears.
				Thread.sleep(1000);

				// With no change and no duplicate, the all-converted message is shown. Any
				// positive updatedCount shows the revert confirmation with that count as text, for
				// example "3" for three rewritten numbers.
				if (contactForm.updatedCount == 0 && !(contactForm.isDoublicateContactExists)) {
					MyDialog.showMyDialog(MainMidlet.lang
							.getlabelMessage_AllContactsAreConverted(),
							MainMidlet.lang.getCommandLabel_OK(), "",
							Dialog.TYPE_CONFIRMATION, 1000000);

				} else if (contactForm.isDoublicateContactExists	&& contactForm.updatedCount == 0) {
					// only duplicates were found: no confirmation is shown

				} else {
					MyDialog.showMyDialog(MainMidlet.lang
							.getMessage_AlertRevertConfirmation(contactForm.updatedCount
									+ ""), MainMidlet.lang.getCommandLabel_OK(),
							"", Dialog.TYPE_CONFIRMATION, 1000000);
				}

				// selectAll is set before initCheckBoxes, so the rebuild runs with select-all on.
				contactForm.selectAll = true;
				contactForm.initCheckBoxes("");

				contactForm.repaint();

			} 
			catch (SecurityException secExp) {

	    	     // openPIMList raises SecurityException when PIM access is not allowed. The dialog
	    	     // then shows the security message with a single Yes button and closes after 10000
	    	     // ms.
	    	     Dialog d = new Dialog();
		                Button btnYes = new UndoPermissionYesButton(this, MainMidlet.lang
		                .getCommandLabel_Yes());

		        // Yes exits the MIDlet both through this listener and through a hover release on
		        // the button itself.
		        btnYes.addActionListener(new UndoPermissionYesListener(this));

	
		        d.setLayout(new BorderLayout());
		        Container conButtons = new Container(new BoxLayout(BoxLayout.X_AXIS));

		        conButtons.addComponent(btnYes);
		        TextArea txtMessage = new TextArea(MainMidlet.lang
		                .getMessage_Security());
		
		        
		        txtMessage.getSelectedStyle().setAlignment(Component.CENTER);
		        txtMessage.getUnselectedStyle().setAlignment(Component.CENTER);

		        txtMessage.setEditable(false);

		        d.addComponent(BorderLayout.CENTER, txtMessage);
		        d.addComponent(BorderLayout.SOUTH, conButtons);

		        d.setDialogType(Dialog.TYPE_INFO);
		        d.setTimeout(10000);
		        d.show(); 
				
			}
			catch (Exception ex) {
				// Any other failure (an address book that cannot be opened or read) ends the run:
				// the list is closed, the error is shown and the boxes are rebuilt from the book.
				ex.printStackTrace();
				try {
					MainMidlet.getMainMidlet().addressbook.close();
				} catch (Exception closed) {
				}
				contactForm.isDoingAction = false;
				MyDialog.showMyDialog(MainMidlet.lang.getScreenTitle_AlertError(),
						MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_WARNING, 1000000);
				contactForm.initCheckBoxes("");
			}

		}
	}
