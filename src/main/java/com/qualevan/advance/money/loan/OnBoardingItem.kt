/*
 * Holds one onboarding page's texts and drawable, mutable, with empty defaults.
 */
package com.qualevan.advance.money.loan

import androidx.annotation.DrawableRes

/** One onboarding page. */
class OnBoardingItem {
    var title: String = ""
    var description: String = ""
    @DrawableRes
    var image: Int = 0
}
