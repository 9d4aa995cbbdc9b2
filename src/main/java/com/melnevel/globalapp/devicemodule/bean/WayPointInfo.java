/*
 * A point on a route: address, name, a drag flag, a selection flag and a position as an AMap
 * LatLng. It is a mutable bean with a no-arg constructor, a full constructor and a getter/setter
 * pair for each field.
 */
package com.melnevel.globalapp.devicemodule.bean;

import com.amap.api.maps.model.LatLng;

public class WayPointInfo {
    private String address;
    private String name;
    private boolean isDragStatus;
    private boolean isSelected;
    /**
     * The constructor and setLatLng store the given LatLng reference as it is, null included.
     * getLatLng returns that same reference.
     */
    private LatLng latLng;

    public WayPointInfo() {
    }

    /**
     * The two booleans are adjacent, drag status before selection, so swapping them compiles
     * silently.
     */
    public WayPointInfo(String address, String name, boolean isDragStatus, boolean isSelected, LatLng latLng) {
        this.address = address;
        this.name = name;
        this.isDragStatus = isDragStatus;
        this.isSelected = isSelected;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }

    public boolean isDragStatus() {
        return isDragStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The drag and selection flags are independent, and setting one never changes the other.
     */
    public void setDragStatus(boolean dragStatus) {
        isDragStatus = dragStatus;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // latLng prints through LatLng's own toString, or as null when unset.
        return "WayPointInfo{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", isDragStatus=" + isDragStatus +
                ", isSelected=" + isSelected +
                ", latLng=" + latLng +
                '}';
    }
}
