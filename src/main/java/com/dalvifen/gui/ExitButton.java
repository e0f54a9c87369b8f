/*
 * Button for the contact form that, after Button's own handling, asks the main MIDlet to exit when
 * a hover release ends over it. A plain pointer release is left to Button's own handling.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.beldelor.midlets.MainMidlet;

class ExitButton extends Button {
                    private final ContactMainFormWithSearch contactForm;

					/**
					 * The label text is passed straight to Button's constructor.
					 */
					ExitButton(ContactMainFormWithSearch contactForm, String cmback) {
						super(cmback);
						this.contactForm = contactForm;
					}

                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        MainMidlet.getMainMidlet().exit();
                    }

                    public void pointerReleased(int x, int y) {
                        super.pointerReleased(x, y);

                    }
                }
