/*
 * Supplies the Arabic text of the user interface as a subclass of Language. It fills in command
 * labels, screen titles, alert messages, text-field labels and loading-screen labels. Most methods
 * return one fixed string literal. The two confirmation messages instead splice a count given by
 * the caller into their sentence. The class keeps no fields and needs no call order, so each
 * no-argument method gives the same value every time it is called.
 */
package com.dalvifen.localization;

/**
 * Holds no state, so a method's result depends only on its arguments, and only two methods take
 * any.
 */
public class ArabicLanguage extends Language {

    //COMMANDS===================================================================================================
    public String getCommandLabel_Select() {
        return "إختر";                           //Select
    }
    public String getCommandLabel_Call() {
        return "إتصل";                           //Call
    }
    public String getCommandLabel_RecommendToAFriend() {
        return "إقترح على صديق";               //Recommend To A Friend

    }
    public String getCommandLabel_Back() {
        return "رجوع";                            // Back
    }
    public String getCommandLabel_Send() {
        return "إرسل";                              //Send
    }
    public String getCommandLabel_Help() {
        return "مساعدة";                          //Help
    }
    public String getCommandLabel_About() {
        return "عن البرنامج";                     //About

    }
    public String getCommandLabel_MoreApps() {
        return "مزيد من البرامج";               //More Applications
    }
    public String getCommandLabel_Exit() {
        return "خروج";                             //Exit
    }
    public String getCommandLabel_Yes() {
        // The spaces on both sides are part of the returned label, so code that compares, measures
        // or trims labels sees them; No below is padded the same way.
        return "   نعم   ";                          //Yes
    }
    public String getCommandLabel_No() {
        return "   لا   ";                             //No
    }

     public String getScreenTitle_MainMenu() {
        return "القائمة الرئيسية";                                      //Main Menu
    }
    public String getScreenTitle_ExitDialog() {
        return "تأكيد الخروج";                                              //Exit Dialog
    }
    public String getScreenTitle_RecommendToAFriend() {
        // Returns the same text as getCommandLabel_RecommendToAFriend, but as a separate literal,
        // so editing one leaves the other unchanged.
        return "إقترح على صديق";                          //Recommend To A Friend
    }
    public String getScreenTitle_AlertConfirmation() {
        return "تأكيد";                             //Confirmation
    }
    public String getScreenTitle_AlertError() {
        return "خطأ";                                //Error
    }

