/*
 * MenuForm registers this listener on its language button; MenuLanguageButton opens LanguageForm
 * only on a hover release, and this listener covers ordinary action events.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * Listener that opens a LanguageForm for the contact form on every action.
 */
class MenuLanguageListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuLanguageListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
                        // LanguageForm gets the main screen, not the menu.
                        new LanguageForm("", menuForm.contactForm);
                    }
                }
