/*
 * Binds a fixed list of unsaved sensors into rows of item_sensor_device_unsaved. Each bind sets
 * the type icon and shows either the ANT block with its ID text or the BLE block with the name. It
 * then picks one of four signal icons from rssi and passes the whole item to the listener on
 * click.
 */
package com.melnevel.globalapp.devicemodule.sensor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.beans.SensorBeanUnsaved
import com.melnevel.globalapp.devicemodule.sensor.util.SensorUtil

/**
 *     desc   : 未绑定的传感器列表界面适配器
 */
class SensorDeviceListUnsavedAdapter(
    private val mValues: List<SensorBeanUnsaved>,
    private val mListener: OnListFragmentInteractionListener?
) :
    RecyclerView.Adapter<SensorDeviceListUnsavedAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        val sensorTypeIcon = SensorUtil.getSensorTypeIcon(item.sensorType)
        holder.sensorImage.setImageResource(sensorTypeIcon)

        //ble ant
        when (item.sensorRadioType) {
            // Only one of the two content blocks is visible per row. The ANT text falls back to
            // "ID: <key>" when the nickname is blank.
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT -> {//ant
                holder.llAntContent.visibility = View.VISIBLE
                holder.llBleContent.visibility = View.GONE
                holder.tvAntId.text = item.sensorNickName.ifBlank { "ID: ${item.key}" }
            }
            Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE -> {//ble
                holder.llAntContent.visibility = View.GONE
                holder.llBleContent.visibility = View.VISIBLE
                // A null or empty name shows as an empty string.
                holder.tvSensorName.text = item.name.takeIf { !it.isNullOrEmpty() }?.let { item.name } ?: ""
            }
            else -> {
            }
        }


        //设置信号强度
        var rssiImage = R.mipmap.icon_sensor_rssi_4
        // Bands are tested from the top: -59 and above gives icon 4, below -59 down to -69 gives
        // 3, below -69 down to -79 gives 2, and below -79 gives 1. For example, -72 fails the
        // first two tests and picks icon_sensor_rssi_2. The four bands cover every value, so the
        // starting value only serves as a default.
        when {
            item.rssi >= -59 -> rssiImage =
                R.mipmap.icon_sensor_rssi_4

            item.rssi < -59 && item.rssi >= -69 -> rssiImage =
                R.mipmap.icon_sensor_rssi_3

            item.rssi < -69 && item.rssi >= -79 -> rssiImage =
                R.mipmap.icon_sensor_rssi_2

            item.rssi < -79 -> rssiImage =
                R.mipmap.icon_sensor_rssi_1
        }
        holder.rssi.setImageResource(rssiImage)


        with(holder.mView) {
            // Unlike the saved list, the click hands the full SensorBeanUnsaved item to the
            // listener.
            tag = item
            setOnClickListener {
                mListener?.onSensorDeviceListUnsavedItemClick(item)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_sensor_device_unsaved,
                parent, false
            )
        return ViewHolder(view)
    }

    /**
     * Each view is found once, when the holder is created; binding only toggles visibility and
     * sets content.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        //传感器图片
        val sensorImage: ImageView = mView.findViewById(R.id.iv_sensor_image)

        val llAntContent: LinearLayout = mView.findViewById(R.id.llAntContent)
        val tvAntId: TextView = mView.findViewById(R.id.tv_ant_id)

        val llBleContent: LinearLayout = mView.findViewById(R.id.llBleContent)
        val tvSensorName: TextView = mView.findViewById(R.id.tv_sensor_name)

        val rssi: ImageView = mView.findViewById(R.id.iv_rssi)
    }

}
