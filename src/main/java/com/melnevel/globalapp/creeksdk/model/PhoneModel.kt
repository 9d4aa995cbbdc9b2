/*
 * Holds a contact name and phone number, both nullable and mutable.
 */
package com.melnevel.globalapp.creeksdk.model

data class PhoneModel(
    var contactName: String?,
    var phoneNumber: String?
)
