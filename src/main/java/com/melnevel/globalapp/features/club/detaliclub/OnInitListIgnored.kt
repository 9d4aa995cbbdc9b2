/*
 * Accepts a member-list flow error and does nothing with it or the collector.
 */
package com.melnevel.globalapp.features.club.detaliclub

import com.melnevel.globalapp.core.ClubActivityMemberListResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun onInitListIgnored(collector: FlowCollector<ClubActivityMemberListResponse>, e: Throwable) {}
