/*
 * Mutable holder for one tile; RecyclerViewAdapter reads text and color when it binds a tile.
 */
package com.calnonex.trifol.model;

/**
 * One tile: its label, a drawable id and its colour as a "#RRGGBB" string.
 */
public class DataModel {
    public String text;
    public int drawable;
    public String color;

    public DataModel(String text, int drawable, String color) {
        this.text = text;
        this.drawable = drawable;
        this.color = color;
    }
}
