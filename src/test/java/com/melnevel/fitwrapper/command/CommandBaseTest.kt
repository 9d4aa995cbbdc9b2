/*
 * Builds a GetDeviceInfoCommand with a file path in a temporary folder and decodes its commandData
 * with the FIT SDK, checking that it holds exactly one event message with event 0x20 and type 5.
 * It then checks that splitPackageSend cuts the same bytes into 20-byte packages that join back
 * into the original.
 */
package com.melnevel.fitwrapper.command

import com.garmin.fit.Decode
import com.garmin.fit.EventMesg
import com.garmin.fit.MesgNum
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayInputStream

class CommandBaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun deviceInfoCommandIsSentInMtuSizedPackages() {
        val command = GetDeviceInfoCommand(folder.root.resolve("cmd.fit").path)
        val data = command.commandData

        val events = mutableListOf<EventMesg>()
        Decode().read(ByteArrayInputStream(data)) { if (it.num == MesgNum.EVENT) events += EventMesg(it) }
        assertEquals(1, events.size)
        assertEquals(0x20.toShort(), events[0].event.value)
        assertEquals(5.toShort(), events[0].eventType.value)

        val packages = mutableListOf<ByteArray>()
        command.splitPackageSend(data, 20) { packages += it }
        // Ceiling division: for 45 bytes, (45 + 19) / 20 gives 3 packages of 20, 20 and 5.
        assertEquals((data.size + 19) / 20, packages.size)
        assertEquals(true, packages.dropLast(1).all { it.size == 20 })
        // Joining the packages in order rebuilds the data, so no byte is lost, repeated or moved.
        assertArrayEquals(data, packages.reduce { a, b -> a + b })
    }
}
