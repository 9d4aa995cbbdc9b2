// Forward declaration for P12 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.features.friends

object SyncFriendNoteUseCase {
    suspend fun getFriendNote(memberId: Int): String? = null
    suspend fun getFriendNote(friendId: Long): String? = null
}
