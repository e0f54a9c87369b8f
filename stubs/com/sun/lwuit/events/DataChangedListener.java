/* Stand-in for LWUIT's DataChangedListener, written for this project: told about every change of
 * a text field's text (typed, deleted or set). */
package com.sun.lwuit.events;

public interface DataChangedListener {
    /** The text was replaced as a whole (setText or a multi-tap character swap). */
    int CHANGED = 0;
    /** A character was inserted at index. */
    int ADDED = 1;
    /** The character at index was removed. */
    int REMOVED = 2;

    void dataChanged(int type, int index);
}
