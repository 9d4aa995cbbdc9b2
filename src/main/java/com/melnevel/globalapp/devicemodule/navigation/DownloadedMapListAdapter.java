/*
 * Binds downloaded-map rows: the country name, a KB or MB size label, an update dot, a divider
 * hidden under the last row, and a delete button whose taps go to the adapter's child-click
 * listener.
 */
package com.melnevel.globalapp.devicemodule.navigation;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.DownloadedMapInfo;

import java.util.List;

public class DownloadedMapListAdapter
        extends BaseQuickAdapter<DownloadedMapInfo, BaseViewHolder> {

    private Context mContext;
    private List<DownloadedMapInfo> downloadedMapInfoList;

    public DownloadedMapListAdapter(
            Context context,
            int layoutResId,
            List<DownloadedMapInfo> data) {
        super(layoutResId, data);
        mContext = context;
        downloadedMapInfoList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedMapInfo item) {
        helper.setText(R.id.tv_country_name, item.getCountryName());
        int size = item.getSize();
        // Below 1024 the size prints as KB; otherwise it is integer-divided to MB, so 2500 gives
        // 2MB.
        if (size < 1024) {
            helper.setText(R.id.tv_map_size, size + "KB");
        } else {
            size = item.getSize() / 1024;
            helper.setText(R.id.tv_map_size, size + "MB");
        }
        if (item.isUpdateable()) {
            helper.setGone(R.id.iv_dot, true);
        } else {
            helper.setGone(R.id.iv_dot, false);
        }
        // The layout position is compared with the size of the list given to the constructor; the
        // row at size-1 loses its divider, and every other row keeps it.
        helper.setGone(
                R.id.divider,
                helper.getLayoutPosition() != downloadedMapInfoList.size() - 1 ? true : false
        );

        helper.addOnClickListener(R.id.btn_delete);
    }
}
