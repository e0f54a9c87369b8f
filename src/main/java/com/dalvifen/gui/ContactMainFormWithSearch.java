package com.dalvifen.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.DataChangedListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.beldelor.midlets.MainMidlet;
import com.dalvifen.datastructures.MyContact;
import com.dalvifen.datastructures.MyNumber;
import com.dalvifen.gui.util.MyDialog;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;

/**
 * Description : the main screen: the contacts whose mobile numbers are still
 * in the old format, a check box for each such number, a search field, and
 * the menu that converts the selected numbers or undoes the conversion.
 * Its handlers are the check box, menu button, listener and task classes
 * beside it.
 */
public class ContactMainFormWithSearch extends CommonListForm implements DataChangedListener, Runnable {

    /**
     * Old prefixes (local form) and the new prefix each becomes, see the help
     * text; OLD_PREFIXES[i] becomes NEW_PREFIXES[i].
     */
    private static final String[] OLD_PREFIXES = {"011", "014", "0152", "012", "017", "018",
        "0150", "010", "016", "019", "0151"};
    private static final String[] NEW_PREFIXES = {"0111", "0114", "0112", "0122", "0127", "0128",
        "0120", "0100", "0106", "0109", "0101"};
    TextField txtsearch;
    Container contContactDetails;
    CheckBox chBox;
    TextArea tBody;
    Vector allNumbersCheckBox = new Vector();
    boolean selectAll = true;
    boolean isDoingAction = false;
    boolean isDoublicateContactExists = false;
    int updatedCount = 0;
    int undoCount = 0;
    int currentContactInnerCount = 0;
    int totalContactCount = 0;
    String currentProgress = "";
    String newTextWithoutSpecialChar;
    String newNumber;
    private Thread actionThread;

    public ContactMainFormWithSearch(String title, Form prevForm) {
        super(title, prevForm);
        txtsearch = new TextField();
        txtsearch.addDataChangeListener(this);
        MainMidlet.getMainMidlet().displayWaitingForm(this);
        showPunner();
        initCheckBoxes("");
    }

