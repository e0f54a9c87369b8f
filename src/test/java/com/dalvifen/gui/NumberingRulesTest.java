/*
 * Checks the list form's number conversion both ways against a table of eleven prefix rules. Each
 * rule is written as a local number and repeated with +20 and 0020 in place of the leading zero.
 * One form, opened once for the class, supplies the conversion methods. MyNumber must mark each
 * old number as due for update and each new one as not, and it must set the static new-format
 * flag. Numbers that no rule matches must come back as given.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldelor.midlets.MainMidlet;
import com.dalvifen.datastructures.MyNumber;

import org.junit.BeforeClass;
import org.junit.Test;

/** The numbering rules of the help text, both ways, in the three forms, on the main form's code. */
public class NumberingRulesTest {

    /** Each old local number and the new one it becomes. */
    private static final String[][] RULES = {
        {"0111234567", "01111234567"}, {"0141234567", "01141234567"}, {"01521234567", "01121234567"},
        {"0121234567", "01221234567"}, {"0171234567", "01271234567"}, {"0181234567", "01281234567"},
        {"01501234567", "01201234567"}, {"0101234567", "01001234567"}, {"0161234567", "01061234567"},
        {"0191234567", "01091234567"}, {"01511234567", "01011234567"}};
    /**
     * Shared by all tests and opened once; its single entry holds a landline number, so no
     * conversion is pending on it.
     */
    private static ContactMainFormWithSearch form;

    @BeforeClass
    public static void openMainScreen() throws Exception {
        form = MainScreen.open("||Cairo Taxi Co.|0223456789");
    }

    @Test
    public void everyPrefixConvertsAndUndoesInEachForm() {
        String[] forms = {"", "+20", "0020"};
        for (int i = 0; i < RULES.length; i++) {
            for (int f = 0; f < forms.length; f++) {
                // For the rule {0101234567, 01001234567} with form +20, the leading 0 is swapped
                // out. +20101234567 must become +201001234567, and converting back must give
                // +20101234567 again.
                String oldNumber = f == 0 ? RULES[i][0] : forms[f] + RULES[i][0].substring(1);
                String newNumber = f == 0 ? RULES[i][1] : forms[f] + RULES[i][1].substring(1);
                assertEquals(newNumber, form.convertToNewEtisalatFormat(oldNumber));
                assertEquals(oldNumber, form.convertToUndoFormat(newNumber));
                assertTrue(oldNumber, new MyNumber(oldNumber).isShouldUpdte());
                assertFalse(newNumber, new MyNumber(newNumber).isShouldUpdte());
            }
        }
    }

    @Test
    public void numbersNoRuleMatchesComeBackUnchanged() {
        // Numbers that fit no rule by prefix or length, such as a short one, a 0153 prefix, a
        // landline or the empty string, must come back as given.
        String[] others = {"0223456789", "011123456", "01112345678", "01531234567", "+2011123456",
            "00201112345678", "01001234567", ""};
        for (int i = 0; i < others.length; i++) {
            assertEquals(others[i], form.convertToNewEtisalatFormat(others[i]));
        }
        // Undo must leave unchanged old numbers, numbers of the wrong length, the new-looking 0123
        // prefix that no rule produces, and a landline.
        String[] notNew = {"0101234567", "011112345678", "01231234567", "+2010123456789", "0223456789"};
        for (int i = 0; i < notNew.length; i++) {
            assertEquals(notNew[i], form.convertToUndoFormat(notNew[i]));
        }
    }

    @Test
    public void separatorsAreIgnoredAndStarOrHashNumbersAreNotOld() {
        // Spaces, brackets, dots and dashes are dropped, while the digits and the leading plus
        // sign are kept.
        assertEquals("+20123456789", form.removeSpecialChar("+20 (12) 345.67-89"));
        assertTrue(new MyNumber("(012) 345-6789").isShouldUpdte());
        assertFalse(new MyNumber("0123456789#").isShouldUpdte());
        assertFalse(new MyNumber("*0123456789").isShouldUpdte());
        // The flag is static and is reset here. Creating an old number leaves it false, and a
        // new-format number sets it true.
        MainMidlet.IS_CONTAINS_NEWFORMAT = false;
        new MyNumber("0123456789");
        assertFalse(MainMidlet.IS_CONTAINS_NEWFORMAT);
        new MyNumber("+201223456789");
        assertTrue(MainMidlet.IS_CONTAINS_NEWFORMAT);
    }
}
