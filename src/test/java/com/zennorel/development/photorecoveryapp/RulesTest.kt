/*
 * Checks mKotlinConstants helpers directly: size formatting, save-path building, file copying, and
 * language lookup and switching. The path tests start from an empty Downloads folder and expect
 * each getter to create its folder but not the file it names. saveFile runs with a destination
 * folder that does not exist yet and must copy the bytes, toast, and ask the media scanner to
 * index the copy. The language test changes the process-wide default locale, so it restores it in
 * finally.
 */
package com.zennorel.development.photorecoveryapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.zennorel.development.photorecoveryapp.utils.mKotlinConstants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** The rules in mKotlinConstants that saving, listing, compressing and the language choice rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Test
    fun sizesUseBinaryPrefixesWithOneDecimal() {
        assertEquals("0.0 B", mKotlinConstants.getFileSize(0.0))
        assertEquals("1023.0 B", mKotlinConstants.getFileSize(1023.0))
        assertEquals("1.0 KiB", mKotlinConstants.getFileSize(1024.0))
        assertEquals("1.5 KiB", mKotlinConstants.getFileSize(1536.0))
        // 2,097,000 / 1024 / 1024 is about 1.9999, which rounds to 2.0 at one decimal; 3,000,000
        // gives about 2.86, hence 2.9.
        assertEquals("2.0 MiB", mKotlinConstants.getFileSize(2_097_000.0))
        assertEquals("1.0 MiB", mKotlinConstants.getFileSize(1024.0 * 1024))
        assertEquals("2.9 MiB", mKotlinConstants.getFileSize(3_000_000.0))
        assertEquals("5.0 GiB", mKotlinConstants.getFileSize(5.0 * 1024 * 1024 * 1024))
    }

    @Test
    fun saveFoldersAreUnderDownloadsAndCreated() {
        for ((type, ext) in listOf("Photos" to "png", "Videos" to "mp4", "Audios" to "mp3")) {
            val folder = File(downloads, "PhotoRecovery/$type")
            assertFalse(folder.exists())
            val path = File(mKotlinConstants.getPathToSaveFile(type, ext))
            assertEquals(folder.canonicalPath, path.parentFile!!.canonicalPath)
            // The name must be only digits before the extension.
            assertTrue(path.name.matches(Regex("\\d+\\.$ext")))
            assertTrue(folder.isDirectory)
            assertFalse(path.exists())
        }
        val compressed = File(downloads, "PhotoRecoveryApp/CompressedVideos")
        assertEquals(compressed.canonicalPath, mKotlinConstants.getPathToSaveCompressVideos().canonicalPath)
        assertTrue(compressed.isDirectory)
        // Removing the folder shows that getPathToSaveCompressVideo recreates it by itself,
        // without depending on the earlier call.
        compressed.delete()
        val video = File(mKotlinConstants.getPathToSaveCompressVideo())
        assertEquals(compressed.canonicalPath, video.parentFile!!.canonicalPath)
        assertTrue(compressed.isDirectory && video.name.endsWith(".mp4") && !video.exists())
    }

    @Test
    fun saveFileCopiesIntoMissingFolderAndAnnouncesIt() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val src = placeFile(File(Environment.getExternalStorageDirectory(), "Music"), "song.mp3", 5000)
        val dst = File(downloads, "PhotoRecovery/Audios/copy.mp3")
        mKotlinConstants.saveFile(app, activity, src, dst)
        assertArrayEquals(src.readBytes(), dst.readBytes())
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast())
        // The last broadcast must be the media-scan request carrying the copy's file URI, not the
        // source's.
        val scan = shadowOf(app).broadcastIntents.last()
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.action)
        assertEquals(Uri.fromFile(dst), scan.data)
    }

    @Test
    fun languagesRoundTripAndApply() {
        val codes = listOf("af", "ar", "da", "de", "en", "es", "fi", "fr", "hi", "it", "ms", "no", "pt", "ru", "zh")
        assertEquals(codes, mKotlinConstants.getLanguagesList().map { it.code })
        for (code in codes) {
            val name = mKotlinConstants.getLanguagesFromCode(code)
            // Unknown inputs come back as the string "null" rather than a Kotlin null, so that
            // string is what is ruled out here.
            assertTrue(name != "null")
            assertEquals(code, mKotlinConstants.getCodeFromLanguage(name))
        }
        assertEquals("English", mKotlinConstants.getLanguagesFromCode("en"))
        assertEquals("null", mKotlinConstants.getLanguagesFromCode("xx"))
        // Lookup by name is case-sensitive, so english does not match English.
        assertEquals("null", mKotlinConstants.getCodeFromLanguage("english"))

        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val before = Locale.getDefault()
        try {
            mKotlinConstants.changeLanguage(app, "fr")
            // Both the app's resource configuration and the JVM default locale are expected to
            // switch.
            assertEquals("fr", app.resources.configuration.locale.language)
            assertEquals("fr", Locale.getDefault().language)
        } finally {
            Locale.setDefault(before)
        }
    }
}
