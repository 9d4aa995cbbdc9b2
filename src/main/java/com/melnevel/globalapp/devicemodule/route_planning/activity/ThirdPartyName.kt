/*
 * Third-party route sources; each constant's name is passed on as a string identifier.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

enum class ThirdPartyName {
    Strava,
    Komoot,
}
