/* Stand-in for LWUIT's ActionListener, written for this project: receives button, list and
 * command events. */
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent evt);
}
