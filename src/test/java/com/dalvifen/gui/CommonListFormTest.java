/*
 * Drives a CommonListForm built over the language screen through its shared helpers on a running
 * emulated phone: label-and-field pairs in both text directions, the menu cell renderer, the title
 * banner, the blocking confirmation alert and the exit alert. All steps share one form and one
 * midlet, so their order matters. The form is shown before showPunner, and exit with Yes comes
 * last because it ends the midlet. MainMidlet.arabic is static, so it is cleared right after the
 * right-to-left check and the later steps see left-to-right layout.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.Phone;
import com.sun.lwuit.TextField;
import com.sun.lwuit.layouts.BorderLayout;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** CommonListForm's createPair, MenuRender, showPunner, show_BB_Alert and showExitAlert. */
public class CommonListFormTest {

    /**
     * Returns whatever the MIDP display holds now. This can be an Alert or the canvas that hosts
     * the forms, not only a form.
     */
    private static Displayable shown() {
        return MainMidlet.getMainMidlet().getDisplay().getCurrent();
    }

    /**
     * Blocks through Phone.waitFor until the current displayable is an instance of type, for
     * example Alert.class once an alert is up. The simple class name labels what is being awaited.
     */
    private static void waitShown(final Class<?> type) throws Exception {
        Phone.waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(shown());
            }
        });
    }

    @Test
    public void sharedCallsOfTheForms() throws Exception {
        Phone.start();
        LanguageForm lang = Phone.waitForForm(LanguageForm.class);
        final CommonListForm f = new CommonListForm("Form", lang);

        TextField field = new TextField();
        // With left-to-right text the label sits WEST of the field and takes the given width, so
        // its preferred width comes back as 120.
        Container pair = f.createPair("Name", field, 120);
        Label label = (Label) pair.getComponentAt(0);
        assertEquals(BorderLayout.WEST, pair.getLayout().getComponentConstraint(label));
        assertEquals(120, label.getPreferredSize().getWidth());
        // With the static flag set, the two-argument createPair mirrors the pair: label EAST,
        // field CENTER and the field right-aligned. The flag is cleared again at once because it
        // stays set for the rest of the run.
        MainMidlet.arabic = true;
        pair = f.createPair("\u0627\u0633\u0645", field);
        label = (Label) pair.getComponentAt(0);
        assertEquals(BorderLayout.EAST, pair.getLayout().getComponentConstraint(label));
        assertEquals(BorderLayout.CENTER, pair.getLayout().getComponentConstraint(field));
        assertEquals(Component.RIGHT, field.getAlignment());
        MainMidlet.arabic = false;

        List list = new List(new Object[]{"One", "Two"});
        CommonListForm.MenuRender render = new CommonListForm.MenuRender(f);
        list.setListCellRenderer(render);
        // The selected cell at index 1 gets black text on the CheckBoxBG image. The unselected
        // cell at index 0 gets white text. The renderer's focus component is drawn at transparency
        // 60.
        Label cell = (Label) render.getListCellRendererComponent(list, "Two", 1, true);
        assertEquals("Two", cell.getText());
        assertEquals(0x000000, cell.getStyle().getFgColor());
        assertSame(MainMidlet.resources.getImage("CheckBoxBG"), cell.getStyle().getBgImage());
        cell = (Label) render.getListCellRendererComponent(list, "One", 0, false);
        assertEquals("One", cell.getText());
        assertEquals(0xFFFFFF, cell.getStyle().getFgColor());
        assertEquals(60, render.getListFocusComponent(list).getStyle().getBgTransparency());
        f.addComponent(list);

        f.show();
        Phone.waitForForm(CommonListForm.class);
        // showPunner needs the form already on screen. It makes the midlet's shared currentImage
        // label the title and fills its icon later, so the test waits for a first icon and then
        // for a different one to see the banner change.
        f.showPunner();
        final Label banner = MainMidlet.getMainMidlet().currentImage;
        assertSame(banner, f.getTitleComponent());
        Phone.waitFor("the first banner", new Callable<Boolean>() {
            public Boolean call() {
                return banner.getIcon() != null;
            }
        });
        final Image first = banner.getIcon();
        // Banner images are scaled to the full form width and to 15.5% of its height, truncated.
        // For example, a 320-pixel-high form gives (int) 49.6 = 49.
        assertEquals(f.getWidth(), first.getWidth());
        assertEquals((int) (f.getHeight() * .155), first.getHeight());
        Phone.waitFor("the next banner", new Callable<Boolean>() {
            public Boolean call() {
                return banner.getIcon() != first;
            }
        });

        // Runs the alert once per answer. show_BB_Alert blocks its caller until a command is
        // chosen, so it runs on its own thread while this one waits for the Alert. The test checks
        // after 300 ms that the call has not returned, then fires cmYes or cmNo at f.alert. The
        // returned boolean must match the answer, and the form and its canvas must be back on
        // screen.
        for (boolean yes : new boolean[]{true, false}) {
            FutureTask<Boolean> answer = new FutureTask<Boolean>(new Callable<Boolean>() {
                public Boolean call() {
                    return f.show_BB_Alert("Title", "Message", null, AlertType.CONFIRMATION);
                }
            });
            new Thread(answer).start();
            waitShown(Alert.class);
            Thread.sleep(300);
            assertFalse("returned before the answer", answer.isDone());
            Phone.display().commandAction(yes ? f.cmYes : f.cmNo, f.alert);
            assertEquals(yes, answer.get(10, TimeUnit.SECONDS));
            assertSame(f, Phone.current());
            waitShown(Canvas.class);
        }

        // The exit alert carries the exit message. No returns to the previous screen, here the
        // language form. Yes ends the midlet, after which the emulator holds no context for it.
        f.showExitAlert(f);
        waitShown(Alert.class);
        assertEquals(MainMidlet.lang.getMessage_ExitDialog(), ((Alert) shown()).getString());
        Phone.display().commandAction(f.cmNo, f.alert);
        assertSame(lang, Phone.waitForForm(LanguageForm.class));
        waitShown(Canvas.class);
        f.showExitAlert(f);
        Phone.display().commandAction(f.cmYes, f.alert);
        assertTrue(MIDletBridge.getMIDletContext(MainMidlet.getMainMidlet()) == null);
    }
}
