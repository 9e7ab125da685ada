package com.cloud.android.cartoon.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Opened from the home screen with its extras; its content is not part of this app.
 */
public class CartoonClassActivity extends AppCompatActivity {
}
