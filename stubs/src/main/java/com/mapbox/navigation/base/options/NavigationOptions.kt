// Stand-in for the Mapbox Navigation SDK v2 (com.mapbox.navigation) written for this project.
package com.mapbox.navigation.base.options

import android.content.Context

/** What a MapboxNavigation is made with. */
class NavigationOptions private constructor(val applicationContext: Context, val accessToken: String?) {
    class Builder(context: Context) {
        private val applicationContext = context.applicationContext ?: context
        private var accessToken: String? = null

        fun accessToken(accessToken: String?): Builder = apply { this.accessToken = accessToken }

        fun build(): NavigationOptions = NavigationOptions(applicationContext, accessToken)
    }
}
