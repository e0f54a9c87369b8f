/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: an address
 * book entry. Fields: NAME (string array with the NAME_GIVEN and NAME_FAMILY slots), ORG (string)
 * and TEL (any number of strings). */
package javax.microedition.pim;

public interface Contact extends PIMItem {

    int NAME = 106;
    int ORG = 109;
    int TEL = 115;

    /** Slots of the NAME string array. */
    int NAME_FAMILY = 0;
    int NAME_GIVEN = 1;
}
