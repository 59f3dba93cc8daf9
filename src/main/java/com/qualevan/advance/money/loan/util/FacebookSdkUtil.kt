/*
 * Fetches the advertising ID and Facebook's anonymous device GUID off the main thread into
 * process-wide fields.
 */
package com.qualevan.advance.money.loan.util

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FacebookSdkUtil {
    companion object {
        var fbId: String = ""
        var adId: String = ""
        fun init(context: Context) {
            // Readers see empty strings until this coroutine finishes; a null advertising ID also
            // stays empty.
            GlobalScope.launch(Dispatchers.IO) {
                adId =
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                fbId = AppEventsLogger.getAnonymousAppDeviceGUID(context)
            }
        }
    }
}
