package com.melnevel.globalapp.creeksdk.model

/**
 * Data of a reply that carries no record, only whether the operation took effect.
 */
data class BaseDataModel(
    var result: Boolean?
)
