/*
 * A grid of the ten quote categories. Each card gets its own listener instance from a different
 * class, some with a numeric kind argument. showCategory passes a category index into
 * QuotesListCallback and starts the ad request with it. The back icon uses
 * HomeQuotesClickListener.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.QuotesCaptionClickListener;
import app.listeners.HomeQuotesClickListener;
import app.listeners.QuotesClickListener;
import app.listeners.QuotesListCallback;
import app.listeners.SettingsClickListener;
import app.listeners.ShareMediaClickListener;
import app.listeners.StatusClickListener;
import app.listeners.StatusPreviewToggleClickListener;
import app.nativeads.AdUtil;

/**
 * Grid of the ten quote categories; a tap shows an ad, then opens the quote list of that category.
 */
public class OurQuotesCaptionActivity extends AppCompatActivity {
    /**
     * Holds this activity; it is set in onCreate, so it is null before then.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_quotes_caption);
        context = this;
        // Categories 1 to 10 in QuoteBank's order, each through the listener that opens it.
        findViewById(R.id.card_truth).setOnClickListener(new QuotesClickListener(this));
        // Cards are listed in the same truth-to-wisdom order as QuoteBank's categories in the
        // quote list screen; changing a card's listener changes which category it opens.
        findViewById(R.id.card_death).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.card_love).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.card_knowledge).setOnClickListener(new StatusPreviewToggleClickListener(this, 0));
        findViewById(R.id.card_success).setOnClickListener(new DispatchClickListener(this, 0));
        findViewById(R.id.card_inspirational).setOnClickListener(new ShareMediaClickListener(this, 0));
        findViewById(R.id.card_happiness).setOnClickListener(new StatusClickListener(this, 0));
        findViewById(R.id.card_relationships).setOnClickListener(new QuotesCaptionClickListener(this));
        findViewById(R.id.card_life).setOnClickListener(new DismissClickListener(this, 0));
        findViewById(R.id.card_wisdom).setOnClickListener(new SettingsClickListener(this, 1));
        // Back goes through HomeQuotesClickListener rather than a plain finish.
        findViewById(R.id.iv_back).setOnClickListener(new HomeQuotesClickListener(this, 1));
    }

    /**
     * The index is not checked here; it goes unchanged into the callback handed to the ad request.
     */
    public void showCategory(int index) {
        AdUtil.getInstance().requestAd(this, new QuotesListCallback(this, index));
    }
}
