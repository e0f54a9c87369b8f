/*
 * MenuForm attaches this listener to its help button, beside MenuHelpButton's pointer handlers, so
 * an ordinary action event also opens help.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.dalvifen.wording.gui.HelpForm;

/**
 * Listener that creates a HelpForm titled "Help" for the contact form on every action.
 */
class MenuHelpListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuHelpListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
                        // MenuForm sets contactForm to its enclosing main screen, so HelpForm
                        // receives that screen rather than the menu.
                        new HelpForm("Help", menuForm.contactForm);
                    }
                }
