/*
 * Holds total ride and run distances, each nullable, so readers must handle null.
 */
package com.melnevel.globalapp.core

data class AccumulatedMileageBean(
        val rideTotalDistance: Double?,
        val runTotalDistance: Double?
)
