/* Stand-in for LWUIT's Image, written for this project: a thin wrapper around a MIDP
 * javax.microedition.lcdui.Image, with loading from the class path and pixel scaling. */
package com.sun.lwuit;

import java.io.IOException;

/**
 * An immutable picture. The lcdui image inside it is what the UI core draws with
 * javax.microedition.lcdui.Graphics.drawImage.
 */
public class Image {

    private final javax.microedition.lcdui.Image image;

    /**
     * Wraps an lcdui image; img must not be null.
     */
    public Image(javax.microedition.lcdui.Image img) {
        if (img == null) {
            throw new NullPointerException("image is null");
        }
        this.image = img;
    }

    /**
     * Loads an image (PNG, JPEG, ...) from the class path, for example
     * "/com/dalvifen/images/adv0.jpg". A missing or unreadable file gives an IOException.
     */
    public static Image createImage(String path) throws IOException {
        if (path == null) {
            throw new IOException("no image path given");
        }
        javax.microedition.lcdui.Image img;
        try {
            img = javax.microedition.lcdui.Image.createImage(path);
        } catch (IllegalArgumentException ex) {
            // lcdui reports data it cannot decode this way
            throw new IOException("cannot decode image " + path + ": " + ex.getMessage());
        }
        if (img == null) {
            throw new IOException("image not found: " + path);
        }
        return new Image(img);
    }

    /**
     * Returns a new image of w x h pixels, scaled from this one by nearest neighbour (alpha
     * kept). The same size, or a size that is not positive, returns this image unchanged.
     */
    public Image scaled(int w, int h) {
        int srcW = getWidth();
        int srcH = getHeight();
        if (w <= 0 || h <= 0 || (w == srcW && h == srcH)) {
            return this;
        }
        int[] src = new int[srcW * srcH];
        image.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            int sy = (int) (((long) y * srcH) / h);
            int srcRow = sy * srcW;
            int dstRow = y * w;
            for (int x = 0; x < w; x++) {
                int sx = (int) (((long) x * srcW) / w);
                dst[dstRow + x] = src[srcRow + sx];
            }
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, w, h, true));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * The wrapped lcdui image, for drawing.
     */
    public javax.microedition.lcdui.Image getImage() {
        return image;
    }
}
