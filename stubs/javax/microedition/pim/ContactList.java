/* Stand-in for the JSR 75 PIM API (javax.microedition.pim), written for this project: the address
 * book as a PIM list whose items are Contact objects. */
package javax.microedition.pim;

public interface ContactList extends PIMList {
}
