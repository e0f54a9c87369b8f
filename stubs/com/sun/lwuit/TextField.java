/* Stand-in for LWUIT's TextField, written for this project: a one-line editable TextArea with
 * input modes. Built-in modes: "Abc" and "123" (characters as typed: a key such as '.' goes on to
 * the field, whose constraint and listeners decide what stays). A mode added
 * with addInputMode maps digit keys (Integer('0' + d)) to strings of characters: a press types
 * the first character, a quick repeat (under a second) of the same key puts the next one of the
 * string in place of the one just typed; keys the mode does not map are typed as they are. A new
 * field starts in the first mode of the default order. */
package com.sun.lwuit;

import java.util.Hashtable;

public class TextField extends TextArea {
    public static final String MODE_ABC = "Abc";
    public static final String MODE_123 = "123";

    /** Time within which pressing the same key again cycles its characters. */
    private static final long MULTITAP_MS = 1000;

    private static final Hashtable inputModes = new Hashtable();
    private static String[] defaultInputModeOrder = {MODE_ABC, MODE_123};

    private String inputMode;

    private int lastKey = -1;
    private long lastKeyTime;
    private int lastKeyIndex;
    private int lastKeyCursor = -1;

    public TextField() {
        this("");
    }

    public TextField(String text) {
        this(text, 20);
    }

    public TextField(String text, int columns) {
        super(text, 1, columns, "TextField");
        inputMode = defaultInputModeOrder.length > 0 ? defaultInputModeOrder[0] : MODE_ABC;
    }

    private static String[] copy(String[] a) {
        String[] c = new String[a.length];
        System.arraycopy(a, 0, c, 0, a.length);
        return c;
    }

    // ---------------------------------------------------------------- input modes

    /**
     * Adds an input mode: keyToChars maps Integer key codes to the characters those keys type,
     * in order. firstUpcase is kept for the caller (this stand-in types the characters as given).
     */
    public static void addInputMode(String name, Hashtable keyToChars, boolean firstUpcase) {
        synchronized (inputModes) {
            inputModes.put(name, keyToChars);
        }
    }

    /** The order new fields get; the first is the mode they start in. */
    public static void setDefaultInputModeOrder(String[] order) {
        defaultInputModeOrder = copy(order);
    }

    /** The label of the T9 command (not kept; this stand-in has no T9 editor). */
    public static void setT9Text(String text) {
    }

    /** Sets this field's modes; the field switches to the first when its mode is not among them. */
    public void setInputModeOrder(String[] order) {
        boolean found = false;
        for (int i = 0; i < order.length; i++) {
            if (order[i].equals(inputMode)) {
                found = true;
            }
        }
        if (!found && order.length > 0) {
            inputMode = order[0];
        }
    }

    public void setInputMode(String mode) {
        inputMode = mode;
        lastKey = -1;
    }

    // ---------------------------------------------------------------- typing

    int maxRows() {
        return 1;
    }

    void typeKey(int keyCode) {
        long now = System.currentTimeMillis();
        Hashtable table;
        synchronized (inputModes) {
            table = (Hashtable) inputModes.get(inputMode);
        }
        String chars = table == null ? null : (String) table.get(new Integer(keyCode));
        if (MODE_123.equals(inputMode) || chars == null || chars.length() == 0) {
            lastKey = -1;
            super.typeKey(keyCode);
            return;
        }
        if (keyCode == lastKey && now - lastKeyTime < MULTITAP_MS && getCursorPosition() == lastKeyCursor
                && lastKeyCursor > 0) {
            // Same key again soon: the next character of the key takes the place of the last one.
            for (int tries = 0; tries < chars.length(); tries++) {
                lastKeyIndex = (lastKeyIndex + 1) % chars.length();
                if (accepts(chars.charAt(lastKeyIndex))) {
                    break;
                }
            }
            lastKeyTime = now;
            replaceBeforeCursor(chars.charAt(lastKeyIndex));
            lastKeyCursor = getCursorPosition();
            return;
        }
        for (int i = 0; i < chars.length(); i++) {
            if (accepts(chars.charAt(i))) {
                lastKey = keyCode;
                lastKeyTime = now;
                lastKeyIndex = i;
                insertAtCursor(chars.charAt(i));
                lastKeyCursor = getCursorPosition();
                return;
            }
        }
    }

    void deleteBeforeCursor() {
        lastKey = -1;
        super.deleteBeforeCursor();
    }
}
