/*
 * Watches the repeat count field and marks it with an error when the entry is made only of zeros;
 * the before and after hooks do nothing beyond their null checks.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

public final class ZeroValueTextWatcher implements TextWatcher {
    public final OurTextRepeaterActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        String text = String.valueOf(charSequence);
        // The error appears only for exactly "0", "00" or "000"; an empty field, "0000", "05" and
        // "10" get none.
        if (!(TextUtils.isEmpty((CharSequence)text) || !text.equals("0") && !text.equals("00") && !text.equals("000"))) {
            this.activity.binding().repeatCountInput.setError("Only 0 not allowed");
        }
    }

    public ZeroValueTextWatcher(OurTextRepeaterActivity ourTextRepeaterActivity) {
        this.activity = ourTextRepeaterActivity;
    }
}
