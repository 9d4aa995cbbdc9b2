/*
 * Selectable item holding two int ids, one paired with the selected state and one with the
 * unselected state, plus a name and a selection flag. The flag decides which id applies. It is a
 * mutable bean with a no-arg constructor and a full constructor.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class OtherIslandMapInfo {
    /**
     * Both ids default to 0 when the no-arg constructor is used.
     */
    private int resIdSelect;
    private int resIdUnSelect;
    private String islandName;
    private boolean isSelected;

    public OtherIslandMapInfo() {
    }

    /**
     * The argument order puts the selected id before the unselected id. Both are ints, so a swap
     * compiles silently.
     */
    public OtherIslandMapInfo(int resIdSelect, int resIdUnSelect, String islandName, boolean isSelected) {
        this.resIdSelect = resIdSelect;
        this.resIdUnSelect = resIdUnSelect;
        this.islandName = islandName;
        this.isSelected = isSelected;
    }

    public String getIslandName() {
        return islandName;
    }

    public int getResIdSelect() {
        return resIdSelect;
    }

    public int getResIdUnSelect() {
        return resIdUnSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    public void setResIdSelect(int resIdSelect) {
        this.resIdSelect = resIdSelect;
    }

    public void setResIdUnSelect(int resIdUnSelect) {
        this.resIdUnSelect = resIdUnSelect;
    }

    /**
     * Changes only this instance. Nothing here clears the flag on other items, so keeping a single
     * item selected across a list is the caller's job.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Prints all four fields, with the name in single quotes.
        return "OtherIslandMapInfo{" +
                "resIdSelect=" + resIdSelect +
                ", resIdUnSelect=" + resIdUnSelect +
                ", islandName='" + islandName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
