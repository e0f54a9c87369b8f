/* Stand-in for the JSR 120 Wireless Messaging API (javax.wireless.messaging), written for this
 * project: the connection Connector.open("sms://<number>") gives. In this project it is served by
 * org.microemu.cldc.sms.Connection under MicroEmulator, and sending prints the message to
 * standard output instead of using a network. */
package javax.wireless.messaging;

import java.io.IOException;

public interface MessageConnection extends javax.microedition.io.Connection {

    /** Message type for newMessage: a text message. */
    String TEXT_MESSAGE = "text";

    /** A new, empty message of the given type, addressed to this connection's number. */
    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
