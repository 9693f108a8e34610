/*
 * Sets up the repeater screen. The three check images start unchecked, the result area starts
 * hidden, and the buttons, the count field and the text field get listener objects built with this
 * activity. The three boolean flags carry the join choices. Only the other-character toggle is
 * handled in this class; the other two are handed to listener classes.
 */
package com.fenrabex.gbapkfile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrabex.gbapkfile.R;

import app.listeners.HomeDirectChatClickListener;
import app.listeners.HomeNavClickListener;
import app.listeners.HomeRepeaterClickListener;
import app.listeners.MainClickListener;
import app.listeners.RepeatClickListener;
import app.listeners.ScrollTouchListener;
import app.listeners.ZeroValueTextWatcher;
import app.ui.binding.TextRepeaterBinding;

/**
 * Text repeater: a text, a repeat count (at most 200) and three join options (new line, space,
 * other character). Repeat shows the repeated text with a share button.
 */
public class OurTextRepeaterActivity extends AppCompatActivity {
    public long lastClickTime = 0;
    public long clickInterval = 1000;
    /** The space option. */
    public boolean checked = false;
    public boolean newLineChecked = false;
    public boolean otherCharChecked = false;
    public TextRepeaterBinding binding;

    public TextRepeaterBinding binding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TextRepeaterBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // All three images start unchecked to match the three flags being false, and each image
        // must stay in step with its flag.
        binding.newLineCheck.setImageResource(R.drawable.cb_uncheck);
        binding.checkBoxImage.setImageResource(R.drawable.cb_uncheck);
        binding.otherCharCheck.setImageResource(R.drawable.cb_uncheck);
        // RepeatClickListener shows the result and its share button.
        binding.resultText.setVisibility(View.GONE);
        binding.resultActions.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new HomeNavClickListener(this, 3));
        binding.newLineCheck.setOnClickListener(new MainClickListener(this, 3));
        binding.checkBoxImage.setOnClickListener(new HomeRepeaterClickListener(this, 1));
        binding.otherCharCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first and the image then follows the new value, so a tap
                // from false shows cb_check and the next tap shows cb_uncheck.
                otherCharChecked = !otherCharChecked;
                binding.otherCharCheck.setImageResource(otherCharChecked ? R.drawable.cb_check : R.drawable.cb_uncheck);
            }
        });
        binding.repeatButton.setOnClickListener(new RepeatClickListener(this, 3));
        binding.shareButton.setOnClickListener(new HomeDirectChatClickListener(this, 2));
        // Each edit of the repeat count passes through ZeroValueTextWatcher, which receives this
        // activity.
        binding.repeatCountInput.addTextChangedListener(new ZeroValueTextWatcher(this));
        // ScrollTouchListener.INSTANCE is one shared object, not a new listener for each activity.
        binding.textInput.setOnTouchListener(ScrollTouchListener.INSTANCE);
    }
}
