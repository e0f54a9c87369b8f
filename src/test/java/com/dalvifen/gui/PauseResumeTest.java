/*
 * Pauses the midlet while help is showing, puts a plain MIDP form on the display, and resumes. The
 * resume must bring back the same help form instance and put the form-hosting canvas back on the
 * display. Back must still return to the list, so the screen history survives the pause.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertSame;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.wording.gui.HelpForm;
import com.sun.lwuit.Phone;
import com.sun.lwuit.impl.blackberry.BlackBerryCanvas;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** The form on screen at pause comes back on resume. */
public class PauseResumeTest {

    @Test
    public void resumeShowsTheFormOnScreenAtPause() throws Exception {
        ContactMainFormWithSearch form = MainScreen.open("Ahmed|Hassan||0101234567");
        Phone.command(form.getValue("cmHelp"));
        HelpForm help = Phone.waitForForm(HelpForm.class);
        final MainMidlet midlet = MainMidlet.getMainMidlet();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);

        access.pauseApp();
        // Another displayable takes the screen between pause and start, so startApp has to restore
        // the form canvas itself.
        midlet.getDisplay().setCurrent(new javax.microedition.lcdui.Form("Incoming call"));
        access.startApp();

        assertSame(help, Phone.waitForForm(HelpForm.class));
        Phone.waitFor("the LWUIT screen", new Callable<Boolean>() {
            public Boolean call() {
                return midlet.getDisplay().getCurrent() instanceof BlackBerryCanvas;
            }
        });
        Phone.key(Phone.KEY_BACK);
        assertSame(form, Phone.waitForForm(ContactMainFormWithSearch.class));
    }
}
