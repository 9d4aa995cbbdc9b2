/*
 * Exercises exporting and sharing a ride against BackendStub under Robolectric with native
 * graphics. exportAsGpx opens ExportFileActivity, picks the file type at adapter position 1 and
 * taps share. The GPX tests then read the chooser intent, the written file and the stub's recorded
 * requests. The document test captures the picked Uri's output stream through the shadow content
 * resolver. The picture tests reach ShareActivityActivity either from the ride detail's share
 * dialog or directly with a hand-built SportsBaseBean, then check saving, deletion of the
 * handed-in files, the share intents and the watermark background list.
 */
package com.melnevel.globalapp.share

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.backendstub.BackendStub
import com.melnevel.backendstub.RideRoutes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.ExportFileActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.fragment.SportsChartFragment
import com.melnevel.globalapp.rides.RideTestKit
import com.melnevel.globalapp.idleUntil
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.fragment.SharePictureFragment
import com.melnevel.globalapp.share.fragment.WatermarkPhotoFragment
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.shownDialogWith
import com.melnevel.globalapp.util.downfile.MyFileUtil
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A ride exported as GPX: the rider picks the file type and shares; the backend builds the file from the ride's
 * samples, the app writes it to its download folder and hands it to the system share sheet. Another rider's ride is
 * refused and nothing is written. Sharing the ride as a picture from its detail starts the share picture screen with
 * the ride's data; its short picture is saved to the album and its long and watermark pictures shared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the watermark picture's pixels are drawn
class ExportFileActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = RideTestKit.closeAll()

    @Before
    fun setUp() {
        BackendStub.start(); BackendStub.reset()
    }

    /**
     * Waits until the type list has laid out a view holder at adapter position 1, then taps it and
     * the share button. The stub later sees that choice as FileType "1".
     */
    private fun exportAsGpx(rideId: Int, name: String): ActivityScenario<ExportFileActivity> {
        val scenario = RideTestKit.opened(ActivityScenario.launch<ExportFileActivity>(
            Intent(app, ExportFileActivity::class.java).putExtra("RIDE_ID_INTENT_KEY", rideId).putExtra("EXPORT_FILE_NAME", name)
        ))
        var types: RecyclerView? = null
        idleUntil { scenario.onActivity { types = it.findViewById(R.id.rvFile) }; types?.findViewHolderForAdapterPosition(1) != null }
        scenario.onActivity {
            types!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            it.findViewById<View>(R.id.llMore).performClick()
        }
        return scenario
    }

    @Test
    fun rideIsSharedAsGpxBuiltFromItsSamples() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Hill repeats", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        val name = "ride_${ride.rideId}"
        val scenario = exportAsGpx(ride.rideId, name)

        var chooser: Intent? = null
        // nextStartedActivity hands out each intent once, so the elvis keeps one already seen
        // across polls.
        idleUntil { scenario.onActivity { chooser = shadowOf(it).nextStartedActivity ?: chooser }; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)

        // The screen writes into MyFileUtil.getIgpDownloadDir(), naming the file after the
        // EXPORT_FILE_NAME extra plus .gpx.
        val file = File(MyFileUtil.getIgpDownloadDir(), "$name.gpx")
        val gpx = file.readText()
        // One trkpt per sample: 61 samples give 61.
        assertEquals(61, Regex("<trkpt ").findAll(gpx).count())
        assertTrue(gpx.contains("<name>Hill repeats</name>"))
        // A request with FileType "1" shows that the type picked at position 1 reached the
        // backend's file builder.
        assertTrue(BackendStub.requests.any { it.path == "/service/mobile/api/ActivitySingle/GenerateActivityFile" && it.query["FileType"] == "1" })
    }

    @Test
    fun rideSavedToAPickedDocumentIsWrittenAndTheDocumentClosed() {
        val me = RideTestKit.signIn()
        val ride = RideRoutes.addRide(me, "Hill repeats", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scenario = RideTestKit.opened(ActivityScenario.launch<ExportFileActivity>(
            Intent(app, ExportFileActivity::class.java).putExtra("RIDE_ID_INTENT_KEY", ride.rideId).putExtra("EXPORT_FILE_NAME", "ride_${ride.rideId}")
        ))
        var types: RecyclerView? = null
        idleUntil { scenario.onActivity { types = it.findViewById(R.id.rvFile) }; types?.findViewHolderForAdapterPosition(1) != null }
        scenario.onActivity {
            types!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            it.findViewById<View>(R.id.llSave).performClick()
        }
        var picker: Intent? = null
        // peekNextStartedActivityForResult leaves the started intent in place and returns the
        // exact intent that receiveResult must be matched against.
        idleUntil { scenario.onActivity { picker = shadowOf(it).peekNextStartedActivityForResult()?.intent }; picker != null }

        // the rider picks where the file goes
        val document = Uri.parse("content://org.example.documents/document/ride.gpx")
        val picked = File(app.cacheDir, "picked.gpx")
        var closed = false
        scenario.onActivity {
            // registerOutputStream makes the content resolver hand this stream out for document;
            // the close override records that the screen closed it.
            shadowOf(it.contentResolver).registerOutputStream(document, object : FileOutputStream(picked) {
                override fun close() { closed = true; super.close() }
            })
            // The result mimics the document picker returning the chosen Uri with RESULT_OK.
            shadowOf(it).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        }

        // Closing comes after writing, so once closed is true the file holds everything the screen
        // wrote.
        idleUntil { closed }
        assertEquals(61, Regex("<trkpt ").findAll(picked.readText()).count())
    }

    @Test
    fun anotherRidersRideIsRefused() {
        RideTestKit.signIn()
        // The ride belongs to a second registered user, not the signed-in rider.
        val other = BackendStub.store.register("other@example.com", "x").userId
        val ride = RideRoutes.addRide(other, "Not mine", 1_700_000_000_000, RideTestKit.samplesNorth(count = 11))
        val scenario = exportAsGpx(ride.rideId, "ride_${ride.rideId}")

        // The file request must reach the stub first, so isRequesting is not read before the
        // request starts.
        idleUntil { BackendStub.requests.any { it.path == "/service/mobile/api/ActivitySingle/GenerateActivityFile" } }
        var loading = true
        // Waits until isRequesting is no longer true before checking that no file was written, so
        // the check is not made mid-request.
        idleUntil { scenario.onActivity { loading = it.viewModel.isRequesting.value == true }; !loading }
        assertFalse(File(MyFileUtil.getIgpDownloadDir(), "ride_${ride.rideId}.gpx").exists())
    }

    @Test
    fun sharingAsPictureStartsTheShareScreenWithTheRidesData() {
        val me = RideTestKit.signIn()
        // setUp does not go online in this file, so this test does it itself.
        RideTestKit.goOnline()
        val ride = RideRoutes.addRide(me, "Hill repeats", 1_700_000_000_000, RideTestKit.samplesNorth(count = 61))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = RideTestKit.opened(ActivityScenario.launch<SportsDetailActivity>(
            Intent(app, SportsDetailActivity::class.java).putExtra(SportsDetailActivity.RIDE_ID, ride.rideId)
        ))
        var name = ""
        idleUntil { detail.onActivity { name = it.findViewById<TextView>(R.id.tvActivityName).text.toString() }; name.isNotEmpty() }
        // the rider shares once the ride's charts are drawn (on a loaded machine the track comes after the name)
        var charted = false
        idleUntil { detail.onActivity { charted = it.supportFragmentManager.fragments.filterIsInstance<SportsChartFragment>().any { f -> f.isLoaded } }; charted }
        detail.onActivity { it.findViewById<View>(R.id.ivShare).performClick() }
        idleUntil { shownDialogWith(R.id.llPicture) != null }
        shownDialogWith(R.id.llPicture)!!.findViewById<View>(R.id.llPicture).performClick()

        var next: Intent? = null
        idleUntil { detail.onActivity { next = shadowOf(it).nextStartedActivity ?: next }; next != null }
        assertEquals(ShareActivityActivity::class.java.name, next!!.component?.className)
        // 61 samples 10 s apart span 600 s and 60 × 50 m = 3000 m, shown as 3.00; 3000 m / 600 s =
        // 5 m/s, × 3.6 = 18.0 km/h.
        val bean = next!!.getSerializableExtra("SPORTS_BASE_BEAN") as SportsBaseBean
        // 3 km in 600 s
        assertEquals(listOf("rider", "Hill repeats", "3.00", "18.0"), listOf(bean.nickName, bean.title, bean.distance, bean.speed))

        // the share screen opens on its short picture with the rider's name, which the saved picture holds
        val share = ActivityScenario.launch<ShareActivityActivity>(next)
        var shown = ""
        // llContent holds the short picture; a null tvNickname or text reads as empty, so the wait
        // goes on.
        idleUntil { share.onActivity { shown = it.findViewById<View>(R.id.llContent).findViewById<TextView>(R.id.tvNickname)?.text?.toString().orEmpty() }; shown.isNotEmpty() }
        assertEquals("rider", shown)
        // with the ride's summary (distance, time, ...) and charts drawn, not 1-px strips
        share.onActivity { assertTrue(it.summaryBitmap.height > 100 && it.chartBitMap.height > 100) }
        // llSave writes the short picture to the album.
        share.onActivity { it.findViewById<View>(R.id.llSave).performClick() }
        // The saved toast is the sign the test polls for.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved) }

        // the long picture goes to the system share sheet
        var sent: Intent? = null
        share.onActivity { it.findViewById<View>(R.id.llLongPicture).performClick() }
        // The long picture's SharePictureFragment must be the only one of its type; its llMore
        // starts the share.
        share.onActivity { it.supportFragmentManager.fragments.filterIsInstance<SharePictureFragment>().single().requireView().findViewById<View>(R.id.llMore).performClick() }
        idleUntil { share.onActivity { sent = shadowOf(it).nextStartedActivity ?: sent }; sent != null }
        assertEquals("image/*", sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // the watermark picture holds the rider's name and the ride's figures, not one colour
        sent = null
        share.onActivity { it.findViewById<View>(R.id.llCard).performClick() }
        share.onActivity { it.supportFragmentManager.fragments.filterIsInstance<WatermarkPhotoFragment>().single().requireView().findViewById<View>(R.id.llMore).performClick() }
        idleUntil { share.onActivity { sent = shadowOf(it).nextStartedActivity ?: sent }; sent != null }
        // The shared Uri's last path segment is a file name under externalCacheDir, where the
        // watermark picture is read back.
        val file = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        val picture = BitmapFactory.decodeFile(File(app.externalCacheDir, file).path)
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        assertTrue(pixels.distinct().size > 1)
    }

    @Test
    fun theShortPictureIsSavedToTheAlbumWithoutTheMediaPermission() {
        RideTestKit.signIn()
        // The bean is built by hand, so the share screen opens without the ride detail; empty
        // bitmap paths mean no pictures are handed in.
        val bean = SportsBaseBean(1, "", "rider", "Hill repeats", 0, "", "3.00", "km", "00:10:00", "18.0", "km/h", "0", "m", "0")
        val share = RideTestKit.opened(ActivityScenario.launch<ShareActivityActivity>(Intent(app, ShareActivityActivity::class.java)
            .putExtra("SPORTS_BASE_BEAN", bean).putExtra("SUMMARY_BITMAP_PATH", "").putExtra("SEGMENT_BITMAP_PATH", "").putExtra("CHART_BITMAP_PATH", "")))
        var shown = ""
        idleUntil { share.onActivity { shown = it.findViewById<View>(R.id.llContent).findViewById<TextView>(R.id.tvNickname)?.text?.toString().orEmpty() }; shown.isNotEmpty() }
        // the rider never granted the media permission; writing to the album does not need it
        share.onActivity { it.findViewById<View>(R.id.llSave).performClick() }
        // Only the media permission is withheld; the saved toast shows that the album write went
        // through.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.saved) }
    }

    @Test
    fun thePicturesHandedToTheShareScreenAreDeletedWhenTheRiderLeavesIt() {
        RideTestKit.signIn()
        val bean = SportsBaseBean(1, "", "rider", "Hill repeats", 0, "", "3.00", "km", "00:10:00", "18.0", "km/h", "0", "m", "0")
        // Three one-byte files in externalCacheDir whose paths are handed in as the summary,
        // segment and chart pictures.
        val pictures = listOf("summary", "segment", "chart").map { File(app.externalCacheDir, "$it.jpg").apply { writeBytes(byteArrayOf(1)) } }
        val share = RideTestKit.opened(ActivityScenario.launch<ShareActivityActivity>(Intent(app, ShareActivityActivity::class.java)
            .putExtra("SPORTS_BASE_BEAN", bean).putExtra("SUMMARY_BITMAP_PATH", pictures[0].path)
            .putExtra("SEGMENT_BITMAP_PATH", pictures[1].path).putExtra("CHART_BITMAP_PATH", pictures[2].path)))
        // the rider never granted the media permission, and leaves the screen
        share.onActivity { it.findViewById<View>(R.id.llBack).performClick(); assertTrue(it.isFinishing) }
        // close destroys the screen; closeAll later closes the same scenario again, inside
        // runCatching.
        share.close()
        // All three handed-in files are gone once the screen is destroyed.
        assertEquals(listOf(false, false, false), pictures.map { it.exists() })
    }

    @Test
    fun aSingleBackgroundPictureIsOfferedSelectedBesideThePhotoEntry() {
        RideTestKit.signIn()
        // One URL is added to RideRoutes.watermarkImages before the screen asks for its
        // backgrounds.
        RideRoutes.watermarkImages.add("${BackendStub.baseUrl}/watermarks/hills.jpg") // the server offers one background
        val bean = SportsBaseBean(1, "", "rider", "Hill repeats", 0, "", "3.00", "km", "00:10:00", "18.0", "km/h", "0", "m", "0")
        val share = RideTestKit.opened(ActivityScenario.launch<ShareActivityActivity>(Intent(app, ShareActivityActivity::class.java)
            .putExtra("SPORTS_BASE_BEAN", bean).putExtra("SUMMARY_BITMAP_PATH", "").putExtra("SEGMENT_BITMAP_PATH", "").putExtra("CHART_BITMAP_PATH", "")))
        // llCard switches to the watermark picture, which then asks the backend for
        // GetWatermarkImageList.
        share.onActivity { it.findViewById<View>(R.id.llCard).performClick() }
        idleUntil { BackendStub.requests.any { it.path == "/service/mobile/api/ActivitySingle/GetWatermarkImageList" } }
        // one row: the entry that takes a photo, then the offered picture, selected
        var rows: List<List<Pair<String?, Boolean>>>? = null
        // runCatching lets a timed-out wait fall through with rows still null, so the failure
        // comes from the assertion's comparison rather than the wait.
        runCatching { idleUntil { share.onActivity { rows = it.viewModel.pictureBgList.value?.map { row -> row.map { p -> p.defaultBackground to p.isSelected } } }; rows != null } }
        // pictureBgList is a list of rows. Each entry is paired as defaultBackground with
        // isSelected: the photo entry has no background and is unselected, and the offered URL is
        // selected.
        assertEquals(listOf(listOf(null to false, "${BackendStub.baseUrl}/watermarks/hills.jpg" to true)), rows)
    }
}
