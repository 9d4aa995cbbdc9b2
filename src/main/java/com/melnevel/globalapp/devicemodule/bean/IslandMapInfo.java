/*
 * List row for a multi-type adapter. It implements MultiItemEntity from com.chad.library, whose
 * getItemType lets the adapter pick a layout per row: TYPE_DATA or TYPE_ADD. Every field except
 * the update flag is fixed by the only constructor.
 */
package com.melnevel.globalapp.devicemodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IslandMapInfo implements MultiItemEntity {
    /**
     * The constructor does not check that itemType is one of these two constants, so any int
     * passes through to getItemType.
     */
    public static final int TYPE_DATA = 1;
    public static final int TYPE_ADD = 2;

    private int itemType;
    private int areaType;
    private int resId;
    private String islandName;
    private boolean isUpdateable;

    public IslandMapInfo(int itemType, int areaType, int resId, String islandName, boolean isUpdateable) {
        this.itemType = itemType;
        this.areaType = areaType;
        this.resId = resId;
        this.islandName = islandName;
        this.isUpdateable = isUpdateable;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getIslandName() {
        return islandName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getResId() {
        return resId;
    }

    public boolean isUpdateable() {
        return isUpdateable;
    }

    /**
     * This is the only mutator, so the update flag is the one value a row can change after
     * construction.
     */
    public void setUpdateable(boolean updateable) {
        isUpdateable = updateable;
    }
}
