/*
 * Runnable that converts the selected phone numbers in the device address book through the PIM
 * API. It opens the contact list read-write into the MIDlet's shared addressbook field. For each
 * string TEL value of every contact, it looks for a selected check box whose text equals the
 * stored number. A match is converted and written back when the conversion changes it, and each
 * contact is then committed. The run ends with a result dialog and a rebuild of the boxes, or with
 * a permission dialog on a SecurityException.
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

class UpdateContactsTask implements Runnable {
		private final ContactMainFormWithSearch contactForm;

		UpdateContactsTask(ContactMainFormWithSearch contactForm) {

			this.contactForm = contactForm;
		}

		public void run() {

			try {
				contactForm.isDoingAction = true;

				// The selected count is read once before the walk and is the denominator of the
				// progress percentage.
				int selectedNumberCount = contactForm.getSelectedCount();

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
						// Reset for each contact, so a refused commit subtracts only this
						// contact's changes.
						contactForm.currentContactInnerCount = 0;
						int[] fields = contact.getFields();
						for (int i = 0; i < fields.length; i++) {
							try {
								int fieldIndex = fields[i];
								String cuurentNumber;
								if (fieldIndex == Contact.TEL) {

									int dataType = MainMidlet.getMainMidlet().addressbook
											.getFieldDataType(fieldIndex);

									if (dataType == PIMItem.STRING) {

										contactForm.currentContactInnerCount = 0;

										for (int j = 0; j < contact
												.countValues(fieldIndex); j++) {
											try {
												int attr = contact
														.getAttributes(
																fieldIndex, j);

												// check all checkboxes to check
												// if we
												// should convert the number or
												// not!
												for (int c = 0; c < contactForm.allNumbersCheckBox
														.size(); c++) {
													// Boxes are scanned in list order and only selected
													// ones are compared, so a number is converted only
													// when a selected box shows exactly the same text.
													if (((ContactMainFormWithSearch.CheckBox) contactForm.allNumbersCheckBox
															.elementAt(c))
															.isSelected()) {

														cuurentNumber = contact
																.getString(
																		fieldIndex,
																		j);

														// The comparison is exact: a stored number whose
														// spacing or punctuation differs from the box text
														// does not match.
														if (cuurentNumber
																.equals(((ContactMainFormWithSearch.CheckBox) contactForm.allNumbersCheckBox
																		.elementAt(c))
																		.getText())) {
															// we will change
															// its value

															if (MainMidlet.arabic) {

																// Progress counts this number as done: with 4
																// selected numbers and updatedCount 1 it is
																// (1+1)*100/4 = 50 %.
																int x = ((contactForm.updatedCount + 1) * 100 / selectedNumberCount);
																// A value past 100 is shown as 100. For example,
																// 5*100/4 = 125 can occur when a selected number
																// appears in several contacts, since each copy is
																// converted.
																if (x > 100) {
																	contactForm.currentProgress = MainMidlet.lang
																			.getlabelMessage_LoadingScreenOfConvert()
																			+ " "
																			+ 100
																			+ " % ";
																} else {

																	contactForm.currentProgress = MainMidlet.lang
																			.getlabelMessage_LoadingScreenOfConvert()
																			+ " "
																			+ x
																			+ " % ";

																}

															} else {
																int x = ((contactForm.updatedCount + 1) * 100 / selectedNumberCount);
																if (x > 100) {
																	contactForm.currentProgress = MainMidlet.lang
																			.getlabelMessage_LoadingScreenOfConvert()
																			+ " "
																			+ 100
																			+ " % ";
																} else {

																	contactForm.currentProgress = MainMidlet.lang
																			.getlabelMessage_LoadingScreenOfConvert()
																			+ " "
																			+ x
																			+ " % ";

																}

															}

															// Numbers containing '*' or '#' still match a box
															// but are left unchanged and not counted.
															if (cuurentNumber
																	.indexOf("*") == -1
																	&& cuurentNumber
																			.indexOf("#") == -1) {

																contactForm.newTextWithoutSpecialChar = contactForm
																		.removeSpecialChar(cuurentNumber);

																// The number is stripped of special characters first
																// and that stripped form is converted; both results
																// are kept in fields of the contact form.
																contactForm.newNumber = contactForm
																		.convertToNewEtisalatFormat(contactForm.newTextWithoutSpecialChar);

																// Set the
																// String Value
																if (!contactForm.newTextWithoutSpecialChar
																		.equals(contactForm.newNumber)) {
																	// The new number is written with the attributes read
																	// above; an unchanged number adds to no counter.
																	contact
																			.setString(
																					fieldIndex,
																					j,
																					attr,
																					contactForm.newNumber);

																	cuurentNumber = null;

																	contactForm.newTextWithoutSpecialChar = null;

																	contactForm.currentContactInnerCount++;

																	contactForm.updatedCount++;
																}

															}

															// The first matching selected box ends the scan, so
															// each value is converted at most once even when
															// several boxes show it.
															break;

														}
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
							contact.commit();
						} catch (PIMException ex) {

							// A duplicate rejection is recognised only from the exception text.
							// Any refused commit takes its changes out of the total.
							if (ex.toString().indexOf("duplicat") != -1) {
								
								contactForm.isDoublicateContactExists = true;
							}
							// Example: updatedCount 5 with two changes in this contact becomes 7,
							// and a refused commit returns it to 5.
							contactForm.updatedCount -= contactForm.currentContactInnerCount;

						}

					} catch (Exception ex) {

						ex.printStackTrace();
					}

				}

				MainMidlet.getMainMidlet().addressbook.close();

				// done with the action
				contactForm.isDoingAction = false;

				

					contactForm.currentProgress = MainMidlet.lang
							.getlabelMessage_LoadingScreenOfConvert()
							+ " "
							+ 100 + " % ";

					

				contactForm.tBody.setText(contactForm.currentProgress);
				contactForm.tBody.repaint();

				// A one-second pause keeps the 100 % text on tBody before the result dialog.
				Thread.sleep(1000);

				// With no change and no duplicate, the all-converted message is shown. Duplicates
				// with no change show no dialog. Any positive updatedCount shows the update
				// confirmation with the count as text.
				if (contactForm.updatedCount == 0	&& !(contactForm.isDoublicateContactExists)) { 
					MyDialog.showMyDialog(MainMidlet.lang
							.getlabelMessage_AllContactsAreConverted(),
							MainMidlet.lang.getCommandLabel_OK(), "",
							Dialog.TYPE_CONFIRMATION, 1000000);

				} else if (contactForm.isDoublicateContactExists	&& contactForm.updatedCount == 0) {

				} else {
					MyDialog
							.showMyDialog(MainMidlet.lang
									.getMessage_AlertUpdateConfirmation(contactForm.updatedCount
											+ ""),
									MainMidlet.lang.getCommandLabel_OK(), "",
									Dialog.TYPE_CONFIRMATION, 1000000);
				}

				// selectAll is set before initCheckBoxes, so the rebuild runs with select-all on.
				contactForm.selectAll = true;
				contactForm.initCheckBoxes("");

			}
				catch (SecurityException secExp) {

	    	     // openPIMList raises SecurityException when PIM access is not allowed. The dialog
	    	     // then shows the security message with one Yes button and closes after 10000 ms.
	    	     Dialog d = new Dialog();
		                Button btnYes = new UpdatePermissionYesButton(this, MainMidlet.lang
		                .getCommandLabel_Yes());

		        // Yes exits the MIDlet both through this listener and through a hover release on
		        // the button.
		        btnYes.addActionListener(new UpdatePermissionYesListener(this));

	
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
