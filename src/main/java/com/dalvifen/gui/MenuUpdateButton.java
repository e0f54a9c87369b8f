/*
 * Menu button that starts converting the selected contact numbers on a hover release. After
 * showing the previous form again it picks one of three outcomes. An empty box list shows the
 * already-updated message. A list with at least one selected box relabels the select-all command,
 * sets selectAll and calls updateContacts. A list with nothing selected shows a prompt to select
 * numbers.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuUpdateButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuUpdateButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmUpdate, ContactMainFormWithSearch contactForm) {
						super(cmUpdate);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        menuForm.prevForm.show();
                        if (menuForm.contactForm.allNumbersCheckBox.size() == 0) {
                           
                            MyDialog.showMyDialog(MainMidlet.lang
                                    .getMessage_AllContactsAreAlreadyUpdated(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 9000);
                        } else if (menuForm.contactForm.isChekBoxIsSelected()) {

                                // selectAll is set true together with the unselect label, so the
                                // flag and the command text agree before the update starts.
                                menuForm.cmSelectAll.setCommandName(menuForm.getValue("cmUnSelectAll"));
                                menuForm.contactForm.selectAll = true;
                                menuForm.contactForm.updateContacts();
                                // Garbage collection is requested twice after updateContacts
                                // returns; the listener form of this command makes no such
                                // request.
                                System.gc();
                                Runtime.getRuntime().gc();

                        } else {
                            // The prompt uses a short 2000 ms timeout, against 9000 ms for the
                            // empty-list message.
                            MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertSelectsAll(),
                                    MainMidlet.lang.getCommandLabel_OK(),
                                    ""
                                    , Dialog.TYPE_INFO, 2000);
                        }
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);

                    }
                }
