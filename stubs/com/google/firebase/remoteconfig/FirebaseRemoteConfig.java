package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for firebase-config's FirebaseRemoteConfig, which no registry here serves: the members
 * that SplashActivity calls. It also stands in for the config server: a fetch reads the
 * properties file that the system property "remoteconfig.file" names, and with no such file it
 * fails, as offline. Within the minimum fetch interval of a good fetch the cached values serve.
 */
public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Properties values = new Properties();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Long fetchedAt;

    public static synchronized FirebaseRemoteConfig getInstance() {
        // A single shared instance is made here with no FirebaseApp set up first, unlike the
        // library, whose getInstance throws IllegalStateException when the default app is not
        // initialized.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Succeeds with true when new values were fetched and activated, false when the cache served. */
    public Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (fetchedAt != null && now - fetchedAt < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return Tasks.forResult(false);
        }
        // Values come from the properties file named by this system property, not from the
        // Firebase server, and the fetch fails when the property is unset.
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("No config server: " + FILE_PROPERTY + " is not set"));
        }
        Properties fetched = new Properties();
        try (Reader reader = new FileReader(file)) {
            fetched.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        values.clear();
        values.putAll(fetched);
        fetchedAt = now;
        return Tasks.forResult(true);
    }

    /** The active value, or 0 for a key that it doesn't hold or that is no number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(values.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
