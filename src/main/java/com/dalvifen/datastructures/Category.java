/*
 * Holds a named, numbered category and a Vector of its entries. Item and WordingItem objects go
 * into the same Vector. getItems and getWordingItem both return that live Vector, so a caller's
 * changes show up in the category.
 */
package com.dalvifen.datastructures;

import com.dalvifen.wording.datastructures.WordingItem;

import java.util.Vector;

public class Category {

    private int categoryID;
    private String categoryName;
    private Vector categoryItems;

    public Category() {
        categoryID = 0;
        categoryName = "";
        categoryItems = new Vector();
    }

    /**
     * categoryID keeps its field default of 0 here.
     */
    public Category(String name) {
        this.categoryName = name;
        categoryItems = new Vector();
    }

    public Category(String name, Vector items) {
        this.categoryName = name;
        // Replaces a null list with an empty one; setItems makes no such check.
        this.categoryItems = (items != null) ? items : new Vector();
    }

    public String getName() {
        return this.categoryName;
    }

    public void setName(String name) {
        this.categoryName = name;
    }

    public Vector getItems() {
        return this.categoryItems;
    }

    public void setItems(Vector items) {
        this.categoryItems = items;
    }

    public void addItem(Item item) {
        categoryItems.addElement(item);
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void addWordingItem(WordingItem wordingItem) {
        this.categoryItems.addElement(wordingItem);
    }

    public Vector getWordingItem() {
        return this.categoryItems;
    }
}
