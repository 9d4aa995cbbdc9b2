/*
 * Sends the Flutter page's native event with type 2 through FlutterBoost to a fully set-up task
 * center activity. It then waits for the activity this starts and checks that it is the equipment
 * screen.
 */
package com.melnevel.globalapp.features.my.task_center

import com.idlefish.flutterboost.FlutterBoost
import com.melnevel.globalapp.UserActions.awaitStarted
import com.melnevel.globalapp.features.my.equipment.MyEquipmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The task center (Flutter page) asks for its "add equipment" task; the equipment screen opens. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterActivityTest {
    @Test
    fun theAddEquipmentTaskOpensMyEquipment() {
        val screen = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        FlutterBoost.instance().sendEventToNative("native_task_center_event", mapOf("type" to 2))
        assertEquals(MyEquipmentActivity::class.java.name, screen.awaitStarted().component?.className)
    }
}
