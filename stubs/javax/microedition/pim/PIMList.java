/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: a list of
 * PIM items. Only what the project calls: its items in order, the data type of a field, close. */
package javax.microedition.pim;

import java.util.Enumeration;

public interface PIMList {

    /** The items in list order (for the text-file address book: file order). */
    Enumeration items() throws PIMException;

    /** PIMItem.STRING or PIMItem.STRING_ARRAY; IllegalArgumentException for an unknown field. */
    int getFieldDataType(int field);

    /** Closes the list; a second close throws PIMException. */
    void close() throws PIMException;
}
