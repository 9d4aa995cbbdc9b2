/*
 * Binds each theme function entry of a draggable list to a row with a localized title, an on/off
 * switch and a drag handle. Titles come from a lazily built key-to-string map. Switch changes are
 * written back into the adapter's data as a new entry. Row position, not the entry's own flags,
 * decides which controls appear: the last row hides both its switch and its drag handle.
 */
package com.melnevel.globalapp.devicemodule.theme.adapter

import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R

class ComponentManagementAdapter(dataList: List<Theme.theme_func_info>) :
    BaseItemDraggableAdapter<Theme.theme_func_info, BaseViewHolder>(R.layout.item_component_management, dataList) {

    /**
     * Built on the first lookup in convert, so mContext is read only then. Any key not listed here
     * gets an empty title in convert.
     */
    private val funcKeyMap: Map<Theme.enum_theme_func_key, String> by lazy {
        mapOf(
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RIDE to mContext.getString(R.string.ride_mode),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_WORKOUT to mContext.getString(R.string.training),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_NAVI to mContext.getString(R.string.page_navigation),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_THEME to mContext.getString(R.string.theme_mode),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_HISTORY to mContext.getString(R.string.history_record),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SET to mContext.getString(R.string.setting),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_ROADBOOK to mContext.getString(R.string.road_book),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_INS to mContext.getString(R.string.smart_notification),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SAFETY_TRACK to mContext.getString(R.string.safe_and_tracking),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_PM to mContext.getString(R.string.power_manager),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SENSOR to mContext.getString(R.string.sensor),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SYSTEM to mContext.getString(R.string.system_setting),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_WEATHER to mContext.getString(R.string.weather1),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_STAGE to mContext.getString(R.string.segment)
        )
    }

    override fun convert(holder: BaseViewHolder?, item: com.melnevel.blelib.bean.Theme.theme_func_info?) {
        if (holder != null && item != null) {
            val funcKey = funcKeyMap[item.funcKey]
            holder.setText(R.id.tvTitle, funcKey ?: "")

            val check =holder.getView<SwitchCompat>(R.id.switchCompat)

            if(check!=null){
                // 复用的视图可能带着上一项的监听，先清掉再设置状态
                check.setOnCheckedChangeListener(null)
                check.isChecked = item.open
                // The replacement entry is built fresh with only the open flag and function key
                // set, so any other field of the original is left at its builder default. The
                // position is read when the switch flips.
                check.setOnCheckedChangeListener { buttonView, isChecked ->
                    data[holder.adapterPosition] = Theme.theme_func_info.newBuilder().setOpen(isChecked).setFuncKey(item.funcKey).build()
                }
            }

            //最后一个不允许删除和关闭
            if(data.lastIndex == holder.adapterPosition){
                // Example: with five entries lastIndex is 4, so only the row at position 4 hides
                // its controls. The else branch restores both controls on recycled rows that were
                // last before.
                holder.setVisible(R.id.switchCompat,false)
                holder.setVisible(R.id.ivDrag,false)
            }else{
                holder.setVisible(R.id.switchCompat,true)
                holder.setVisible(R.id.ivDrag,true)
            }

        }
    }
}
