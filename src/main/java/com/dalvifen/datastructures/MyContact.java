/*
 * Models a phone-book contact with first, last and company names and a Vector of MyNumber entries.
 * The name getters map null, or values starting with "Null", to a single space. getContactName
 * tests for that space to build a display name, and isContainsOldFormat asks each number whether
 * its constructor flagged it as old format.
 */
package com.dalvifen.datastructures;

import java.util.Vector;

public class MyContact {

    private String fName;
    private String lName;
    private String companyName;
    private Vector numbers = null;

    public MyContact() {
        numbers = new Vector();
    }

    public String getfName() {
        return (fName == null || fName.startsWith("Null")) ? " " : fName;
    }

    /**
     * Example: first name "Ann" and last name null give "Ann ". With no usable names the company
     * name is used, giving two spaces if that is missing too.
     */
    public String getContactName() {
        StringBuffer sbName = new StringBuffer();

        if (!getfName().equals(" ")) {
            sbName.append(getfName());
            sbName.append(" ");
        }
        if (!getlName().equals(" ")) {
            sbName.append(getlName());
            sbName.append(" ");
        }
        // fall back to the company name when no personal name is set
        if (sbName.length() == 0) {
            sbName.append(getCompanyName());
            sbName.append(" ");
        }
        return sbName.toString();
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    private String getlName() {
        return (lName == null || lName.startsWith("Null")) ? " " : lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public Vector getNumbers() {
        return numbers;
    }

    public void setNumbers(Vector numbers) {
        this.numbers = numbers;
    }

    public void addNumber(String number) {
        // Recreates the list if setNumbers left it null.
        if (numbers == null) {
            numbers = new Vector();
        }

        numbers.addElement(new MyNumber(number));
    }

    public boolean isContainsOldFormat() {
        // Returns at the first flagged number; an empty list gives false.
        for (int i = 0; i < numbers.size(); i++) {
            MyNumber number = (MyNumber) numbers.elementAt(i);
            if (number.isShouldUpdte()) {
                return true;
            }
        }

        return false;
    }

    private String getCompanyName() {
        return (companyName == null || companyName.startsWith("Null")) ? " " : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
