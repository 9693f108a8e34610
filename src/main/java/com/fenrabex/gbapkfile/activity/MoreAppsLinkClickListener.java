/*
 * Opens the app-list entry at a fixed adapter position by firing an ACTION_VIEW intent for its
 * URL, started from the adapter's owner.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.media.AppAd;

public class MoreAppsLinkClickListener implements View.OnClickListener {

    public final OurMoreAppsActivity.MoreAppsAdapter adapter;
    public final int position;

    public MoreAppsLinkClickListener(OurMoreAppsActivity.MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Failures such as an out-of-range position or no activity able to handle the URL are
        // caught, so the tap then does nothing.
        try {
            AppAd currentItem = adapter.appList.get(position);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getUrl()));
            adapter.owner.startActivity(browserIntent);
        } catch (Exception e) {
        }
    }
}
