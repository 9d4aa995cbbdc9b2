/*
 * Announces distance milestones during a workout by collecting workout data entities. For each
 * emitted value, the code checks a fixed ladder of marks (1, 5, 10, 20 … 100, 150, 200, each
 * compared as n * 1000 against totalDistance). It plays the matching clip from the activity's
 * audio player. A per-mark flag in the view model's audioKmRemind records each mark once it has
 * been announced, so no mark is played twice while those flags stay true.
 */
package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.core.database.entities.OnlineSportsDataEntity
import com.melnevel.globalapp.common.LogUtils

import kotlinx.coroutines.flow.FlowCollector

class DistanceRemindCollector(
    private val activity: SportsStartActivity
) : FlowCollector<OnlineSportsDataEntity?> {
    /**
     * Plays at most one clip per call, because every branch returns after announcing. If the
     * distance jumps from 800 to 12000 with the 1, 5 and 10 flags still false, the first emission
     * plays the 1 clip, the next plays the 5 clip and the third plays the 10 clip. Marks that are
     * skipped this way catch up one per later emission.
     */
    override suspend fun emit(value: OnlineSportsDataEntity?) {
        LogUtils.d("当前运动的记录 ===== -> $value")

        // A null entity counts as 0, which is below every threshold, so nothing is announced and
        // no flag changes.
        val totalDistance = value?.totalDistance ?: 0f
        //距离提醒
        if (totalDistance > 1 * 1000 && activity.viewModel.audioKmRemind[1] == false) {
            // The flag is set before the clip plays, so a later emission with the same distance
            // cannot repeat it.
            activity.viewModel.audioKmRemind[1] = true
            activity.audioPlayerUtils.playAudio1()
            return
        }

        if (totalDistance > 5 * 1000 && activity.viewModel.audioKmRemind[5] == false) {
            activity.viewModel.audioKmRemind[5] = true
            activity.audioPlayerUtils.playAudio5()
            return
        }

        if (totalDistance > 10 * 1000 && activity.viewModel.audioKmRemind[10] == false) {
            activity.viewModel.audioKmRemind[10] = true
            activity.audioPlayerUtils.playAudio10()
            return
        }

        if (totalDistance > 20 * 1000 && activity.viewModel.audioKmRemind[20] == false) {
            activity.viewModel.audioKmRemind[20] = true
            activity.audioPlayerUtils.playAudio20()
            return
        }

        if (totalDistance > 30 * 1000 && activity.viewModel.audioKmRemind[30] == false) {
            activity.viewModel.audioKmRemind[30] = true
            activity.audioPlayerUtils.playAudio30()
            return
        }

        if (totalDistance > 40 * 1000 && activity.viewModel.audioKmRemind[40] == false) {
            activity.viewModel.audioKmRemind[40] = true
            activity.audioPlayerUtils.playAudio40()
            return
        }

        if (totalDistance > 50 * 1000 && activity.viewModel.audioKmRemind[50] == false) {
            activity.viewModel.audioKmRemind[50] = true
            activity.audioPlayerUtils.playAudio50()
            return
        }

        if (totalDistance > 60 * 1000 && activity.viewModel.audioKmRemind[60] == false) {
            activity.viewModel.audioKmRemind[60] = true
            activity.audioPlayerUtils.playAudio60()
            return
        }

        if (totalDistance > 70 * 1000 && activity.viewModel.audioKmRemind[70] == false) {
            activity.viewModel.audioKmRemind[70] = true
            activity.audioPlayerUtils.playAudio70()
            return
        }

        if (totalDistance > 80 * 1000 && activity.viewModel.audioKmRemind[80] == false) {
            activity.viewModel.audioKmRemind[80] = true
            activity.audioPlayerUtils.playAudio80()
            return
        }

        if (totalDistance > 90 * 1000 && activity.viewModel.audioKmRemind[90] == false) {
            activity.viewModel.audioKmRemind[90] = true
            activity.audioPlayerUtils.playAudio90()
            return
        }

        if (totalDistance > 100 * 1000 && activity.viewModel.audioKmRemind[100] == false) {
            activity.viewModel.audioKmRemind[100] = true
            activity.audioPlayerUtils.playAudio100()
            return
        }

        if (totalDistance > 150 * 1000 && activity.viewModel.audioKmRemind[150] == false) {
            activity.viewModel.audioKmRemind[150] = true
            activity.audioPlayerUtils.playAudio150()
            return
        }

        if (totalDistance > 200 * 1000 && activity.viewModel.audioKmRemind[200] == false) {
            activity.viewModel.audioKmRemind[200] = true
            activity.audioPlayerUtils.playAudio200()
            return
        }
    }
}
