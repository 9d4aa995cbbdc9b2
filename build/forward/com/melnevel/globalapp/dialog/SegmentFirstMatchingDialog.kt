// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.dialog

import androidx.fragment.app.DialogFragment

class SegmentFirstMatchingDialog : DialogFragment() {
    companion object {
        fun newInstance(rideId: Int) = SegmentFirstMatchingDialog()
    }
}
