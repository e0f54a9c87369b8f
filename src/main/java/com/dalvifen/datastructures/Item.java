package com.dalvifen.datastructures;

/**
 * A plain entry of a Category, kept beside its WordingItem entries (see Category.addItem).
 */
public class Item {
}
