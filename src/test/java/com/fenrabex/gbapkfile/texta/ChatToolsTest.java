/*
 * Drives the direct-chat and empty-message screens under Robolectric through their view bindings
 * and checks the intents they start. Which chat packages are installed, set with
 * TestHost.installPackages, decides the path: with one package the send starts the chat at once,
 * with two a chooser dialog appears and the clicked icon picks the package, and with none a toast
 * reports it. selectCode puts the country picker on a dial code before the send button is clicked.
 */
package com.fenrabex.gbapkfile.texta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fenrabex.gbapkfile.R;
import com.fenrabex.gbapkfile.TestHost;
import com.fenrabex.gbapkfile.activity.OurDirectChatActivity;
import com.fenrabex.gbapkfile.activity.OurEmptyMessageActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.CountryPickerBinding;
import app.ui.binding.EmptyMessageBinding;

/** Direct chat and empty message. */
@RunWith(RobolectricTestRunner.class)
public class ChatToolsTest {

    /**
     * Walks the picker's entries by index until one reports the wanted dial code, leaving it
     * selected; codes compare as plain digits, so "91", not "+91".
     */
    private static void selectCode(CountryCodePicker picker, String code) {
        for (int i = 0; i < picker.getCount(); i++) {
            picker.setSelection(i);
            if (picker.getSelectedCountryCode().equals(code)) {
                return;
            }
        }
        // No entry matched, so the test fails here rather than sending with whatever code was left
        // selected.
        throw new AssertionError("no code " + code);
    }

    @Test
    public void directChatOpensChatWithCodeNumberAndMessage() {
        // Only one package is present at first, so the send below starts the chat without asking
        // which app to use.
        TestHost.installPackages("com.whatsapp");
        OurDirectChatActivity activity = Robolectric.buildActivity(OurDirectChatActivity.class).setup().get();
        CountryPickerBinding b = activity.getBinding();
        selectCode(b.countryPicker, "91");
        // The space in the typed number is dropped: code 91 followed by 9876543210 gives the phone
        // value 919876543210.
        b.phoneInput.setText("98765 43210");
        b.messageEdit.setText("Hi there & bye");
        b.sendButton.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // In the message, spaces become plus signs and the ampersand becomes %26, so it cannot end
        // the text parameter early.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi+there+%26+bye", chat.getDataString());

        // With both apps installed the user picks one; the second number goes without a message.
        TestHost.installPackages("com.whatsapp.w4b");
        selectCode(b.countryPicker, "44");
        b.phoneInput.setText("7700900123");
        b.messageEdit.setText("");
        b.sendButton.performClick();
        // The chooser opened by the send is the latest dialog; iv_our_woob in it selects the
        // second package, as the package assertion shows.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.iv_our_woob).performClick();
        chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", chat.getPackage());
        // An empty message still yields the text parameter, with nothing after its equals sign.
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=", chat.getDataString());
    }

    @Test
    public void directChatRefusesEmptyNumberAndReportsMissingApp() {
        OurDirectChatActivity activity = Robolectric.buildActivity(OurDirectChatActivity.class).setup().get();
        CountryPickerBinding b = activity.getBinding();
        b.sendButton.performClick();
        // The empty field is caught first: the error sits on the phone input.
        assertEquals("Please Enter Number", b.phoneInput.getError().toString());
        b.phoneInput.setText("12345");
        b.sendButton.performClick();
        // A five-digit number passes that check; with no chat package installed a toast reports it
        // and no activity starts, as the null below confirms.
        assertEquals("App not Installed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Both packages are installed, and the business checkbox, not a dialog, decides which one
     * receives the blank share.
     */
    @Test
    public void emptyMessageSharesBlankIntoPickedApp() {
        TestHost.installPackages("com.whatsapp", "com.whatsapp.w4b");
        OurEmptyMessageActivity activity = Robolectric.buildActivity(OurEmptyMessageActivity.class).setup().get();
        EmptyMessageBinding b = activity.getBinding();
        b.businessCheck.performClick();
        // The checkbox shows its state by swapping its drawable, which the shadow reports by
        // resource id.
        assertEquals(R.drawable.fill_wopb, shadowOf(b.businessCheck.getDrawable()).getCreatedFromResId());
        b.sendButton.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("com.whatsapp.w4b", send.getPackage());
        assertEquals("\u2800", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
