/*
 * Completes setMapStyle once a style loads. It logs the app's language from LanguageUtils and
 * passes that language to LocalizeLabelsStyleLoaded through mapboxMap.getStyle so the labels
 * follow it. It then resumes the suspended caller with true.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.common.LogUtils
import com.mapbox.maps.Style
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MapboxMapImplementSetMapStyleListener(
    private val mapboxMapImplement: MapboxMapImplement,
    private val continuation: Continuation<Boolean>
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {

        val localLanguage = LanguageUtils.getAppContextLanguage()

        LogUtils.d("本地语言 ${localLanguage.language},${localLanguage.country}")

        // 设置本地语言样式
        mapboxMapImplement.mapboxMap.getStyle(
            LocalizeLabelsStyleLoaded(
                localLanguage
            )
        )

        continuation.resume(true)
    }
}
