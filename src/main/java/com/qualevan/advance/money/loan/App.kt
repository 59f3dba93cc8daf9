/*
 * Runs once per process, before any activity. It brings up Firebase and then, in order, the
 * Facebook, install-referrer and app-instance ID helpers, OneSignal and AppsFlyer. The two service
 * keys are read from string resources looked up by name.
 */
package com.qualevan.advance.money.loan

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.qualevan.advance.money.loan.util.FacebookSdkUtil
import com.qualevan.advance.money.loan.util.InstallReferrerUtil
import com.qualevan.advance.money.loan.util.initFAID

/**
 * The app's start. FirebaseApp comes first, since SplashActivity asks FirebaseMessaging for its
 * token at once; then the start-up IDs, OneSignal and AppsFlyer.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FacebookSdkUtil.init(this)
        InstallReferrerUtil.init(this)
        initFAID(this)
        // If either resource name is absent, getIdentifier returns 0 and getString throws, so
        // start-up stops there.
        OneSignal.initWithContext(this, setting("onesignal_app_id"))
        // No conversion listener is given, so nothing here receives attribution data. start must
        // follow init for the SDK to begin reporting.
        AppsFlyerLib.getInstance().init(setting("appsflyer_dev_key"), null, this).start(this)
    }

    /** A string resource by name: these keys are settings that R.java does not list. */
    private fun setting(name: String) = getString(resources.getIdentifier(name, "string", packageName))
}
