/*
 * Smoke-tests the remaining screens: menu buttons, the device-info page, the older dashboard and
 * the ad area. assertOpens clicks a view, takes the next intent started through the application,
 * and compares its target class and any string extras. The device-info test feeds fake memory,
 * battery, storage and build values through shadows before the activity is built, because the
 * assertions follow setup directly. Other tests lean on shared state: Constants.allPhotos, and the
 * default EventBus reaching every registered screen.
 */
package com.zennorel.development.photorecoveryapp

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.activities.AudioOrDocuments
import com.zennorel.development.photorecoveryapp.activities.MainActivity
import com.zennorel.development.photorecoveryapp.activities.MobileInfo
import com.zennorel.development.photorecoveryapp.activities.RecoverVideos
import com.zennorel.development.photorecoveryapp.activities.ShowFiles
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import com.zennorel.development.photorecoveryapp.activities.Intro_Asim
import com.zennorel.development.photorecoveryapp.activities.SimpleOrDeep
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressHistory
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMainMenuActivity
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMenuActivity
import com.zennorel.development.photorecoveryapp.activitiesnew.RecoverVideosNewActivity
import com.zennorel.development.photorecoveryapp.models.AdModel
import com.zennorel.development.photorecoveryapp.utils.Constants
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.zennorel.development.photorecoveryapp.activities.DashboardActivity as OldDashboard

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call consumes one intent, so callers must take them in the order the clicks started
     * them.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun assertOpens(view: View, screen: Class<*>, vararg extras: Pair<String, String>) {
        view.performClick()
        val intent = next()
        assertEquals(screen.name, intent.component!!.className)
        // Each extra is compared as a string, with its key as the assertion message, so a failure
        // names the extra.
        extras.forEach { (key, value) -> assertEquals(key, value, intent.getStringExtra(key)) }
    }

    @Test
    fun imagesOrVideosOpensEachRecovery() {
        val b = Robolectric.buildActivity(ImagesOrVideos::class.java).setup().get().binding
        assertOpens(b.btnImages, MainActivity::class.java, "dataType" to "image", "simpleOrDeep" to "simple")
        assertOpens(b.btnVideos, RecoverVideos::class.java, "dataType" to "video", "simpleOrDeep" to "simple")
        assertOpens(b.btnAudios, AudioOrDocuments::class.java, "dataType" to "Audios", "scannedType" to "Scanned")
        assertEquals(View.GONE, b.btnDocs.visibility) // API 30+: documents are not offered
    }

    @Test
    fun compressorMenuOpensCompressorAndHistory() {
        val menu = Robolectric.buildActivity(CompressorMainMenuActivity::class.java).setup().get()
        assertOpens(menu.findViewById(R.id.btnCompressVideosOther), CompressorMenuActivity::class.java)
        assertOpens(menu.findViewById(R.id.btnHistory), CompressHistory::class.java)
    }

    @Test
    fun mobileInfoShowsRamBatteryStorageAndDevice() {
        // 3072L shl 20 is 3072 MiB in bytes. The screen is expected to show available memory
        // shifted back to 3072 Mb, not the 8192 total.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { availMem = 3072L shl 20; totalMem = 8192L shl 20 })
        // The broadcast is sent sticky so that a receiver registered later, during setup, still
        // gets it. Level 57 over scale 100 should read as 57 %.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 25600 total, 12800 free and 12800 available blocks for the storage root. The
        // expected texts below are those block counts times BLOCK_SIZE, shifted right by 20 into
        // Mb.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 25600, 12800, 12800)
        ShadowBuild.setManufacturer("acme")
        ShadowBuild.setModel("acme x1")

        val b = Robolectric.buildActivity(MobileInfo::class.java).setup().get().binding
        assertEquals("3072 Mb", b.tvRAMTxt.text.toString())
        assertEquals("57 %", b.tvbatteryTxt.text.toString())
        assertEquals("${25600L * ShadowStatFs.BLOCK_SIZE shr 20} Mb", b.tvTotalExtrenal.text.toString())
        assertEquals("${12800L * ShadowStatFs.BLOCK_SIZE shr 20} Mb", b.tvAvailableExternal.text.toString())
        // Manufacturer acme and model acme x1 are expected to show as the model with its first
        // letter capitalized, without the manufacturer repeated in front.
        assertEquals("Acme x1", b.tvModelName.text.toString())
    }

    @Test
    fun oldScreensOpenWhenStartedDirectly() {
        // Only checks that this activity can be created and set up without throwing; nothing from
        // it is asserted.
        Robolectric.buildActivity(RecoverVideosNewActivity::class.java).setup()
        val old = Robolectric.buildActivity(OldDashboard::class.java).setup().get()
        assertOpens(old.findViewById(R.id.ripple), SimpleOrDeep::class.java)
        assertOpens(old.findViewById(R.id.btnMobileInfo), MobileInfo::class.java)
        // findViewsWithText matches content descriptions that contain the text, ignoring case. The
        // single call with an exact comparison makes sure exactly one view is the Info button.
        val info = ArrayList<View>().also { old.window.decorView.findViewsWithText(it, "Info", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        assertOpens(info.single { it.contentDescription == "Info" }, Intro_Asim::class.java)
        // Back on the old dashboard is expected to show a dialog holding btn_enable_wifi rather
        // than just closing.
        old.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.btn_enable_wifi) != null })

        val simple = Robolectric.buildActivity(SimpleOrDeep::class.java).setup().get().binding
        // Without an imageOrVideo extra, SimpleOrDeep routes to image recovery; with video it
        // routes to RecoverVideos.
        assertOpens(simple.btnDeep, MainActivity::class.java, "simpleOrDeep" to "deep")
        val videos = Robolectric.buildActivity(SimpleOrDeep::class.java,
            Intent(app, SimpleOrDeep::class.java).putExtra("imageOrVideo", "video")).setup().get().binding
        assertOpens(videos.btnSimple, RecoverVideos::class.java, "simpleOrDeep" to "simple")
    }

    @Test
    fun oldDashboardSavedFilesListsRecoveredPhotosOrToasts() {
        val old = Robolectric.buildActivity(OldDashboard::class.java).setup().get()
        old.findViewById<View>(R.id.btnSavedFiles).performClick()
        // While RecoveredPhotos is empty the button only toasts, so no intent is queued, and the
        // later next() gets the second click's intent.
        assertEquals("No recovered files", ShadowToast.getTextOfLatestToast())

        val dir = java.io.File(Environment.getExternalStorageDirectory(), "RecoveredPhotos")
        val photo = placeFile(dir, "a.png")
        placeFile(dir, "b.jpg")
        old.findViewById<View>(R.id.btnSavedFiles).performClick()
        val list = Robolectric.buildActivity(ShowFiles::class.java, next()).setup().get()
        // Though b.jpg sits in the same folder, Constants.allPhotos is expected to hold only the
        // .png path once the list opens.
        assertEquals(listOf(photo.path), Constants.allPhotos.toList())
        assertEquals(1, list.findViewById<RecyclerView>(R.id.rvSaved).adapter!!.itemCount)
    }

    @Test
    fun adModelOnEventBusHidesThenShowsTheAdArea() {
        val screens = listOf(
            Robolectric.buildActivity(ImagesOrVideos::class.java).setup().get().binding.adLayoutImagesOrVideos,
            Robolectric.buildActivity(CompressorMainMenuActivity::class.java).setup().get().findViewById<View>(R.id.adLayoutCompressorMenu))
        // Both screens are expected to be subscribed to the default EventBus after setup. false
        // hides their ad areas as INVISIBLE, keeping their layout space, and true shows them
        // again.
        EventBus.getDefault().post(AdModel(false))
        screens.forEach { assertEquals(View.INVISIBLE, it.visibility) }
        EventBus.getDefault().post(AdModel(true))
        screens.forEach { assertEquals(View.VISIBLE, it.visibility) }
    }
}
