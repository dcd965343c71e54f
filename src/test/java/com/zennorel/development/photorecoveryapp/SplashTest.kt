/*
 * Robolectric tests drive SplashActivity, started with the app's launch intent, through its
 * version label, its delayed start button that opens DashboardActivity, its language spinner that
 * saves the choice and recreates the screen, and its privacy policy link. Each test builds a fresh
 * activity through launch(), and resetLanguage puts the shared language state back to English
 * after every test.
 */
package com.zennorel.development.photorecoveryapp

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.activities.Utils
import com.zennorel.development.photorecoveryapp.activitiesnew.DashboardActivity
import com.zennorel.development.photorecoveryapp.activitiesnew.SplashActivity
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Passes the package's launch intent as the launcher would; setup() takes the activity through
     * create, start and resume.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    /**
     * The language code and the default locale are process-wide, so a French pick would otherwise
     * carry into later tests.
     */
    @After
    fun resetLanguage() {
        mKotlinConstants.languageCode = "en"
        Locale.setDefault(Locale.US)
    }

    @Test
    fun appStartShowsVersion_startAppearsAfterDelayAndOpensDashboard() {
        assertTrue(app is MyApplication)
        val splash = launch().get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("Version: $version", splash.binding.tvVersion.text.toString())
        assertEquals(View.INVISIBLE, splash.binding.btnStart.visibility)

        // Advances the main looper's clock by 5500 ms, past the splash delay; before that the
        // start button stays invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertEquals(View.VISIBLE, splash.binding.btnStart.visibility)
        assertEquals(View.GONE, splash.binding.progressBar2.visibility)
        splash.binding.btnStart.performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun languagePickIsSavedAndRecreatesInThatLocale() {
        val controller = launch()
        val first = controller.get()
        // The position is looked up in the activity's own languageCode list, so the spinner
        // entries must follow that list's order.
        first.binding.spinner.setSelection(first.languageCode.indexOf("fr"))
        // Runs the posted selection callback, which saves the code and recreates the activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fr", app.getSharedPreferences("PhotoRecovery", Context.MODE_PRIVATE).getString("languageCode", null))
        val again = controller.get()
        assertNotSame(first, again)
        assertEquals("fr", again.resources.configuration.locales[0].language)
        assertEquals("French", again.binding.spinner.selectedItem)
    }

    @Test
    fun privacyPolicyOpensTheLink() {
        val splash = launch().get()
        splash.binding.tvPrivacyPolicy.performClick()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Compares against the link Utils holds, so changing that link needs no change here.
        assertEquals(Utils().privacyPolicyLink, intent.dataString)
    }
}
