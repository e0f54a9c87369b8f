/*
 * Action listener for the select-all command, with the same toggle as the select-all button. After
 * showing the previous form it either reports an empty list or sets every box to the opposite of
 * the shared selectAll flag. Unlike the button, it relabels the menu form's btnSelectAll and
 * leaves the redrawing of the boxes to one repaint of the contact form.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuSelectAllListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuSelectAllListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(final ActionEvent evt) {

                        menuForm.prevForm.show();
                        // An empty box list shows a 9000 ms info dialog and leaves selectAll and
                        // the label as they were.
                        if (menuForm.contactForm.allNumbersCheckBox.size() == 0) {

                            MyDialog.showMyDialog(MainMidlet.lang
                                    .getMessage_AllContactsAreAlreadyUpdated(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 9000);
                        } else if (!menuForm.contactForm.selectAll) { //this is the select Mode
                            for (int i = 0; i < menuForm.contactForm.allNumbersCheckBox.size(); i++) {

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i))
                                        .setSelected(true);

                            }
                            // The label change and the flag flip happen together, so after this
                            // call the label names the action the next call will take.
                            menuForm.btnSelectAll.setText(menuForm.getValue("cmUnSelectAll"));
                            menuForm.contactForm.selectAll = true;
                            menuForm.contactForm.repaint();

                        } else {
                            //this is the unselect mode
                            for (int i = 0; i < menuForm.contactForm.allNumbersCheckBox.size(); i++) {

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i)).setSelected(false);

                            }

                            menuForm.btnSelectAll.setText(menuForm.getValue("cmSelectAll"));
                            menuForm.contactForm.selectAll = false;
                            // One repaint of the whole form redraws the boxes changed in the loop.
                            menuForm.contactForm.repaint();

                        }

                    }
                }
