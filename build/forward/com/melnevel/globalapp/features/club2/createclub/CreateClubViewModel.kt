// Forward declaration for P13 (build/forward/README.md): only the signature that P13 calls.
package com.melnevel.globalapp.features.club2.createclub

class CreateClubViewModel {
    data class ClubImgBean(
        val isLocal: Boolean,
        val path: String? = null,
        val url: String? = null,
        val ossId: String? = null
    )
}
