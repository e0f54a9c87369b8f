/*
 * Holds one wording entry as four strings (name, details, smsNo and smsWord), filled either by the
 * four-argument constructor or by setters after the empty constructor, which leaves every field
 * null.
 */
package com.dalvifen.wording.datastructures;

public class WordingItem {
    private String name;
    private String details;
    private String  smsNo;
    private String  smsWord;

    /**
     * The arguments are stored in order as given: Name, Details, sms into smsNo, smsword into
     * smsWord. None of them is checked for null or empty.
     */
    public WordingItem(String Name,String Details,String sms,String smsword)
    {
        this.name=Name;
        this.details=Details;
        this.smsNo=sms;
        this.smsWord=smsword;
    }

    public WordingItem()
    {
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String Details) {
        this.details = Details;
    }

    public String getSmsNo() {
        return smsNo;
    }

    public void setSmsNo(String smsNo) {
        this.smsNo = smsNo;
    }

    public String getSmsWord() {
        return smsWord;
    }

    public void setSmsWord(String smsWord) {
        this.smsWord = smsWord;
    }

}