    //MESSAGES===================================================================================================
    public String getMessage_ExitDialog() {
        return "هل تريد الخروج فعلا؟";                                              //Do you really want to exit this program?
    }
    public String getMessage_Security(){
        return "عفوا يجب الموافقة على الرسالة السابقة لفتح البرنامج. يرجى اعادة تشغيل البرنامج.";     //The Warning message for the security
    }
    public String getMessage_RecommendToAFriend() {
        return "To download PhoneBook Editor send xxx to XXX";                        //Recommend To A Friend
    }
    public String getMessage_AlertConfirmation() {
        return "لقد تم إرسال الرسالة";                              //A message has been sent
    }
    public String getMessage_AlertError() {
        return "لم يتم إرسال الرسالة";                                    //A message has not been sent,
    }
    public String getMessage_AlertEnterPhoneNumber() {
        return "من فضلك إدخل رقم الهاتف أولا";                                   //Please enter your phone number first
    }
    public String getMessage_AlertNotSMS(){
        return "هذه الخدمة لا يتم الأشتراك بها عن طريق إرسال رسالة. برجاء الأتصال بالرقم الموجود على الشاشة";    //Not SMS. Please call the number
    }
    public String getServerNumber(){
        // Kept as a String rather than a number, so callers receive these digits as text exactly
        // as written, beside the translated messages.
        return "95125";                   // SMS center
    }
    public String getProgramCode(){
        return "0";                        // Program code
    }
    public String getTextFieldLabel_EnterPhoneNumber() {
        // The leading spaces belong to the label; the phone-number and address labels below also
        // carry padding on one or both sides, and trimming would change how they line up.
        return "  إدخل رقم الهاتف";                            //Enter your phone number
    }
    public String getTextFieldLabel_PhoneNumber1() {
        return " رقم الهاتف  ";                                        // Phone Number 1
    }
    public String getTextFieldLabel_PhoneNumber2() {
        return " رقم الهاتف 2";                                        // Phone Number 2
    }
    public String getTextFieldLabel_Address() {
        return " العنوان";                                                // Address
    }
    public String getScreenTitle_AlertPleaseWait(){
        return "برجاء الإنتظار";                               //Please wait
    }
    public String getMessage_AlertPleaseWait() {
        return "برجاء الإنتظار حتى  يتم إرسال الرسالة";                  //please wait until message is sent
    }
    public String getCommandLabel_SendProgramToAFriend() {
        return "إرسال البرنامج إلى صديق";                   //Send Program To A Friend
    }
    public String getScreenTitle_SendProgramToAFriend() {
        return "إرسال البرنامج إلى صديق";                 //Send Program To A Friend
    }
    public String getMessage_SendProgramToAFriend() {
        return "يمكنك أرسال البرنامج كاملا إلى أصدقائك,تكلفة الرسالة 5 جنيهات";                       //Send Program To A Friend
    }
    public String getScreenTitle_AboutTheProgramm() {
        return "معلومات عن البرنامج";                                   //About The Programm
    }
    public String getScreenTitle_MoreApplicationMainMenu() {
        return "مزيد من البرامج";                                   //Application Main Menu
    }
    public String getScreenTitle_SendingForm() {
        return "إرسل النكتة إلى صديق";                           //Sending Form
    }
    public String getlabelMessage_TotalNumberOfContacts() {
        return "مجموع الارقام بقائمة الاسماء ";                   // Total Number of Contacts
    }
    public String getlabelMessage_OldFormatCount() {
        return "مجموع الارقام  القابلة إلى تغيير";             // Old Format Count
    }
    public String getlabelMessage_LoadingScreen() {
        return "تحميل قائمة الاسماء";                           // Loading Phonebook contacts
    }
    public String getlabelMessage_LoadingScreenConvert() {
        return "تعديل  قائمة الاسماء الى نظام الترقيم الجديد";            // Converting Phonebook contacts
    }
    public String getMessage_AlertUpdateConfirmation(String contactCount) {
        // Joins a fixed prefix, contactCount and a fixed suffix; for "12" it returns "لقد تم تعديل
        // 12 رقم بنجاح". A null argument becomes the text "null" through Java string concatenation
        // rather than throwing.
        return "لقد تم تعديل "+contactCount+" رقم بنجاح";   // X Number of contacts have been updated successfully !
    }
    public String getMessage_AlertRevertConfirmation(String contactCount) {
        // Puts the count first, followed by a space, and keeps the trailing space of the literal;
        // for "5" the result starts with "5 " and ends with a space.
        return contactCount+" رقم قد تم رجوعة بنجاح "; // X Number of contacts have been reverted to the old format
    }
    public String getMessage_About(){
        // The embedded \n splits the text into a program-name line and a rights line when the
        // displaying component honours newlines.
        return "برنامج اتصالات لتعديل الأرقام 1.01\n جميع الحقوق محفوظة لنجم الشمال التطبيقات 2011";         //About etisalat
    }
    public String getMessage_Help(){
        // The help text is one expression joined from literals, so Java folds it into a single
        // compile-time constant. Every piece ends in \n, and the lone "\n" pieces make the blank
        // lines between sections. The table rows read old prefix >> new prefix, with XXX marking
        // digits that stay the same.
        return
"تعديل الارقام:تعديل قائمة الأسماء الخاصة بك\n"+
"\n"+
"استعادة الأرقام: تحويل قائمة الأسماء الى الشكل القديم\n"+
"\n"+
"اختيار كل الأرقام: اختيار كل الأسماء للتحديث او للرجوع الى الشكل القديم\n"+
"\n"+
"تغيير اللغة: تغيير اللغة من العربية الى الأنجليزيه و العكس.\n"+
"\n"+
"\n"+
"نظام الترقيم الجديد،\n"+
"ارقام اتصالات:\n"+
"011 XXX XXXX >> 011 1 XXX XXXX\n"+
"014 XXX XXXX >> 011 4 XXX XXXX\n"+
"0152 XXX XXXX >> 011 2 XXX XXXX\n"+
"\n"+
"\n"+
"ارقام أخرى:\n"+
"012 XXX XXXX >> 012 2 XXX XXXX\n"+
"017 XXX XXXX >> 012 7 XXX XXXX\n"+
"018 XXX XXXX >> 012 8 XXX XXXX\n"+
"0150 XXX XXXX >> 012 0 XXX XXXX\n"+
"010 XXX XXXX  >> 010 0 XXX XXXX\n"+
"016 XXX XXXX >> 010 6 XXX XXXX\n"+
"019 XXX XXXX >> 010 9 XXX XXXX\n"+
"0151 XXX XXXX >> 010 1 XXX XXXX\n"+
"\n"+
"\n"+
"\n"+
"ماذا أفعل أذا كنت بحاجه للعودة الى أصل قائمة الاسماء فى الشكل الترقيمى القديم؟ \n"+
"خاصية استعادة الأرقام تسمح لك أستعادة قائمة الاسماء على الشكل الترقيمي القديم\n"+
"\n"+
"\n"+
"لمزيد من المعلومات الخاصه بالتعديلات فى الشكل الترقيمي و الاسئلة وأجوبتها، يرجى زيارة موقعنا على الانترنت: http://etisalat.com.eg/etisalat/Etisalat_Portal_En/services/numbering_plan.htm\n";                                           //Help
    }

