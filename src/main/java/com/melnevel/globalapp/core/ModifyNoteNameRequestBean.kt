/*
 * Request body setting a note name on an item identified by id.
 */
package com.melnevel.globalapp.core

import java.io.Serializable

data class ModifyNoteNameRequestBean(
    val id: String,
    val noteName: String,
) : Serializable
