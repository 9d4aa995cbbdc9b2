// Stand-in for the R class of an icon-font module, written for this project: its one drawable the project uses
// (the sort icon) is the platform's sort icon.
package com.tyme.widget.iconfont;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_icon_sort = android.R.drawable.ic_menu_sort_by_size;
    }
}
