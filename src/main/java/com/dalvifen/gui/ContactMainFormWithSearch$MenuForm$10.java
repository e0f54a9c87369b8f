package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

/**
 * Listener that opens a LanguageForm for the contact form on every action.
 */
class ContactMainFormWithSearch$MenuForm$10 implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					ContactMainFormWithSearch$MenuForm$10(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
                        new LanguageForm("", menuForm.contactForm);
                    }
                }
