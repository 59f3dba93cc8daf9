/*
 * Reads device identifiers: the Android ID directly, and the Firebase app instance ID
 * asynchronously into SplashValues.
 */
package com.qualevan.advance.money.loan.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("HardwareIds")
fun Context.deviceId(): String {
    return Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )

}

fun initFAID(context: Context) {
    FirebaseAnalytics.getInstance(context)
        .appInstanceId
        .addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                SplashValues.faiid = task.result!!
            }
        }
}
