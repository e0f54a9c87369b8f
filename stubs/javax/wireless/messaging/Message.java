/* Stand-in for the JSR 120 Wireless Messaging API (javax.wireless.messaging), written for this
 * project: a message made by a MessageConnection. The project only handles text messages, so this
 * interface has no members of its own. */
package javax.wireless.messaging;

public interface Message {
}
