package com.melnevel.globalapp.features.onlinesports.sportsstart

import com.melnevel.globalapp.features.groupriding.GroupRidingJoinOrCreateActivity
import com.melnevel.globalapp.features.groupriding.GroupRidingPreviewActivity

// The group riding screens under the names the phone ride opens them by: a member of a group ride (rider or
// observer) sees the group's preview, a user in no group joins or creates one.
typealias RiderActivity = GroupRidingPreviewActivity
typealias ObserverActivity = GroupRidingPreviewActivity
typealias GroupTeamActivity = GroupRidingJoinOrCreateActivity
