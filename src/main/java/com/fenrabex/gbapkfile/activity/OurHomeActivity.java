package com.fenrabex.gbapkfile.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.AdStateHolder;

import app.listeners.ActivityClickListener;
import app.listeners.HomeDirectChatClickListener;
import app.listeners.AppSettingsClickListener;
import app.listeners.HomeClickListener;
import app.listeners.HomeNavClickListener;
import app.listeners.HomeRepeaterClickListener;
import app.listeners.HomeStatusSaverCallback;
import app.listeners.MainClickListener;
import app.listeners.OpenVideoSelectAction;
import app.listeners.HomeQuotesClickListener;
import app.listeners.RepeatClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.ShareClickListener;
import app.nativeads.AdUtil;
import app.nativeads.NativeAdHelper;
import app.ui.binding.CustomPopupBinding;
import prefs.PreferenceHelper;

/**
 * Home: one tile per tool and the settings button. Each tile goes through its listener, which
 * requests an ad and opens the tool when the ad flow is done.
 */
public class OurHomeActivity extends AppCompatActivity {
    /** Request code of the status folder picker. */
    private static final int FOLDER_REQUEST_CODE = 1001;

    public Context context;
    /** Runtime permissions the status saver needs; from API 30 the folder picker is used instead. */
    public String[] permissions;
    public int permissionRequestCode = 100;
    public PreferenceHelper preferenceManager;
    /** Percent-encoded path under primary storage last asked for through the folder picker. */
    public String mediaPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_home);
        // context is this activity; the intents started here are built with it.
        context = this;
        preferenceManager = new PreferenceHelper(this);
        if (Build.VERSION.SDK_INT < 30) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            // An empty array rather than null, so code that loops over permissions needs no null
            // check.
            permissions = new String[0];
        }

        findViewById(R.id.iv_our_setting).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.rl_our_status_saver).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.rl_our_direct_chat).setOnClickListener(new HomeDirectChatClickListener(this, 0));
        findViewById(R.id.rl_our_text_repeater).setOnClickListener(new RepeatClickListener(this, 0));
        findViewById(R.id.rl_our_text_emoji).setOnClickListener(new HomeClickListener(this, 0));
        findViewById(R.id.rl_our_empty_message).setOnClickListener(new HomeRepeaterClickListener(this, 0));
        findViewById(R.id.rl_our_fancy_font).setOnClickListener(new HomeNavClickListener(this, 0));
        findViewById(R.id.rl_our_shake).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.rl_our_quotes).setOnClickListener(new HomeQuotesClickListener(this, 0));
        findViewById(R.id.rl_our_video_splitter).setOnClickListener(
                v -> AdUtil.getInstance().requestAd(this, new OpenVideoSelectAction(this)));
        findViewById(R.id.rl_our_decorative_text).setOnClickListener(
                v -> AdUtil.getInstance().requestAd(this, result -> startActivity(new Intent(context, OurDecorativeTxtActivity.class))));
        NativeAdHelper.showNativeAd(this, findViewById(R.id.fl_our_ad), findViewById(R.id.rl_our_ad));
    }

    /**
     * True when the package is installed.
     */
    public boolean isAppInstalled(String packageName, Context ctx) {
        try {
            // An app counts as installed whenever its package info is found.
            ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks for access to a folder under primary storage (API 30+), starting the picker there.
     */
    public void requestFolderAccess(String path) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // path is appended after "primary%3A" as it stands, so it must already be percent-encoded;
        // "WhatsApp%2FMedia" gives primary%3AWhatsApp%2FMedia.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + path));
        // The return from the picker is no new visit: no app-open ad, which would drop the ad request below.
        AdStateHolder.notOpenApp = true;
        // The picked folder arrives in onActivityResult under FOLDER_REQUEST_CODE.
        startActivityForResult(intent, FOLDER_REQUEST_CODE);
    }

    public void openStatusSaver() {
        startActivity(new Intent(context, OurStatusSaverActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Uri returns here, so no flag is set and no ad is
        // requested.
        if (requestCode != FOLDER_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Without the persistable grant, access to the tree ends with this process; taking it
        // keeps the folder usable after a restart.
        getContentResolver().takePersistableUriPermission(data.getData(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The flag of the chosen app stops the next tap from asking again.
        SharedPreferences preferences = preferenceManager.getSharedPreferences();
        // The default is "", so any value other than "waz_w4b" sets the chat app's flag.
        if ("waz_w4b".equals(preferences.getString("select_wa_&_w4b", ""))) {
            // commit writes synchronously, so the flag is stored before the ad request below
            // starts.
            preferences.edit().putBoolean("w4bz_pri_tr_fl", true).commit();
        } else {
            preferences.edit().putBoolean("whaz_pri_tr_fl", true).commit();
        }
        // The status saver is reached only through this callback, after the ad step.
        AdUtil.getInstance().requestAd(this, new HomeStatusSaverCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        }
        // Only a permission denied for good needs the settings page; otherwise the user taps the
        // tile again.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                showPermissionDialog();
                // At most one dialog is shown, even when several permissions were denied.
                return;
            }
        }
    }

    public void showPermissionDialog() {
        CustomPopupBinding binding = CustomPopupBinding.inflate(getLayoutInflater());
        binding.titleText.setText("Permission Needed!");
        binding.descriptionText.setText("Allow storage access in Setting to save statuses");
        binding.positiveText.setText("Setting");
        binding.negativeText.setText("No");
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.rootView).create();
        // getWindow is checked here because it may return null.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.positiveText.setOnClickListener(new AppSettingsClickListener(dialog, this));
        binding.negativeText.setOnClickListener(new ActivityClickListener(dialog, 0));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Opened from Main, back returns there; as the first screen, back asks before leaving.
        if (isTaskRoot()) {
            startActivity(new Intent(this, OurSureExitActivity.class));
        } else {
            super.onBackPressed();
        }
    }
}
