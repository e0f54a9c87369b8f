/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: one contact
 * of the text-file address book (one line given|family|org|tel|..., see TextContactList). Values
 * changed with setString are stored by commit(), through the list that read the contact. */
package javax.microedition.pim;

import java.util.Vector;

/**
 * Stands for one address-book line: parse splits the line at '|' into given name, family name,
 * organisation and telephone values, drops blank ones, and keeps the canonical toLine() form as
 * storedLine. setString changes only this object; commit hands it to the owning TextContactList,
 * which compares toLine() with storedLine, rewrites the file and then calls stored. The names are
 * fixed when parsed, so only ORG and existing TEL values can change.
 */
final class TextContact implements Contact {

    private final TextContactList list;
    private final int lineIndex;

    private final String given;   // null when absent
    private final String family;  // null when absent
    private String org;           // null when absent
    private final Vector tels = new Vector();

    /** This contact's line as the file holds it now (in the canonical form of toLine()). */
    private String storedLine;

    private TextContact(TextContactList list, int lineIndex, String given, String family, String org) {
        this.list = list;
        this.lineIndex = lineIndex;
        this.given = given;
        this.family = family;
        this.org = org;
    }

    /** The contact of one line, or null when the line has no non-empty field. */
    static TextContact parse(String line, TextContactList list, int lineIndex) {
        Vector parts = new Vector();
        int start = 0;
        while (true) {
            int bar = line.indexOf('|', start);
            if (bar == -1) {
                parts.addElement(line.substring(start));
                break;
            }
            parts.addElement(line.substring(start, bar));
            start = bar + 1;
        }
        TextContact c = new TextContact(list, lineIndex, part(parts, 0), part(parts, 1), part(parts, 2));
        for (int i = 3; i < parts.size(); i++) {
            String tel = part(parts, i);
            if (tel != null) {
                c.tels.addElement(tel);
            }
        }
        if (c.given == null && c.family == null && c.org == null && c.tels.isEmpty()) {
            return null;
        }
        c.storedLine = c.toLine();
        return c;
    }

    private static String part(Vector parts, int i) {
        if (i >= parts.size()) {
            return null;
        }
        String s = (String) parts.elementAt(i);
        if (s.trim().length() == 0) {
            return null;
        }
        return s;
    }

    static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    String toLine() {
        StringBuffer sb = new StringBuffer();
        sb.append(emptyIfNull(given)).append('|').append(emptyIfNull(family)).append('|').append(emptyIfNull(org));
        for (int i = 0; i < tels.size(); i++) {
            sb.append('|').append((String) tels.elementAt(i));
        }
        return sb.toString();
    }

    String given() {
        return given;
    }

    String family() {
        return family;
    }

    String storedLine() {
        return storedLine;
    }

    void stored(String line) {
        storedLine = line;
    }

    int lineIndex() {
        return lineIndex;
    }

    public int[] getFields() {
        int n = 0;
        int[] tmp = new int[3];
        if (given != null || family != null) {
            tmp[n++] = NAME;
        }
        if (org != null) {
            tmp[n++] = ORG;
        }
        if (!tels.isEmpty()) {
            tmp[n++] = TEL;
        }
        int[] fields = new int[n];
        System.arraycopy(tmp, 0, fields, 0, n);
        return fields;
    }

    public int countValues(int field) {
        switch (field) {
        case NAME:
            return (given != null || family != null) ? 1 : 0;
        case ORG:
            return org != null ? 1 : 0;
        case TEL:
            return tels.size();
        default:
            throw new IllegalArgumentException("unsupported contact field " + field);
        }
    }

    private void checkIndex(int field, int index) {
        int count = countValues(field);
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("field " + field + " has " + count
                    + " value(s), no index " + index);
        }
    }

    public int getAttributes(int field, int index) {
        checkIndex(field, index);
        return ATTR_NONE;
    }

    public String getString(int field, int index) {
        if (field == NAME) {
            throw new IllegalArgumentException("NAME is a string array: use getStringArray");
        }
        checkIndex(field, index);
        if (field == ORG) {
            return org;
        }
        return (String) tels.elementAt(index);
    }

    /**
     * The attributes argument is ignored here, whereas JSR 75 stores it with the value;
     * getAttributes always answers ATTR_NONE.
     */
    public void setString(int field, int index, int attributes, String value) {
        if (field == NAME) {
            throw new IllegalArgumentException("NAME is a string array");
        }
        checkIndex(field, index);
        if (value == null || value.trim().length() == 0) {
            throw new IllegalArgumentException("empty value");
        }
        if (value.indexOf('|') != -1 || value.indexOf('\n') != -1 || value.indexOf('\r') != -1) {
            throw new IllegalArgumentException("a value cannot contain '|' or a line break: " + value);
        }
        if (field == ORG) {
            org = value;
        } else {
            tels.setElementAt(value, index);
        }
    }

    public String[] getStringArray(int field, int index) {
        if (field != NAME) {
            throw new IllegalArgumentException("field " + field + " is not a string array");
        }
        checkIndex(field, index);
        String[] name = new String[Math.max(NAME_GIVEN, NAME_FAMILY) + 1];
        name[NAME_GIVEN] = given;
        name[NAME_FAMILY] = family;
        return name;
    }

    public void commit() throws PIMException {
        list.commit(this);
    }

    public String toString() {
        return toLine();
    }
}
