/*
 * Shows a live cycling broadcast: a map of the recorded GPS track, a horizontal photo album, share
 * buttons and a stop button. onCreateView wires everything, with an activity-scoped
 * BroadcastViewModel feeding coordinate lists to refreshMap through an observer. The host activity
 * drives the fragment from the other side: it must implement OnBroadcastModuleListener, receives
 * album and stop events, and pushes new image paths back in through refreshAlbum. The shared
 * photoList ends with a type 1 entry used as an extra album cell, and the list is saved through
 * UserIdentity without that entry. The delay switch and the share actions read and write the live
 * track information held by MelnevelApp.igpDeviceService.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.HorizontalItemDecoration
import com.melnevel.globalapp.broadcast.activity.BroadcastActivity
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.adapter.BroadcastAlbumAdapter
import com.melnevel.globalapp.broadcast.bean.PhotoBean
import com.melnevel.globalapp.broadcast.bean.PhotoPathList
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentBroadcastCyclingBinding
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapViewAbstractLayer
import com.melnevel.globalapp.devicemodule.route_planning.maps.MapboxMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.maps.TdtMapImplement
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ShareUtil
import kotlin.math.abs

class BroadcastCyclingFragment() : Fragment() {
    /**
     * Inflated once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy { FragmentBroadcastCyclingBinding.inflate(layoutInflater) }

    /**
     * Same list object the album adapter renders; entries with type 1 are the trailing extra cell,
     * all others are photos.
     */
    private val photoList = mutableListOf<PhotoBean>()


    private var photoAlbumAdapter: BroadcastAlbumAdapter? = null

    /**
     * Assigned in onCreateView only when a context is available; refreshMap and the Compose host
     * both read it.
     */
    lateinit var mapInterface: MapViewAbstractLayer

    private lateinit var broadcastViewModel: BroadcastViewModel

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: OnBroadcastModuleListener? = null

    /**
     * Recomputed on every read from DateUtils' current month and day followed by fixed text.
     */
    private val shareTitle: String
        get() {
            return DateUtils.month.toString() + "\u6708" + DateUtils.day + "\u65e5\u9a91\u884c-\u8f66\u8f6e\u9a76\u8fc7\u7684\u5730\u65b9\u90fd\u6709\u6211\u8db3\u8ff9"
        }

    /**
     * With no argument it reads the ViewModel's current coordinate list, so that LiveData must
     * already hold a value. Each pair is read as [first, second].
     */
    private fun refreshMap(gpsCoordinatePoints: List<Array<Double>>? = null) {
        val gpsCoordinatePointsTmp = gpsCoordinatePoints ?: broadcastViewModel.gpsCoordinatePoints.value!!

        val pointsList = mutableListOf<Location>()

        var minLongitude: Double = 90.0
        var minLatitude: Double = 180.0
        var maxLongitude: Double = -90.0
        var maxLatitude: Double = -180.0

        gpsCoordinatePointsTmp.forEach {
            // Pairs that are exactly (0.0, 0.0) are dropped.
            if (!(it[0] == 0.0 && it[1] == 0.0)) {

                // The first value must lie within ±90 and the second within ±180; for example
                // [100.0, 30.0] is skipped.
                if ((0 <= abs(it[0]) && abs(it[0]) <= 90) && (0 <= abs(it[1]) && abs(it[1]) <= 180)) {
                    pointsList.add(Location(it[0], it[1]))

                    if (minLongitude > it[0]) minLongitude = it[0]
                    if (minLatitude > it[1]) minLatitude = it[1]
                    if (maxLongitude < it[0]) maxLongitude = it[0]
                    if (maxLatitude < it[1]) maxLatitude = it[1]
                }
            }
        }

        // If no pair survives filtering, the map is left exactly as it was.
        if (pointsList.size > 0) {
            // Markers are cleared before the new ones are added, so repeated refreshes do not
            // stack start and end markers.
            mapInterface.removeAllMarkers()
            mapInterface.drawLine(pointsList)

            // Markers are only added while a context exists. The first kept point gets the start
            // icon and the last gets the end icon, so a single point receives both.
            context?.let { context ->

                val startPoint = pointsList[0]
                val startIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.start_dot)
                mapInterface.addMarker(startPoint, startIcon)

                val endPoint = pointsList[pointsList.size - 1]
                val endIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.end_mark)
                mapInterface.addMarker(endPoint, endIcon)
            }

            // Fits the camera around every kept point.
            mapInterface.animateCameraToBound(pointsList)
        }
    }



    /**
     * When offline, shows a dialog describing the current network status, with NotConnect used
     * when the status is null. Otherwise it sends the real-time track URL as plain text through
     * the system chooser.
     */
    private fun shareBroadcast() {
        if (BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
            val dialogTest = MaterialDialog(requireContext())
                .message(res = (BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription())
                .positiveButton(R.string.ok) { dialog ->
                    dialog.dismiss()
                }
            dialogTest.show()
        } else {
            // Any exception in this block is captured by runCatching, including the one thrown
            // when the live track information is null, and in that case no chooser appears.
            runCatching {

                val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // 设置要分享的内容
                    val mLiveTrackInformation = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation
                    val url: String? = mLiveTrackInformation!!.realTimeTrackURL
                    putExtra(Intent.EXTRA_TEXT, url)

                }

                // 可选：设置分享面板的标题
                val chooser = Intent.createChooser(
                    shareIntent,
                    getString(R.string.share)
                )
                startActivity(chooser)
            }
        }
    }


    /**
     * shareType is passed through to ShareUtil unchanged; the click handlers below pass 1 or 2.
     * When offline, the host activity shows a non-cancelable prompt instead.
     */
    private fun shareToWeChat(shareType: Int) {
        if (BaseViewModel.networkStatus.value == NetworkStatus.Connected) {
            ShareUtil.share(
                requireContext(),
                shareType,
                shareTitle,
                "",
                "https://qw20191008.oss-accelerate.aliyuncs.com/Images/common/logo-red.jpg",
                MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation!!.realTimeTrackURL
            )
        } else {
            (requireActivity() as BroadcastActivity).showPromptDialog(
                content = getString((BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect).networkDescription()),
                isCancelable = false
            )
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast during attachment when the host does not implement the interface that the
        // adapter and stop button rely on.
        if (context is OnBroadcastModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBroadcastModuleListener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the fragment shares one BroadcastViewModel instance with
        // anything else that uses the same activity owner.
        broadcastViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(BroadcastViewModel::class.java)
        context?.let {
            mapInterface = if (Util.isGlobal()) MapboxMapImplement(it) else TdtMapImplement(it)
        }

        // Cleared because the view can be created again for the same fragment instance; without
        // this, saved photos and the extra cell would be appended twice.
        photoList.clear()
        UserIdentity().photoPathList?.let { photoPathList ->
            photoList.addAll(photoPathList.photoPathList)
        }

        // Appended last so refreshAlbum can insert new photos just before it.
        photoList.add(PhotoBean(type = 1))


        // Writes the new choice straight into the live track information; the !! throws if that
        // chain is null.
        binding.delaySwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.tvDisplayDuration.text = getString(if (isChecked) R.string.twenty_four_hours_delay else R.string.end_immediately)
            MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation!!.is24HoursDelay = isChecked
        }

        // Runs after the listener is registered, so checking the switch here fires the listener
        // and writes true back.
        MelnevelApp.igpDeviceService?.let { igpDeviceService ->
            if (igpDeviceService.bleManagerHandler?.mLiveTrackInformation?.is24HoursDelay == true) {
                binding.tvDisplayDuration.text = getString(R.string.twenty_four_hours_delay)
                binding.delaySwitch.isChecked = true
            } else {
                binding.tvDisplayDuration.text = getString(R.string.end_immediately)
                binding.delaySwitch.isChecked = false
            }
        }



        // Hosts the map implementation's classic View inside Compose, filling the available space.
        binding.mapViewCompose.setContent {
            AndroidView(factory = { mapInterface.getView() }, modifier = Modifier.fillMaxSize())
        }

        // Empty lists are ignored. refreshMap reads the LiveData value itself, which is the same
        // list the observer just received.
        broadcastViewModel.gpsCoordinatePoints.observe(viewLifecycleOwner, Observer {
            if (it.isEmpty()) return@Observer

            refreshMap()
        })


        binding.rvPhotoAlbum.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalItemDecoration(24))
            // Gets the live photoList reference, so later in-place edits only need a notify call;
            // listener is non-null here because onAttach has already run.
            photoAlbumAdapter = BroadcastAlbumAdapter(photoList, listener!!)
            adapter = photoAlbumAdapter
        }


        binding.commonShareLayout.llSave.isGone = true

        // 添加只有中文版才展示的分享图标
        if (Util.isCN()) {

            binding.commonShareLayout.llMoments.isVisible = true
            binding.commonShareLayout.llWeChatFriends.isVisible = true

            binding.commonShareLayout.llMoments.setOnClickListener { shareToWeChat(2) }
            binding.commonShareLayout.llWeChatFriends.setOnClickListener { shareToWeChat(1) }
        }


        binding.commonShareLayout.llMore.setOnClickListener {
            shareBroadcast()
        }


        binding.btnStopBroadcast.apply {
            // Enabled only when isAutomaticallyOpen is exactly false; a missing service or missing
            // track info leaves the button disabled.
            isEnabled = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen == false
            setOnClickListener {
                // With the delay on, the user chooses first: confirming reports
                // onStopBroadcast(true) and cancelling reports false. With the delay off, false is
                // reported directly.
                if (binding.delaySwitch.isChecked)
                    (requireActivity() as BroadcastActivity).showPromptDialog(
                        content = getString(R.string.go_to_watch_this_cycling),
                        positiveButtonResId = R.string.go_see,
                        negativeButtonResId = R.string.no,
                        onConfirm = {
                            listener?.onStopBroadcast(true)
                        },

                        onCancel = {
                            listener?.onStopBroadcast(false)
                        }
                    )
                else listener?.onStopBroadcast(false)
            }
        }


        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Called from outside to add freshly captured images. New photos are inserted before the extra
     * cell, and the album is capped at 18 photos.
     */
    fun refreshAlbum(imagePathList: List<String>) {

        LogUtils.d("refreshAlbum imagePathList = $imagePathList")
        val index = photoList.indexOfFirst { it.type == 1 }

        val data = mutableListOf<PhotoBean>()
        imagePathList.forEach { imagePath ->
            val photo = PhotoBean(imagePath, 0)
            data.add(photo)
        }

        // Inserted count is 18 minus the photos already held. For example, with 15 photos and 5
        // new paths only 3 are inserted at index 15; with 10 photos and 2 paths both go in and the
        // extra cell stays.
        photoList.addAll(index, data.take((18 - photoList.count { it.type != 1 }).coerceAtLeast(0)))

        // Checked for 19 or more entries; e.g. 17 photos, the slot and 1 new photo make 19,
        // the slot is removed and 18 photos remain.
        if (photoList.size >= 19) photoList.removeAll { it.type == 1 }


        // Full refresh, because the list may have gained items and lost the extra cell in the same
        // call.
        photoAlbumAdapter?.notifyDataSetChanged()

        // Persists only real photos, so the next onCreateView re-adds exactly one extra cell.
        val list = photoList.filter { it.type != 1 }.toMutableList()


        val photoPathList = PhotoPathList(list)
        UserIdentity().photoPathList = photoPathList


    }


    companion object {

        const val TAG = "BroadcastCyclingFragment"
        /**
         * Creates a fragment with no arguments; all state comes from the ViewModel, UserIdentity
         * and the device service.
         */
        fun newInstance() = BroadcastCyclingFragment()
    }
}
