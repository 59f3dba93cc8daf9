/*
 * Shows the activity_testing layout and does nothing else.
 */
package com.qualevan.advance.money.loan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TestingActivity extends AppCompatActivity {
    private static final String TAG = "DemoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);


    }



}
