// Forward declaration for P13 (build/forward/README.md): only the signature that P13 calls. The real class waits
// for the paging sources of later parts; editAvatar is its one-line call of the same endpoint.
package com.melnevel.globalapp.core.repo

import com.melnevel.globalapp.core.EditAvatarRequestBean
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.core.NewApiService

class DataRepository {
    suspend fun editAvatar(type: Int, avatarUrl: String): EditAvatarsResponse {
        return NewApiService.getInstance().editAvatar(EditAvatarRequestBean(avatarUrl, type))
    }
}
