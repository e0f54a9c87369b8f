/* Stand-in for LWUIT's Transition, written for this project: forms keep transition objects, but
 * this stand-in switches screens at once, without animation. */
package com.sun.lwuit.animations;

public abstract class Transition {
    /** A transition of the same kind; this stand-in's transitions hold no state worth copying. */
    public Transition copy() {
        return this;
    }
}
