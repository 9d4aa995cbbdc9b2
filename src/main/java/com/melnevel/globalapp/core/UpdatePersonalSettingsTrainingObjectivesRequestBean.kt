/*
 * Wraps a single numeric training aim, allowing fractional values, for one update.
 */
package com.melnevel.globalapp.core

data class UpdatePersonalSettingsTrainingObjectivesRequestBean(
    val aims: Double,
)
