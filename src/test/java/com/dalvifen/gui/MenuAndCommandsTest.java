/*
 * Opens help and send-to-a-friend first from the command bar and then through the menu form. Each
 * time it presses back and checks that the same list form instance returns. Changing language runs
 * through the language form, the disclaimer and a newly built list before the menu route is tried,
 * using the label read from the first form.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertSame;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.wording.gui.HelpForm;
import com.dalvifen.wording.gui.SendProgramToAFriend_LWUIT;
import com.sun.lwuit.Button;
import com.sun.lwuit.Phone;

import org.junit.Test;

/** Help, send and language open from the command bar and the menu; Back returns. */
public class MenuAndCommandsTest {

    @Test
    public void commandsAndMenuOpenTheirScreensAndBackReturns() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");

        Phone.command(form.getValue("cmHelp"));
        Phone.waitForForm(HelpForm.class);
        Phone.key(Phone.KEY_BACK);
        assertSame(form, Phone.waitForForm(ContactMainFormWithSearch.class));

        MainScreen.menu(form.getValue("cmHelp"));
        Phone.waitForForm(HelpForm.class);
        Phone.key(Phone.KEY_BACK);
        assertSame(form, Phone.waitForForm(ContactMainFormWithSearch.class));

        Phone.command(form.getValue("cmSendProgramToAFreind"));
        Phone.waitForForm(SendProgramToAFriend_LWUIT.class);
        Phone.key(Phone.KEY_BACK);
        assertSame(form, Phone.waitForForm(ContactMainFormWithSearch.class));

        MainScreen.menu(form.getValue("cmSendProgramToAFreind"));
        Phone.waitForForm(SendProgramToAFriend_LWUIT.class);
        Phone.key(Phone.KEY_BACK);
        assertSame(form, Phone.waitForForm(ContactMainFormWithSearch.class));

        Phone.command(form.getValue("cmChangeLanguage"));
        // Choosing the first language button leads to the disclaimer, whose accept builds a new
        // list form. The test waits for that list to finish before it opens the menu.
        Phone.tap((Button) Phone.buttons(Phone.waitForForm(LanguageForm.class)).elementAt(0));
        Phone.waitForForm(DisclaimerForm.class);
        Phone.tap(MainMidlet.lang.getCommandLabel_Accept());
        MainScreen.waitForList(Phone.waitForForm(ContactMainFormWithSearch.class));
        MainScreen.menu(form.getValue("cmChangeLanguage"));
        Phone.waitForForm(LanguageForm.class);
    }
}
