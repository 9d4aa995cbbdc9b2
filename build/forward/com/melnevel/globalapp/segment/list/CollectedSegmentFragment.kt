// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.segment.list

import androidx.fragment.app.Fragment

class CollectedSegmentFragment : Fragment() {
    companion object {
        fun newInstance() = CollectedSegmentFragment()
    }
}
