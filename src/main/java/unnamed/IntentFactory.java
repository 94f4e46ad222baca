package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intents the share targets are queried and launched with, and names the platform
 * of a share package for analytics.
 */
public class IntentFactory {

    /**
     * Plain-text ACTION_SEND carrying a subject and a text.
     */
    public static Intent createShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * A mailto: ACTION_SENDTO, so only email apps answer it. A null address leaves the
     * recipient empty.
     */
    public static Intent createEmailIntent(String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Short platform name of a known share package, or null for any other package.
     */
    public static String getPlatformName(String packageName) {
        if (packageName == null) {
            return null;
        }
        switch (packageName) {
            case "com.facebook.katana":
                return "facebook";
            case "com.facebook.orca":
                return "messenger";
            case "com.whatsapp":
                return "whatsapp";
            case "com.twitter.android":
                return "twitter";
            case "com.google.android.apps.plus":
                return "gplus";
            case "com.google.android.talk":
                return "hangouts";
            case "jp.naver.line.android":
                return "line";
            case "com.instagram.android":
                return "instagram";
            case "com.android.chrome":
                return "chrome";
            default:
                return null;
        }
    }
}
