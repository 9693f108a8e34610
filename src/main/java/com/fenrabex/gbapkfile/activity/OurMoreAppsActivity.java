/*
 * Shows the app list that was stored as JSON under "ads_details". loadApps parses the list once
 * with Gson, using the type from AdListTypeToken, and hands it to MoreAppsAdapter. Each row loads
 * its icon with Glide and shows the app name. Its click listener gets the adapter and the row
 * position.
 */
package com.fenrabex.gbapkfile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.adsheroutil.MyLifecycleAppForPro;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.media.AppAd;
import app.nativeads.AdListTypeToken;

/**
 * Lists the apps of the ad configuration the splash stored ("ads_details"); a tap opens the app's
 * link.
 */
public class OurMoreAppsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_more_apps);

        // Back only finishes this screen.
        findViewById(R.id.iv_our_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_our_more_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is read only at creation; it is not reloaded while the screen is open.
        recyclerView.setAdapter(new MoreAppsAdapter(this, loadApps()));
    }

    /**
     * The stored list, or an empty one when nothing was stored or it does not parse.
     */
    public static ArrayList<AppAd> loadApps() {
        ArrayList<AppAd> apps = null;
        try {
            // Any exception during reading or parsing, for example malformed JSON, is swallowed
            // and leaves apps as null.
            apps = new Gson().fromJson(MyLifecycleAppForPro.preferences.getString("ads_details", ""),
                    new AdListTypeToken(MyLifecycleAppForPro.getInstance()).getType());
        } catch (Exception ignored) {
        }
        // A null result becomes an empty list, so the adapter never holds null and shows no rows.
        return apps == null ? new ArrayList<>() : apps;
    }

    public static final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
        public final Activity owner;
        public final ArrayList<AppAd> appList;

        public MoreAppsAdapter(Activity owner, ArrayList<AppAd> appList) {
            this.owner = owner;
            this.appList = appList;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout parameters; attachToRoot is false because
            // RecyclerView attaches the row itself.
            return new Holder(LayoutInflater.from(owner).inflate(R.layout.item_our_more_apps, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppAd item = appList.get(position);
            Glide.with(owner).load(item.getIcon()).into(holder.icon);
            holder.name.setText(item.getAppName());
            // A new listener is set on every bind, so a recycled row never keeps the position of
            // the item it showed before.
            holder.itemView.setOnClickListener(new MoreAppsLinkClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        /**
         * Looks up the icon and name views once per row view, so binding does not search the
         * layout again.
         */
        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView name;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_our_app_icon);
                name = itemView.findViewById(R.id.txt_our_app_name);
            }
        }
    }
}
