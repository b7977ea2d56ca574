package com.torvatro.android.screens;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torvatro.android.buckeye.R;

/**
 * The sign-in screen, the launcher while nobody is signed in.
 */
public class SignInActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in);
    }
}
