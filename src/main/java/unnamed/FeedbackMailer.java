/*
 * Starts feedback emails. Each public method fills an EmailIntentBuilder with a recipient, a
 * localized subject, a body and a type, then calls start() last to launch it. The body is a string
 * resource followed by the device footer from buildDeviceInfo. Only the meme suggestion adds the
 * given Uri as an attachment.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.evmevo.android.memeful.R;

public class FeedbackMailer {

    public static void sendBugReport(Activity activity) {
        final EmailIntentBuilder builder = EmailIntentBuilder.from(activity);
        builder.to("support+android@mail.example");
        builder.subject(activity.getString(R.string.report_bug_subject));
        builder.body(activity.getString(R.string.report_bug_message) + buildDeviceInfo(activity));
        builder.type("plain/text");
        builder.start();
    }

    public static void sendMemeSuggestion(Activity activity, Uri memeUri) {
        final EmailIntentBuilder builder = EmailIntentBuilder.from(activity);
        builder.to("support+suggest@mail.example");
        builder.subject(activity.getString(R.string.suggest_meme_subject));
        builder.body(activity.getString(R.string.suggest_meme_message) + buildDeviceInfo(activity));
        builder.type("plain/text");
        builder.attachment(memeUri);
        builder.start();
    }

    public static void sendSuggestion(Activity activity) {
        final EmailIntentBuilder builder = EmailIntentBuilder.from(activity);
        builder.to("support+android@mail.example");
        builder.subject(activity.getString(R.string.suggestion_subject));
        builder.body(activity.getString(R.string.suggestion_message) + buildDeviceInfo(activity));
        builder.type("plain/text");
        builder.start();
    }

    /**
     * Builds the footer: four line breaks, a dashed rule, the app's versionName, then manufacturer
     * and model with the OS release in brackets.
     */
    private static String buildDeviceInfo(Activity activity) {
        String modelName = Build.MANUFACTURER + " " + Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String versionName = "";
        // If the package lookup fails, versionName stays empty and the footer is still returned.
        try {
            final PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        return String.format("\n\n\n\n---------------\nApp version: %s\n%s (%s)", versionName, modelName, osVersion);
    }
}
