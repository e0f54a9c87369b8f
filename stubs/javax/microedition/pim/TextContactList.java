/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: the reader
 * and writer of the address book, a plain text file in place of the phone's contact store.
 *
 * Where: the file named by the system property "addressbook" (java -Daddressbook=/path/book.txt);
 * default "addressbook.txt" in the working directory.
 *
 * Format: UTF-8 text, one contact a line:
 *
 *     given|family|org|tel|tel|...
 *
 *   - fields are separated by '|'; an empty (or all-blank) field means the value is absent;
 *   - the first three fields are the given name, the family name and the organisation, then come
 *     any number of TEL values (none is fine); a value is kept verbatim as stored, separators such
 *     as spaces, '-', '(', ')' and the characters '*' and '#' included;
 *   - blank lines (and lines whose fields are all empty) are not contacts and are skipped; they
 *     are kept as they are when the file is rewritten; a trailing CR (CRLF files) and a leading
 *     UTF-8 byte order mark are accepted and kept;
 *   - a value cannot contain '|' or a line break.
 *   Examples:  Ahmed|Hassan||0101234567
 *              ||Cairo Taxi Co.|0161234568
 *              Mahmoud|Ali||0181234567|+201501234567|0223456789
 *
 * Behaviour: items() gives the contacts in file order. Contact.commit() replaces that contact's
 * line and rewrites the whole file (other lines unchanged), so a later openPIMList sees it. A
 * commit is refused with a PIMException saying "duplicate" when another contact of the list has
 * the same given and family names (at least one of them non-empty), and nothing is written then.
 * Opening in READ_WRITE or WRITE_ONLY mode a file that cannot be written (File.canWrite() false,
 * or none of the POSIX write bits set, which also catches "chmod a-w" when running as root)
 * throws SecurityException, as a phone does when write permission is refused; READ_ONLY works.
 * A missing file is an empty address book in every mode (a note goes to standard error). */
package javax.microedition.pim;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Enumeration;
import java.util.Set;
import java.util.Vector;

final class TextContactList implements ContactList {

    static final String PROPERTY = "addressbook";
    static final String DEFAULT_FILE = "addressbook.txt";

    private static final String BOM = "\uFEFF";

    /** Serialises file rewrites of all lists of this JVM. */
    private static final Object FILE_LOCK = new Object();

    private final File file;
    private final int mode;
    private boolean closed;

    /** Every line of the file as last read or written, blank ones included. */
    private final Vector lines = new Vector();
    /** The contacts, in file order; each knows the index of its line. */
    private final Vector contacts = new Vector();

    private String newline = "\n";
    private boolean hadBom;

    private TextContactList(File file, int mode) {
        this.file = file;
        this.mode = mode;
    }

    static TextContactList open(int mode) throws PIMException {
        String path = System.getProperty(PROPERTY, DEFAULT_FILE);
        File f = new File(path);
        TextContactList list = new TextContactList(f, mode);

        if (!f.exists()) {
            System.err.println("addressbook: " + f.getAbsolutePath()
                    + " does not exist, the address book is empty");
            return list;
        }
        if (f.isDirectory()) {
            throw new PIMException("address book " + path + " is a directory");
        }
        if ((mode & PIM.WRITE_ONLY) != 0 && !isWritable(f)) {
            throw new SecurityException("write access to the address book " + path
                    + " is not allowed (the file is read-only)");
        }
        list.read();
        return list;
    }

    /** False when canWrite() says so or when no POSIX write bit is set (root ignores the bits). */
    static boolean isWritable(File f) {
        if (!f.canWrite()) {
            return false;
        }
        try {
            Set perms = Files.getPosixFilePermissions(f.toPath());
            if (!perms.contains(PosixFilePermission.OWNER_WRITE)
                    && !perms.contains(PosixFilePermission.GROUP_WRITE)
                    && !perms.contains(PosixFilePermission.OTHERS_WRITE)) {
                return false;
            }
        } catch (UnsupportedOperationException notPosix) {
            // not a POSIX file system: canWrite() is the answer
        } catch (IOException e) {
            // attributes unreadable: canWrite() is the answer
        }
        return true;
    }

