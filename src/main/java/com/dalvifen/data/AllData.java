/*
 * Builds a new four-entry Vector of Arabic main-menu labels on each call, trimmed to its exact
 * size.
 */
package com.dalvifen.data;

import java.util.Vector;

public class AllData {

    public static Vector getMainMenu() {

        Vector mainMenu = new Vector();
        mainMenu.addElement("أنواع الزكاة");
        mainMenu.addElement("أحكام الزكاة");
        mainMenu.addElement("أحـاديث الزكاة");
        mainMenu.addElement("حساب الزكاة");
        mainMenu.trimToSize();
        return mainMenu;
    }
}
