/*
 * Action listener for the menu's exit command. It first brings back the form the menu was opened
 * from with showBack, and only then asks the contact form, reached through the menu form, for its
 * exit dialog.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

class MenuExitListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuExitListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {

                        menuForm.prevForm.showBack();
                        menuForm.contactForm.showExitDialog();
                    }
                }
