// Stand-in for the wheelview of Android-PickerView 4.1.x, written for this project: an item that gives the text
// a picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
