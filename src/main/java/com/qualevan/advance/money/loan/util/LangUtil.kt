/*
 * Stores a language code in the PREFS preferences and later turns it into a Locale. That locale
 * becomes the JVM default and is set on the given context's resources. Nothing is applied until
 * setLang has stored a code.
 */
package com.qualevan.advance.money.loan.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LangUtil {
    private const val KEY = "lang"

    /** Keeps the chosen language ("en", "es") for initLang. */
    fun setLang(context: Context, language: String) {
        context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }

    /** Applies the kept language to the context's resources; until one is chosen the device's stays. */
    @JvmStatic
    fun initLang(context: Context) {
        val language = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString(KEY, null) ?: return
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Copying the current configuration keeps every other setting and changes only the locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
