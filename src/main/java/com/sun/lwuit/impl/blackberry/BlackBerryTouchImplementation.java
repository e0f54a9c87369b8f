package com.sun.lwuit.impl.blackberry;

/**
 * BlackBerry implementation that uses a touch-enabled canvas
 *
 */
public class BlackBerryTouchImplementation extends BlackBerryImplementation {
    /**
     * Returns the touch-support canvas, bound to this implementation.
     */
    BlackBerryCanvas createCanvas(){
        return new BlackBerryTouchSupport(this);
    }
}
