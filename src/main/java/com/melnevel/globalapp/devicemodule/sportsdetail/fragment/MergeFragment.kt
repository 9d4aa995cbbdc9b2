/*
 * Hosts a FlutterBoost container that opens the track_merge_list_page route with a rideId
 * parameter. newInstance puts the route and parameter map into the fragment's arguments.
 * onCreateView detaches any other top container from the engine before the superclass builds the
 * view.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.globalapp.common.LogUtils

class MergeFragment : FlutterBoostFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val topContainer = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: " + topContainer + ", this: " + this)
        // Detaching happens only when a top container exists and is not this fragment, and always
        // before super.onCreateView runs.
        if (topContainer != null && topContainer != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            topContainer.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onUpdateSystemUiOverlays() {
        // Left empty: this fragment does not update the system UI overlays.
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            id: Int?,
        ): MergeFragment {
            val fragment = MergeFragment()
            val bundle = Bundle()
            bundle.putString("url", "track_merge_list_page")
            // A null id becomes -1, so the map always holds an Int rideId; newInstance(null)
            // passes rideId=-1.
            bundle.putSerializable(
                "url_param",
                hashMapOf(
                    "rideId" to (id ?: -1)
                )
            )
            fragment.arguments = bundle
            return fragment
        }
    }

}
