/*
 * Runs the launch screen: it sets up language and a notification channel, logs the messaging
 * token, and reads a notification link from the launching intent. Two seconds later it counts this
 * app opening and fetches remote config to decide whether a review prompt should show. It then
 * routes to the main screen, in web mode when notification extras arrived, or to language
 * selection when onboarding has not been shown. The url and openWeb fields carry the intent data
 * into that delayed step.
 */
package com.qualevan.advance.money.loan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.qualevan.advance.money.loan.util.LangUtil;
import com.qualevan.advance.money.loan.util.NotificationHelper;
import com.qualevan.advance.money.loan.util.SplashValues;

public class SplashActivity extends Activity {

    String url;
    boolean openWeb=false;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        LangUtil.initLang(this);
        LangUtil.initLang(getApplicationContext());
        NotificationHelper.INSTANCE.createNotificationChannel(this);


        getFCMToken();


        // Must run before the delayed routing below, which reads url and openWeb only when it
        // fires.
        handleFirebaseNotificationIntent(getIntent());

        handler = new Handler();
        handler.postDelayed(() -> {

            // The activity may have been closed during the two-second wait, and navigating then
            // would open a screen the user already left.
            if (isFinishing()) return;

            SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);

            // Counted once per routing pass, so the first launch stores 1 and the next stores 2.
            int opensCount = prefs.getInt("opensCount", 0) + 1;
            prefs.edit().putInt("opensCount", opensCount).apply();

            boolean shown = prefs.getBoolean("onboardingShown", false);

            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L) // 1 время в час
                    .build();
            // Settings are applied asynchronously; with the 3600 s interval, a fetch made within
            // an hour of the last one can return cached values.
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, task -> {
                        // On a failed fetch, SplashValues keeps whatever review flag it already
                        // held, and routing still goes ahead.
                        if (task.isSuccessful()) {
                            long needShowReview = remoteConfig.getLong("needShowReview");
                            // Example: needShowReview 100 on the first open (opensCount 1) gives
                            // true, while the same value on open 2, or 99 on open 1, gives false.
                            boolean shouldShowReview = (needShowReview == 100) && opensCount <= 1;
                            SplashValues.INSTANCE.setShouldShowReview(shouldShowReview);
                        }

                        // When SplashValues says not to advance, the splash stays up and nothing
                        // here finishes it.
                        if(!SplashValues.INSTANCE.getOpenNextScreen()){
                            return;
                        }

                        // Notification launches take priority over the onboarding check and go to
                        // MainActivity with openWeb set.
                        if(openWeb){
                            Intent intentMain = new Intent(SplashActivity.this, MainActivity.class);
                            intentMain.putExtra("openWeb", true);
                            if(url!=null){
                                intentMain.putExtra("notification_url", url);
                            }
                            startActivity(intentMain);
                            finish();
                            return;
                        }
                        Intent intent;
                        // Without onboardingShown, the user goes to LanguageActivity, and the
                        // notification url is not passed on that path.
                        if(shown){
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                            if(url!=null){
                                intent.putExtra("notification_url", url);
                            }
                        } else {
                            intent = new Intent(SplashActivity.this, LanguageActivity.class);
                        }
                        startActivity(intent);
                        finish();
                    });
        }, 2000);

    }


    /**
     * Looks for the link under url, then URL, then notification_url, and keeps the first non-null
     * one; with no extras at all, both fields stay unchanged.
     */
    private void handleFirebaseNotificationIntent(Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }

        url = intent.getStringExtra("url");
        if (url == null) {
            url = intent.getStringExtra("URL");
        }
        if (url == null) {
            url = intent.getStringExtra("notification_url");
        }
        if (url != null) {
            openWeb=true;
            return;
        }


        // Reached when extras exist but hold no link, so openWeb ends true for any intent carrying
        // extras, while url stays null.
        openWeb=true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent, and reparsing updates url and
        // openWeb, which the pending delayed step reads if it has not fired yet.
        setIntent(intent);
        handleFirebaseNotificationIntent(intent);
    }

    /**
     * Requests the messaging token and only logs it, or logs the failure; nothing else uses the
     * result.
     */
    private void getFCMToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TOKENTAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }


                        String token = task.getResult();
                        if(token != null){
                            String msg = "\u2709\ufe0f Firebase Messaging: FCM token: "+token;
                            Log.d("TOKENTAG", msg);
                        }
                    }
                });
    }

}
