/*
 * Holds the form fields collected for a new club activity, and every field is mutable and
 * nullable, staying null until set.
 */
package com.melnevel.globalapp.features.club.create_activity.entity

data class CreateActivityEntity(
    var title: String? = null,
    var description: String? = null,
    var imageList: List<String>? = null,
    var assemblyPointName: String? = null,
    var latAndLon: Pair<Double, Double>? = null,
    var routeId: String? = null,
    var routeState: String? = null,
    var routeMileage: String? = null,
    var startTimestamp: Long? = null,
    var endDateTimestamp: Long? = null
)
