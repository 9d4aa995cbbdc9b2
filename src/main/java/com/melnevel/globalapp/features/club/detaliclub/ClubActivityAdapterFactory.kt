/*
 * Returns a new ClubActivityAdapter on each call; no instance is cached.
 */
package com.melnevel.globalapp.features.club.detaliclub

internal object ClubActivityAdapterFactory : Function0<ClubActivityAdapter> {
     override fun invoke(): ClubActivityAdapter = ClubActivityAdapter()
}
