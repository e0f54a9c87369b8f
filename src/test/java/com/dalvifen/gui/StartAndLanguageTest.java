/*
 * Starts the program, picks each of the two language buttons in turn and checks the global arabic
 * flag and the disclaimer texts of the matching language, with the back key in between.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.localization.ArabicLanguage;
import com.dalvifen.localization.EnglishLanguage;
import com.sun.lwuit.Button;
import com.sun.lwuit.Phone;

import org.junit.Test;

/** The start, the choice of language, the back command. */
public class StartAndLanguageTest {

    @Test
    public void languageChosenShowsItsDisclaimerAndBackReturns() throws Exception {
        Phone.start("Ahmed|Hassan||0101234567");
        LanguageForm language = Phone.waitForForm(LanguageForm.class);
        assertEquals(2, Phone.buttons(language).size());

        // The second button selects Arabic and the first selects English, as the assertions after
        // each tap show.
        Phone.tap((Button) Phone.buttons(language).elementAt(1));
        DisclaimerForm arabic = Phone.waitForForm(DisclaimerForm.class);
        assertTrue(MainMidlet.arabic);
        assertNotNull(Phone.find(arabic, new ArabicLanguage().getMessage_Disclaimer()));
        assertNotNull(Phone.find(arabic, new ArabicLanguage().getCommandLabel_Accept()));

        Phone.key(Phone.KEY_BACK);
        // Identity, not just class: back must show the first language form again rather than build
        // a new one.
        assertTrue(Phone.waitForForm(LanguageForm.class) == language);

        Phone.tap((Button) Phone.buttons(language).elementAt(0));
        DisclaimerForm english = Phone.waitForForm(DisclaimerForm.class);
        assertTrue(!MainMidlet.arabic);
        assertNotNull(Phone.find(english, new EnglishLanguage().getMessage_Disclaimer()));
    }
}
