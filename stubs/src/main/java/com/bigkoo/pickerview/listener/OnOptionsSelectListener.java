// Stand-in for Android-PickerView 4.1.x, written for this project: told the chosen positions on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
