package com.melnevel.commonui.menu;

/**
 * One entry of a FloatMenu: the text it shows and hands to the click listener.
 */
public class MenuItem {
    private String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
