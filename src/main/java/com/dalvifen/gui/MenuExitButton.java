/*
 * Menu button for leaving the application. A hover release first shows again the form the menu was
 * opened from, then opens the contact form's exit dialog. A plain pointer release opens the exit
 * dialog without showing the previous form again.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;

class MenuExitButton extends Button {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuExitButton(ContactMainFormWithSearch.MenuForm menuForm, Command cmExit, ContactMainFormWithSearch contactForm) {
						super(cmExit);
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        menuForm.prevForm.showBack();
                        menuForm.contactForm.showExitDialog();
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);
                        menuForm.contactForm.showExitDialog();
                    }
                }
