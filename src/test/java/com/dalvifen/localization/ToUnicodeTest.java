/*
 * Feeds Arabic strings through ToUnicode's static shaping, reordering and mark-stripping helpers
 * and compares each result with a fixed expected string.
 */
package com.dalvifen.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.beldelor.midlets.MainMidlet;

import org.junit.Test;

/** ToUnicode shapes Arabic letters by position and puts the text in display order. */
public class ToUnicodeTest {

    @Test
    public void displayShapesAndReversesOnSonyEricssonOnly() {
        String s = "\u0633\u0644\u0627\u0645 OK \u0644\u0627";
        MainMidlet.isSonyEricsson = false;
        // With the flag off, display returns its argument itself, untouched.
        assertSame(s, ToUnicode.display(s));
        MainMidlet.isSonyEricsson = true;
        // With the flag on, the two Arabic runs swap places around "OK", and each run comes out
        // shaped and reversed.
        assertEquals("\uFEFB OK \uFEE1\uFEFC\uFEB3", ToUnicode.display(s));
    }

    @Test
    public void lettersTakeTheirFormsAndArabicRunsAreReversed() {
        assertEquals("\uFEE3\uFEA4\uFEE4\uFEAA", ToUnicode.myDisplay("\u0645\u062d\u0645\u062f"));
        assertEquals("\uFEB7\uFEDC\uFEAE\uFE8D", ToUnicode.myDisplay("\u0634\u0643\u0631\u0627"));
        assertEquals("\uFE8D\uFEFB\uFEE5", ToUnicode.myDisplay("\u0627\u0644\u0627\u0646"));
        // Peh, tcheh and gaf join a lam-alef after them, which then keeps its final form.
        assertEquals("\uFB58\uFEFC", ToUnicode.myDisplay("\u067E\u0644\u0627"));
        assertEquals("\uFB7C\uFEFC", ToUnicode.myDisplay("\u0686\u0644\u0627"));
        assertEquals("\uFB94\uFEFC", ToUnicode.myDisplay("\u06AF\u0644\u0627"));
        // reverseArabicTextOnly reverses only the Arabic run, leaving the Latin text and the
        // digits where they stand.
        assertEquals("abc \uFE8F\uFE8E\uFE91 12", ToUnicode.reverseArabicTextOnly("abc \u0628\u0627\u0628 12"));
        // reverseNumbersInText works the other way round: the digit run is reversed, 0101234567
        // becoming 7654321010, and the Arabic is left as it is.
        assertEquals("\u0631\u0642\u0645 7654321010", ToUnicode.reverseNumbersInText("\u0631\u0642\u0645 0101234567"));
    }

    @Test
    public void removeTashkeelDropsEveryMarkAndKeepsEveryDigit() {
        assertEquals("\u0633\u0644\u0627\u0645 0123456789", ToUnicode.removeTashkeel(
                "\u0633\u064e\u0644\u0651\u0627\u0645\u064c\u064b\u064d\u0650\u064f\u0652\u0653\u0659\u06dc\u06e1 0123456789"));
    }
}
