package com.fenrabex.gbapkfile.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.AppLaunchClickListener;
import app.listeners.BackClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ToggleShareClickListener;
import app.ui.binding.EmptyMessageBinding;

/**
 * Empty message: shares a blank message into the chat app, or its business edition when both are
 * installed and the user picked it.
 */
public class OurEmptyMessageActivity extends AppCompatActivity {
    /** The chat app is the default choice; the business edition is picked with its check. */
    public boolean whatsAppSelected = true;
    public EmptyMessageBinding binding;

    public EmptyMessageBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmptyMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // This start state matches whatsAppSelected = true: the chat app check is filled and the
        // business check is empty.
        binding.whatsAppCheck.setImageResource(R.drawable.fill_wop);
        binding.businessCheck.setImageResource(R.drawable.unfill_wopb);
        binding.backButton.setOnClickListener(new BackClickListener(this, 0));
        binding.whatsAppCheck.setOnClickListener(new ToggleShareClickListener(this, 0));
        binding.businessCheck.setOnClickListener(new ToggleClickListener(this, 0));
        binding.sendButton.setOnClickListener(new AppLaunchClickListener(this, 0));
    }

    /** Shares one invisible character (a Braille blank, which the chat app does not trim) into pkg. */
    public void sendEmptyMessage(String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "\u2800");
        // With the package set, no other app is offered; when pkg is absent, the catch below shows
        // the toast.
        intent.setPackage(pkg);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "App not Installed!", Toast.LENGTH_SHORT).show();
        }
    }
}
