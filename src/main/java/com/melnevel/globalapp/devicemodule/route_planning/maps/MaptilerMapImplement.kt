/*
 * Lists the map styles the user can pick and loads the chosen one, then makes its labels follow
 * the app language. setMapStyle loads the style URI on the inherited mapboxMap. Once it has
 * loaded, MapTiler styles have their symbol-layer text fields rewritten by setMapLanguage and
 * convertExpression, and other styles go to the Mapbox localization extension. The caller's
 * coroutine gets true when loading succeeds or false on a load error, whichever comes first.
 */
package com.melnevel.globalapp.devicemodule.route_planning.maps

import android.content.Context
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.dialog.bean.MapStyleBean
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.expressions.dsl.generated.coalesce
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Only layers whose type equals this string carry a text-field, so only they are rewritten.
 */
private const val LAYER_TYPE_SYMBOL = "symbol"

/**
 * 匹配 text-field 中的 ["get", "name…"] 与 ["get", "abbr"] 表达式
 */
internal val EXPRESSION_REGEX = Regex("""\["get",\s*"(name.{0,7})"]""")
internal val EXPRESSION_ABBR_REGEX = Regex("""\["get",\s*"abbr"]""")

class MaptilerMapImplement(
    tdtContext: Context, tdtCallback: MapEventsCallback? = null
) : MapboxMapImplement(tdtContext, tdtCallback) {

    // Rewrites the layer's label expression so it shows the localized name and falls back to the
    // plain name. For example, with language "name:de", every ["get","name:en"] or ["get","abbr"]
    // becomes ["coalesce",["get","name:de"],["get","name"]]. A null textField leaves the layer
    // unchanged.
    private fun convertExpression(language: String, layer: SymbolLayer, textField: Expression?) {
        textField?.let {
            // The replacement works on the JSON text, so matches nested inside larger expressions,
            // such as concatenations, are swapped too.
            val trimExp = it.toJson()
                .replace(EXPRESSION_REGEX, coalesce {
                    get(language)
                    get("name")
                }.toJson())
                .replace(EXPRESSION_ABBR_REGEX, coalesce {
                    get(language)
                    get("name")
                }.toJson())
            layer.textField(Expression.fromRaw(trimExp))
        }
    }

    // Builds the "name:<language code>" property key from the locale and applies convertExpression
    // to every symbol layer that has an expression text field.
    internal fun setMapLanguage(locale: Locale, style: StyleInterface) {
        val nameLanguageExpression = "name:${locale.language}"
        style.styleSources.forEach { _ ->
            val layers = style.styleLayers.filter { it.type == LAYER_TYPE_SYMBOL }
            layers.forEach({
                style.getLayerAs<SymbolLayer>(it.id)?.let { layer ->
                    val textField = layer.textFieldAsExpression
                    textField?.let {
                        convertExpression(
                            nameLanguageExpression, layer, textField
                        )
                    }
                }
            })
        }
    }

    override fun getAllMapStyleList(): List<MapStyleBean> {
        val allMapStyles = mutableListOf<MapStyleBean>()
        allMapStyles.add(
            MapStyleBean(
                "https://api.maptiler.com/maps/YOUR_STREETS_MAP_ID/style.json?key=YOUR_MAPTILER_KEY",
                null,
                "Streets", R.mipmap.ic_map_style_streets
            )
        )
        allMapStyles.add(
            MapStyleBean(
                "https://api.maptiler.com/maps/YOUR_SATELLITE_MAP_ID/style.json?key=YOUR_MAPTILER_KEY",
                null,
                "Satellite Streets", R.mipmap.ic_map_style_satellit
            )
        )
        allMapStyles.add(
            MapStyleBean(
                "mapbox://styles/example-user/YOUR_MAPBOX_STYLE_ID",
                null,
                "Mapbox Streets", R.mipmap.ic_map_style_streets
            )
        )
        return allMapStyles
    }

    // Suspends until the style has loaded, then returns true, or false if the style fails to load.
    override suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean = suspendCoroutine { coroutine ->
        var resumed = false
        // The resumed flag makes sure the continuation is resumed only once, because resuming it a
        // second time throws an IllegalStateException.
        mapboxMap.loadStyleUri(
            mapStyleBean.style, {
                val appContextLanguage = LanguageUtils.getAppContextLanguage()
                mapboxMap.getStyle { style ->
                    if (mapStyleBean.style.contains("maptiler")) {
                        setMapLanguage(appContextLanguage, style)
                    } else {
                        style.localizeLabels(appContextLanguage)
                    }
                }
                if (!resumed) {
                    resumed = true
                    coroutine.resume(true)
                }
            },
            object : OnMapLoadErrorListener {
                // A load error resumes with false only if the success callback has not resumed
                // first.
                override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
                    if (!resumed) {
                        resumed = true
                        coroutine.resume(false)
                    }
                }
            })
    }
}
