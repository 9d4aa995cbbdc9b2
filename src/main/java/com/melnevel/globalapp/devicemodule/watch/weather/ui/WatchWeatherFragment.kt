/*
 * Builds a Flutter page fragment, hosted by FlutterBoostFragment, and fills its arguments with a
 * page name plus a parameter map holding one weather switch flag. Callers must use newInstance,
 * since that is where the Bundle is attached. The system UI overlay hook is overridden to do
 * nothing.
 */
package com.melnevel.globalapp.devicemodule.watch.weather.ui

import android.os.Bundle

import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.melnevel.globalapp.common.LogUtils

class WatchWeatherFragment: FlutterBoostFragment() {
    companion object{
        fun newInstance(weatherSwitchState: Boolean): WatchWeatherFragment {
            LogUtils.d("WatchWeatherFragment newInstance weatherSwitchState =  $weatherSwitchState")
            val countFlutterFragment = WatchWeatherFragment()
            val bundle =
                Bundle()
            //向Flutter传递初始参数
            //参数定义应与Flutter侧使用保持一致，这里封装成Map传递
            val params: MutableMap<String, Any> = HashMap()
            params["isOn"] = weatherSwitchState
            // The cast lets putSerializable accept the map, because HashMap is Serializable and
            // MutableMap is not.
            bundle.putSerializable("url_param", (params as HashMap<String, Any>))
            bundle.putString("url", "weather_page")
            countFlutterFragment.setArguments(bundle)
            return countFlutterFragment
        }
    }
    override fun onUpdateSystemUiOverlays() {
        // Left empty so the default system UI overlay update is skipped.
    }


}
