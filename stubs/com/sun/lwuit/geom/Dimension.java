/* Stand-in for LWUIT's Dimension, written for this project: a mutable width/height pair. */
package com.sun.lwuit.geom;

public class Dimension {
    private int width;
    private int height;

    public Dimension() {
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String toString() {
        return "width = " + width + " height = " + height;
    }
}
