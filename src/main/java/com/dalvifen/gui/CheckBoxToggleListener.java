/*
 * Action listener that inverts the selected state of one contact check box each time it fires, so
 * repeated actions alternate the box between selected and cleared.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

class CheckBoxToggleListener implements ActionListener {
					private final ContactMainFormWithSearch.CheckBox box;
                    private final ContactMainFormWithSearch contactForm;

					CheckBoxToggleListener(ContactMainFormWithSearch.CheckBox box, ContactMainFormWithSearch contactForm) {
						this.box = box;
						this.contactForm = contactForm;
					}

                    public void actionPerformed(ActionEvent evt) {
						
					box.setSelected(!box.isSelected());

					}
                }
