/*
 * Menu button that starts reverting contact numbers on a hover release. After showing the previous
 * form again it checks the MainMidlet flag IS_CONTAINS_NEWFORMAT. When the flag is set it calls
 * unDoContacts on the contact form; if any box is selected it first relabels the select-all
 * command and clears selectAll. When the flag is not set it shows the no-new-format alert instead.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuUndoButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuUndoButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmunDo, ContactMainFormWithSearch contactForm) {
						super(cmunDo);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        menuForm.prevForm.show();
                        if (MainMidlet.IS_CONTAINS_NEWFORMAT) {
                            if (menuForm.contactForm.isChekBoxIsSelected()) {
                                //un do mode like select all mode
                                menuForm.cmSelectAll.setCommandName("Unselect All");
                                menuForm.contactForm.selectAll = false;
                                // The flag is cleared before unDoContacts runs, so anything that
                                // reads selectAll during that call sees it off.
                                menuForm.contactForm.unDoContacts();
                            } else {

                                menuForm.contactForm.unDoContacts();
                            }
                        } else {

                            // This alert uses a 10000 ms timeout, and no contact is touched on
                            // this path.
                            MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertNoNewFormat(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 10000);
                        }

                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);

                    }
                }
