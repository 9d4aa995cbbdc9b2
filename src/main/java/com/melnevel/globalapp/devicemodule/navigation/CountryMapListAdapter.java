/*
 * Binds each CountryMapInfo to a list row: the country name, a size label in KB or MB, and one
 * status icon chosen from the item's state and subItem flag. Every bind also writes an error-level
 * log line with the name and state.
 */
package com.melnevel.globalapp.devicemodule.navigation;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo;

import java.util.List;

public class CountryMapListAdapter
        extends BaseQuickAdapter<CountryMapInfo, BaseViewHolder> {

    public CountryMapListAdapter(int layoutResId, List<CountryMapInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryMapInfo item) {
        Log.e("CountryMapListAdapter", "name = " + item.getCountryName() + " , state = " + item.getState());
        helper.setText(R.id.tv_country_name, item.getCountryName());
        // Only states 0 and 1 are handled; any other value leaves the size label and icons as a
        // recycled row last set them.
        switch (item.getState()) {
            case 0://未下载
                int size = item.getSize();
                // Sizes are taken as KB; from 1024 up they are divided by 1024 with integer
                // division, so 1536 shows as 1MB.
                if (size < 1024) {
                    helper.setText(R.id.tv_map_size, size + "KB");
                } else {
                    size = size / 1024;
                    helper.setText(R.id.tv_map_size, size + "MB");
                }
                // setGone(id, true) shows a view and false hides it, so exactly one icon stays
                // visible: the enter arrow when subItem is 1, otherwise the not-downloaded icon.
                if (item.getSubItem() == 1) {
                    helper.setGone(R.id.iv_enter, true);
                    helper.setGone(R.id.iv_not_downloaded, false);
                    helper.setGone(R.id.iv_download_finish, false);
                } else {
                    helper.setGone(R.id.iv_not_downloaded, true);
                    helper.setGone(R.id.iv_download_finish, false);
                    helper.setGone(R.id.iv_enter, false);
                }
                break;
            case 1://下载完成
                size = item.getSize();
                if (size < 1024) {
                    helper.setText(R.id.tv_map_size, size + "KB");
                } else {
                    size = size / 1024;
                    helper.setText(R.id.tv_map_size, size + "MB");
                }
                // Downloaded rows show only the finished icon, whatever subItem holds.
                helper.setGone(R.id.iv_download_finish, true);
                helper.setGone(R.id.iv_not_downloaded, false);
                helper.setGone(R.id.iv_enter, false);
                break;
        }
    }
}
