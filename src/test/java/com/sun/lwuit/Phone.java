package com.sun.lwuit;

import com.beldelor.midlets.MainMidlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless host with an address book of the
 * test's own, then taps, presses keys and reads the screen the way a user does (events go in
 * through the emulator's display, as from its window).
 */
public final class Phone {

    public static final int KEY_FIRE = -5;
    public static final int KEY_BACK = -11;
    public static File book;

    private Phone() {
    }

    /** Starts the program with these address book lines and waits for the language screen. */
    public static void start(String... contacts) throws Exception {
        book = File.createTempFile("addressbook", ".txt");
        book.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(book), "UTF-8");
        for (int i = 0; i < contacts.length; i++) {
            w.write(contacts[i] + "\n");
        }
        w.close();
        System.setProperty("addressbook", book.getPath());
        Headless.main(new String[]{"--resizableDevice", "360", "480", "--appclassloader", "system",
            MainMidlet.class.getName()});
        waitFor("the language screen", new Callable<Boolean>() {
            public Boolean call() {
                return current() != null && current().getClass().getSimpleName().equals("LanguageForm");
            }
        });
    }

    public static List<String> bookLines() throws Exception {
        return Files.readAllLines(book.toPath());
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(MainMidlet.getMainMidlet()).getDisplayAccess();
    }

    /** The form on the screen. */
    public static Form current() {
        return Display.getInstance().getCurrent();
    }

    /** The dialog on top of the screen, or null. */
    public static Dialog dialog() {
        Form top = Display.getInstance().topForm();
        return top instanceof Dialog ? (Dialog) top : null;
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** Waits until the current form is of this class, and returns it. */
    public static <T extends Form> T waitForForm(final Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(current()) && dialog() == null;
            }
        });
        return type.cast(current());
    }

    /** Waits for a dialog and returns its text (the text of its text areas). */
    public static String waitForDialog() throws Exception {
        waitFor("a dialog", new Callable<Boolean>() {
            public Boolean call() {
                return dialog() != null;
            }
        });
        StringBuffer text = new StringBuffer();
        collectText(dialog(), text);
        return text.toString();
    }

    private static void collectText(Container c, StringBuffer text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponentAt(i);
            if (child instanceof TextArea) {
                text.append(((TextArea) child).getText());
            } else if (child instanceof Container) {
                collectText((Container) child, text);
            }
        }
    }

    /** Taps the middle of a component, scrolling it into view first. */
    public static void tap(Component c) throws Exception {
        Form f = c.getComponentForm();
        if (f != null && !(f instanceof Dialog)
                && (c.getAbsoluteY() < 0 || c.getAbsoluteY() + c.getHeight() > Display.getInstance().getDisplayHeight())) {
            f.setFocused(c);
        }
        tapAt(c.getAbsoluteX() + c.getWidth() / 2, c.getAbsoluteY() + c.getHeight() / 2);
    }

    public static void tapAt(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        Thread.sleep(300);
    }

    /** Taps the label or button showing this text, on the dialog on top or on the current form. */
    public static void tap(String text) throws Exception {
        Component c = find(dialog() != null ? dialog() : current(), text);
        if (c == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        tap(c);
    }

    /** Taps the command with this label in the command bar of the current form. */
    public static void command(String name) throws Exception {
        Form f = current();
        for (int i = 0; i < f.getCommandCount(); i++) {
            if (name.equals(f.getCommand(i).getCommandName())) {
                int[] b = f.getCommandBounds(f.getCommand(i));
                tapAt(b[0] + b[2] / 2, b[1] + b[3] / 2);
                return;
            }
        }
        throw new AssertionError("no command " + name);
    }

    public static void key(int keyCode) throws Exception {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        Thread.sleep(200);
    }

    /** The buttons in c, in the order they were added. */
    public static java.util.Vector buttons(Container c) {
        java.util.Vector found = new java.util.Vector();
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponentAt(i);
            if (child instanceof Button) {
                found.addElement(child);
            } else if (child instanceof Container) {
                java.util.Vector inner = buttons((Container) child);
                for (int j = 0; j < inner.size(); j++) {
                    found.addElement(inner.elementAt(j));
                }
            }
        }
        return found;
    }

    /** The first label (or button, text area) in c whose text, trimmed, equals text. */
    public static Component find(Container c, String text) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponentAt(i);
            String shown = child instanceof Label ? ((Label) child).getText()
                    : child instanceof TextArea ? ((TextArea) child).getText() : null;
            if (shown != null && shown.trim().equals(text.trim())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
