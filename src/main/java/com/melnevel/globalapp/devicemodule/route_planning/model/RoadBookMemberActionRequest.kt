/*
 * Sends a road book member action, an action type code plus route ID, through the shared API
 * service and returns the wrapped Boolean result.
 */
package com.melnevel.globalapp.devicemodule.route_planning.model

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ResultData
import com.melnevel.globalapp.core.RoadBookMemberActionOperationRequestBean

suspend fun roadBookMemberActionRequest(
    actionType: Int, routeID: Int
): ResultData<Boolean> {
    return NewApiService.getInstance().roadBookMemberActionOperation(
        RoadBookMemberActionOperationRequestBean(
            actionType = actionType, routeID = routeID
        )
    )
}
