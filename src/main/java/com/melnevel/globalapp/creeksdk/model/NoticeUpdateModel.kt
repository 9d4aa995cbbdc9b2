/*
 * Pairs an eventIdType with an integer eventKey; both fields are nullable.
 */
package com.melnevel.globalapp.creeksdk.model

import com.melnevel.globalapp.creeksdk.mylibrary.eventIdType

data class NoticeUpdateModel (
    var eventId: eventIdType?,
    var eventKey: Int?,
    )
