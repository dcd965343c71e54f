/*
 * Reads and writes a first-run flag in the private "appName" shared preferences.
 */
package com.zennorel.development.photorecoveryapp.activities

import android.content.Context

class Utils {
    val privacyPolicyLink = "https://policy.example/home"


    /**
     * A missing key reads as true, so a fresh install counts as new until setNewUser stores false.
     */
    fun isNewUser(context: Context): Boolean
    {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE)
            .getBoolean("isNewUser",true)
    }

    /**
     * The final apply() writes the flag asynchronously.
     */
    fun setNewUser(context:Context,isNewUser:Boolean)
    {
        val editor = context.getSharedPreferences("appName",Context.MODE_PRIVATE).edit()
        editor.apply()
        editor.putBoolean("isNewUser",isNewUser)
        editor.apply()
    }
}
