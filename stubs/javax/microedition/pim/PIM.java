/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: the entry
 * point to the phone's address book. Only the contact list exists; it is read from a plain text
 * file named by the system property "addressbook" (file format: see TextContactList). */
package javax.microedition.pim;

public abstract class PIM {

    /** List type: the address book (the only one this stand-in serves). */
    public static final int CONTACT_LIST = 1;

    /** Open modes; READ_WRITE is READ_ONLY and WRITE_ONLY together. */
    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;
    public static final int READ_WRITE = 3;

    private static PIM instance;

    protected PIM() {
    }

    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new FilePim();
        }
        return instance;
    }

    /**
     * Opens the address book. A write mode on a file that cannot be written throws
     * SecurityException, as a phone does when the user refuses the permission.
     */
    public abstract PIMList openPIMList(int pimListType, int mode) throws PIMException;

    private static final class FilePim extends PIM {
        public PIMList openPIMList(int pimListType, int mode) throws PIMException {
            if (mode != READ_ONLY && mode != WRITE_ONLY && mode != READ_WRITE) {
                throw new IllegalArgumentException("unknown PIM list mode " + mode);
            }
            if (pimListType != CONTACT_LIST) {
                throw new PIMException("only the contact list is available (type " + pimListType + ")");
            }
            return TextContactList.open(mode);
        }
    }
}
