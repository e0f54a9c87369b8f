/*
 * Builds a form where the user enters a phone number and sends a fixed link to it by SMS. A
 * twelve-key on-screen keypad edits the shared txtNumber field. The Send button reads that field,
 * and when it holds at least 10 characters it hands the link and the number to SMSSender on a new
 * thread. That thread then shows a success or error dialog. MainMidlet.arabic chooses the label
 * texts and alignment, and the constructor ends by calling show(). Two helpers stand apart from
 * this flow: MyBBTextField rewrites typed letters into digits, and englishizeNumber turns
 * Arabic-Indic digits into ASCII ones.
 */
package com.dalvifen.wording.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.DataChangedListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.gui.CommonListForm;
import com.dalvifen.gui.util.MyDialog;
import com.dalvifen.sms.SMSSender;

/**
 * The constructor builds every component and shows the form. The class also implements
 * ActionListener, but each button here gets its own anonymous listener.
 */
public class SendProgramToAFriend_LWUIT extends CommonListForm implements ActionListener {

    /**
     * Holds the number being typed. The keypad buttons write it on the UI thread, and the send
     * thread reads it when the SMS goes out.
     */
    TextField txtNumber;
    Button btnSend;
    Label lblTitle;
    /**
     * Set on each accepted Send press just before the sending thread starts, which then reads it.
     */
    String message;
    String carolineMessage;
    /**
     * Text of the Send button, chosen from the language flag.
     */
    String sendName = "";
    String waiting;
    boolean flag;

