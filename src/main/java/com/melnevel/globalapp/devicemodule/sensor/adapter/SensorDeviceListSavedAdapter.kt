/*
 * Binds a fixed list of saved sensors into RecyclerView rows, each inflated from
 * item_sensor_device_saved. Each bind picks the type icon through SensorUtil, sets the name and
 * radio icon by ANT or BLE, shows or hides the battery and connected indicators, and sends a row
 * click to the listener with the item's detailInfo. Views are looked up once per holder, so
 * binding only sets values on them.
 */
package com.melnevel.globalapp.devicemodule.sensor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanSaved
import com.melnevel.globalapp.devicemodule.sensor.util.SensorUtil

/**
 *     desc   : 保存的传感器列表界面适配器
 */
class SensorDeviceListSavedAdapter(
    private val mValues: List<SensorBeanSaved>,
    private val mListener: OnListFragmentInteractionListener?
) :
    RecyclerView.Adapter<SensorDeviceListSavedAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        val sensorTypeIcon = SensorUtil.getSensorTypeIcon(item.sensorType)
        holder.sensorImage.setImageResource(sensorTypeIcon)


        when (item.sensorRadioType) {
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> {
                // ANT rows fall back to "ID: <key>" when the nickname is blank; for example, a
                // blank nickname with key 12345 shows "ID: 12345".
                holder.tvSensorName.text = item.sensorNickName.ifBlank { "ID: ${item.key}" }
                holder.ivSensorRadioType.setImageResource(R.mipmap.icon_ant_device)
            }

            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE -> {
                // BLE rows show the name, or an empty string when it is null or empty; the
                // nickname is not used for BLE.
                holder.tvSensorName.text = item.name.takeIf { !it.isNullOrEmpty() }?.let { item.name } ?: ""
                holder.ivSensorRadioType.setImageResource(R.mipmap.icon_ble_device)
            }

            else -> {
            }
        }

        //电量
        if (item.batteryPower == null) {
            // Both branches set visibility because holders are reused, so a row without a battery
            // value must hide a block that an earlier row showed.
            holder.llBatteryPower.visibility = View.GONE
        } else {
            holder.llBatteryPower.visibility = View.VISIBLE
            // batteryPower is used directly as the progress value; for example, 80 sets progress
            // to 80 and the text to "80%".
            holder.pbBatteryPower.progress = item.batteryPower
            holder.tvBatteryPower.text = "${item.batteryPower}%"
        }

        //是否连接
        holder.ivConnected.visibility = if (item.isConnected) View.VISIBLE else View.GONE

        // The item is stored as the row's tag, and the click passes only detailInfo to the
        // nullable listener, not the whole item.
        with(holder.mView) {
            tag = item
            setOnClickListener {
                mListener?.onSensorDeviceListSavedItemClick(item.detailInfo)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_sensor_device_saved,
                parent, false
            )
        return ViewHolder(view)
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        //传感器图片
        val sensorImage: ImageView = mView.findViewById(R.id.iv_sensor_image)
        val tvSensorName: TextView = mView.findViewById(R.id.tv_sensor_name)
        val ivSensorRadioType: ImageView = mView.findViewById(R.id.ivSensorRadioType)

        //电量
        val llBatteryPower: LinearLayout = mView.findViewById(R.id.ll_battery_power)
        val pbBatteryPower: ProgressBar = mView.findViewById(R.id.pb_battery_power)
        val tvBatteryPower: TextView = mView.findViewById(R.id.tv_battery_power)
        //是否已连接上
        val ivConnected: ImageView = mView.findViewById(R.id.iv_connected)

    }

}
