/*
 * Builds every row in code as a horizontal LinearLayout holding the name, a lock icon and a signal
 * icon, with no XML layout. Rows read the shared list by position. The manual row is recognised
 * only by its last index, so whoever fills the list must keep that row at the end. Taps go through
 * the listener passed to setItemListener.
 */
package com.melnevel.globalapp.devicemodule.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.WlanInfo

/**
 * The networks the device found. The list's last entry is the "add a network manually" row
 * (see ReadWiFiListCallback): it shows only its text. A tap reports the row's position.
 */
class WifiListAdapter(
    private val context: Context,
    private val list: List<WlanInfo>?,
) : RecyclerView.Adapter<WifiListAdapter.Holder>() {

    /**
     * Null until setItemListener runs, so taps before then do nothing.
     */
    private var itemListener: ((Int) -> Unit)? = null

    fun setItemListener(listener: (Int) -> Unit) {
        itemListener = listener
    }

    class Holder(
        val root: LinearLayout,
        val tvSsid: TextView,
        val ivEncryption: ImageView,
        val ivSignal: ImageView,
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * Sizes are given in dp and converted with the screen density; at density 2.0 the 52 dp
         * row becomes 104 px and the 16 dp padding becomes 32 px.
         */
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * dp).toInt())
            setPadding((16 * dp).toInt(), 0, (16 * dp).toInt(), 0)
        }
        val tv = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // Zero width with weight 1 lets the name take all the space the two icons leave.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        /**
         * The lock image is set once here; binding only toggles its visibility.
         */
        val lock = ImageView(context).apply { setImageResource(android.R.drawable.ic_lock_lock) }
        val signal = ImageView(context)
        root.addView(tv)
        root.addView(lock)
        root.addView(signal)
        return Holder(root, tv, lock, signal)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null list or an out-of-range position returns early, so the recycled row keeps
        // whatever it showed before.
        val info = list?.getOrNull(position) ?: return
        holder.tvSsid.text = info.ssid
        // The choice rests on position alone, so any entry at the last index is drawn without
        // icons.
        val isManualRow = position == itemCount - 1
        holder.ivEncryption.visibility = if (!isManualRow && info.isEncrypted) View.VISIBLE else View.GONE
        holder.ivSignal.visibility = if (isManualRow) View.GONE else View.VISIBLE
        // Same thresholds as the connected row: -35 and above strong, -85 and above medium.
        holder.ivSignal.setImageResource(
            when {
                // For example, -50 fails the first test and passes the second, so it gets the
                // medium icon; -90 falls through to weak.
                info.signalStrength >= -35 -> R.mipmap.icon_strong_signal
                info.signalStrength >= -85 -> R.mipmap.icon_medium_signal
                else -> R.mipmap.icon_weak_signal
            }
        )
        // The position is read when the tap happens, so it follows later inserts or removals; it
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.root.setOnClickListener { itemListener?.invoke(holder.bindingAdapterPosition) }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = list?.size ?: 0
}
