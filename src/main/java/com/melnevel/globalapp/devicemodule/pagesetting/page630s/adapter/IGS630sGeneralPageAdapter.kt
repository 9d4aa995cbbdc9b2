/*
 * Binds the draggable list of page settings, showing each page's name and on/off switch. A name is
 * enabled when its page type is always displayed or its switch is on. Only in generation 4 do
 * always-displayed pages hide the switch and the home-page row, while other pages show a selected,
 * unselected or disabled home-page icon. Tapping an unselected but enabled page asks the listener
 * to make it the main page, and switch changes reach the listener only when the user presses the
 * switch.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.page630s.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.OnIGS630sPageSettingModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.page630s.utils.PageConfigFor630s
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * @property data List<GeneralPageBean>
 * @property mListener OnIGS630sPageSettingModuleListener?
 * @property mGeneration Int
 */
class IGS630sGeneralPageAdapter(
    data: MutableList<GeneralPageBean>?,
    private val mListener: OnIGS630sPageSettingModuleListener?,
    private val mGeneration: Int,private val devName:String,private val bleManagerHandler: DeviceBleManagerHandler?
) :
    BaseItemDraggableAdapter<GeneralPageBean, BaseViewHolder>(R.layout.item_page_setting, data) {

    override fun convert(helper: BaseViewHolder?, item: GeneralPageBean?) {
        val tvPageName = helper?.getView<TextView>(R.id.tv_page_name)
        val pageSwitch = helper?.getView<SwitchCompat>(R.id.pageSwitch)
        tvPageName?.run {
            val pageTypeEnum= item?.pageType
            text = item?.name
            // The always-display list is rebuilt from the device name and BLE handler on each
            // bind.
            isEnabled=PageConfigFor630s.getAlwaysDisplayPageTypeList(devName,bleManagerHandler). contains(pageTypeEnum) || (item?.switchStatus == true)
        }
        pageSwitch?.run {
            isChecked = item?.switchStatus == true
        }

        val ivMainPage = helper?.getView<ImageView>(R.id.iv_main_page)

        /**
         * 主页图标显示共用
         * */
        val llMainPage = helper?.getView<LinearLayout>(R.id.llMainPage)

        // For other generations, the switch and home-page row visibility is not set here, so they
        // keep their layout or recycled state.
        if (mGeneration == 4) {
            /**
             * 只有在符合以下条件的时候才显示选择样式
             * 1.不属于系统必然显示的页面
             * 2.当前页面处于打开状态
             * */
            val pageTypeEnum=item?.pageType
            val isAlwaysDisplay= PageConfigFor630s.getAlwaysDisplayPageTypeList(devName,bleManagerHandler). contains(pageTypeEnum)
            if(isAlwaysDisplay==true){
                //隐藏
                pageSwitch?.visibility=View.INVISIBLE
                llMainPage?.visibility=View.GONE
            }else{
                pageSwitch?.visibility=View.VISIBLE
                llMainPage?.visibility=View.VISIBLE
                /**
                 * 这里判断当前显示的界面
                 * */

                if (item?.switchStatus==true){
                    ivMainPage?.run {

                        // A null isMainPage is treated as not the main page.
                        setImageResource(if (item.isMainPage==true) {
                            llMainPage?.isClickable=false
                            R.mipmap.icon_home_page_selected
                        } else {
                            llMainPage?.run {
                                isClickable=true
                                // Each bind replaces the row's listener, so it always targets the
                                // bound item's pageIndex.
                                setOnClickListener{
                                    mListener?.onUpdateMainPage(item.pageIndex)
                                }
                            }
                            R.mipmap.icon_home_page_unselect
                        })
                    }
                }else{
                    /**
                     * 此时不能点击
                     * */
                    ivMainPage?.setImageResource(R.mipmap.icon_home_page_disable)
                    // With clickable turned off, a listener left over from a recycled bind does
                    // not fire.
                    llMainPage?.isClickable=false
                }

            }
        }

        // isChecked is set before this listener is attached, and the isPressed check drops any
        // change a user did not make, so rebinding never reports a toggle.
        pageSwitch?.setOnCheckedChangeListener { button, isChecked ->
            if (button != null && !button.isPressed) {
                /**
                 * 非用户点击引起的状态变化不处理
                 * */
                return@setOnCheckedChangeListener
            }
            // When there is no item, page index 1 is sent.
            mListener?.onItemCheckChanged(item?.pageIndex ?: 1, isChecked)
        }
    }
}
