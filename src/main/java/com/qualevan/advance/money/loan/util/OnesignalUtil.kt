/*
 * Asks OneSignal for notification permission after registering the caller's observer.
 */
package com.qualevan.advance.money.loan.util

import com.onesignal.OneSignal
import com.onesignal.notifications.IPermissionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnesignalUtil {
    fun requestPermission(observer: IPermissionObserver) {
        // The observer is added first so it sees the result of the request below.
        OneSignal.Notifications.addPermissionObserver(observer)

        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }

}
