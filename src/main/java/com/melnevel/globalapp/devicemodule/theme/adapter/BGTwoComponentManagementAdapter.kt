/*
 * Binds each theme function entry of a draggable list to a row with a title, an on/off switch and
 * a drag handle. Titles come from a lazily built map from function key to localized string, and
 * the settings key's label depends on the device name passed in. Toggling a switch writes a copy
 * of the entry with the new open flag back into the adapter's data at that row's position, so the
 * list holds the user's edits. Each entry's own removable and closable flags decide whether its
 * row shows the drag handle and the switch.
 */
package com.melnevel.globalapp.devicemodule.theme.adapter

import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.Theme
import com.melnevel.blelib.config.DeviceConstant
import com.melnevel.globalapp.R

class BGTwoComponentManagementAdapter(dataList: List<Theme.theme_func_info>, deviceName: String?) :
    BaseItemDraggableAdapter<Theme.theme_func_info, BaseViewHolder>(R.layout.item_component_management, dataList) {

    /**
     * Built on the first lookup in convert, so mContext is read only then and not at construction.
     * The settings key gets the settings label for an IGS630S device name and the system menu
     * label otherwise, so SET and SYSTEM share a label on other devices.
     */
    private val funcKeyMap: Map<Theme.enum_theme_func_key, String> by lazy {
        mapOf(
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RIDE to mContext.getString(R.string.ride_mode),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_WORKOUT to mContext.getString(R.string.training),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_NAVI to mContext.getString(R.string.page_navigation),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_THEME to mContext.getString(R.string.theme_mode),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_HISTORY to mContext.getString(R.string.history_record),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SET to if (DeviceConstant.isIGS630S(deviceName)) mContext.getString(R.string.setting) else mContext.getString(R.string.system_menu),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_ROADBOOK to mContext.getString(R.string.road_book),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_INS to mContext.getString(R.string.smart_notification),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SAFETY_TRACK to mContext.getString(R.string.safe_and_tracking),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_PM to mContext.getString(R.string.power_manager),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SENSOR to mContext.getString(R.string.sensor),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_SYSTEM to mContext.getString(R.string.system_menu),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_WEATHER to mContext.getString(R.string.weather1),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_STAGE to mContext.getString(R.string.segment),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RECORD to mContext.getString(R.string.personal_record),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_FITNESS_LEVEL to mContext.getString(R.string.fitness_level),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_TRAINNING_STATUS to mContext.getString(R.string.training_status),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RECOVERY_STATUS to mContext.getString(R.string.recovery_status),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_GROUP_RIDE to mContext.getString(R.string.team_cycling),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_OFFLINE_PLAN to mContext.getString(R.string.offline_planning),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_TRACK_NAVI to mContext.getString(R.string.trajectory_navigation)
        )
    }

    override fun convert(holder: BaseViewHolder?, item: com.melnevel.blelib.bean.Theme.theme_func_info?) {
        if (holder != null && item != null) {
            // A key missing from the map yields null, which is shown as an empty title.
            val funcKey = funcKeyMap[item.funcKey]
            holder.setText(R.id.tvTitle, funcKey ?: "")

            val check = holder.getView<SwitchCompat>(R.id.switchCompat)

            if (check != null) {
                // 复用的视图可能带着上一项的监听，先清掉再设置状态
                check.setOnCheckedChangeListener(null)
                check.isChecked = item.open
                // toBuilder copies the entry, so only the open flag changes and the removable and
                // closable flags survive. The row's adapter position is read when the switch
                // flips, not when the row was bound.
                check.setOnCheckedChangeListener { _, isChecked ->
                    data[holder.adapterPosition] =
                        item.toBuilder().setOpen(isChecked)
                            .build()
                }
            }

            // Both branches set visibility explicitly because a recycled row would otherwise keep
            // the previous entry's state. The drag handle shows only for removable entries.
            if (item.isRemovable) {
                holder.setVisible(R.id.ivDrag, true)
            }else {
                holder.setVisible(R.id.ivDrag, false)
            }
            // The switch shows only for closable entries, so a non-closable entry keeps whatever
            // open value it arrived with.
            if (item.isClosable) {
                holder.setVisible(R.id.switchCompat, true)
            }else {
                holder.setVisible(R.id.switchCompat, false)
            }
        }
    }
}
