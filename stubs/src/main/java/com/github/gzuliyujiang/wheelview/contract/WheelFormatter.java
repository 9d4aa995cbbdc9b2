// Stand-in for the gzu-liyujiang AndroidPicker WheelView 4.1.x, written for this project: the text shown for an
// item of the wheel.
package com.github.gzuliyujiang.wheelview.contract;

import androidx.annotation.NonNull;

public interface WheelFormatter {
    String formatItem(@NonNull Object item);
}
