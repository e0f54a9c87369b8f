/*
 * Shows a form with one empty text field, calling BBTextField.initArabicTextFeild before the field
 * is created.
 */
package com.dalvifen.gui;

import com.sun.lwuit.Form;
import com.sun.lwuit.TextField;
import com.dalvifen.gui.util.BBTextField;

public class TextArabicForm extends CommonListForm {

    public TextArabicForm(String title, Form prevForm) {
        super(title, prevForm);
        BBTextField.initArabicTextFeild();
        TextField txt = new TextField("");
        addComponent(txt);
        show();

    }
}
