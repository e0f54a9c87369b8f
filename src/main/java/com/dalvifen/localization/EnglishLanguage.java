/*
 * English wording for every text the program shows. Each method returns a fixed literal, except
 * the two count messages, which splice a caller-supplied count into the sentence. As a concrete
 * subclass of Language it must implement every abstract method there. Adding an entry to Language
 * therefore needs an English literal here as well.
 */
package com.dalvifen.localization;

public class EnglishLanguage extends Language {

    public String getCommandLabel_Select() {
        return "Select";
    }

    public String getCommandLabel_Back() {
        return "Back";
    }

    public String getCommandLabel_RecommendToAFriend() {
        return "Recommend To A Friend";
    }

    public String getCommandLabel_Help() {
        return "Help";
    }

    public String getCommandLabel_About() {
        return "About";
    }

    public String getCommandLabel_MoreApps() {
        return "More Applications";
    }

    public String getCommandLabel_Exit() {
        return "Exit";
    }

    /**
     * The spaces around the word are part of the returned label and widen it when drawn;
     * getCommandLabel_No and getCommandLabel_OK pad their text the same way.
     */
    public String getCommandLabel_Yes() {
        return "   Yes   ";
    }

    public String getCommandLabel_No() {
        return "   No   ";
    }

    public String getScreenTitle_MainMenu() {
        return "Main Menu";
    }

    public String getScreenTitle_ExitDialog() {
        return "Exit Confirmation";
    }

    public String getScreenTitle_RecommendToAFriend() {
        return "Recommend To A Friend";
    }

    public String getScreenTitle_AlertConfirmation() {
        return "Confirmation";
    }

    public String getScreenTitle_AlertError() {
        return "Error -------";
    }

    public String getTextFieldLabel_EnterPhoneNumber() {
        return "Enter Phone Number";
    }

    public String getTextFieldLabel_PhoneNumber1() {
        return "Phone";
    }

    public String getTextFieldLabel_PhoneNumber2() {
        return "Phone 2";
    }

    public String getTextFieldLabel_Address() {
        return "Address";
    }

    public String getCommandLabel_Call() {
        return "Call";
    }

    public String getMessage_ExitDialog() {
        return "Are you sure you want to exit?";
    }

    public String getMessage_Security() {
        return "Sorry You must accept the confirmation message , You shoud restart the application.";
    }

    public String getMessage_AlertConfirmation() {
        return "Your message has been sent successfully";
    }

    public String getMessage_AlertError() {
        return "Message NOT sent";
    }

    public String getCommandLabel_Send() {
        return "Send";
    }

    /**
     * The short number inside this text matches getServerNumber, so changing one without the other
     * leaves the two inconsistent.
     */
    public String getMessage_RecommendToAFriend() {
        return "To get El-Rehab directory send \"\u0627\u0644\u0631\u062d\u0627\u0628\" to 95122";
    }

    public String getScreenTitle_AlertPleaseWait() {
        return "Please wait";
    }

    public String getMessage_AlertPleaseWait() {
        return "Please wait untill the message is sent";
    }

    public String getMessage_AlertEnterPhoneNumber() {
        return "Please enter the phone number first";
    }

    public String getMessage_AlertNotSMS() {
        return "You Can't register to this service through SMS, Please call the number on the screen";
    }

    public String getCommandLabel_SendProgramToAFriend() {
        return "Send Program To A Freind";
    }

    public String getScreenTitle_SendProgramToAFriend() {
        return "Send Program To A Freind";
    }

    public String getMessage_SendProgramToAFriend() {
        return "Send Program To A Friend";
    }

    /**
     * Returned as a string, so the digits are kept exactly as written.
     */
    public String getServerNumber() {
        return "95122";
    }

    public String getProgramCode() {
        return "";
    }

    public String getScreenTitle_AboutTheProgramm() {
        return "About The Program";
    }

    public String getScreenTitle_MoreApplicationMainMenu() {
        return "More Application";
    }

    public String getScreenTitle_SendingForm() {
        return "Send To A Freind";
    }

    /**
     * The trailing space separates this caption from any value appended after it, giving for
     * example "Total Number of Contacts is 42".
     */
    public String getlabelMessage_TotalNumberOfContacts() {
        return "Total Number of Contacts is ";
    }

    public String getlabelMessage_OldFormatCount() {
        return "Total Number to be Converted is ";
    }

    /**
     * The count is placed inside parentheses; "5" gives "All selected (5) numbers converted
     * successfully."
     */
    public String getMessage_AlertUpdateConfirmation(String contactCount) {
        return "All selected (" + contactCount + ") numbers converted successfully.";
    }