    public SendProgramToAFriend_LWUIT(String title, Form prevForm) {
        super(title, prevForm);

        // The virtual keyboard stays hidden, so the keypad below is the way digits get in.
        Display.getInstance().setShowVirtualKeyboard(false);

        // Drops the commands inherited from CommonListForm, so cmBack becomes the only command and
        // serves as the back action.
        removeAllCommands();
        setBackCommand(cmBack);
        this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

        txtNumber = new TextField();
        this.setFocused(txtNumber);
        txtNumber.getSelectedStyle().setPadding(1, 35);
        txtNumber.getUnselectedStyle().setPadding(1, 35);
        // The field can't take focus, so it only shows what the keypad buttons write into it.
        txtNumber.setFocusable(false);

        if (MainMidlet.arabic) {
            carolineMessage = "هل تريد ارسال الرسالة ؟";
            waiting = "اضغط نعم لارسال الرسالة";

        } else {
            waiting = "Press OK to send the link";
            carolineMessage = "Do you want to proceed with sending the message ?";
            // Only in non-Arabic mode is the field limited to numeric input, with "123" as its
            // sole input mode.
            txtNumber.setConstraint(TextArea.NUMERIC);
            txtNumber.setInputModeOrder(new String[]{"123"});
            txtNumber.setInputMode("123");
        }

        if (MainMidlet.arabic) {
            sendName = "ارســل";
        } else {
            sendName = "Send";
        }

        // The Send button.
        btnSend = new Button(sendName) {

            public void pointerHoverReleased(int[] xx, int[] yy) {
                super.pointerHoverReleased(xx, yy);
                // A touch sends through the action listener below, the one path that sends and
                // shows the result.
                fireActionEvent();
            }

            public void pointerReleased(int x, int y) {
                super.pointerReleased(x, y);
            }
        };

        btnSend.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Any text shorter than 10 characters makes a press do nothing and show nothing.
                // For example, "012345678" has 9 characters and is ignored, while "0123456789"
                // sends.
                if (!txtNumber.getText().equals("") && txtNumber.getText().length() >= 10) {
                    message = "http://etisalat.com.eg/etisalat/Etisalat_Portal_En/services/numbering_plan_downloads.htm";

                    // The SMS is sent and the dialog shown on a separate thread, so the UI thread
                    // does not wait on the send. Each accepted press starts a new thread.
                    new Thread(new Runnable() {

                        public void run() {
                            // This local flag shadows the field of the same name, which
                            // nothing writes.
                            boolean flag = SMSSender.sendSMS(message, txtNumber.getText());

                            // The result from SMSSender decides which localized dialog appears: a
                            // confirmation on true, an error on false.
                            if (flag) {
                                MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertConfirmation(), MainMidlet.lang.getCommandLabel_OK(), "", 1, 10000);
                            } else {

                                MyDialog.showMyDialog(MainMidlet.lang.getMessage_AlertError(), MainMidlet.lang.getCommandLabel_OK(), "", 1, 10000);
                            }
                        }
                    }).start();


                }
            }
        });
        // Only the selected style gets the solid background colour, at full opacity (255).
        btnSend.getSelectedStyle().setBgColor(0xacbb26);
        btnSend.getSelectedStyle().setBgTransparency(255);
        btnSend.getSelectedStyle().setAlignment(CENTER);
        btnSend.getUnselectedStyle().setAlignment(CENTER);
        btnSend.getPressedStyle().setAlignment(CENTER);


        btnSend.setPreferredH(60);

        // Left and right margins are each 25% of the form's preferred width at this point in the
        // constructor. For example, a width of 240 gives 60 on each side, which leaves the button
        // the middle half.
        btnSend.getSelectedStyle().setMargin(LEFT, (25 * this.getPreferredW() / 100));
        btnSend.getUnselectedStyle().setMargin(LEFT, (25 * this.getPreferredW() / 100));
        btnSend.getPressedStyle().setMargin(LEFT, (25 * this.getPreferredW() / 100));

        btnSend.getSelectedStyle().setMargin(RIGHT, (25 * this.getPreferredW() / 100));
        btnSend.getUnselectedStyle().setMargin(RIGHT, (25 * this.getPreferredW() / 100));
        btnSend.getPressedStyle().setMargin(RIGHT, (25 * this.getPreferredW() / 100));

        // All three states get the same margins, so the button does not shift when it is selected
        // or pressed.
        btnSend.getSelectedStyle().setMargin(TOP, 10);
        btnSend.getUnselectedStyle().setMargin(TOP, 10);
        btnSend.getPressedStyle().setMargin(TOP, 10);

        // This size replaces the 60 set earlier. It is taken from the selected style's background
        // image, so that style must carry one here. For example, an image 35 high and 100 wide
        // gives a button 60 high and 180 wide.
        btnSend.setPreferredH(btnSend.getSelectedStyle().getBgImage().getHeight() + 25);
        btnSend.setPreferredW(btnSend.getSelectedStyle().getBgImage().getWidth() + 80);

        // The prompt above the number field, taken from the language strings.
        lblTitle = new Label(MainMidlet.lang.getTextFieldLabel_EnterPhoneNumber());
        lblTitle.getStyle().setFgColor(0xffffff);
        // In Arabic mode the prompt is right-aligned in both selected and unselected states.
        if (MainMidlet.arabic) {
            lblTitle.getSelectedStyle().setAlignment(Component.RIGHT);
            lblTitle.getUnselectedStyle().setAlignment(Component.RIGHT);
        }
        // An empty label 100 high pushes the prompt, field and Send button down from the top.
        Label lblTop = new Label("");
        lblTop.setPreferredH(100);




        // The form stacks its parts top to bottom: spacer, prompt, number field, Send button, then
        // a gap and the keypad added further down.
        addComponent(lblTop);
        addComponent(lblTitle);
        addComponent(txtNumber);
        addComponent(btnSend);
        setSmoothScrolling(true);

        // on-screen keypad; digits are entered on hover release
        Container keypad = new Container(new GridLayout(4, 3));
        // Each key edits the field only in pointerHoverReleased. Its pointerReleased override just
        // calls super, and its action listener is empty, so neither adds a digit.
        Button one = new Button("1") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                // Appends the key's digit to the end of the current text, so "012" becomes "0121".
                txtNumber.setText(txtNumber.getText() + "1");
            }

            @Override
            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        one.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        one.setPreferredW(60);
        one.setPreferredH(50);
        one.getSelectedStyle().setAlignment(CENTER);
        one.getUnselectedStyle().setAlignment(CENTER);
        one.getPressedStyle().setAlignment(CENTER);







        // Same pattern as key 1, for digit 2.
        Button two = new Button("2") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "2");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        two.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        two.setPreferredW(60);
        two.setPreferredH(50);

        two.getSelectedStyle().setAlignment(CENTER);
        two.getUnselectedStyle().setAlignment(CENTER);
        two.getPressedStyle().setAlignment(CENTER);

        // Same pattern, for digit 3.
        Button three = new Button("3") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "3");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);


            }
        };
        three.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        three.setPreferredW(60);
        three.setPreferredH(50);
        three.getSelectedStyle().setAlignment(CENTER);
        three.getUnselectedStyle().setAlignment(CENTER);
        three.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 4.
        Button four = new Button("4") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "4");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);


            }
        };
        four.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        four.setPreferredW(60);
        four.setPreferredH(50);
        four.getSelectedStyle().setAlignment(CENTER);
        four.getUnselectedStyle().setAlignment(CENTER);
        four.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 5.
        Button five = new Button("5") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "5");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        five.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        five.setPreferredW(60);
        five.setPreferredH(50);
        five.getSelectedStyle().setAlignment(CENTER);
        five.getUnselectedStyle().setAlignment(CENTER);
        five.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 6.
        Button six = new Button("6") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "6");
            }

            @Override
            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        six.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        six.setPreferredW(60);
        six.setPreferredH(50);
        six.getSelectedStyle().setAlignment(CENTER);
        six.getUnselectedStyle().setAlignment(CENTER);
        six.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 7.
        Button seven = new Button("7") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "7");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        seven.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        seven.setPreferredW(60);
        seven.setPreferredH(50);
        seven.getSelectedStyle().setAlignment(CENTER);
        seven.getUnselectedStyle().setAlignment(CENTER);
        seven.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 8.
        Button eight = new Button("8") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "8");
            }

            @Override
            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        eight.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        eight.setPreferredW(60);
        eight.setPreferredH(50);
        eight.getSelectedStyle().setAlignment(CENTER);
        eight.getUnselectedStyle().setAlignment(CENTER);
        eight.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 9.
        Button ning = new Button("9") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "9");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        ning.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        ning.setPreferredW(60);
        ning.setPreferredH(50);
        ning.getSelectedStyle().setAlignment(CENTER);
        ning.getUnselectedStyle().setAlignment(CENTER);
        ning.getPressedStyle().setAlignment(CENTER);
        // Same pattern, for digit 0.
        Button zero = new Button("0") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText(txtNumber.getText() + "0");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        zero.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        zero.setPreferredW(60);
        zero.setPreferredH(50);
        zero.getSelectedStyle().setAlignment(CENTER);
        zero.getUnselectedStyle().setAlignment(CENTER);
        zero.getPressedStyle().setAlignment(CENTER);
        // Clears the whole field at once.
        Button clear = new Button("C") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                txtNumber.setText("");
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        clear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        clear.setPreferredW(60);
        clear.setPreferredH(50);
        clear.getSelectedStyle().setAlignment(CENTER);
        clear.getUnselectedStyle().setAlignment(CENTER);
        clear.getPressedStyle().setAlignment(CENTER);
        // Backspace key, which removes one character from the end.
        Button del = new Button("<-") {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                // The length check keeps an empty field from reaching substring(0, -1), so
                // pressing on empty leaves it empty. For example, "0123" becomes "012".
                if (txtNumber.getText().length() > 0) {
                    txtNumber.setText(txtNumber.getText().substring(0, txtNumber.getText().length() - 1));
                }
            }

            public void pointerReleased(int[] x, int[] y) {
                super.pointerReleased(x, y);
            }
        };
        del.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
            }
        });
        del.setPreferredW(60);
        del.setPreferredH(50);
        del.getSelectedStyle().setAlignment(CENTER);
        del.getUnselectedStyle().setAlignment(CENTER);
        del.getPressedStyle().setAlignment(CENTER);








        // The 4 x 3 grid fills row by row in this order, so 1–9 take the first three rows and the
        // bottom row reads C, 0, <-.
        keypad.addComponent(one);
        keypad.addComponent(two);
        keypad.addComponent(three);
        keypad.addComponent(four);
        keypad.addComponent(five);
        keypad.addComponent(six);
        keypad.addComponent(seven);
        keypad.addComponent(eight);
        keypad.addComponent(ning);
        keypad.addComponent(clear);
        keypad.addComponent(zero);
        keypad.addComponent(del);

        // An empty label 200 high separates the Send button from the keypad.
        Label gab = new Label(" ");
        gab.setPreferredH(200);
        addComponent(gab);
        addComponent(keypad);
        // Constructing the form also displays it.
        show();



    }

    /**
     * A text field that rewrites its last typed character through changeText after every data
     * change. It holds a reference to the form that created it.
     */
    public static class MyBBTextField extends TextField {

        private final SendProgramToAFriend_LWUIT form;

        public MyBBTextField(SendProgramToAFriend_LWUIT numberForm) {
            super();
            this.form = numberForm;
            addDataChangeListener(new DataChangedListener() {

                // Only the last character is checked, after lowercasing, so 'X' and 'x' are
                // treated alike. After the rewrite the cursor moves to the end of the new text,
                // which may now be shorter.
                public void dataChanged(int type, int index) {
                    // An empty field is skipped, so charAt(textLength - 1) never gets -1.
                    if (getText().length() >= 1) {
                        int textLength = getText().length();
                        String tmpString = getText().toLowerCase();
                        char lastChar = tmpString.charAt(textLength - 1);
                        changeText(lastChar, textLength);

                        setCursorPosition(getText().length());

                    }
                }
            });

        }

        // Replaces the last typed letter with the digit sharing its QWERTY key; other letters are dropped
        public void changeText(char lastChar, int textLength) {
            // textLength must be the current length of the text. The last character is cut off and
            // the mapped digit appended, so "01x" becomes "018" and "01a" becomes "01". A digit or
            // any character not listed here matches no case and leaves the text as it is.
            switch (lastChar) {
                case ('a'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('b'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('c'):
                    setText(getText().substring(0, textLength - 1) + "9");
                    break;
                case ('d'):
                    setText(getText().substring(0, textLength - 1) + "5");
                    break;
                case ('e'):
                    setText(getText().substring(0, textLength - 1) + "2");
                    break;
                case ('f'):
                    setText(getText().substring(0, textLength - 1) + "6");
                    break;
                case ('g'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('h'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('i'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('j'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('k'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('l'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('m'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('n'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('o'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('p'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('q'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('r'):
                    setText(getText().substring(0, textLength - 1) + "3");
                    break;
                case ('s'):
                    setText(getText().substring(0, textLength - 1) + "4");
                    break;
                case ('t'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('u'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('v'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('w'):
                    setText(getText().substring(0, textLength - 1) + "1");
                    break;
                case ('x'):
                    setText(getText().substring(0, textLength - 1) + "8");
                    break;
                case ('y'):
                    setText(getText().substring(0, textLength - 1) + "");
                    break;
                case ('z'):
                    setText(getText().substring(0, textLength - 1) + "7");
                    break;

            }
        }
    }

    /**
     * Returns a copy of the string with each Arabic-Indic digit replaced by its ASCII digit. All
     * other characters pass through unchanged. An empty string gives an empty result, and a null
     * argument throws a NullPointerException at string.toCharArray().
     */
    public String englishizeNumber(String string) {
        // Builds the result one character at a time, so the output has the same length as the
        // input. For example, "٠١٢" becomes "012".
        StringBuffer buff = new StringBuffer();
        char[] chars = string.toCharArray();

        for (int ii = 0; ii < chars.length; ii++) {

            buff.append(convert(chars[ii]));

        }
        return buff.toString();
    }

    /**
     * Maps one character. Each of the ten Arabic-Indic digits goes to the ASCII digit of the same
     * value, tested one after another, and anything else is returned unchanged, so '٥' gives '5'
     * and '+' gives '+'.
     */
    private char convert(char c) {

        if (c == '٠') {
            return '0';
        }
        if (c == '١') {
            return '1';
        }
        if (c == '٢') {
            return '2';
        }
        if (c == '٣') {
            return '3';
        }
        if (c == '٤') {
            return '4';
        }
        if (c == '٥') {
            return '5';
        }
        if (c == '٦') {
            return '6';
        }
        if (c == '٧') {
            return '7';
        }
        if (c == '٨') {
            return '8';
        }
        if (c == '٩') {
            return '9';
        }
        // The fall-through for every character that is not an Arabic-Indic digit, including ASCII
        // digits, spaces and signs.
        return c;
    }
}
