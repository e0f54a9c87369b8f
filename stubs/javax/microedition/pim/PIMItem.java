/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: one entry of
 * a PIM list, a set of fields each holding zero or more values. Only the members the project calls. */
package javax.microedition.pim;

public interface PIMItem {

    /** Field data types, as answered by PIMList.getFieldDataType. */
    int STRING = 1;
    int STRING_ARRAY = 2;

    /** No attribute set on a value. */
    int ATTR_NONE = 0;

    /** The fields that currently hold at least one value. */
    int[] getFields();

    int countValues(int field);

    int getAttributes(int field, int index);

    String getString(int field, int index);

    /** Replaces an existing value; nothing is stored until commit(). */
    void setString(int field, int index, int attributes, String value);

    String[] getStringArray(int field, int index);

    /** Stores the item's values in its list. */
    void commit() throws PIMException;
}
