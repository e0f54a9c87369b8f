package com.dalvifen.gui;

import com.sun.lwuit.Display;

/**
 * Check box made while the search field holds a filter. It sends every key except the five
 * navigation and fire actions to the search field, so typing on a row edits the search text.
 */
class FilteredCheckBox extends ContactMainFormWithSearch.CheckBox {
    private final ContactMainFormWithSearch contactForm;

    FilteredCheckBox(ContactMainFormWithSearch contactForm,
										final String number, final String contactName) {

		contactForm.super(number, contactName);
		this.contactForm = contactForm;
	}

    public void keyPressed(int keyCode) {
		int game = Display.getInstance().getGameAction(keyCode);
		if (game != Display.GAME_DOWN && game != Display.GAME_UP
				&& game != Display.GAME_LEFT && game != Display.GAME_RIGHT
				&& game != Display.GAME_FIRE) {
			// Clears focus on the form's chBox, not on this box.
			contactForm.chBox.setFocus(false);
			if (keyCode == 8) {
				// del

				if (contactForm.txtsearch.getText().length() != 0)
					contactForm.txtsearch.setText(contactForm.txtsearch.getText()
							.substring(0,
									contactForm.txtsearch.getText().length() - 1));

				
			} else {
				contactForm.txtsearch.setText(contactForm.txtsearch.getText()
						+ (char) keyCode);

				if (contactForm.txtsearch.getText().length() != 0)
					contactForm.txtsearch.setText(contactForm.txtsearch.getText()
							.substring(0,
									contactForm.txtsearch.getText().length() - 1));

			}
			// Keeps the cursor after the last character whether a character was removed or not.
			contactForm.txtsearch.setCursorPosition(contactForm.txtsearch.getText()
					.length());
			contactForm.setFocused(contactForm.txtsearch);
			repaint();
		} else {
			// Up on the component at index 1 of contContactDetails is dropped instead of reaching
			// the check box.
			if (contactForm.contContactDetails.getComponentIndex(this) == 1
					&& game == Display.GAME_UP) {

			} else {
				
				super.keyPressed(keyCode);
			}
		}
	}  
}
