/*
 * Maps the integer "type" that the task center page sends to event constants; getType returns null
 * for null or any unlisted number, such as 8.
 */
package com.melnevel.globalapp.features.my.task_center

enum class TaskCenterPageEventEnum(val value: Int) {
    BindPhone(1),
    AddEquip(2),
    ConnectDevice(3),
    CreateRoad(4),
    JoinRideTeam(5),
    JoinTeamActivity(6),
    PublishTeamActivity(7),
    FollowFriend(9),
    SignIn(10),
    UploadSportRecord(11),
    ShareRecord(12),
    LikeRoad(13);

    companion object {
        fun getType(valueNumber: Int?): TaskCenterPageEventEnum? {
            return values().firstOrNull { it.value == valueNumber }
        }
    }
}
