/*
 * Action listener for the update menu command. After showing the previous form it reports an empty
 * box list with a 9000 ms info dialog, starts updateContacts when any box is selected, and
 * otherwise shows the select prompt for 2000 ms.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuUpdateListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuUpdateListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
                        menuForm.prevForm.show();
                        // The empty-list check comes first, so isChekBoxIsSelected is asked only
                        // when boxes exist.
                        if (menuForm.contactForm.allNumbersCheckBox.size() == 0) {
                            
                            MyDialog.showMyDialog(MainMidlet.lang
                                    .getMessage_AllContactsAreAlreadyUpdated(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 9000);
                        } else if (menuForm.contactForm.isChekBoxIsSelected()) {

                                // Before the update starts, the select-all command gets the
                                // unselect text and selectAll is set true, keeping the two in
                                // step.
                                menuForm.cmSelectAll.setCommandName(menuForm.getValue("cmUnSelectAll"));
                                menuForm.contactForm.selectAll = true;
                                menuForm.contactForm.updateContacts();
                        } else {
                            MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertSelectsAll(),
                                    MainMidlet.lang.getCommandLabel_OK(),
                                    "", Dialog.TYPE_INFO, 2000);
                        }
                    }
                }