    /**
     * Reads the address book afresh and rebuilds the screen with the contacts
     * whose name contains filter (any case) and that have old-format numbers.
     */
    public void initCheckBoxes(String filter) {
        Vector contacts = readContacts();
        totalContactCount = contacts.size();
        allNumbersCheckBox = new Vector();
        contContactDetails = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        int oldFormatCount = 0;
        for (int i = 0; i < contacts.size(); i++) {
            MyContact contact = (MyContact) contacts.elementAt(i);
            Vector numbers = contact.getNumbers();
            for (int j = 0; j < numbers.size(); j++) {
                if (((MyNumber) numbers.elementAt(j)).isShouldUpdte()) {
                    oldFormatCount++;
                }
            }
            String name = contact.getContactName();
            if (!contact.isContainsOldFormat()
                    || name.toLowerCase().indexOf(filter.toLowerCase()) == -1) {
                continue;
            }
            Label lblName = new Label(name);
            alignForLanguage(lblName);
            contContactDetails.addComponent(lblName);
            for (int j = 0; j < numbers.size(); j++) {
                MyNumber number = (MyNumber) numbers.elementAt(j);
                if (number.isShouldUpdte()) {
                    CheckBox box;
                    if (filter.length() != 0) {
                        chBox = new FilteredCheckBox(this, number.getNumber(), name);
                        box = chBox;
                    } else if (selectAll) {
                        box = new SelectedCheckBox(this, number.getNumber(), name);
                    } else {
                        box = new UnselectedCheckBox(this, number.getNumber(), name);
                    }
                    box.setSelected(selectAll);
                    alignForLanguage(box);
                    number.setChBoxNumber(box);
                    allNumbersCheckBox.addElement(box);
                    contContactDetails.addComponent(box);
                }
            }
        }

        removeAll();
        setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        Label lblTotal = new Label(MainMidlet.lang.getlabelMessage_TotalNumberOfContacts().trim() + " " + totalContactCount);
        Label lblOldFormat = new Label(MainMidlet.lang.getlabelMessage_OldFormatCount().trim() + " " + oldFormatCount);
        alignForLanguage(lblTotal);
        alignForLanguage(lblOldFormat);
        addComponent(lblTotal);
        addComponent(lblOldFormat);
        addComponent(txtsearch);

        // The menu opens on one tap; the second button, labelled like the back
        // command, leaves the program.
        Button btnMenu = new Button(getValue("cmMenu")) {

            public void pointerHoverReleased(int[] x, int[] y) {
                super.pointerHoverReleased(x, y);
                new MenuForm("", ContactMainFormWithSearch.this);
            }
        };
        btnMenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                new MenuForm("", ContactMainFormWithSearch.this);
            }
        });
        Container conButtons = new Container(new BoxLayout(BoxLayout.X_AXIS));
        conButtons.addComponent(btnMenu);
        conButtons.addComponent(new ExitButton(this, cmBack.getCommandName()));
        addComponent(conButtons);
        addComponent(contContactDetails);
        if (filter.length() != 0) {
            setFocused(txtsearch);
        }
        show();
    }

    private void alignForLanguage(Label label) {
        if (MainMidlet.arabic) {
            label.getSelectedStyle().setAlignment(Component.RIGHT);
            label.getUnselectedStyle().setAlignment(Component.RIGHT);
        }
    }

    /**
     * Every contact of the address book, with its names, company and numbers.
     */
    private Vector readContacts() {
        Vector contacts = new Vector();
        try {
            ContactList list = (ContactList) PIM.getInstance().openPIMList(PIM.CONTACT_LIST,
                    PIM.READ_ONLY);
            Enumeration items = list.items();
            while (items.hasMoreElements()) {
                Contact contact = (Contact) items.nextElement();
                MyContact myContact = new MyContact();
                if (contact.countValues(Contact.NAME) > 0) {
                    String[] name = contact.getStringArray(Contact.NAME, 0);
                    myContact.setfName(name[Contact.NAME_GIVEN]);
                    myContact.setlName(name[Contact.NAME_FAMILY]);
                }
                if (contact.countValues(Contact.ORG) > 0) {
                    myContact.setCompanyName(contact.getString(Contact.ORG, 0));
                }
                for (int j = 0; j < contact.countValues(Contact.TEL); j++) {
                    myContact.addNumber(contact.getString(Contact.TEL, j));
                }
                contacts.addElement(myContact);
            }
            list.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contacts;
    }

    /**
     * Typing in the search field filters the list by contact name.
     */
    public void dataChanged(int type, int index) {
        initCheckBoxes(txtsearch.getText());
    }

    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < allNumbersCheckBox.size(); i++) {
            if (((CheckBox) allNumbersCheckBox.elementAt(i)).isSelected()) {
                count++;
            }
        }
        return count;
    }

    public boolean isChekBoxIsSelected() {
        return getSelectedCount() != 0;
    }

    public String removeSpecialChar(String number) {
        return MyNumber.removeSpecialChar(number);
    }

    /**
     * The old number (separators removed) in the new format, in the same
     * form (0…, +20… or 0020…); a number no rule matches comes back unchanged.
     */
    public String convertToNewEtisalatFormat(String number) {
        return replacePrefix(number, OLD_PREFIXES, NEW_PREFIXES, false);
    }

    /**
     * The reverse of convertToNewEtisalatFormat.
     */
    public String convertToUndoFormat(String number) {
        return replacePrefix(number, NEW_PREFIXES, OLD_PREFIXES, true);
    }

    /**
     * Replaces the local prefix from[i] with to[i] when the local number has
     * the length of its format: new numbers have 11 digits, old ones 10, or 11
     * for the 015 prefixes.
     */
    private String replacePrefix(String number, String[] from, String[] to, boolean fromNew) {
        String form = "";
        String local = number;
        if (number.startsWith("+20")) {
            form = "+20";
            local = "0" + number.substring(3);
        } else if (number.startsWith("0020")) {
            form = "0020";
            local = "0" + number.substring(4);
        }
        for (int i = 0; i < from.length; i++) {
            int length = (fromNew || from[i].length() == 4) ? 11 : 10;
            if (local.startsWith(from[i]) && local.length() == length) {
                local = to[i] + local.substring(from[i].length());
                return form.length() == 0 ? local : form + local.substring(1);
            }
        }
        return number;
    }

    public void updateContacts() {
        startAction(new UpdateContactsTask(this),
                MainMidlet.lang.getlabelMessage_LoadingScreenConvert());
    }

    public void unDoContacts() {
        startAction(new UndoContactsTask(this),
                MainMidlet.lang.getlabelMessage_LoadingScreenRevert());
    }

    /**
     * Shows the progress screen and starts the run on its own thread; this
     * form's run() keeps tBody showing currentProgress meanwhile.
     */
    private void startAction(Runnable action, String progress) {
        isDoingAction = true;
        isDoublicateContactExists = false;
        currentProgress = progress;
        removeAll();
        setLayout(new BorderLayout());
        tBody = new TextArea(currentProgress, 3, 20);
        tBody.setEditable(false);
        tBody.setAlignment(Component.CENTER);
        addComponent(BorderLayout.CENTER, tBody);
        show();
        actionThread = new Thread(action);
        actionThread.start();
        new Thread(this).start();
    }

    /**
     * Shows the run's progress until it clears isDoingAction; once the run
     * has ended, tells the user about duplicate contacts it counted out.
     */
    public void run() {
        try {
            while (isDoingAction && actionThread.isAlive()) {
                tBody.setText(currentProgress);
                Thread.sleep(200);
            }
            actionThread.join();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        if (isDoublicateContactExists) {
            MyDialog.showMyDialog(MainMidlet.lang.getlabelMessage_DuplicateContacts(),
                    MainMidlet.lang.getCommandLabel_OK(), "", Dialog.TYPE_WARNING, 20000);
        }
    }

    /**
     * A button with its own selected state, shown by its background; its
     * text is the number exactly as stored in the address book.
     */
    public class CheckBox extends Button {

        private boolean selected = false;

        public CheckBox(String number, String contactName) {
            super(number);
            getUnselectedStyle().setBgTransparency(255);
            getSelectedStyle().setBgTransparency(255);
            // The theme's image would hide the state while the box has the focus.
            getSelectedStyle().setBgImage(null);
            addActionListener(new CheckBoxToggleListener(this, ContactMainFormWithSearch.this));
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            getUnselectedStyle().setBgColor(selected ? 0xb8e08a : 0xffffff);
            getSelectedStyle().setBgColor(selected ? 0x8cc152 : 0xdddddd);
            repaint();
        }

        public void pointerHoverReleased(int[] x, int[] y) {
            super.pointerHoverReleased(x, y);
            setSelected(!selected);
        }
    }

    /**
     * The menu of the main screen: big buttons for select all, convert, undo,
     * help, language, send the program to a friend and exit.
     */
    class MenuForm extends CommonListForm {

        Form prevForm;
        ContactMainFormWithSearch contactForm;
        Button btnSelectAll;
        Command cmSelectAll;

        MenuForm(String title, Form prevForm) {
            super(title, prevForm);
            this.prevForm = prevForm;
            contactForm = ContactMainFormWithSearch.this;
            removeAllCommands();
            addCommand(cmBack);
            setBackCommand(cmBack);
            setLayout(new BoxLayout(BoxLayout.Y_AXIS));

            cmSelectAll = new Command(getValue(contactForm.selectAll ? "cmUnSelectAll" : "cmSelectAll"));
            btnSelectAll = new MenuSelectAllButton(this, cmSelectAll, contactForm);
            addMenuButton(btnSelectAll, new MenuSelectAllListener(this, contactForm));
            addMenuButton(new MenuUpdateButton(this, new Command(getValue("cmUpdate")), contactForm),
                    new MenuUpdateListener(this, contactForm));
            addMenuButton(new MenuUndoButton(this, new Command(getValue("cmUnDo")), contactForm),
                    new MenuUndoListener(this, contactForm));
            addMenuButton(new MenuHelpButton(this, new Command(getValue("cmHelp")), contactForm),
                    new MenuHelpListener(this, contactForm));
            addMenuButton(new MenuLanguageButton(this, new Command(getValue("cmChangeLanguage")), contactForm),
                    new MenuLanguageListener(this, contactForm));
            addMenuButton(new MenuSendProgramButton(this, new Command(getValue("cmSendProgramToAFreind")), contactForm),
                    new MenuSendProgramListener(this, contactForm));
            addMenuButton(new MenuExitButton(this, new Command(getValue("cmExit")), contactForm),
                    new MenuExitListener(this, contactForm));
            show();
        }

        private void addMenuButton(Button button, ActionListener listener) {
            button.addActionListener(listener);
            button.setPreferredH(50);
            button.getSelectedStyle().setAlignment(Component.CENTER);
            button.getUnselectedStyle().setAlignment(Component.CENTER);
            addComponent(button);
        }
    }
}
