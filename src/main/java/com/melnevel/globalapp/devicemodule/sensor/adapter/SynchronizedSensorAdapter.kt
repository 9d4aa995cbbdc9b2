/*
 * Shows a flat list of UserSensorsBean entries as two kinds of row: title rows with a sensor type
 * name and icon, and content rows for single sensors. Each entry's itemType picks its row kind, so
 * the list must hold only TYPE_TITLE or TYPE_CONTENT values; any other value throws when a holder
 * is created. Content rows report clicks by adapter position through onContentItemClickListener,
 * which can be set after construction.
 */
package com.melnevel.globalapp.devicemodule.sensor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.Sensor
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserSensorsBean
import com.melnevel.globalapp.databinding.ItemSynchronizedSensorBinding
import com.melnevel.globalapp.databinding.ItemSynchronizedSensorTitleBinding

class SynchronizedSensorAdapter(val dataList: MutableList<UserSensorsBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2
    }

    /**
     * Receives the clicked row's adapter position, counted across title and content rows alike;
     * while it is null, clicks do nothing.
     */
    var onContentItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The row kind comes from the data rather than from the position, so title and content
        // entries can be interleaved in any order.
        return dataList[position].itemType
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val itemType = getItemViewType(position)
        when (itemType) {
            TYPE_TITLE -> {
                val viewHolder = holder as ViewHolderTitle
                viewHolder.bindData(item)
            }

            TYPE_CONTENT -> {
                val viewHolder = holder as ViewHolderContent
                viewHolder.bindData(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_TITLE -> {
                val bindingTitle = DataBindingUtil.inflate<ItemSynchronizedSensorTitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_synchronized_sensor_title,
                    parent,
                    false
                )
                return ViewHolderTitle(bindingTitle)
            }

            TYPE_CONTENT -> {
                val bindingContent = DataBindingUtil.inflate<ItemSynchronizedSensorBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_synchronized_sensor,
                    parent,
                    false
                )
                return ViewHolderContent(bindingContent)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class ViewHolderTitle(val binding: ItemSynchronizedSensorTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: UserSensorsBean) {
            binding.tvTitle.text = item.sensorTypeName
            binding.ivIcon.setImageResource(item.sensorTypeIcon)
        }
    }

    inner class ViewHolderContent(val binding: ItemSynchronizedSensorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is attached once per holder, and adapterPosition is read at click time, so
         * it reflects the row the holder shows at that moment.
         */
        init {
            binding.root.setOnClickListener {
                onContentItemClickListener?.invoke(adapterPosition)
            }
        }

        fun bindData(item: UserSensorsBean) {
            // This text is always overwritten with the computed name at the end of bindData.
            binding.tvAntIdOrSensorName.text = item.sensorKey
            // A non-blank alias wins. Otherwise the name starts empty and is filled by radio type;
            // for example, a null alias on an ANT sensor with key 555 shows "ID:555", and on BLE
            // it shows sensorBleName or an empty string.
            var name: String = item.sensorAlias ?: ""
            val hasAlias = name.isNotBlank()
            run {
                if (!hasAlias) name = ""
                // sensorRadioType is compared with the enum's number. A null or unmatched value
                // leaves the radio icon unchanged and, with no alias, the name empty.
                item.sensorRadioType?.also {
                    when (it) {
                        Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT.number -> {
                            binding.ivAntOrBle.setImageResource(R.mipmap.icon_ant_device)
                            if (!hasAlias) name = "ID:${item.sensorKey}"
                        }

                        Sensor.SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_BLE.number -> {
                            binding.ivAntOrBle.setImageResource(R.mipmap.icon_ble_device)
                            if (!hasAlias) name = item.sensorBleName ?: ""
                        }
                    }
                }
            }
            binding.tvAntIdOrSensorName.text = name

        }
    }
}
