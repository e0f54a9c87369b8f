/*
 * Text field for typing a decimal number in digit mode. The first change event keeps just the
 * first character. Later events pass the text through checkData, which drops the last character
 * when it is not a digit or is a second dot, and records the accepted length in stringSize.
 * getDoubleValue parses what is left.
 */
package com.dalvifen.gui.util;

import com.sun.lwuit.TextField;
import com.sun.lwuit.events.DataChangedListener;

public class NumericTextField extends TextField implements DataChangedListener {

    /**
     * True until the first change event has been handled.
     */
    boolean notUsed = true;
    /**
     * Whether the text before the last character already holds a dot; checkData recomputes it on
     * every call.
     */
    boolean usedDot = false;
    /**
     * Length last accepted by checkData. dataChanged filters only when the text length differs
     * from it, so text of exactly this length is not filtered again.
     */
    int stringSize;

    public NumericTextField() {
        super("0");
        setT9Text("");
        setInputMode("123");
        setInputModeOrder(new String[]{"123"});
        this.addDataChangeListener(this);
    }

    public void dataChanged(int type, int index) {
        System.out.println(getCursorPosition());
        System.out.println("type= " + type + "  index = " + index);
        if (notUsed) {
            System.out.println("firs time");
            notUsed = false;
            // An event with type zero leaves the text alone, yet notUsed is already false, so that
            // event still ends first-time handling.
            if (type != 0) {
                System.out.println("===" + getText());
                // The first edit keeps only the first character, or none when it emptied the field.
                String firstChar = getText().substring(0, Math.min(getText().length(), 1));
                System.out.println("last string " + firstChar);
                setText(checkData(firstChar));
                stringSize = getText().length();
                setCursorPosition(firstChar.length());

            }

        } else {
            if (getText().length() != stringSize) {
                System.out.println("==============");
                setText(checkData(getText()));
            }
        }
    }

    /**
     * Only the last character is inspected. It is dropped unless it is a digit or '.', and a
     * '.' after another '.' is dropped too. Empty text returns "". Example: "3.1." becomes "3.1".
     */
    public String checkData(String text) {
        if (!text.endsWith("0") && !text.endsWith("1") && !text.endsWith("2")
                && !text.endsWith("3") && !text.endsWith("4")
                && !text.endsWith("5") && !text.endsWith("6")
                && !text.endsWith("7") && !text.endsWith("8")
                && !text.endsWith("9") && !text.endsWith(".")) {
            System.out.println("any charachter");
            stringSize = Math.max(text.length() - 1, 0);
            if (text.length() == 0) {
                return "";
            }
            return text.substring(0, text.length() - 1);
        } else {
            stringSize = text.length();
            usedDot = text.substring(0, text.length() - 1).indexOf('.') != -1;
            if (text.endsWith(".") && usedDot == false) {
                usedDot = true;
                return text;
            } else if (text.endsWith(".") && usedDot == true) {
                stringSize--;
                return text.substring(0, text.length() - 1);
            } else {
                return text;
            }
        }
    }

    /**
     * Empty text or a single space reads as 0. Any other text goes to Double.parseDouble, which
     * throws NumberFormatException if it is not a number.
     */
    public double getDoubleValue() {
        if (getText().equals("") || getText().equals(" ")) {
            return 0;
        } else {
            return Double.parseDouble(getText());
        }
    }
}
