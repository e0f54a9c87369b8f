/*
 * Extends the LWUIT text field with keypad handling. A data-change listener moves the cursor to
 * the end after each edit, and changeText swaps the last typed letter for a digit or removes it.
 * initArabicTextFeild registers a keypad input mode in static TextField state, so it must run
 * before any field is expected to offer that mode.
 */
package com.dalvifen.gui.util;

import com.sun.lwuit.TextField;
import com.sun.lwuit.events.DataChangedListener;

import java.util.Hashtable;

public class BBTextField extends TextField {

    public BBTextField() {
        super();

        // After every non-empty edit the cursor is placed after the last character, so the next
        // keystroke appends instead of inserting mid-text.
        this.addDataChangeListener(new DataChangedListener() {

            public void dataChanged(int type, int index) {
                if (getText().length() >= 1) {
                    int textLength = getText().length();
                    getText().toLowerCase().charAt(textLength - 1);
                    setCursorPosition(getText().length());

                }

            }
        });
    }

    /**
     * Replaces the last character with the digit mapped to lastChar, or drops it when the mapping
     * is "". Only lower-case 'a' to 'z' are handled, and any other char leaves the text unchanged.
     * textLength must be between 1 and the current length, or substring throws. Example: text
     * "ab", textLength 2, lastChar 'w' gives "a1"; with 'a' it gives "a".
     */
    public void changeText(char lastChar, int textLength) {
        switch(lastChar) {
            case 'a':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'b':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'c':
                setText(getText().substring(0, textLength - 1) + "9");
                break;

            case 'd':
                setText(getText().substring(0, textLength - 1) + "5");
                break;

            case 'e':
                setText(getText().substring(0, textLength - 1) + "2");
                break;

            case 'f':
                setText(getText().substring(0, textLength - 1) + "6");
                break;

            case 'g':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'h':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'i':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'j':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'k':
                setText(getText().substring(0, textLength - 1) + "");
                break;
            case 'l':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'm':
                setText(getText().substring(0, textLength - 1) + "");
                break;
            case 'n':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'o':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'p':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'q':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'r':
                setText(getText().substring(0, textLength - 1) + "3");
                break;

            case 's':
                setText(getText().substring(0, textLength - 1) + "4");
                break;

            case 't':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'u':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'v':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'w':
                setText(getText().substring(0, textLength - 1) + "1");
                break;

            case 'x':
                setText(getText().substring(0, textLength - 1) + "8");
                break;

            case 'y':
                setText(getText().substring(0, textLength - 1) + "");
                break;

            case 'z':
                setText(getText().substring(0, textLength - 1) + "7");
                break;
        }
    }

    /**
     * Clears the T9 text, builds a key-code table and adds it as a named input mode. It then puts
     * that mode first in the default order, ahead of "Abc" and "123". All of these are static
     * TextField settings, shared by every text field rather than set on one instance.
     */
    public static void initArabicTextFeild() {

        com.sun.lwuit.TextField.setT9Text("");
        Hashtable values = new Hashtable();
        // 48 + iter is the character code of digit iter, so each array entry is bound to one digit
        // key; for example index 2 goes to code 50, the '2' key.
        for (int iter = 0; iter < ARABIC_KEY_CODES.length; iter++) {
            values.put(new Integer(48 + iter), ARABIC_KEY_CODES[iter]);
        }

        // This mode name must match the first entry of the order set below, or that order names a
        // mode that was never added.
        com.sun.lwuit.TextField.addInputMode("\u0623 \u0628 \u062a", values, false);


        com.sun.lwuit.TextField.setDefaultInputModeOrder(new String[]{"\u0623 \u0628 \u062a", "Abc", "123"});
        

    }
    /**
     * One string per digit key, in key order from '0' to '9'. Entries 0 and 2 to 9 end with their
     * own digit.
     */
    private static final String[] ARABIC_KEY_CODES = {
        " +0", ".,?!'\"1-()@/:_",
        "\u0628\u0629\u062a\u062b2", "\u0627\u0621\u0623\u0625\u0622\u0624\u06493", "\u0633\u0634\u0635\u06364",
        "\u062f\u0630\u0631\u06325", "\u062c\u062d\u062e6",
        "\u0646\u0647\u0648\u064a7", "\u0641\u0642\u0643\u0644\u06458", "\u0637\u0638\u0639\u063a9"
    };
}
