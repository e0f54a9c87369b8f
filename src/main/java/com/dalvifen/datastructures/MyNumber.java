/*
 * Wraps one phone number string and classifies it by prefix and length when it is built.
 * isShouldUpdate decides whether it is old format, and the result is stored as shouldUpdte;
 * isShouldNewFormat may raise the global MainMidlet.IS_CONTAINS_NEWFORMAT flag. Both tests first
 * strip dots, dashes, spaces and parentheses with removeSpecialChar. A number can also hold the
 * check box tied to it in ContactMainFormWithSearch.
 */
package com.dalvifen.datastructures;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.ContactMainFormWithSearch;

public class MyNumber {

    private String number;
    /**
     * The constructor overwrites this default with the result of isShouldUpdate.
     */
    private boolean shouldUpdte = true;
    private ContactMainFormWithSearch.CheckBox chBoxNumber = null;

    public MyNumber(String number) {
        this.number = number;
        // setShouldUpdte reads the number field, so the field must be assigned first.
        setShouldUpdte(isShouldUpdate(number));
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isShouldUpdte() {
        return shouldUpdte;
    }

    /**
     * Besides storing the flag, sets the global MainMidlet.IS_CONTAINS_NEWFORMAT once any number
     * is in the new format; nothing here clears it. Like the old-format test, this test runs on
     * the number with its separators removed.
     */
    public void setShouldUpdte(boolean shouldUpdte) {
        // Skips the new-format test once the flag is set, since this method never lowers it.
        if (!MainMidlet.IS_CONTAINS_NEWFORMAT) {
            if (isShouldNewFormat(removeSpecialChar(number))) {
                MainMidlet.IS_CONTAINS_NEWFORMAT = true;
            }

        }

        this.shouldUpdte = shouldUpdte;
    }

    public static String removeSpecialChar(String oldNumber) {
        // Example: "(012) 345-6789" becomes "0123456789"; every other character, including '+', is
        // kept.
        char numbers[] = oldNumber.toCharArray();
        StringBuffer s = new StringBuffer();

        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == '.' || numbers[i] == '-' || numbers[i] == ' ' || numbers[i] == '(' || numbers[i] == ')') {
            } else {
                s.append(numbers[i]);
            }
        }

        return s.toString();
    }

    // true when the number is a mobile number in the old numbering format
    private boolean isShouldUpdate(String oldFormat) {
        // Strings containing '*' or '#' are never old format; this check runs before separators
        // are stripped.
        if (oldFormat.indexOf("*") != -1 || oldFormat.indexOf("#") != -1) {
            return false;
        }


        oldFormat = removeSpecialChar(oldFormat);

        // Each prefix is accepted in three forms, each with a set length: "+20" with 12
        // characters, "0020" with 13 and local "0" with 10. Example: "012 345 6789" strips to
        // "0123456789", which has 10 characters and starts with "012", so the result is true.
        if ((oldFormat.startsWith("+2011") || oldFormat.startsWith("+2014")) && oldFormat.length() == 12) {
            return true;
        } else if ((oldFormat.startsWith("002011") || oldFormat.startsWith("002014")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("011") || oldFormat.startsWith("014")) && oldFormat.length() == 10) {
            return true;
        } else if ((oldFormat.startsWith("+2012") || oldFormat.startsWith("+2018") || oldFormat.startsWith("+2017")) && oldFormat.length() == 12) {
            return true;
        } else if ((oldFormat.startsWith("002012") || oldFormat.startsWith("002018") || oldFormat.startsWith("002017")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("012") || oldFormat.startsWith("018") || oldFormat.startsWith("017")) && oldFormat.length() == 10) {
            return true;
        } else if ((oldFormat.startsWith("+2010") || oldFormat.startsWith("+2016") || oldFormat.startsWith("+2019")) && oldFormat.length() == 12) {
            return true;
        } else if ((oldFormat.startsWith("002010") || oldFormat.startsWith("002016") || oldFormat.startsWith("002019")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("010") || oldFormat.startsWith("016") || oldFormat.startsWith("019")) && oldFormat.length() == 10) {
            return true;

        } else if (((oldFormat.startsWith("+2015") && oldFormat.length() == 13) || (oldFormat.startsWith("002015") && oldFormat.length() == 14)) || (oldFormat.startsWith("015") && oldFormat.length() == 11)) {
            return true;
        } else {
            return false;
        }
    }

    // true when the number is a mobile number already in the new numbering format
    private boolean isShouldNewFormat(String oldFormat) {
        // New-format lengths are one longer than the old ones: 13 with "+20", 14 with "0020" and
        // 11 locally. Example: "01223456789" has 11 characters and starts with "0122", so the
        // result is true.
        if ((oldFormat.startsWith("+20111") || oldFormat.startsWith("+20114")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("0020111") || oldFormat.startsWith("0020114")) && oldFormat.length() == 14) {
            return true;
        } else if ((oldFormat.startsWith("0111") || oldFormat.startsWith("0114")) && oldFormat.length() == 11) {
            return true;
        } else if ((oldFormat.startsWith("+20122") || oldFormat.startsWith("+20128") || oldFormat.startsWith("+20127")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("0020122") || oldFormat.startsWith("0020128") || oldFormat.startsWith("0020127")) && oldFormat.length() == 14) {
            return true;
        } else if ((oldFormat.startsWith("0122") || oldFormat.startsWith("0128") || oldFormat.startsWith("0127")) && oldFormat.length() == 11) {
            return true;
        } else if ((oldFormat.startsWith("+20100") || oldFormat.startsWith("+20106") || oldFormat.startsWith("+20109")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("0020100") || oldFormat.startsWith("0020106") || oldFormat.startsWith("0020109")) && oldFormat.length() == 14) {
            return true;
        } else if ((oldFormat.startsWith("0100") || oldFormat.startsWith("0106") || oldFormat.startsWith("0109")) && oldFormat.length() == 11) {
            // These prefixes appear in their local form first; their "+20" and "0020" forms follow
            // in the next two branches.
            return true;
        } else if ((oldFormat.startsWith("0120") || oldFormat.startsWith("0101") || oldFormat.startsWith("0112")) && oldFormat.length() == 11) {
            return true;
        } else if ((oldFormat.startsWith("+20120") || oldFormat.startsWith("+20101") || oldFormat.startsWith("+20112")) && oldFormat.length() == 13) {
            return true;
        } else if ((oldFormat.startsWith("0020120") || oldFormat.startsWith("0020101") || oldFormat.startsWith("0020112")) && oldFormat.length() == 14) {
            return true;

        } else if (oldFormat.startsWith("0120") && oldFormat.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    public ContactMainFormWithSearch.CheckBox getChBoxNumber() {
        return chBoxNumber;
    }

    /**
     * Stores the check box tied to this number; it stays null until set.
     */
    public void setChBoxNumber(ContactMainFormWithSearch.CheckBox chBoxNumber) {
        this.chBoxNumber = chBoxNumber;
    }
}
