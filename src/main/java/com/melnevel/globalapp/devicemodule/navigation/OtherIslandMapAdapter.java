/*
 * Binds the other-island chooser rows so the selected item stands out: it gets the selected image,
 * a primary-coloured name and a visible triangle marker, while unselected items get the plain
 * image, a black name and no triangle.
 */
package com.melnevel.globalapp.devicemodule.navigation;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.OtherIslandMapInfo;

import java.util.List;

public class OtherIslandMapAdapter extends BaseQuickAdapter<OtherIslandMapInfo, BaseViewHolder> {

    private Context mContext;

    public OtherIslandMapAdapter(
            Context context,
            int layoutResId,
            List<OtherIslandMapInfo> data) {
        super(layoutResId, data);
        // Used only to resolve colour resources during binding.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherIslandMapInfo item) {
        helper.setImageResource(
                R.id.iv_island,
                item.isSelected() ? item.getResIdSelect() : item.getResIdUnSelect()
        );
        helper.setText(R.id.tv_island_name, item.getIslandName());
        helper.setTextColor(
                R.id.tv_island_name,
                item.isSelected() ?
                        mContext.getResources().getColor(R.color.colorPrimary) :
                        mContext.getResources().getColor(R.color.black)
        );
        // isSelected is passed straight in as the visibility flag, so only selected rows show the
        // triangle.
        helper.setGone(R.id.ivTriangle, item.isSelected());
    }
}
