package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeNavClickListener;
import app.listeners.MainClickListener;
import app.ui.binding.ShakeToOpenBinding;
import helpers.ServiceHelper;

/**
 * Shake to open: one switch that starts or stops OurShakeService for the chat app or its business
 * edition (MainClickListener kind 2 does the work).
 */
public class OurShakeToOpenWA extends AppCompatActivity {
    public ServiceHelper serviceHelper;
    /** Request code of the overlay permission screen; the user taps the switch again after granting. */
    public int overlayRequestCode = 101;
    public ShakeToOpenBinding binding;

    public ShakeToOpenBinding binding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShakeToOpenBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Built before the first onResume, which reads it.
        serviceHelper = new ServiceHelper(this);
        binding.shakeSwitch.setOnClickListener(new MainClickListener(this, 2));
        binding.backButton.setOnClickListener(new HomeNavClickListener(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so the switch matches the service after returning from the
        // overlay permission screen.
        binding.shakeSwitch.setImageResource(serviceHelper.isServiceRunning() ? R.drawable.switch_on : R.drawable.switch_off);
    }

    /** Writes a string to the app's preferences. */
    public void savePreference(String key, String value) {
        // Uses the same "GbWaahtzPro" file as updateServiceState; apply() writes in the
        // background.
        getSharedPreferences("GbWaahtzPro", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** Keeps whether the shake service was switched on. */
    public void updateServiceState(boolean enabled) {
        getSharedPreferences("GbWaahtzPro", MODE_PRIVATE).edit().putBoolean("shakeServiceEnabled", enabled).apply();
    }
}
