package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.beldelor.midlets.MainMidlet;

/**
 * Listener for the permission dialog's Yes button; any action exits the midlet.
 */
class ContactMainFormWithSearch$11$2 implements ActionListener {
                    private final ContactMainFormWithSearch$11 task;

					ContactMainFormWithSearch$11$2(ContactMainFormWithSearch$11 task) {
						this.task = task;
					}

                    public void actionPerformed(ActionEvent evt) {
						MainMidlet.getMainMidlet().exit();
					}
                }
