/*
 * Menu button that builds a new HelpForm titled "Help" around the contact form on both a hover
 * release and a plain pointer release. In each case this happens after Button's own release
 * handling.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.dalvifen.wording.gui.HelpForm;

class MenuHelpButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuHelpButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmHelp, ContactMainFormWithSearch contactForm) {
						super(cmHelp);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        // A fresh HelpForm is built on every release; this button keeps no
                        // reference to it.
                        new HelpForm("Help", menuForm.contactForm);
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);
                        new HelpForm("Help", menuForm.contactForm);

                    }
                }