    public String getMessage_StartUpDisclamir(){
            // Escaped double quotes embed the name of the restore option inside the sentence.
            // getMessage_Disclaimer makes a similar statement in different wording, so the two
            // texts must be edited separately.
            return "هذا البرنامج سوف يساعدك على تعديل أرقام الهاتف لتطابق هيئة الأرقام الجديدة.  يرجى نسخ كل البيانات المسجلة على الهاتف احتياطيا ، اتصالات غير مسؤولة في حالة فقدان البيانات. في حالة وقوع خطأ، يمكن الضغط على خيار \"استعادة الأرقام\" لتعديل أرقام الهاتف الخاصة بك إلى هيئتها القديمة.";
    }

    public String getlabelMessage_LoadingScreenRevert() {
        return "تعديل الاسماء الى نظام الترقيم القديم";                // Reverting Phonebook contacts
    }
    public String getlabelMessage_LoadingScreenOfConvert() {
        // Identical text to getlabelMessage_LoadingScreenConvert, and
        // getlabelMessage_LoadingScreenOfRevert below likewise repeats
        // getlabelMessage_LoadingScreenRevert. Each is its own literal, so a change to one pair
        // member does not carry over.
        return "تعديل  قائمة الاسماء الى نظام الترقيم الجديد";        // Converting Phonebook contacts
    }
    public String getlabelMessage_LoadingScreenOfRevert() {
        return "تعديل الاسماء الى نظام الترقيم القديم";                 // Reverting Phonebook contacts
    }

        public String getScreenTitle_Help() {
            return "المساعدة";       //Help
    }
    public String getlabelMessage_AllContactsAreConverted() {
        // Differs from getMessage_AllContactsAreAlreadyUpdated, whose shorter text reports that
        // there are no numbers at all rather than none left to convert.
        return "لا يوجد أرقام للتحويل."; // No Numbers to convert.
    }
        public String getMessage_AlertNoNewFormat() {
            // Shares its exact text with getMessage_AlertAllContactsAreUpdtae, but as a separate
            // literal.
            return "تم تعديل كل الاسماء بالفعل";                //All contacts are already in the new format
        } 

       public String getCommandLabel_OK() {
            // Returns the same padded text as getCommandLabel_Yes, so an OK command and a Yes
            // command show the same word; changing Yes does not change this.
            return "   نعم   ";                        //OK
        }
       public String getMessage_AlertAllContactsAreUpdtae() {
            return "تم تعديل كل الاسماء بالفعل";           // All Contacts are already updated
        }
       public String getMessage_Disclaimer() {
            return "هذا البرنامج سوف يساعدك على تعديل أرقام الهواتف الخاصة بك المسجلة في هاتفك لتعكس الأرقام الجديد. للسلامة، الرجاء نسخ كل بيانات تليفونك الخاص بك احتياطيا، اتصالات لن تقبل أي مسؤولية في حالة فقدان البيانات. فى حالة وقوع خطأ ، هناك خيار لعودة تعديل أرقام الهواتف الخاصة بك إلى الشكل القديم.";           //DISCLAIMER
        }
       public String getCommandLabel_Accept() {
            // Single word with no padding, unlike the Yes, No and OK labels.
            return "موافق";                           //Accept
            }
       public String getMessage_AlertSelectsAll() {
            return "لم يتم تحديد اى من قائمة الاسماء";        //no contacts selected
            }
       public String getMessage_AllContactsAreAlreadyUpdated() {
            return "لا يوجد أرقام.";                                //there are no numbers
            } 
            public String getlabelMessage_DuplicateContacts() {
            // Returned as one unbroken line with no \n, so wrapping of the menu steps is left to
            // whatever component shows it.
            return "يوجد اسماء مكرره في قائمه الهاتف الخاص بك,  الرجاء ضبط هذه الخاصيه من الهاتف من خلال الخطوات التاليه:  اختيار قائمه الهاتف ثم خيارات ثم خيارات عامه ثم اتاحه تكرار الاسماء ثم حفظ";            //Duplicate Contacts
            }
    
            }
