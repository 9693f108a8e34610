/*
 * Validates the number, checks which of the two chat app packages is installed, and sends a view
 * intent for an api.whatsapp.com send link to the chosen package. The number is reduced to digits
 * and prefixed with the picker's selected country code, and the message is URL-encoded as UTF-8.
 * When both packages are installed, a popup asks instead; its two icons get DialogClickListener
 * and MultiClickListener, each given the dialog and this activity.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ChatTouchListener;
import app.listeners.DialogClickListener;
import app.listeners.MultiClickListener;
import app.listeners.StatusTabClickListener;
import app.ui.binding.CountryPickerBinding;
import app.ui.binding.WooPopupBinding;

import java.net.URLEncoder;

/**
 * Direct chat: country code, number and an optional message open a chat in the chat app (or its
 * business edition) without saving the contact.
 */
public class OurDirectChatActivity extends AppCompatActivity {
    /**
     * This is public and assigned in onCreate, so listeners built with this activity can read the
     * views. It is null before onCreate runs.
     */
    public CountryPickerBinding binding;

    public CountryPickerBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CountryPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        binding.backButton.setOnClickListener(new StatusTabClickListener(this, 0));
        binding.messageEdit.setOnTouchListener(new ChatTouchListener(this));
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    /** Refuses an empty number; lets the user pick the app when both are installed. */
    public void send() {
        // The check uses digits only, so input such as "+ ( ) -" with no digits counts as empty
        // and shows the error.
        if (phoneDigits().isEmpty()) {
            binding.phoneInput.setError("Please Enter Number");
            return;
        }
        boolean whatsApp = isInstalled("com.whatsapp");
        boolean business = isInstalled("com.whatsapp.w4b");
        // With both packages present, no chat opens here; what happens next is left to the popup
        // icons' listeners.
        if (whatsApp && business) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            WooPopupBinding popup = WooPopupBinding.inflate(getLayoutInflater());
            popup.descriptionText.setText("Please select any one to open chat");
            builder.setView(popup.rootView);
            AlertDialog dialog = builder.create();
            // A transparent window background leaves only the popup layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.iconOne.setOnClickListener(new DialogClickListener(dialog, this, 0));
            popup.iconTwo.setOnClickListener(new MultiClickListener(dialog, this, 0));
            dialog.show();
        } else if (whatsApp) {
            openChat("com.whatsapp");
        } else if (business) {
            openChat("com.whatsapp.w4b");
        } else {
            Toast.makeText(getApplicationContext(), "App not Installed!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the chat with the selected code, the number and the message in pkg. */
    public void openChat(String pkg) {
        try {
            // The code is used as the picker returns it, and no plus sign is added here. For
            // example, code "91" with input "98765 43210" gives phone=919876543210.
            String code = binding.countryPicker.getSelectedCountryCode();
            String message = binding.messageEdit.getText().toString();
            // URLEncoder turns spaces into '+', so "hi there" becomes "hi+there", and an empty
            // message gives "text=". The digits are recomputed here rather than passed in from
            // send.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                    + code + phoneDigits() + "&text=" + URLEncoder.encode(message, "UTF-8")));
            // Limiting the intent to pkg means a package with no matching activity throws
            // ActivityNotFoundException, which the catch below reports as "App not Installed!".
            intent.setPackage(pkg);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "App not Installed!", Toast.LENGTH_SHORT).show();
        }
    }

    private String phoneDigits() {
        // Strips every character that is not a digit. For example, "+1 (555) 010-0199" becomes
        // "15550100199".
        return binding.phoneInput.getText().toString().replaceAll("[^0-9]", "");
    }

    private boolean isInstalled(String pkg) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException is treated as not
            // installed.
            getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
