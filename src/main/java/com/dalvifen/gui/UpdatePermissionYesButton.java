/*
 * Yes button of the update task's permission dialog. A hover release ending over it exits the
 * MIDlet after Button's own handling, while a plain pointer release is left to Button.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.beldelor.midlets.MainMidlet;

class UpdatePermissionYesButton extends Button {
	private final UpdateContactsTask task;

	UpdatePermissionYesButton(UpdateContactsTask task,
			String commandName) {
		super(commandName);
		this.task = task;
	}

	public void pointerHoverReleased(int[] x, int[] y) {
		super.pointerHoverReleased(x, y);
		MainMidlet.getMainMidlet().exit();
	}

	public void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
	}
}
