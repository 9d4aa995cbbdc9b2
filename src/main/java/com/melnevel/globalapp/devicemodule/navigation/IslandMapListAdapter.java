/*
 * Shows saved island maps in two row kinds: type 1 is an island card with an image, a name and an
 * update dot, and type 2 is an add tile. The type comes from each IslandMapInfo, and every tap
 * goes to the listener with that type code and the item.
 */
package com.melnevel.globalapp.devicemodule.navigation;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevel.globalapp.R;
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo;

import java.util.List;

public class IslandMapListAdapter extends BaseMultiItemQuickAdapter<IslandMapInfo, BaseViewHolder> {

    private Context mContext;
    private OnListFragmentInteractionListener mListener;

    public IslandMapListAdapter(
            Context context,
            List<IslandMapInfo> data,
            OnListFragmentInteractionListener listener) {
        super(data);
        mContext = context;
        mListener = listener;
        // These type codes must match the values IslandMapInfo reports and the cases checked in
        // convert.
        addItemType(1, R.layout.island_item_view);
        addItemType(2, R.layout.item_add_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IslandMapInfo item) {
        Log.e("IslandMapListAdapter", "islandName = " + item.getIslandName() + " , isUpdateable = " + item.isUpdateable());
        switch (helper.getItemViewType()) {
            case 1:
                helper.setImageResource(R.id.iv_island, item.getResId());
                helper.setText(R.id.tv_island_name, item.getIslandName());
                if (item.isUpdateable()) {
                    Log.e("IslandMapListAdapter1", "islandName = " + item.getIslandName());
                    helper.setGone(R.id.iv_dot, true);
                } else {
                    helper.setGone(R.id.iv_dot, false);
                }
                // The click listener is replaced on every bind, so a recycled row reports its
                // current item; mListener must be non-null by the time a tap arrives.
                helper.itemView.setOnClickListener(v -> mListener.onSavedIslandMapItemClick(1, item));
                break;
            case 2:
                helper.itemView.setOnClickListener(v -> mListener.onSavedIslandMapItemClick(2, item));
                break;
        }
    }
}
