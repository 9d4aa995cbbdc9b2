/*
 * Pairs one sample value with its offset; data class equality compares both.
 */
package com.melnevel.globalapp.creeksdk.model

data class OxygenDataModel(
    var offset: Int?,
    var value: Int?,


    ){}
