/*
 * Checks the phone-number lookup screens against a local NumberLookupServer that runs for the
 * length of each test. lookupScreen fixes the country picker to PK and types a national number.
 * lookUp then taps search, waits for the lookup to start LookUpDetailsActivity, and builds that
 * activity from the captured intent. The last test calls the prefix-to-carrier helper directly
 * with full international numbers.
 */
package com.zennorel.development.photorecoveryapp

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.activitiesnew.NumberLookupActivity
import com.zennorel.development.photorecoveryapp.numbersearch.LookUpDetailsActivity
import com.zennorel.development.photorecoveryapp.numbersearch.NumberSearchUtilsJava
import com.zennorel.development.photorecoveryapp.stubs.NumberLookupServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NumberLookupTest {
    @Before fun startService() = NumberLookupServer.start(NumberLookupServer.DEFAULT_PORT)
    /**
     * Stopping after each test lets the next one start the server again on the same port.
     */
    @After fun stopService() = NumberLookupServer.stop()

    private fun lookupScreen(nationalNumber: String): NumberLookupActivity =
        Robolectric.buildActivity(NumberLookupActivity::class.java).setup().get().apply {
            binding.ccp.setCountryForNameCode("PK")
            binding.etPhoneNumber.setText(nationalNumber)
        }

    /** Types the number, taps search and opens the details screen the lookup starts. */
    private fun lookUp(nationalNumber: String): LookUpDetailsActivity {
        val screen = lookupScreen(nationalNumber)
        // A ten-digit national number counts as valid here, so search must be visible. The
        // five-digit number in the invalid-number test keeps it INVISIBLE.
        assertEquals(View.VISIBLE, screen.binding.btnSearch.visibility)
        screen.binding.btnSearch.performClick()
        // peek leaves the intent in the queue, so nextStartedActivity can take it on the following
        // line.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LookUpDetailsActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LookUpDetailsActivity::class.java, started).setup().get()
    }

    @Test
    fun listedNumberShowsNameCountryAndCarrier() {
        val details = lookUp("3001234567")
        assertEquals("Ahmed Raza", details.binding.tvName.text.toString())
        assertEquals("Pakistan", details.binding.tvCountry.text.toString())
        assertEquals("Jazz", details.binding.tvCarrier.text.toString())
    }

    @Test
    fun unlistedNumberShowsUnknownCaller() {
        val details = lookUp("3007654321")
        // A number the server does not list still opens the details screen, with the
        // unknown-caller string shown as the name.
        assertEquals(details.getString(R.string.number_lookup_unknown), details.binding.tvName.text.toString())
    }

    @Test
    fun invalidNumberKeepsSearchHiddenAndTapToasts() {
        val screen = lookupScreen("30012")
        assertEquals(View.INVISIBLE, screen.binding.btnSearch.visibility)
        // performClick still runs the handler on an invisible view, and that handler is expected
        // to toast instead of searching.
        screen.binding.btnSearch.performClick()
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun carrierFromMobilePrefixes() {
        val context = ApplicationProvider.getApplicationContext<MyApplication>()
        // One prefix matches (spaces are ignored), two match (+9232 is listed twice), none match.
        assertEquals("Jazz", NumberSearchUtilsJava.getMobilePrefixes(context, "+92 300 1234567"))
        // With two matches, each is followed by the separator, so the result ends in a slash and a
        // space. A single match has no separator.
        assertEquals("Warid/ Jazz/ ", NumberSearchUtilsJava.getMobilePrefixes(context, "+923211234567"))
        assertEquals("", NumberSearchUtilsJava.getMobilePrefixes(context, "+442071234567"))
    }
}
