/* Stand-in for LWUIT's Border, written for this project: the program only ever asks for an
 * empty border, so this is a plain marker object meaning "draw no border line". */
package com.sun.lwuit.plaf;

/**
 * A component border. The only kind this stand-in has is the empty one: nothing is drawn.
 */
public class Border {

    private static final Border EMPTY = new Border();

    private Border() {
    }

    /**
     * The border that draws nothing. Always the same object.
     */
    public static Border createEmpty() {
        return EMPTY;
    }
}
