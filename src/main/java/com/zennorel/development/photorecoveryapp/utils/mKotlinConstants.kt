/*
 * Static helpers for the app: formatting byte counts with binary prefixes, building output paths
 * in shared storage, copying a file and announcing it to the media scanner, and switching the app
 * locale from a fixed language table. Everything sits in a companion object, so callers use it
 * without an instance, and languageCode is its only mutable shared value. The path helpers create
 * their folders before returning. getLanguagesList backs both language lookups, one by code and
 * one by name.
 */
package com.zennorel.development.photorecoveryapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.zennorel.development.photorecoveryapp.models.LanguageModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Locale

class mKotlinConstants {
    companion object {
        /**
         * Shared default language code; "en" is one of the codes in getLanguagesList, so
         * getLanguagesFromCode maps it to "English".
         */
        var languageCode = "en"

        // Returns the human-readable file size, using binary prefixes (KiB, MiB, ...)
        fun getFileSize(size: Double): String {

            return _getFileSize(size, 0, 1024.0)
        }

        /**
         * Divides by divide and moves one prefix up per step until size is below divide, then
         * shows one decimal. For example, 1536.0 gives "1.5 KiB", and 3000000.0 gives
         * 2929.6875 and then 2.86, so "2.9 MiB".
         */
        fun _getFileSize(size: Double, ind: Int, divide: Double): String {
            // Index 0 is a space so that ind 1 maps to K, 2 to M, and so on up to 5 for P; at ind
            // 0 this string is never read.
            val prefixChar = " KMGTP"
            var prefix = ""
            if (ind > 0) {
                prefix = "" + prefixChar.get(ind) // prefix character
                // The "i" marks a 1024-based prefix, so K becomes "Ki" and the unit reads "KiB".
                prefix = prefix.uppercase() + "i"
            }

            if (size < divide) {
                // At ind 0 the prefix stays empty, so 512.0 gives "512.0 B". Locale.US keeps a dot
                // as the decimal separator whatever the device locale is.
                return String.format(Locale.US, "%.1f", size) + " " + prefix.trim() + "B"
            }


            return _getFileSize(
                size / divide,
                ind + 1,
                divide
            )
        }


        // A content URI that other apps may read once the intent grants it; see res/xml/file_paths.
        fun getFileUri(context: Context, path: String): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))

        fun getPathToSaveFile(folderName: String, extName: String): String {

            var dir: File
            // From Android 11 (R) on, files go under the public Downloads folder; earlier versions
            // use the root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dir =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)
            } else {
                dir = File(Environment.getExternalStorageDirectory().path)
            }

            val jobDir: File = File(dir, "/PhotoRecovery/" + folderName + "/")

            if (!jobDir.exists()) {
                // mkdirs also creates the PhotoRecovery parent folder when it is missing.
                jobDir.mkdirs()
            }
            // The name is the current time in milliseconds plus the extension; a name already
            // taken in the folder moves on to the next millisecond, so no saved file is overwritten.
            var cTime = System.currentTimeMillis()
            while (File(jobDir, cTime.toString() + "." + extName).exists()) cTime++
            var fileName: String = cTime.toString() + "." + extName
            Log.e(
                "TAG",
                "getPathToSaveFile: " + dir + "/PhotoRecovery/" + folderName + "/" + fileName
            )
            // The returned string repeats the folder layout of jobDir. Only the path is produced;
            // no file is created here.
            return dir.toString() + "/PhotoRecovery/" + folderName + "/" + fileName
        }


        /**
         * Copies src to dst byte for byte, creating dst's folders and the empty file first, shows
         * a toast, then broadcasts so the media store picks the file up. An IOException from
         * opening or copying reaches the caller after both channels are closed.
         */
        @Throws(IOException::class)
        fun saveFile(context: Context, activity: Activity, src: File?, dst: File) {
            try {
                if (!dst.parentFile!!.exists()) {
                    dst.parentFile!!.mkdirs()
                }
            } catch (e: java.lang.Exception) {
            }

            if (!dst.exists()) {
                try {
                    dst.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null
            try {
                inChannel = FileInputStream(src).channel
                outChannel = FileOutputStream(dst).channel
                // Transferring from position 0 for the source's full size copies the whole file.
                // FileOutputStream truncates an existing dst first, so old content is replaced.
                outChannel.transferFrom(inChannel, 0, inChannel.size())
                Toast.makeText(context, "File Saved", Toast.LENGTH_SHORT).show()
            } finally {
                // Closing in finally releases both channels even when the copy throws; in that
                // case the toast is not shown.
                inChannel?.close()
                outChannel?.close()
            }

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(dst)
                activity.sendBroadcast(mediaScanIntent)
            } else {
                activity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse(dst.path)
                    )
                )
            }
        }


        /**
         * Applies a Configuration that carries only the new locale to this context's resources,
         * and also makes it the JVM default locale. A null languageToLoad throws at the !!
         * operator.
         */
        fun changeLanguage(context: Context, languageToLoad: String?) {
            val locale = Locale(languageToLoad!!)
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            context.resources.updateConfiguration(
                config,
                context.resources.displayMetrics
            )
        }

        /**
         * Builds a fresh list on each call, with name and code pairs in this fixed order; both
         * lookups below search it from the start.
         */
        fun getLanguagesList(): ArrayList<LanguageModel> {
            var mLanguageList = ArrayList<LanguageModel>()
            mLanguageList.add(LanguageModel("African", "af"))
            mLanguageList.add(LanguageModel("Arabic", "ar"))
            mLanguageList.add(LanguageModel("Danish", "da"))
            mLanguageList.add(LanguageModel("Germany", "de"))
            mLanguageList.add(LanguageModel("English", "en"))
            mLanguageList.add(LanguageModel("Spanish", "es"))
            mLanguageList.add(LanguageModel("Finish", "fi"))
            mLanguageList.add(LanguageModel("French", "fr"))
            mLanguageList.add(LanguageModel("Hindi", "hi"))
            mLanguageList.add(LanguageModel("Italian", "it"))
            mLanguageList.add(LanguageModel("Malay", "ms"))
            mLanguageList.add(LanguageModel("Norwegian", "no"))
            mLanguageList.add(LanguageModel("Portuguese", "pt"))
            mLanguageList.add(LanguageModel("Russian", "ru"))
            mLanguageList.add(LanguageModel("Chinese", "zh"))

            return mLanguageList
        }

        /**
         * Returns the name of the first entry whose code matches exactly and case-sensitively, so
         * "fr" gives "French". An unknown code gives the text "null", not a null reference, so
         * callers must compare against that string.
         */
        fun getLanguagesFromCode(mCode: String): String {
            var mLanguageList = getLanguagesList()
            for (i in 0..mLanguageList.size - 1) {
                if (mLanguageList.get(i).code == mCode) {
                    return mLanguageList.get(i).name
                }
            }
            return "null"
        }

        /**
         * Reverse of getLanguagesFromCode: "Hindi" gives "hi", and an unmatched name gives the
         * text "null".
         */
        fun getCodeFromLanguage(mLanguage: String): String {
            var mLanguageList = getLanguagesList()
            for (i in 0..mLanguageList.size - 1) {
                if (mLanguageList.get(i).name == mLanguage) {
                    return mLanguageList.get(i).code
                }
            }
            return "null"
        }

        /**
         * Returns the CompressedVideos folder itself, created if missing. It sits under
         * PhotoRecoveryApp, not under the PhotoRecovery folder that getPathToSaveFile uses.
         */
        fun getPathToSaveCompressVideos(): File {

            val path: File

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                path = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "PhotoRecoveryApp/CompressedVideos/"
                )
            } else {
                path =
                    File(Environment.getExternalStorageDirectory(), "PhotoRecoveryApp/CompressedVideos/")
            }

            if (!path.exists()) {
                path.mkdirs()
            }

            return path
        }

        /**
         * Uses the same folder as getPathToSaveCompressVideos, adding a file name made of the
         * current milliseconds plus ".mp4". Only the folder is created; the file itself is not.
         */
        fun getPathToSaveCompressVideo(): String {

            val path: File

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                path = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "PhotoRecoveryApp/CompressedVideos/"
                )
            } else {
                path =
                    File(Environment.getExternalStorageDirectory(), "PhotoRecoveryApp/CompressedVideos/")
            }

            if (!path.exists()) {
                path.mkdirs()
            }
            val compressedFileName = System.currentTimeMillis().toString()+".mp4"

            return File(path.path + "/" + compressedFileName).path
        }





    }
}
