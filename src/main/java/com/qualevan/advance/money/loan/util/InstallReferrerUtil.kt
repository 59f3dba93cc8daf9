/*
 * Obtains the Play install referrer once and caches its text form in the PREFS shared preferences,
 * so later launches read it back without contacting the referrer service. init fills the public
 * referrer field either from that cache or, asynchronously, from the service callback. asString
 * turns the referrer details into the text that is both stored and exposed.
 */
package com.qualevan.advance.money.loan.util

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class InstallReferrerUtil {
    companion object {
        var referrer: String = ""

        private lateinit var referrerClient: InstallReferrerClient

        fun init(context: Context) {

            val sp = context.getSharedPreferences(
                "PREFS", Context.MODE_PRIVATE
            )

            // A stored empty string counts as missing, so the service is queried again.
            val referrer = sp.getString("referrer", null)

            if (!referrer.isNullOrEmpty()) {
                InstallReferrerUtil.referrer = referrer
            } else {
                referrerClient = InstallReferrerClient.newBuilder(context).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // On any other response code the referrer stays empty and nothing is
                        // cached, so the next init tries again.
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            try {
                                val response = referrerClient.installReferrer
                                // The value is cached before the field is set. An exception while
                                // reading skips both, and finally still ends the connection.
                                sp.edit().putString("referrer", response.asString()).apply()
                                InstallReferrerUtil.referrer = response.asString()

                            } catch (ignored: Exception) {
                                //ignored
                            } finally {
                                referrerClient.endConnection()
                            }
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {

                    }
                })
            }


        }


    }


}

fun ReferrerDetails.asString() = StringBuilder().apply {
    append("ReferrerDetails {")
    append("installReferrer: ").append(installReferrer).append(", ")
    append("referrerClickTimestampSeconds: ").append(referrerClickTimestampSeconds).append(", ")
    append("installBeginTimestampSeconds: ").append(installBeginTimestampSeconds).append(", ")
    append("googlePlayInstantParam: ").append(googlePlayInstantParam)
    append(" }")
}.toString()