    private void read() throws PIMException {
        String text;
        try {
            text = readFile(file);
        } catch (IOException e) {
            throw new PIMException("cannot read the address book " + file.getPath() + ": " + e.getMessage());
        }
        if (text.startsWith(BOM)) {
            hadBom = true;
            text = text.substring(1);
        }
        int start = 0;
        boolean newlineSeen = false;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            String line;
            if (end == -1) {
                line = text.substring(start);
                start = text.length();
            } else {
                line = text.substring(start, end);
                start = end + 1;
                if (line.endsWith("\r")) {
                    line = line.substring(0, line.length() - 1);
                    if (!newlineSeen) {
                        newline = "\r\n";
                    }
                }
                newlineSeen = true;
            }
            lines.addElement(line);
            TextContact c = TextContact.parse(line, this, lines.size() - 1);
            if (c != null) {
                contacts.addElement(c);
            }
        }
    }

    private static String readFile(File f) throws IOException {
        InputStream in = new FileInputStream(f);
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    private void write() throws IOException {
        StringBuffer sb = new StringBuffer();
        if (hadBom) {
            sb.append(BOM);
        }
        for (int i = 0; i < lines.size(); i++) {
            sb.append((String) lines.elementAt(i)).append(newline);
        }
        byte[] bytes = sb.toString().getBytes("UTF-8");
        synchronized (FILE_LOCK) {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
                out.flush();
            } finally {
                out.close();
            }
        }
    }

    /** Called by TextContact.commit(). */
    synchronized void commit(TextContact c) throws PIMException {
        checkOpen();
        if ((mode & PIM.WRITE_ONLY) == 0) {
            throw new SecurityException("the address book was opened READ_ONLY");
        }
        String given = TextContact.emptyIfNull(c.given());
        String family = TextContact.emptyIfNull(c.family());
        if (given.length() > 0 || family.length() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                TextContact other = (TextContact) contacts.elementAt(i);
                if (other != c && given.equals(TextContact.emptyIfNull(other.given()))
                        && family.equals(TextContact.emptyIfNull(other.family()))) {
                    throw new PIMException("duplicate contact: another contact is already named \""
                            + (given + " " + family).trim() + "\"");
                }
            }
        }
        int index = c.lineIndex();
        String line = c.toLine();
        if (line.equals(c.storedLine())) {
            return; // nothing changed: the file is left as it is
        }
        String old = (String) lines.elementAt(index);
        lines.setElementAt(line, index);
        try {
            write();
        } catch (IOException e) {
            lines.setElementAt(old, index);
            throw new PIMException("cannot write the address book " + file.getPath() + ": " + e.getMessage());
        }
        c.stored(line);
    }

    private void checkOpen() throws PIMException {
        if (closed) {
            throw new PIMException("the address book list is closed");
        }
    }

    public synchronized Enumeration items() throws PIMException {
        checkOpen();
        if ((mode & PIM.READ_ONLY) == 0) {
            throw new SecurityException("the address book was opened WRITE_ONLY");
        }
        Vector copy = new Vector(contacts.size());
        for (int i = 0; i < contacts.size(); i++) {
            copy.addElement(contacts.elementAt(i));
        }
        return copy.elements();
    }

    public int getFieldDataType(int field) {
        switch (field) {
        case Contact.NAME:
            return PIMItem.STRING_ARRAY;
        case Contact.ORG:
        case Contact.TEL:
            return PIMItem.STRING;
        default:
            throw new IllegalArgumentException("unsupported contact field " + field);
        }
    }

    public synchronized void close() throws PIMException {
        checkOpen();
        closed = true;
    }
}
