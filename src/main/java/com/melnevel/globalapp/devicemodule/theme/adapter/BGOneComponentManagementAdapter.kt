/*
 * A draggable list adapter for theme function entries that shows a localized title for each
 * function key and three mutually exclusive choices: state, detail and simple. convert binds a row
 * from its entry and hides the choices that function does not support. It styles the current
 * choice and wires click listeners. A click restyles the row at once and replaces the entry in the
 * adapter's data list with a newly built entry that encodes the open flag and the UI height and
 * width. The last row hides its switch and drag handle.
 */
package com.melnevel.globalapp.devicemodule.theme.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R

/**
 * 码表组件管理
 */
class BGOneComponentManagementAdapter(dataList: List<Theme.theme_func_info>) :
    BaseItemDraggableAdapter<Theme.theme_func_info, BaseViewHolder>(
        R.layout.bg_one_item_component_management,
        dataList
    ) {
    /**
     * Lazy, so mContext is first read during the first convert call rather than at construction. A
     * key missing from this map yields a null title, which convert shows as an empty string.
     */
    private val funcKeyMap: Map<Theme.enum_theme_func_key, String> by lazy {
        mapOf<Theme.enum_theme_func_key, String>(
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
            Theme.enum_theme_func_key.THEME_FUNC_KEY_STAGE to mContext.getString(R.string.segment),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RECORD to mContext.getString(R.string.personal_record),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_FITNESS_LEVEL to mContext.getString(R.string.fitness_level),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_TRAINNING_STATUS to mContext.getString(R.string.training_status),
            Theme.enum_theme_func_key.THEME_FUNC_KEY_RECOVERY_STATUS to mContext.getString(R.string.recovery_status),
        )
    }

    /**
     * Selected styling is white text on a red rounded background; unChecked undoes both.
     */
    private fun checked(view: TextView) {
        view.setTextColor(mContext.resources.getColor(R.color.white))
        view.setBackgroundResource(R.drawable.bg_red_corner_4dp)
    }

    /**
     * Together with simpleCheck and stateCheck, selects exactly one of the three views and
     * deselects the other two, giving radio-button behaviour.
     */
    private fun detailCheck(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.state)?.apply {
            unChecked(this)
        }
        helper.getView<TextView>(R.id.detail)?.apply {
            checked(this)
        }
        helper.getView<TextView>(R.id.simple)?.apply {
            unChecked(this)
        }
    }

    private fun simpleCheck(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.state)?.apply {
            unChecked(this)
        }
        helper.getView<TextView>(R.id.detail)?.apply {
            unChecked(this)
        }
        helper.getView<TextView>(R.id.simple)?.apply {
            checked(this)
        }
    }

    private fun stateCheck(helper: BaseViewHolder) {
        helper.getView<TextView>(R.id.state)?.apply {
            checked(this)
        }
        helper.getView<TextView>(R.id.detail)?.apply {
            unChecked(this)
        }
        helper.getView<TextView>(R.id.simple)?.apply {
            unChecked(this)
        }
    }

    /**
     * Clearing the background removes the drawable set by checked, which a recycled row could
     * otherwise keep.
     */
    private fun unChecked(view: TextView) {
        view.setTextColor(mContext.resources.getColor(R.color.color_242328))
        view.background = null
    }

    override fun convert(helper: BaseViewHolder?, item: Theme.theme_func_info?) {
        // Null item or holder means nothing is bound.
        item ?: return
        helper ?: return
        val title = funcKeyMap[item.funcKey]
        helper.setText(R.id.tvTitle, title ?: "")

        // Both choices are made visible first because rows are recycled: a row last bound to THEME
        // has detail GONE and must show it again when rebound to, say, RIDE.
        helper.getView<TextView>(R.id.detail)?.visibility = View.VISIBLE
        helper.getView<TextView>(R.id.simple)?.visibility = View.VISIBLE
        // These five functions offer only state and simple; RECORD, below, offers only state and
        // detail.
        if (item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_THEME || item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_INS ||
            item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_FITNESS_LEVEL || item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_RECOVERY_STATUS ||
            item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_TRAINNING_STATUS
        ) {
            helper.getView<TextView>(R.id.detail)?.visibility = View.GONE
        } else if (item.funcKey == Theme.enum_theme_func_key.THEME_FUNC_KEY_RECORD) {
            helper.getView<TextView>(R.id.simple)?.visibility = View.GONE
        }

        // An open entry with HEIGHT_1 selects simple and one with HEIGHT_2 selects detail; other
        // heights match neither branch, so no choice is restyled.
        if (item.open) {
            if (item.themeUiHeight == Theme.enum_theme_height.THEME_KEY_HEIGHT_1) {
                simpleCheck(helper)
            } else if (item.themeUiHeight == Theme.enum_theme_height.THEME_KEY_HEIGHT_2) {
                detailCheck(helper)
            }
        } else {
            // A closed entry always shows state, whatever height it carries.
            stateCheck(helper)
        }

        // No notify call follows the data replacement, so the row is not rebound; the styling
        // applied here is what the user sees.
        helper.getView<TextView>(R.id.state)?.setOnClickListener {
            stateCheck(helper)
            // adapterPosition is read at click time, so it reflects moves made by dragging since
            // the bind. The closed entry keeps only the key and open=false, dropping height and
            // width.
            this.data[helper.adapterPosition] = Theme.theme_func_info.newBuilder()
                .setOpen(false)
                .setFuncKey(item.funcKey)
                .build()
        }

        helper.getView<TextView>(R.id.detail)?.setOnClickListener {
            detailCheck(helper)
            // Detail is an open entry with HEIGHT_2 and WIDTH_4.
            this.data[helper.adapterPosition] = Theme.theme_func_info.newBuilder()
                .setOpen(true)
                .setThemeUiHeight(Theme.enum_theme_height.THEME_KEY_HEIGHT_2)
                .setThemeUiWidth(Theme.enum_theme_width.THEME_KEY_WIDTH_4)
                .setFuncKey(item.funcKey)
                .build()
        }

        helper.getView<TextView>(R.id.simple)?.setOnClickListener {
            simpleCheck(helper)
            // Simple is an open entry with HEIGHT_1 and WIDTH_4.
            this.data[helper.adapterPosition] = Theme.theme_func_info.newBuilder()
                .setOpen(true)
                .setFuncKey(item.funcKey)
                .setThemeUiHeight(Theme.enum_theme_height.THEME_KEY_HEIGHT_1)
                .setThemeUiWidth(Theme.enum_theme_width.THEME_KEY_WIDTH_4)
                .build()
        }


        // Only the row at the list's last index hides the switch and drag handle; every other row
        // shows both, which resets recycled rows.
        if (data.lastIndex == helper.adapterPosition) {
            helper.setVisible(R.id.switchCompat, false)
            helper.setVisible(R.id.ivDrag, false)
        } else {
            helper.setVisible(R.id.switchCompat, true)
            helper.setVisible(R.id.ivDrag, true)
        }
    }
}
