/* Stand-in for the JSR 120 "sms://" protocol (javax.wireless.messaging), written for this project:
 * MicroEmulator 2.0.4's javax.microedition.io.Connector opens "proto://..." by creating
 * org.microemu.cldc.<proto>.Connection and calling openConnection(name, mode, timeouts) on it, so
 * this class is what Connector.open("sms://+201001234567") reaches. It checks the address and
 * returns a MessageConnection whose send() prints "SMS to <number>: <text>" on standard output.
 * An address that is not a phone number (empty, or anything but digits after an optional leading
 * '+'; an optional ":port" of digits may follow) is refused with IllegalArgumentException, as
 * Connector does for a malformed address. */
package org.microemu.cldc.sms;

import java.io.IOException;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation {

    static final String SCHEME = "sms://";

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
            throws IOException {
        return new SmsMessageConnection(name, phoneNumber(name));
    }

    /** The number of an "sms://number[:port]" address; IllegalArgumentException if there is none. */
    static String phoneNumber(String name) {
        if (name == null || !name.startsWith(SCHEME)) {
            throw new IllegalArgumentException("not an sms:// address: " + name);
        }
        String rest = name.substring(SCHEME.length());
        String number = rest;
        int colon = rest.indexOf(':');
        if (colon != -1) {
            number = rest.substring(0, colon);
            String port = rest.substring(colon + 1);
            if (port.length() == 0 || !allDigits(port, 0)) {
                throw new IllegalArgumentException("bad port in sms address: " + name);
            }
        }
        int first = number.startsWith("+") ? 1 : 0;
        if (number.length() == first || !allDigits(number, first)) {
            throw new IllegalArgumentException("not a phone number in sms address: " + name);
        }
        return number;
    }

    private static boolean allDigits(String s, int from) {
        for (int i = from; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
