/*
 * Starts the app by placing a SoundboardFragment over the whole content area when the activity
 * first opens.
 */
package com.ixdedor.podcast;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Launcher Activity: hosts the SoundboardFragment.
 */
public class MainActivity extends FragmentActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the saved fragment, so adding another
        // here would stack a second soundboard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SoundboardFragment()).commit();
        }
    }
}
