/*
 * Menu button that builds a new LanguageForm around the contact form when a hover release ends
 * over it. A plain pointer release only runs Button's own handling.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;

class MenuLanguageButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuLanguageButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmSelectLang, ContactMainFormWithSearch contactForm) {
						super(cmSelectLang);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        // The form is built with an empty title and the contact form reached
                        // through the menu form.
                        new LanguageForm("", menuForm.contactForm);
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);
                        
                    }
                }
