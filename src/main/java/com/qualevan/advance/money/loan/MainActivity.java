/*
 * Hosts a WebView that loads a notification's page only when both the openWeb flag and a
 * notification_url extra arrive. Afterwards the screen always hands off to the rating helper and
 * asks for notification permission.
 */
package com.qualevan.advance.money.loan;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.qualevan.advance.money.loan.util.OnesignalUtil;
import com.qualevan.advance.money.loan.util.RatingUtil;

/**
 * The main screen. Opened from a tapped notification (openWeb with a notification_url), it shows
 * that page.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String url = getIntent().getStringExtra("notification_url");
        // Both are required: LaunchTest shows that a notification_url without openWeb leaves the
        // WebView with nothing loaded.
        if (getIntent().getBooleanExtra("openWeb", false) && url != null) {
            WebView webView = findViewById(R.id.webWeiv);
            // Links open inside the screen, not in a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        }

        new RatingUtil().rateApp(this);
        // The callback only logs the answer. NotificationPermissionTest waits for exactly this log
        // line.
        new OnesignalUtil().requestPermission(
                granted -> Log.d(TAG, "Notification permission granted: " + granted));
    }
}
