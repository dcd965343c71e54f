/*
 * Exercises DashboardActivity under Robolectric: the permission flow, each entry button's target
 * screen, the drawer with its rate, share and privacy links, the exit dialog's three choices, and
 * the info icon that leads to the intro pager. dashboard() grants the four permissions first so no
 * rationale gets in the way. next() takes started activities from the app-wide queue, so starts
 * from any screen are seen.
 */
package com.zennorel.development.photorecoveryapp

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.zennorel.development.photorecoveryapp.activities.ImagesOrVideos
import com.zennorel.development.photorecoveryapp.activities.Intro_Asim
import com.zennorel.development.photorecoveryapp.activities.MobileInfo
import com.zennorel.development.photorecoveryapp.activities.Utils
import com.zennorel.development.photorecoveryapp.activities.videocopmress.CompressorMainMenuActivity
import com.zennorel.development.photorecoveryapp.activitiesnew.DashboardActivity
import com.zennorel.development.photorecoveryapp.activitiesnew.NumberLookupActivity
import com.zennorel.development.photorecoveryapp.activitiesnew.RecoveredFilesActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These four are what the dashboard is expected to request, in this order; the READ_MEDIA and
     * notification permissions exist only from API 33.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)

    private fun dashboard(): DashboardActivity {
        shadowOf(app).grantPermissions(*media)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /**
     * Each call consumes one started intent, so a click that starts an extra intent would shift
     * every later check.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /** Lets the drawer's slide run: the host's frames (computeScroll) while the clock moves on. */
    private fun settle(drawer: View) = repeat(30) {
        // DrawerLayout moves only as computeScroll is called between frames, which Robolectric
        // does not draw, so 30 steps of 50 ms give 1.5 seconds of simulated slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll()
    }

    @Test
    fun missingMediaPermissionsAreRequestedAfterTheRationale() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Without the grant, a rationale dialog appears first, and the request is made only after
        // its positive button is tapped.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted request before checking what was asked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(media.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun grantedPermissionsAreNotRequested() {
        assertNull(shadowOf(dashboard()).lastRequestedPermission)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val b = dashboard().binding
        // Map order is kept, so the screens are checked in the listed order.
        mapOf(b.ripple to ImagesOrVideos::class.java, b.btnRecoverFiles to RecoveredFilesActivityNew::class.java,
            b.ivNumberLookup to NumberLookupActivity::class.java,
            b.btnCompressVideoDashboard to CompressorMainMenuActivity::class.java,
            b.imageView16 to MobileInfo::class.java).forEach { (view, screen) ->
            view.performClick()
            assertEquals(screen.name, next().component!!.className)
        }
    }

    @Test
    fun drawerOpensClosesOnBackAndOffersRateSharePrivacy() {
        val activity = dashboard()
        val b = activity.binding
        b.ivDrawer.performClick(); settle(b.drawerLayout)
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START))
        // With the drawer open, back closes it instead of showing the exit dialog.
        activity.onBackPressed(); settle(b.drawerLayout)
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertNull(ShadowDialog.getLatestDialog())

        b.rate.performClick()
        assertEquals("market://details?id=${app.packageName}", next().dataString)
        b.share.performClick()
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload exists only from API 33.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
        b.privacy.performClick()
        next().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals(Utils().privacyPolicyLink, it.dataString) }
    }

    @Test
    fun exitDialogFromBackAndDrawer_likeClosesExitOpensStoreDislikeLeaves() {
        val activity = dashboard()
        // Asserts the dialog is showing, so a dismissed dialog left from an earlier step cannot
        // pass.
        fun exitDialog() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

        activity.onBackPressed()
        exitDialog().run { findViewById<TextView>(R.id.btnLike).performClick(); assertFalse(isShowing) }
        activity.binding.exit.performClick()
        exitDialog().run { findViewById<TextView>(R.id.btnExit).performClick(); assertFalse(isShowing) }
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", next().dataString)
        activity.onBackPressed()
        exitDialog().findViewById<TextView>(R.id.btnDislike).performClick()
        // Dislike leaves the app: the dashboard ends up finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun infoLeadsToIntroWhoseDotsFollowAndDoneOrSkipReturn() {
        val activity = dashboard()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The info icon has no id, so it is found as the only clickable ImageView without one in
        // the whole view tree.
        views(activity.binding.root).single { it is ImageView && it.id == View.NO_ID && it.hasOnClickListeners() }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.constraintLayout).performClick()
        assertEquals(Intro_Asim::class.java.name, next().component!!.className)

        for (button in listOf(R.id.btnDone, R.id.btnSkip)) {
            // Clearing the appName prefs makes each pass start as a new user, so the flag set by
            // the previous button cannot hide this one's effect.
            app.getSharedPreferences("appName", 0).edit().clear().commit()
            val intro = Robolectric.buildActivity(Intro_Asim::class.java).setup().get()
            val pager = intro.findViewById<ViewPager>(R.id.viewpager)
            assertEquals(4, pager.adapter!!.count)
            // On page 2, only the third of the four dots is white.
            pager.currentItem = 2
            val white = intro.getColor(R.color.appWhite)
            assertEquals(listOf(false, false, true, false), listOf(R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4)
                .map { intro.findViewById<TextView>(it).currentTextColor == white })
            intro.findViewById<View>(button).performClick()
            assertEquals(DashboardActivity::class.java.name, next().component!!.className)
            // Leaving the intro by either button must mark the user as no longer new and finish
            // the intro.
            assertFalse(Utils().isNewUser(app))
            assertTrue(intro.isFinishing)
        }
    }
}
