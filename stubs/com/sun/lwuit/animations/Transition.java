/* Stand-in for LWUIT's Transition, written for this project: the type of the transitions the
 * program makes; this stand-in switches screens at once, without animation. */
package com.sun.lwuit.animations;

public abstract class Transition {
}
