/*
 * Accepts a ClubIdBean and discards it, so invoking it has no effect.
 */
package com.melnevel.globalapp.features.club2.createclub

object SelectClubIdItemCallback : (CreateClubViewModel.ClubIdBean) -> Unit {
    override fun invoke(clubId: CreateClubViewModel.ClubIdBean) {

    }
}
