// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.segment.list

import androidx.fragment.app.Fragment

class HotSegmentFragment : Fragment() {
    enum class SegmentsType {
        Sprint,
        Climb,
        Downhill,
        Other
    }

    enum class RoadType {
        Pavement,
        OffRoad,
        Soil,
        Mix
    }

    companion object {
        fun newInstance(): HotSegmentFragment = HotSegmentFragment()
    }
}
