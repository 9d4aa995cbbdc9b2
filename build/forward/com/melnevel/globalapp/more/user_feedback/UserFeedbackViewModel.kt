// Forward declaration for P13 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.more.user_feedback

import androidx.databinding.ObservableField
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class UserFeedbackViewModel : BaseViewModel() {
    val problemTypeField = ObservableField<String>()
    val emailOrPhoneField = ObservableField<String>()
    val selectPhotoSizeField = ObservableField<String>()
    val inputProblemField = ObservableField<String>()
}
