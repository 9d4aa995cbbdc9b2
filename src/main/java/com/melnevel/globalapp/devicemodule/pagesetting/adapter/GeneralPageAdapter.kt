/*
 * Binds each row of a draggable page-setting list: the page name, an on/off switch and, for
 * generation-4 devices, a main-page marker. PageConfigUtil gives the always-displayed page types
 * for the device name, which decide whether the name looks enabled and whether the switch and
 * marker appear. Switch flips and main-page taps go to the listener with the page index.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnPageSettingModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

class GeneralPageAdapter(
    data: MutableList<GeneralPageBean>?,
    private val mListener: OnPageSettingModuleListener?,
    private val mGeneration:Int,
    private val devName:String)
    : BaseItemDraggableAdapter<GeneralPageBean, BaseViewHolder>(R.layout.item_page_setting, data) {


    override fun convert(helper:BaseViewHolder?, item:GeneralPageBean?){
        //item布局中的各个控件
        val textViewSettingName = helper?.getView<TextView>(R.id.tv_page_name)
        val switchCompatPageSwitch = helper?.getView<SwitchCompat>(R.id.pageSwitch)
        //填充数据
        textViewSettingName?.let {
            it.text = item?.name
            // Always-displayed pages look enabled even when their switch is off.
            it.isEnabled = PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(item?.pageType) || item?.switchStatus == true
        }
        switchCompatPageSwitch?.let{
            it.isChecked = item?.switchStatus?:false
        }
        val ivMainPage = helper?.getView<ImageView>(R.id.iv_main_page)
        val llMainPage = helper?.getView<LinearLayout>(R.id.llMainPage)
        // Only generation 4 touches the marker. In other generations, the switch and marker
        // visibility stay as the layout or an earlier bind left them.
        if (mGeneration==4){
            if (PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(item?.pageType)){
                // INVISIBLE keeps the switch's space in the row, while GONE removes the marker row
                // entirely.
                switchCompatPageSwitch?.visibility = View.INVISIBLE
                llMainPage?.visibility = View.GONE
            }else{
                switchCompatPageSwitch?.visibility = View.VISIBLE
                llMainPage?.visibility = View.VISIBLE
                if (item?.switchStatus == true){
                    ivMainPage?.run {
                        // The current main page is not clickable. Any other switched-on page can
                        // be tapped to become the main page.
                        val iconResID = if (item?.isMainPage==true) {
                            llMainPage?.isClickable = false
                            R.mipmap.icon_home_page_selected
                        } else {
                            llMainPage?.run {
                                isClickable = true
                                setOnClickListener{
                                    mListener?.onUpdateMainPage(item.pageIndex)
                                }
                            }
                            R.mipmap.icon_home_page_unselect
                        }
                        setImageResource(iconResID)
                    }
                }else{
                    // A switched-off page cannot be made the main page.
                    ivMainPage?.setImageResource(R.mipmap.icon_home_page_disable)
                    llMainPage?.isClickable = false

                }

            }
        }


        //设置开关使能的变更处理监听器
        switchCompatPageSwitch?.let {
            // isChecked was set above while the previous bind's listener, if any, was still
            // attached. The isPressed check lets only user presses through, and a missing
            // pageIndex is sent as 1.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView?.isPressed == true || buttonView?.isPressed == null) {
                    mListener?.onItemCheckChanged(item?.pageIndex ?: 1, isChecked)
                }
            }
        }
    }

}
