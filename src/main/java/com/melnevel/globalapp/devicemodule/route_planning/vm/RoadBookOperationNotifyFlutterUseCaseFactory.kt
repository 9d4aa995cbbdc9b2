/*
 * Creates a new RoadBookOperationNotifyFlutterUseCase on every call, wherever a no-argument
 * function returning that use case is expected.
 */
package com.melnevel.globalapp.devicemodule.route_planning.vm

import com.melnevel.globalapp.devicemodule.route_planning.usecase.RoadBookOperationNotifyFlutterUseCase

internal object RoadBookOperationNotifyFlutterUseCaseFactory : () -> RoadBookOperationNotifyFlutterUseCase {
    override fun invoke(): RoadBookOperationNotifyFlutterUseCase {
        return RoadBookOperationNotifyFlutterUseCase()
    }
}
