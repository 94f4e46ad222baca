/*
 * Builds one ACTION_SEND intent through chained setters, each writing an extra or the type into
 * the same Intent and returning the builder, then start() hands that intent to the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Collects the parts of an email and starts an ACTION_SEND with them from the activity.
 */
public class EmailIntentBuilder {
    private final Activity activity;
    /**
     * Made once per builder and never replaced, so every setter edits this one intent.
     */
    private final Intent intent = new Intent(Intent.ACTION_SEND);

    private EmailIntentBuilder(Activity activity) {
        this.activity = activity;
    }

    public static EmailIntentBuilder from(Activity activity) {
        return new EmailIntentBuilder(activity);
    }

    public EmailIntentBuilder to(String address) {
        // EXTRA_EMAIL takes a String array, hence the one-element wrapper; a second to() call
        // replaces the recipient instead of adding one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        return this;
    }

    public EmailIntentBuilder subject(String subject) {
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return this;
    }

    public EmailIntentBuilder body(String body) {
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return this;
    }

    public EmailIntentBuilder type(String type) {
        intent.setType(type);
        return this;
    }

    public EmailIntentBuilder attachment(Uri uri) {
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return this;
    }

    /**
     * Does nothing when no app takes the email.
     */
    public void start() {
        // The intent is kept after starting, so start() can be called again and sends whatever the
        // setters have written by then.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
