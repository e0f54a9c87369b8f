/* Stand-in for LWUIT's Style, written for this project: the look of one state of a component
 * (colours, background, alignment, padding and margin), filled in by UIManager from the theme
 * and changed by the program. Borders are not drawn. */
package com.sun.lwuit.plaf;

import com.sun.lwuit.Image;

/**
 * Colours are 0xRRGGBB ints. The background transparency is 0..255: 0 means the background
 * colour is not painted, 255 means it is painted opaque. A background image, when set, is meant
 * to be painted over the component's area whatever the transparency.
 *
 * Alignment uses Component's values: LEFT = 1, RIGHT = 3, CENTER = 4.
 *
 * Padding and margin are kept per side, indexed by Component's orientation values:
 * TOP = 0, LEFT = 1, BOTTOM = 2, RIGHT = 3.
 */
public class Style {

    // Component's orientation and alignment values, written out so this class stands alone.
    private static final int TOP = 0;
    private static final int LEFT = 1;
    private static final int BOTTOM = 2;
    private static final int RIGHT = 3;

    private int fgColor = 0x000000;
    private int bgColor = 0xffffff;
    private int bgTransparency = 0;
    private Image bgImage = null;
    private int alignment = LEFT;
    private final int[] padding = new int[] {2, 2, 2, 2};
    private final int[] margin = new int[] {0, 0, 0, 0};

    /**
     * Black text, white background that is not painted (transparency 0), no image, left
     * aligned, padding 2 on every side, no margin.
     */
    public Style() {
    }

    public int getFgColor() {
        return fgColor;
    }

    /**
     * Only the low 24 bits (0xRRGGBB) are kept.
     */
    public void setFgColor(int fgColor) {
        this.fgColor = fgColor & 0xffffff;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Only the low 24 bits (0xRRGGBB) are kept.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor & 0xffffff;
    }

    public int getBgTransparency() {
        return bgTransparency;
    }

    /**
     * 0 (background colour not painted) .. 255 (opaque); values outside are clamped.
     */
    public void setBgTransparency(int transparency) {
        if (transparency < 0) {
            transparency = 0;
        } else if (transparency > 255) {
            transparency = 255;
        }
        this.bgTransparency = transparency;
    }

    public Image getBgImage() {
        return bgImage;
    }

    /**
     * null removes the background image.
     */
    public void setBgImage(Image bgImage) {
        this.bgImage = bgImage;
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * Component.LEFT (1), Component.CENTER (4) or Component.RIGHT (3).
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Borders are not drawn here, so the border is not kept.
     */
    public void setBorder(Border border) {
    }

    /**
     * Sets all four sides of the padding.
     */
    public void setPadding(int top, int bottom, int left, int right) {
        padding[TOP] = top;
        padding[BOTTOM] = bottom;
        padding[LEFT] = left;
        padding[RIGHT] = right;
    }

    /**
     * Sets one side: orientation is Component.TOP (0), LEFT (1), BOTTOM (2) or RIGHT (3).
     */
    public void setPadding(int orientation, int gap) {
        padding[side(orientation)] = gap;
    }

    public int getPadding(int orientation) {
        return padding[side(orientation)];
    }

    /**
     * Sets all four sides of the margin.
     */
    public void setMargin(int top, int bottom, int left, int right) {
        margin[TOP] = top;
        margin[BOTTOM] = bottom;
        margin[LEFT] = left;
        margin[RIGHT] = right;
    }

    /**
     * Sets one side: orientation is Component.TOP (0), LEFT (1), BOTTOM (2) or RIGHT (3).
     */
    public void setMargin(int orientation, int gap) {
        margin[side(orientation)] = gap;
    }

    public int getMargin(int orientation) {
        return margin[side(orientation)];
    }

    private static int side(int orientation) {
        if (orientation < TOP || orientation > RIGHT) {
            throw new IllegalArgumentException("orientation must be 0..3: " + orientation);
        }
        return orientation;
    }
}
