/*
 * Loads a list of per-font character mappings from the fonts.json asset with Gson when the screen
 * is created. It then keeps a QuickCopyAdapter's rows in step with the text field: every edit
 * builds one converted string per font and tells the adapter that the whole data set changed. An
 * empty field falls back to "Hello". The fonts list and the adapter are fields shared by onCreate,
 * the text watcher and convertAll, and the adapter is set before the watcher is added.
 */
package com.fenrabex.gbapkfile.dhacommn;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrabex.gbapkfile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adapters.QuickCopyAdapter;

/**
 * Shows the typed text in every font of assets/fonts.json; each row copies or shares its version.
 */
public class OurFancyFontActivity extends AppCompatActivity {
    public List<OurFontClass> fonts = new ArrayList<>();
    public QuickCopyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_fancy_font);
        // The reader is closed by try-with-resources; if the asset can't be opened, fonts keeps
        // its initial empty list and convertAll returns an empty array.
        try (Reader reader = new InputStreamReader(getAssets().open("fonts.json"), StandardCharsets.UTF_8)) {
            fonts = new Gson().fromJson(reader, new TypeToken<ArrayList<OurFontClass>>() {
            }.getType());
        } catch (IOException e) {
            // No font file: the list stays empty.
        }
        RecyclerView list = findViewById(R.id.rv_fancy);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Rows show "Hello" until the user types something.
        adapter = new QuickCopyAdapter(convertAll("Hello"), this);
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.et_fancy_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The items array is replaced as a whole, so a full notifyDataSetChanged is used
                // rather than per-row updates.
                adapter.items = convertAll(text.isEmpty() ? "Hello" : text);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * One string per font; characters a font has no mapping for are kept as they are.
     */
    public String[] convertAll(String text) {
        // Index i of the result matches index i of fonts, so rows follow the order of the JSON
        // file.
        String[] result = new String[fonts.size()];
        for (int i = 0; i < fonts.size(); i++) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < text.length(); j++) {
                // Each char becomes a one-character lookup key; for example, with a mapping only
                // for "a", the text "ab" becomes the mapped "a" followed by a plain "b".
                String c = String.valueOf(text.charAt(j));
                String mapped = fonts.get(i).getMappings().get(c);
                sb.append(mapped != null ? mapped : c);
            }
            result[i] = sb.toString();
        }
        return result;
    }
}
