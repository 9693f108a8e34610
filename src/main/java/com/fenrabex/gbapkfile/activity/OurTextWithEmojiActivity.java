package com.fenrabex.gbapkfile.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;
import app.listeners.ActivityClickListener;
import app.listeners.EmojiInputFilter;
import app.listeners.EmojiLengthTextWatcher;
import app.listeners.ProcessRetryRunnable;
import app.listeners.SpecialCharsTextWatcher;
import app.ui.binding.TextWithEmojiBinding;

/**
 * Text with emoji: one emoji and a text of letters, digits and spaces make the composed text in
 * the result box. Next opens the preview with it, after an ad.
 */
public class OurTextWithEmojiActivity extends AppCompatActivity {
    public Context context;
    /** The accepted emoji. */
    public String emoji = "";
    /** The last clean text. */
    public String text = "";
    /**
     * Not read or written in this class.
     */
    public String inputText = "";
    /** Buffer the composed text is built in; reset after each rebuild. */
    public String currentText = "";
    /** Length of the first emoji typed into the empty emoji field. */
    public int emojiLength = 0;
    public boolean emojiEntered = false;
    public int filterCount = 0;
    public TextWithEmojiBinding binding;

    public TextWithEmojiBinding binding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TextWithEmojiBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        context = this;
        // setFilters replaces every filter the layout set, including any maxLength, so
        // EmojiInputFilter is the emoji field's only filter.
        binding.emojiInput.setFilters(new InputFilter[]{new EmojiInputFilter(this)});
        binding.emojiInput.addTextChangedListener(new EmojiLengthTextWatcher(this));
        binding.textInput.addTextChangedListener(new SpecialCharsTextWatcher(this));
        binding.backButton.setOnClickListener(new ActivityClickListener(this, 2));
        binding.nextButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    /** Writes the emoji, the text and the emoji again into the result box, or clears it when either is empty. */
    public void updatePreview(String text) {
        // If either part is empty, the result box is cleared. With emoji "E" and text "hi", the
        // box shows "E hi E".
        if (text.isEmpty() || emoji.isEmpty()) {
            currentText = "";
        } else {
            currentText = emoji + " " + text + " " + emoji;
        }
        binding().inputEditText.setText(currentText);
        // Posted to the main looper, so it runs on a later pass, after this setText and the
        // watchers it triggers have finished.
        new Handler(Looper.getMainLooper()).post(new ProcessRetryRunnable(this, 1));
    }
}
