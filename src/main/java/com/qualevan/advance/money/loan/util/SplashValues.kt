/*
 * Process-wide mutable flags plus the Firebase app instance ID set by initFAID.
 */
package com.qualevan.advance.money.loan.util

object SplashValues {
    var fromPush: Boolean = false
    var openNextScreen: Boolean = true
    var shouldShowReview: Boolean = false
    var faiid = ""
}
