/*
 * On every action, constructs a SendProgramToAFriend_LWUIT from an empty string and the menu
 * form's contactForm.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.dalvifen.wording.gui.SendProgramToAFriend_LWUIT;

/**
 * Listener that opens the send-to-a-friend form for the contact form on every action.
 */
class MenuSendProgramListener implements ActionListener {
                    private final ContactMainFormWithSearch.MenuForm menuForm;
                    private final ContactMainFormWithSearch contactForm;

					MenuSendProgramListener(ContactMainFormWithSearch.MenuForm menuForm, ContactMainFormWithSearch contactForm) {
						this.menuForm = menuForm;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
                        // The new instance is not stored, and each action creates another one. The
                        // contact form is read from menuForm at the time of the action.
                        new SendProgramToAFriend_LWUIT("", menuForm.contactForm);
                    }
                }
