/*
 * Lays out a ride's training summary as a full-width, top-aligned column of titled sections. Each
 * title and row is drawn through the fragment's ItemTitle and Item composables, and labels are
 * resolved with its getString. A null summary leaves the column empty.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.RideActivityDescriptionBean

internal class RideDataContent(private val summary: RideActivityDescriptionBean?, private val fragment: SportsDataFragment) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            summary?.let {
                // A section is drawn only when every one of its fields is non-null. If, say,
                // trainingLoad alone is missing, the title and both effect rows are skipped too.
                if (it.trainingEffectAerobic != null && it.trainingEffectAnaerobic != null && it.trainingLoad != null) {
                    fragment.ItemTitle(fragment.getString(R.string.training_effect))
                    fragment.Item(fragment.getString(R.string.aerobic_effect), it.trainingEffectAerobic.toString(), null)
                    fragment.Item(fragment.getString(R.string.anaerobic_effect), it.trainingEffectAnaerobic.toString(), null)
                    fragment.Item(fragment.getString(R.string.training_load), "${it.trainingLoad}", null)
                }
                // Stamina values get a percent sign appended with no scaling, so a staminaStart of
                // 85 shows as 85%.
                if (it.staminaStart != null && it.staminaEnd != null && it.staminaMin != null) {
                    fragment.ItemTitle(fragment.getString(R.string.stamina))
                    fragment.Item(fragment.getString(R.string.beginning_stamina), "${it.staminaStart}%", null)
                    fragment.Item(fragment.getString(R.string.ending_stamina), "${it.staminaEnd}%", null)
                    fragment.Item(fragment.getString(R.string.min_stamina), "${it.staminaMin}%", null)
                }
                // Rows appear carbs first, then fats, whatever order the null checks use.
                if (it.fatPercent != null && it.carbPercent != null) {
                    fragment.ItemTitle(fragment.getString(R.string.energy_source))
                    fragment.Item(fragment.getString(R.string.carbs), "${it.carbPercent}%", null)
                    fragment.Item(fragment.getString(R.string.fats), "${it.fatPercent}%", null)
                }
            }
        }
    }
}
