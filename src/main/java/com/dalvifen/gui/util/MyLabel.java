package com.dalvifen.gui.util;

import com.sun.lwuit.Label;

/**
 * Label whose style draws its text in white (0xFFFFFF).
 */
public class MyLabel extends Label {

    public MyLabel(String str) {
        super(str);
        this.getStyle().setFgColor(0xFFFFFF);
    }
}
