/*
 * Abstract catalogue of user-visible strings, one method per text. Callers pick a language by
 * choosing the subclass and read every text through the same method. Method names are grouped by
 * prefix: getCommandLabel_ for command captions, getScreenTitle_ for titles, getMessage_ for
 * dialog bodies, getlabelMessage_ for label and loading text, getTextFieldLabel_ for field
 * captions.
 */
package com.dalvifen.localization;

/**
 * Holds no state; a subclass becomes instantiable only by implementing every method below, as
 * EnglishLanguage does.
 */
public abstract class Language {

    public abstract String getCommandLabel_Select();

    public abstract String getCommandLabel_Call();

    public abstract String getCommandLabel_Send();

    public abstract String getCommandLabel_Back();

    public abstract String getCommandLabel_RecommendToAFriend();

    public abstract String getCommandLabel_Help();

    public abstract String getCommandLabel_About();

    public abstract String getCommandLabel_MoreApps();

    public abstract String getCommandLabel_Exit();

    public abstract String getCommandLabel_Yes();

    public abstract String getCommandLabel_OK();

    public abstract String getCommandLabel_No();

    public abstract String getCommandLabel_SendProgramToAFriend();

    public abstract String getCommandLabel_Accept();

    public abstract String getScreenTitle_MainMenu();

    public abstract String getScreenTitle_ExitDialog();

    public abstract String getScreenTitle_RecommendToAFriend();

    public abstract String getScreenTitle_AlertPleaseWait();

    public abstract String getScreenTitle_AlertConfirmation();

    public abstract String getScreenTitle_AlertError();

    public abstract String getScreenTitle_AboutTheProgramm();

    public abstract String getScreenTitle_SendProgramToAFriend();

    public abstract String getScreenTitle_SendingForm();

    public abstract String getScreenTitle_Help();

    public abstract String getScreenTitle_MoreApplicationMainMenu();

    public abstract String getMessage_ExitDialog();

    public abstract String getMessage_RecommendToAFriend();

    public abstract String getMessage_AlertPleaseWait();

    public abstract String getMessage_AlertConfirmation();

    public abstract String getMessage_AlertError();

    public abstract String getMessage_AlertEnterPhoneNumber();

    public abstract String getMessage_AlertNotSMS();

    public abstract String getMessage_SendProgramToAFriend();

    /**
     * Both count messages take the count as a String, so the caller formats the number before the
     * sentence is built.
     */
    public abstract String getMessage_AlertUpdateConfirmation(String contactCount);

    public abstract String getMessage_AlertRevertConfirmation(String contactCount);

    public abstract String getMessage_About();

    public abstract String getMessage_Help();

    public abstract String getMessage_Security();

    public abstract String getMessage_StartUpDisclamir();

    public abstract String getMessage_AlertNoNewFormat();

    public abstract String getMessage_AlertAllContactsAreUpdtae();

    public abstract String getMessage_AlertSelectsAll();

    public abstract String getMessage_Disclaimer();

    public abstract String getMessage_AllContactsAreAlreadyUpdated();

    public abstract String getlabelMessage_LoadingScreenOfConvert();

    public abstract String getlabelMessage_LoadingScreenOfRevert();

    public abstract String getTextFieldLabel_EnterPhoneNumber();

    public abstract String getTextFieldLabel_PhoneNumber1();

    public abstract String getTextFieldLabel_PhoneNumber2();

    public abstract String getTextFieldLabel_Address();

    /**
     * getServerNumber and getProgramCode sit in the same per-language contract as the display
     * wording, so each subclass may supply its own values.
     */
    public abstract String getServerNumber();

    public abstract String getProgramCode();

    public abstract String getlabelMessage_TotalNumberOfContacts();

    public abstract String getlabelMessage_OldFormatCount();

    public abstract String getlabelMessage_LoadingScreen();

    /**
     * These sit beside the getlabelMessage_LoadingScreenOf variants declared above, and all four
     * are abstract, so a subclass must provide each one even when two of them share text.
     */
    public abstract String getlabelMessage_LoadingScreenConvert();

    public abstract String getlabelMessage_LoadingScreenRevert();

    public abstract String getlabelMessage_AllContactsAreConverted();

    public abstract String getlabelMessage_DuplicateContacts();
}
