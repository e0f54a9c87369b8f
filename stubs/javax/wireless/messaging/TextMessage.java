/* Stand-in for the JSR 120 Wireless Messaging API (javax.wireless.messaging), written for this
 * project: an SMS whose payload is text. */
package javax.wireless.messaging;

public interface TextMessage extends Message {

    void setPayloadText(String data);
}
