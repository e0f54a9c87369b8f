/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: the checked
 * exception of the address book. The text-file address book throws it when a list cannot be read
 * or written, when a closed list is used, and when a commit is refused as a duplicate (its message
 * then contains the word "duplicate", which is what the callers look for). */
package javax.microedition.pim;

public class PIMException extends Exception {

    public PIMException(String message) {
        super(message);
    }
}
