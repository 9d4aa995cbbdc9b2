/*
 * Holds one lazily created shared instance, reached through instance, exposing init and destroy
 * entry points.
 */
package com.melnevel.globalapp.features.onlinesports.service

class SportsDataHandler private constructor() {

    companion object {
        val instance: SportsDataHandler by lazy { SportsDataHandler() }
    }

    fun init() {

    }

    fun destroy() {

    }

}