    /**
     * The count leads the sentence; "3" gives "3 numbers have been restored successfully.", and a
     * null count is concatenated as the word "null".
     */
    public String getMessage_AlertRevertConfirmation(String contactCount) {
        return "" + contactCount + " numbers have been restored successfully.";
    }

    public String getMessage_About() {
        return "Telcora Numbering Application 1.01 All Rights Reserved to Brightpath Apps 2011";
    }

    /**
     * Line breaks are embedded as \n escapes, so whatever displays this must honour newlines to
     * keep the number table aligned. The table is plain text, and no number rewriting happens in
     * this method.
     */
    public String getMessage_Help() {
        return "Convert: update your phone book contacts with the new regulation.\nUndo: revert phone contacts back to the old format\nSelect All: select all contacts to update or Undo\nChange Language: switch the language from English to Arabic and vice versa.\n\nWhat will happen to my numbers if I choose to convert them?\nThey will be converted to the new numbering format with the\n following details...\n\n\nTelcora Numbers:\n011 XXX XXXX >> 011 1 XXX XXXX\n014 XXX XXXX >> 011 4 XXX XXXX\n0152 XXX XXXX >> 011 2 XXX XXXX\n\n\nOther  Numbers: \n012 XXX XXXX >> 012 2 XXX XXXX\n017 XXX XXXX >> 012 7 XXX XXXX\n018 XXX XXXX >> 012 8 XXX XXXX\n0150 XXX XXXX >> 012 0 XXX XXXX\n010 XXX XXXX  >> 010 0 XXX XXXX\n016 XXX XXXX >> 010 6 XXX XXXX\n019 XXX XXXX >> 010 9 XXX XXXX\n0151 XXX XXXX >> 010 1 XXX XXXX\n\n\nWhat do I do if I need to go back to my original contacts in the old numbering format?\nThe Undo feature allows you to restore your selected contacts to the old numbering formats.\n\nFor more information regarding the numbering plan changes and FAQs, please visit our website:\n http://telcora.example/telcora/Telcora_Portal_En/services/numbering_plan.htm\n";
    }

    /**
     * Worded differently from getMessage_Disclaimer and ends with a line break. Language declares
     * both methods, so both must return text.
     */
    public String getMessage_StartUpDisclamir() {
        return "This Application will help you to modify your Phonebook numbers to the new  format. Please backup your contacts as Telcora will not be responsible in case of any data loss. should an error occurr, there's an  \"Undo\" option to revert back your contacts' numbers to the old numbering format.\n";
    }

    /**
     * Returns the same text as getlabelMessage_LoadingScreenConvert. Language declares them as
     * separate abstract methods, so each needs its own implementation.
     */
    public String getlabelMessage_LoadingScreenOfConvert() {
        return "Updating Contacts to New Numbering format";
    }

    /**
     * Same text as getlabelMessage_LoadingScreenRevert, for the same reason.
     */
    public String getlabelMessage_LoadingScreenOfRevert() {
        return "Updating Contacts to Old Numbering format";
    }

    public String getlabelMessage_LoadingScreen() {
        return "Loading Contacts";
    }

    public String getlabelMessage_LoadingScreenConvert() {
        return "Updating Contacts to New Numbering format";
    }

    public String getlabelMessage_LoadingScreenRevert() {
        return "Updating Contacts to Old Numbering format";
    }

    public String getScreenTitle_Help() {
        return "Help";
    }

    public String getlabelMessage_AllContactsAreConverted() {
        return "No numbers to convert";
    }

    public String getMessage_AlertNoNewFormat() {
        return "All Contacts are already updated.";
    }

    public String getCommandLabel_OK() {
        return "   OK   ";
    }

    public String getMessage_AlertAllContactsAreUpdtae() {
        return "All Contacts are converted";
    }

    public String getMessage_Disclaimer() {
        return "This Application will help you modify your contacts to reflect the New Mobile Numbers. For safety, please backup your contacts as Telcora will not accept any responsibility in case of data loss. Should you make an error, there is an option to revert back your contacts to the old format.";
    }

    public String getCommandLabel_Accept() {
        return "Accept";
    }

    public String getMessage_AlertSelectsAll() {
        return "No contacts are selected";
    }

    public String getMessage_AllContactsAreAlreadyUpdated() {
        return "No contacts available.";
    }

    /**
     * The embedded \n starts the navigation steps on a line of their own.
     */
    public String getlabelMessage_DuplicateContacts() {
        return "There is duplicate in your phone book, please allow duplicate to continue. \n Go to address book then  Menu then Options then General Options then Allow Duplicate then Save";
    }

}
