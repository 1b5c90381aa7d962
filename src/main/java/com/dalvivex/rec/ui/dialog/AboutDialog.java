package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ashi.red.R;
import com.dalvivex.rec.RecApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AboutDialog extends DialogFragment {
    public static final String TAG = AboutDialog.class.getName();

    /**
     * Clickable span that starts its stored intent from its stored context and draws its text in a
     * color resource with no underline.
     */
    static class IntentSpan extends ClickableSpan {
        Context context;
        Intent intent;

        IntentSpan(Context ctx, Intent i) {
            this.context = ctx;
            this.intent = i;
        }

        @Override
        public void onClick(View widget) {
            this.context.startActivity(this.intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link look; without setUnderlineText(false) the underline would
            // come back.
            ds.setColor(ContextCompat.getColor(this.context, R.color.material_red_600));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecApp application = (RecApp) getActivity().getApplication();
        // For users without pro the label is empty, so its format slot adds nothing to the
        // message.
        String pro = application.isPro() ? getString(R.string.pro) : "";
        String copyright = getString(R.string.copyright);
        String message = getString(R.string.about_message, pro, "1.8.6", copyright);
        // fromHtml turns the markup into spans, so the later matching runs against the parsed text
        // and not the raw markup.
        Spanned messageSpanned = Html.fromHtml(message);

        Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/exampledev"));
        IntentSpan twitterIntentSpan = new IntentSpan(getActivity(), twitterIntent);

        SpannableString spannableResult = new SpannableString(messageSpanned);
        spannableResult = applySpan(spannableResult, "@exampledev", twitterIntentSpan);
        spannableResult = applySpan(spannableResult, copyright, new RelativeSizeSpan(0.8f));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The okay button dismisses the fragment itself, which also removes it from the fragment
        // manager.
        builder.setTitle(getString(R.string.action_about)).setMessage(spannableResult).setPositiveButton(R.string.okay, (dialog, which) -> this.dismiss());

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the clickable span in the message react to taps
        ((TextView) getDialog().findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Sets the style on every match of the given pattern in the text
    private SpannableString applySpan(SpannableString spannable, String span, CharacterStyle characterStyle) {
        // The given text is compiled as a regular expression and matched against the spanned text.
        Matcher matcher = Pattern.compile(span).matcher(spannable);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannable);
        while (matcher.find()) {
            spannableBuilder.setSpan(characterStyle, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Copies the builder back into a SpannableString, keeping the spans set above.
        return new SpannableString(spannableBuilder);
    }
}
