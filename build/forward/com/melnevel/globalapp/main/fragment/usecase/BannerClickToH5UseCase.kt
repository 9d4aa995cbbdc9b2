// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.main.fragment.usecase

import android.app.Activity
import com.melnevel.globalapp.core.SlideshowBean

class BannerClickToH5UseCase(private val activity: Activity?) {
    suspend fun execute(bean: SlideshowBean) {
    }
}
