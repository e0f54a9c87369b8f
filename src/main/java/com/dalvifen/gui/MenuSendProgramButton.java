/*
 * Menu button that builds a new SendProgramToAFriend_LWUIT form, with an empty title and the
 * contact form, when a hover release ends over it. A plain pointer release only runs Button's own
 * handling.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.dalvifen.wording.gui.SendProgramToAFriend_LWUIT;

class MenuSendProgramButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuSendProgramButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmSendAppToFriend, ContactMainFormWithSearch contactForm) {
						super(cmSendAppToFriend);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);

                        // Each hover release builds another instance, and this button keeps no
                        // reference to it.
                        new SendProgramToAFriend_LWUIT("", menuForm.contactForm);
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);

                    }
                }
