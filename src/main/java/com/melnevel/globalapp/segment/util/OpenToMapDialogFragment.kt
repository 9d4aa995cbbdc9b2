/*
 * Bottom-anchored dialog that lets the user pick one of four map apps, named by package, or
 * cancel. onCreateView inflates the data-bound layout into binding, and onViewCreated then reads
 * its views, so binding is always set before use. onStart reshapes the window once the dialog
 * exists. Each tap goes to the optional listener as a string: a package name for a map row, or
 * "CANCEL". No click handler here dismisses the dialog, so closing it after a choice is left to
 * the listener.
 */
package com.melnevel.globalapp.segment.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogOpenGpsMapsBinding
import com.melnevel.globalapp.util.CommonUtils

class OpenToMapDialogFragment : DialogFragment() {

  lateinit var binding: DialogOpenGpsMapsBinding

  /**
   * Set by the host after creating the fragment; while it is null, taps on any row do nothing.
   */
  var listener: Listener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // No title bar, so only the inflated layout shows inside the dialog.
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_open_gps_maps, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog
    // onStart runs after the dialog has been built, so the !! here expects a dialog and its window
    // to exist.
    val window = dialog!!.window
    val layoutParams = window!!.attributes
    layoutParams.gravity = Gravity.BOTTOM
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window.attributes = layoutParams
    // A transparent window background lets the layout's own background and corners show, not the
    // theme's dialog frame.
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window.setWindowAnimations(R.style.BottomDialog_Animation)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.setCanceledOnTouchOutside(true)

    val gaoDeMap = binding.gaoDeMap
    val bAiDuMap = binding.baiDuMap
    val tenCentMap = binding.tenCentMap
    val googleMap = binding.googleMap

    // Only offer map apps that are installed on the device
    if (CommonUtils.checkAppInstalled(view.context, "com.autonavi.minimap")) {
      gaoDeMap.setOnClickListener { listener?.onClickSend("com.autonavi.minimap") }
    } else {
      gaoDeMap.visibility = View.GONE
    }

    if (CommonUtils.checkAppInstalled(view.context, "com.baidu.BaiduMap")) {
      bAiDuMap.setOnClickListener { listener?.onClickSend("com.baidu.BaiduMap") }
    } else {
      bAiDuMap.visibility = View.GONE
    }

    if (CommonUtils.checkAppInstalled(view.context, "com.tencent.map")) {
      tenCentMap.setOnClickListener { listener?.onClickSend("com.tencent.map") }
    } else {
      tenCentMap.visibility = View.GONE
    }

    if (CommonUtils.checkAppInstalled(view.context, "com.google.android.apps.maps")) {
      googleMap.setOnClickListener { listener?.onClickSend("com.google.android.apps.maps") }
    } else {
      googleMap.visibility = View.GONE
    }

    // "CANCEL" cannot clash with a package name, so the listener can tell it apart from a map
    // choice.
    binding.cancel.setOnClickListener { listener?.onClickSend("CANCEL") }
  }


  interface Listener {
    fun onClickSend(mapName: String)
  }

  companion object {
    fun newInstance(): OpenToMapDialogFragment {
      return OpenToMapDialogFragment()
    }
  }
}
