/*
 * Menu button that toggles every contact check box between all selected and all cleared on a hover
 * release. It first shows the previous form again, then reads the shared selectAll flag on the
 * contact form to choose the direction. It then writes every box in allNumbersCheckBox, swaps its
 * own label and flips the flag, so the next press goes the other way.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;

class MenuSelectAllButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuSelectAllButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmSelectAll, ContactMainFormWithSearch contactForm) {
						super(cmSelectAll);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        menuForm.prevForm.show();
                        // With no boxes in the list there is nothing to toggle, so an info dialog
                        // with a 9000 ms timeout is shown and neither the flag nor the label
                        // changes.
                        if (menuForm.contactForm.allNumbersCheckBox.size() == 0) {

                            MyDialog.showMyDialog(MainMidlet.lang
                                    .getMessage_AllContactsAreAlreadyUpdated(),
                                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_INFO, 9000);
                        } else if (!menuForm.contactForm.selectAll) { //this is the select Mode
                            // Example: with selectAll false and three boxes, all three are
                            // selected and repainted one by one, this button gets the unselect
                            // label and selectAll becomes true. The next hover release clears them
                            // again.
                            for (int i = 0; i < menuForm.contactForm.allNumbersCheckBox.size(); i++) {

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i))
                                        .setSelected(true);

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i)).repaint();

                            }
                            setText(menuForm.getValue("cmUnSelectAll"));
                            menuForm.contactForm.selectAll = true;
                            menuForm.contactForm.repaint();

                        } else {
                            //this is the unselect mode
                            for (int i = 0; i < menuForm.contactForm.allNumbersCheckBox.size(); i++) {

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i)).setSelected(false);

                                ((ContactMainFormWithSearch.CheckBox) menuForm.contactForm.allNumbersCheckBox.elementAt(i)).repaint();

                            }

                            // Both labels are looked up by key through the menu form's getValue.
                            setText(menuForm.getValue("cmSelectAll"));
                            menuForm.contactForm.selectAll = false;
                            menuForm.contactForm.repaint();
                        }
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);

                    }
                }
