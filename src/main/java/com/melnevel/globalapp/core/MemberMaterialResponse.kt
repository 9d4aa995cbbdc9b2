/*
 * Reply wrapping a MemberMaterial profile, which may be null.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

class MemberMaterialResponse(val data: MemberMaterial?) : Serializable
