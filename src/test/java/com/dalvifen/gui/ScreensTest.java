/*
 * Exercises standalone screens over the language form: the about form in English and Arabic, both
 * showMyDialog overloads, and the waiting screen. The about form shows itself when constructed,
 * and its text alignment follows the static arabic flag and lang object. The test switches both
 * mid-run and leaves them set. Each showMyDialog call blocks until a button is tapped, so it runs
 * on its own thread, which the test joins with a 5 s limit.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.util.MyDialog;
import com.dalvifen.localization.ArabicLanguage;
import com.dalvifen.localization.EnglishLanguage;
import com.dalvifen.wording.gui.AboutForm;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Label;
import com.sun.lwuit.Phone;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.layouts.BorderLayout;

import org.junit.Test;

/** AboutForm, both MyDialog.showMyDialog, MainMidlet.displayWaitingForm. */
public class ScreensTest {

    @Test
    public void aboutDialogsAndWaitingScreen() throws Exception {
        Phone.start();
        LanguageForm lang = Phone.waitForForm(LanguageForm.class);

        // Constructing the form is enough to put it on screen. Back returns to the form passed in
        // as the previous one.
        AboutForm about = new AboutForm("", lang);
        assertSame(about, Phone.waitForForm(AboutForm.class));
        assertEquals(new EnglishLanguage().getScreenTitle_AboutTheProgramm(), about.getTitle());
        TextArea text = (TextArea) Phone.find(about, new EnglishLanguage().getMessage_About());
        assertEquals(Component.LEFT, text.getAlignment());
        Phone.key(Phone.KEY_BACK);
        assertSame(lang, Phone.waitForForm(LanguageForm.class));
        // Both statics are changed together. The Arabic message text must then be right-aligned in
        // both the plain and the selected style.
        MainMidlet.arabic = true;
        MainMidlet.lang = new ArabicLanguage();
        about = new AboutForm("", lang);
        Phone.waitForForm(AboutForm.class);
        text = (TextArea) Phone.find(about, new ArabicLanguage().getMessage_About());
        assertEquals(Component.RIGHT, text.getAlignment());
        assertEquals(Component.RIGHT, text.getSelectedStyle().getAlignment());

        final Command yes = new Command("Yes");
        final Command no = new Command("No");
        // Captured locals must be final, so the dialog thread writes its result into this one-slot
        // array.
        final Command[] chosen = new Command[1];
        Thread t = new Thread() {
            public void run() {
                // Yes is passed as the default command, yet tapping No must return the No command.
                chosen[0] = MyDialog.showMyDialog("Title", "Sure?", yes, new Command[]{yes, no},
                        Dialog.TYPE_CONFIRMATION, null, 0, null);
            }
        };
        t.start();
        assertEquals("Sure?", Phone.waitForDialog());
        Phone.tap("No");
        t.join(5000);
        assertSame(no, chosen[0]);

        t = new Thread() {
            public void run() {
                // Tapping Later must let the call return and leave no dialog on screen.
                MyDialog.showMyDialog("Done", "OK", "Later", Dialog.TYPE_INFO, 0);
            }
        };
        t.start();
        assertEquals("Done", Phone.waitForDialog());
        Phone.tap("Later");
        t.join(5000);
        assertTrue(!t.isAlive() && Phone.dialog() == null);

        CommonListForm wait = new CommonListForm("", about);
        wait.addComponent(new Label("old"));
        // displayWaitingForm removes what the form held and adds exactly two components: a fixed
        // text NORTH and a label with an icon in the CENTER. It then shows the form.
        MainMidlet.getMainMidlet().displayWaitingForm(wait);
        assertSame(wait, Phone.waitForForm(CommonListForm.class));
        assertNull(Phone.find(wait, "old"));
        assertEquals(2, wait.getComponentCount());
        Component north = Phone.find(wait, "\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631 \u062c\u0627\u0631\u0649 \u0627\u0644\u062a\u062d\u0645\u064a\u0644..");
        assertEquals(BorderLayout.NORTH, wait.getLayout().getComponentConstraint(north));
        Label anim = (Label) wait.getComponentAt(1);
        assertEquals(BorderLayout.CENTER, wait.getLayout().getComponentConstraint(anim));
        assertNotNull(anim.getIcon());
    }
}
