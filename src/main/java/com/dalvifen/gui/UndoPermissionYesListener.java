/*
 * Action listener on the undo task's permission-dialog Yes button that exits the MIDlet whenever
 * the button fires its action.
 */
package com.dalvifen.gui;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.beldelor.midlets.MainMidlet;

class UndoPermissionYesListener implements ActionListener {
                    private final UndoContactsTask task;

					UndoPermissionYesListener(UndoContactsTask task) {
						this.task = task;
					}

                    public void actionPerformed(ActionEvent evt) {
						MainMidlet.getMainMidlet().exit();
					}
                }
