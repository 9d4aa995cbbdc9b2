// Forward declaration for P10 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.dialog

import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.dialog.bean.MapStyleBean

class SelectMapModeDialog : DialogFragment() {
    companion object {
        fun newInstance(
            styleList: ArrayList<MapStyleBean>? = null,
            showKilometerPointSwitch: Boolean = true,
            showDataOverlay: Boolean = false
        ): SelectMapModeDialog = SelectMapModeDialog()
    }

    var onMapStyleItemClick: ((MapStyleBean) -> Unit)? = null
}
