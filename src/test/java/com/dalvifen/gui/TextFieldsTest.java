/*
 * Builds a form by hand holding a label, a BBTextField and a NumericTextField, and types into each
 * field through the emulated keys. It then opens a TextArabicForm and types digits into its
 * focused field. Each step checks the resulting text, so the rules each field keeps are pinned by
 * worked inputs.
 */
package com.dalvifen.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvifen.gui.util.BBTextField;
import com.dalvifen.gui.util.MyLabel;
import com.dalvifen.gui.util.NumericTextField;
import com.sun.lwuit.Phone;
import com.sun.lwuit.TextField;

import org.junit.Test;

/** TextArabicForm's Arabic keypad; BBTextField, NumericTextField, MyLabel on a form. */
public class TextFieldsTest {

    @Test
    public void fieldsKeepTheirRulesAndArabicKeypadTypesLetters() throws Exception {
        Phone.start();
        CommonListForm f = new CommonListForm("Fields", Phone.current());
        BBTextField bb = new BBTextField();
        NumericTextField num = new NumericTextField();
        f.addComponent(new MyLabel("Number"));
        f.addComponent(bb);
        f.addComponent(num);
        f.show();
        Phone.waitForForm(CommonListForm.class);
        // 0xFFFFFF is white, the color MyLabel gives its text.
        assertEquals(0xFFFFFF, Phone.find(f, "Number").getStyle().getFgColor());

        f.setFocused(bb);
        Phone.key('a');
        Phone.key('b');
        bb.setCursorPosition(0);
        // Typing inserts at the cursor, so with the cursor moved to 0, "xy" goes before "ab".
        Phone.key('x');
        Phone.key('y');
        assertEquals("xaby", bb.getText());
        // For each letter, changeText on "4" plus that letter yields "4" and the letter's place in
        // this string, so w gives 1 and c gives 9. Below, 'a' is dropped and a digit is left as it
        // is.
        String keys = "wersdfzxc";
        for (int i = 0; i < keys.length(); i++) {
            bb.setText("4" + keys.charAt(i));
            bb.changeText(keys.charAt(i), 2);
            assertEquals("4" + (i + 1), bb.getText());
        }
        bb.setText("4a");
        bb.changeText('a', 2);
        assertEquals("4", bb.getText());
        bb.setText("45");
        bb.changeText('5', 2);
        assertEquals("45", bb.getText());

        f.setFocused(num);
        Phone.key('7');
        assertEquals("7", num.getText());
        Phone.key('5');
        for (char c : ".x2.y".toCharArray()) {
            Phone.key(c);
        }
        // Of ".x2.y", only the first dot and the 2 are taken; the letters and the second dot are
        // rejected.
        assertEquals("75.2", num.getText());
        assertEquals(75.2, num.getDoubleValue(), 0);
        Phone.key(8);
        assertEquals("75.", num.getText());
        Phone.key(8);
        Phone.key('.');
        Phone.key('3');
        assertEquals("75.3", num.getText());
        num.setText("");
        assertEquals(0, num.getDoubleValue(), 0);

        NumericTextField emptied = new NumericTextField();
        // A backspace on an empty field, even with the cursor set past its end, leaves the field
        // empty and throws nothing.
        emptied.setCursorPosition(1);
        emptied.keyPressed(8);
        assertEquals("", emptied.getText());

        TextArabicForm ar = new TextArabicForm("Arabic", f);
        assertTrue(Phone.waitForForm(TextArabicForm.class) == ar);
        TextField t = (TextField) ar.getFocused();
        Phone.key('2');
        Phone.key('2');
        Phone.key('3');
        Phone.key('0');
        Phone.key('9');
        assertEquals("\u0629\u0627 \u0637", t.getText());
    }
}
