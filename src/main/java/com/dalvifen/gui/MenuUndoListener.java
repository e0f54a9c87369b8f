/*
 * Action listener for the undo menu command, with the same steps as the undo button. It shows the
 * previous form, then calls unDoContacts, first relabelling the select-all command and clearing
 * selectAll when a box is selected. When IS_CONTAINS_NEWFORMAT is false it shows the no-new-format
 * alert for 10000 ms instead.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuUndoListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuUndoListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {

                        menuForm.prevForm.show();
                        if (MainMidlet.IS_CONTAINS_NEWFORMAT) {

                            // isChekBoxIsSelected decides only whether the relabelling happens;
                            // unDoContacts is called on both branches.
                            if (menuForm.contactForm.isChekBoxIsSelected()) {
                               
                                //un do mode like select all mode
                                menuForm.cmSelectAll.setCommandName("Unselect All");
                                menuForm.contactForm.selectAll = false;
                                menuForm.contactForm.unDoContacts();
                            } else {
                                // With no box selected, the flag and the command label stay as
                                // they are and only unDoContacts runs.
                                menuForm.contactForm.unDoContacts();
                            }

                        } else {

                            MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertNoNewFormat(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 10000);
                        }
                    }
                }
