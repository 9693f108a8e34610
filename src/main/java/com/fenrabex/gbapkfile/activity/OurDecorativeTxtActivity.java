/*
 * Builds one preview line from three values: EmojiAdapter.separator, the styled text and the left
 * icon value, joined by single spaces. Shared state lives in static fields: previewText here,
 * TextDFragment.styles and TextDFragment.adapter, and the separator fields of the three adapters.
 * The input field rewrites the preview string of every style in that shared list and refreshes the
 * adapter when one exists. onDestroy clears previewText only when the view still belongs to this
 * instance, so a newer instance's view is kept.
 */
package com.fenrabex.gbapkfile.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.fragments.TextDFragment;

import app.adapters.EmojiAdapter;
import app.adapters.ItemCallback;
import app.adapters.LeftIconAdapter;
import app.adapters.StyledTextAdapter;
import app.adapters.TabPagerAdapter;
import app.media.TextStyle;

/**
 * Decorative text: three tabs (left icons, styled texts, right icons); each pick rebuilds the preview
 * line, which can be copied or shared.
 */
public class OurDecorativeTxtActivity extends AppCompatActivity implements ItemCallback {
    /**
     * Written by the three tab listeners; it is this activity's preview line.
     */
    public static TextView previewText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_decorative_txt);
        // This must be assigned before the onItemSelected call at the end of onCreate, which
        // writes into it.
        previewText = findViewById(R.id.tv_decor_preview);
        ViewPager pager = findViewById(R.id.vp_decor);
        // The PagerTabStrip inside the pager titles the three tabs from the adapter.
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 3));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // The typed text is what the Text tab decorates; an empty field falls back to "Hello".
        EditText input = findViewById(R.id.et_decor_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String typed = s.toString();
                // Every style gets the same string. For example, typing "Hi" sets each style's
                // previewText to "Hi".
                for (TextStyle style : TextDFragment.styles) {
                    style.previewText = typed.isEmpty() ? "Hello" : typed;
                }
                // The adapter is static and may be null. In that case only the styles list changes
                // and nothing is redrawn here.
                if (TextDFragment.adapter != null) {
                    TextDFragment.adapter.notifyDataSetChanged();
                }
            }
        });

        findViewById(R.id.iv_decor_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip holds the preview exactly as displayed. With separator S, styled text T and
            // left value L, the clip is "S T L".
            clipboard.setPrimaryClip(ClipData.newPlainText("text", previewText.getText().toString()));
            Toast.makeText(this, "Text copied successfully.", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.iv_decor_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, previewText.getText().toString());
            startActivity(Intent.createChooser(intent, "share_using"));
        });

        // Shows the current picks on open.
        onItemSelected(LeftIconAdapter.separator, StyledTextAdapter.separator);
    }

    @Override
    public void onItemSelected(String leftIconValue, String styledText) {
        // The order is separator, styled text, then left icon value. For example, separator "~",
        // styled text "Hi" and left value ":)" give "~ Hi :)". A null argument is printed as
        // "null" by string concatenation.
        previewText.setText(EmojiAdapter.separator + " " + styledText + " " + leftIconValue);
        // A single line with MARQUEE makes a long preview scroll sideways instead of wrapping; the
        // view must be selected for the marquee to run.
        previewText.setSelected(true);
        previewText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        previewText.setSingleLine(true);
    }

    @Override
    public void onItemClicked(String leftIconValue, String styledText) {
        // A click and a selection give the same preview, so both paths share one method.
        onItemSelected(leftIconValue, styledText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field may already point at a newer instance's view. Comparing the context
        // clears it only when it belongs to this activity, which also stops the static field from
        // keeping this destroyed activity alive.
        if (previewText != null && previewText.getContext() == this) {
            previewText = null;
        }
    }
}
