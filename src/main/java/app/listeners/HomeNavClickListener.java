/*
 * Routes clicks from several screens through one listener, picking the action by kind. Kinds 0 and
 * 1 request an ad from the AdUtil singleton, passing a callback built on the activity, and the
 * others finish their screen. The stored activity is cast to the type its kind expects only inside
 * onClick, so a mismatched kind and activity surfaces as a ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.fenrabex.gbapkfile.activity.OurHomeActivity;
import com.fenrabex.gbapkfile.activity.OurMainActivity;
import com.fenrabex.gbapkfile.activity.OurShakeToOpenWA;
import com.fenrabex.gbapkfile.activity.OurTextRepeaterActivity;

import app.nativeads.AdUtil;

/**
 * kind:
 * 0: OurHomeActivity: request an ad
 * 1: OurMainActivity: request an ad
 * 2: OurShakeToOpenWA: close screen
 * other: OurTextRepeaterActivity: close screen
 */
public final class HomeNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * target must be the activity class that kind names in the class comment.
     */
    public HomeNavClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final OurHomeActivity homeActivity = (OurHomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // What runs after the ad request is left to AdUtil and the OpenFancyFontAction
                // callback.
                AdUtil.getInstance().requestAd(homeActivity, new OpenFancyFontAction(homeActivity));
                return;
            case 1:
                OurMainActivity mainActivity = (OurMainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Same as kind 0, but with a MainHomeCallback bound to the main activity.
                AdUtil.getInstance().requestAd(mainActivity, new MainHomeCallback(mainActivity));
                return;
            case 2:
                OurShakeToOpenWA shakeActivity = (OurShakeToOpenWA) target;
                Intrinsics.checkNotNullParameter(shakeActivity, "this$0");
                shakeActivity.finish();
                return;
            default:
                OurTextRepeaterActivity repeaterActivity = (OurTextRepeaterActivity) target;
                Intrinsics.checkNotNullParameter(repeaterActivity, "this$0");
                repeaterActivity.finish();
        }
    }
}
