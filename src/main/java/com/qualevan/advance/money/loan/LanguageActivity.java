/*
 * Each button stores its language code and applies it to the application's resources before
 * onboarding starts, so onboarding inflates its texts in that language.
 */
package com.qualevan.advance.money.loan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualevan.advance.money.loan.util.LangUtil;

/**
 * First run: the user picks English or Spanish, and goes on to the onboarding in that language.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.english).setOnClickListener(view -> choose("en"));
        findViewById(R.id.spanish).setOnClickListener(view -> choose("es"));
    }

    private void choose(String language) {
        LangUtil.INSTANCE.setLang(this, language);
        // The locale is applied to the application context, so screens started later see it.
        // setLang must run first because initLang reads the stored value.
        LangUtil.initLang(getApplicationContext());
        startActivity(new Intent(this, Onboarding.class));
        // Finishing keeps Back from onboarding off this screen.
        finish();
    }
}
