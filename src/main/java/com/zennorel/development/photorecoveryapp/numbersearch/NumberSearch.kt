package com.zennorel.development.photorecoveryapp.numbersearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.zennorel.development.photorecoveryapp.R
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Asks the caller-name lookup service for a number. The service address is the string resource
 * number_lookup_url (res/values/number_lookup.xml); the number is appended URL-encoded.
 */
object NumberSearch {
    private const val TAG = "NumberSearch"

    interface DataListener {
        fun onDataReceive(name: String)
    }

    /**
     * Runs the request on a background thread and calls the listener once on the main thread. An
     * unknown number or a failed request gives R.string.number_lookup_unknown, because the caller
     * waits behind a dialog that cannot be cancelled.
     */
    fun getDataFromApi(number: String, listener: DataListener) {
        val context = applicationContext()
        val serviceUrl = context.getString(R.string.number_lookup_url)
        val unknown = context.getString(R.string.number_lookup_unknown)
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val name = try {
                requestName(serviceUrl + URLEncoder.encode(number, "UTF-8")) ?: unknown
            } catch (e: Exception) {
                Log.e(TAG, "getDataFromApi: " + e.message)
                unknown
            }
            mainHandler.post { listener.onDataReceive(name) }
        }.start()
    }

    /**
     * Returns the name of a 200 answer, or null for any other status (404: number not listed).
     */
    private fun requestName(url: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return null
            }
            val response = InputStreamReader(connection.inputStream, Charsets.UTF_8).use {
                Gson().fromJson(it, SearchResponse::class.java)
            }
            return response.responseData.name
        } finally {
            connection.disconnect()
        }
    }

    /**
     * getDataFromApi is given no Context, so the process's Application is taken from the
     * framework's ActivityThread.
     */
    private fun applicationContext(): Context {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
    }
}
