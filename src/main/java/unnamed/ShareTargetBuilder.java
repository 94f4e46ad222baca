/*
 * Builds share targets for a base URL by asking PackageManager which activities handle a plain
 * share intent, an email intent and a browser intent. A fixed set of known apps is added first,
 * each with share text tagged by its own ref suffix, followed by Chrome, email handlers and other
 * share handlers. Email and other handlers are added once per package, and the known apps'
 * packages are skipped. Text and subject pass through an optional override or format template.
 * Setters return the builder so calls can be chained before buildShareTargets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShareTargetBuilder {
    String baseUrl;
    String shareTemplate;
    String subjectTemplate;
    /**
     * When non-null, this replaces the whole share text and takes priority over shareTemplate.
     */
    String shareOverride;
    String subjectOverride;
    LabelIconCache cache;

    /**
     * Adds only activities from expectedPackage, all with the given intent. An entry that throws,
     * such as one with a null activityInfo, is skipped.
     */
    private void addMatchingActivities(Context context, PackageManager manager, List<ResolveInfo> infos, ArrayList<ShareActivityItem> targets, final String expectedPackage, Intent shareIntent) {
        for (ResolveInfo ri : infos) {
            try {
                if (ri != null && ri.activityInfo.packageName.equals(expectedPackage)) {
                    targets.add(ShareActivityItem.create(manager, shareIntent, ri, getCache()));
                }
            } catch (Exception ignored) {
            }

        }
    }

    private void addMatchingUrlActivities(Context context, PackageManager manager, List<ResolveInfo> infos, ArrayList<ShareActivityItem> targets, final String expectedPackage, String subject, String suffix) {
        // Builds the suffix-tagged share text first, then adds the package's activities with an
        // intent carrying that text.
        this.addPackageActivities(context, manager, infos, targets, expectedPackage, subject, buildShareText(context, suffix));
    }

    /**
     * The first activity of each package wins. Later activities of a package already added, by
     * this call or an earlier one, are skipped, and each added package is recorded in the shared
     * set.
     */
    private void addUniqueActivities(Context context, PackageManager manager, List<ResolveInfo> infos, HashSet<String> addedPackages, ArrayList<ShareActivityItem> targets, Intent shareIntent) {
        for (ResolveInfo ri : infos) {
            final String packageName = ri.activityInfo.packageName;
            if (!addedPackages.contains(packageName)) {
                targets.add(ShareActivityItem.create(manager, shareIntent, ri, getCache()));
                addedPackages.add(packageName);
            }
        }
    }

    private void addPackageActivities(Context context, PackageManager manager, List<ResolveInfo> infos, ArrayList<ShareActivityItem> targets, final String expectedPackage, String subject, String text) {
        // One intent is built per call and shared by every matching activity;
        // ShareActivityItem.create copies it for each target.
        Intent shareIntent = IntentFactory.createShareIntent(subject, text);

        for (ResolveInfo ri : infos) {
            try {
                if (ri != null && ri.activityInfo.packageName.equals(expectedPackage)) {
                    targets.add(ShareActivityItem.create(manager, shareIntent, ri, getCache()));
                }
            } catch (Exception e) {
            }
        }
    }

    public ShareTargetBuilder setCache(LabelIconCache cache) {
        this.cache = cache;
        return this;
    }

    public ShareTargetBuilder setShareTemplate(String shareTemplate) {
        this.shareTemplate = shareTemplate;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String buildShareText(Context context, String suffix) {
        // Example: base U with suffix .s.fb gives U?ref=android.s.fb, and the share override or
        // template is applied to that.
        return this.resolveShareText(this.appendRef(this.getBaseUrl(), suffix));
    }

    public String appendRef(String url, String suffix) {
        // The suffix is appended directly after android with no separator, so every suffix starts
        // with its own dot.
        return url + "?ref=android" + suffix;
    }

    public ArrayList<ShareActivityItem> buildShareTargets(Context context) {
        ArrayList<ShareActivityItem> targets = new ArrayList<ShareActivityItem>();
        final PackageManager manager = context.getPackageManager();
        final HashSet<String> addedPackages = new HashSet<String>();
        // The subject uses the bare base URL, without a ref suffix.
        final String subject = this.resolveSubject(this.getBaseUrl());

        final Intent otherIntent = IntentFactory.createShareIntent("", this.buildShareText(context, ".s.others"));
        // One query per intent type; the results are filtered by package below rather than queried
        // per app.
        final List<ResolveInfo> qOthers = manager.queryIntentActivities(otherIntent, 0);

        final Intent emailIntent = IntentFactory.createEmailIntent(null, subject, this.buildShareText(context, ".s.email"));
        final List<ResolveInfo> qEmail = manager.queryIntentActivities(emailIntent, 0);

        // chrome
        final Intent chromeIntent = IntentFactory.createBrowserIntent(this.appendRef(this.getBaseUrl(), ".s.chrome"));
        // The browser intent gets the raw URL with the chrome suffix and no share template, since
        // appendRef is called directly.
        final List<ResolveInfo> qChrome = manager.queryIntentActivities(chromeIntent, 0);

        // populate others
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.facebook.katana", "", ".s.fb");
        // Each known app gets its own intent whose text carries that app's suffix. The order of
        // these calls sets the order of these targets in the result.
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.facebook.orca", "", ".s.fbm");
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.whatsapp", "", ".s.wt");
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.twitter.android", "", ".s.tw");
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.google.android.apps.plus", "", ".s.gp");
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "com.google.android.talk", "", ".s.gt");
        this.addMatchingUrlActivities(context, manager, qOthers, targets, "jp.naver.line.android", "", ".s.line");
        // Chrome targets reuse chromeIntent itself, since create copies it for each target.
        this.addMatchingActivities(context, manager, qChrome, targets, "com.android.chrome", chromeIntent);

        // mark as added
        addedPackages.add("com.facebook.katana");
        // Marking the known packages before the two passes below stops those passes from adding
        // them again with the untagged email or share text.
        addedPackages.add("com.facebook.orca");
        addedPackages.add("com.whatsapp");
        addedPackages.add("com.twitter.android");
        addedPackages.add("com.google.android.apps.plus");
        addedPackages.add("com.google.android.talk");
        addedPackages.add("jp.naver.line.android");

        // add email targets not yet added
        this.addUniqueActivities(context, manager, qEmail, addedPackages, targets, emailIntent);

        // check remaining items from others
        this.addUniqueActivities(context, manager, qOthers, addedPackages, targets, otherIntent);

        // The result is ordered as known apps, Chrome, email handlers, then other share handlers.
        return targets;
    }

    public LabelIconCache getCache() {
        return cache;
    }

    public ShareTargetBuilder setSubjectOverride(String subjectOverride) {
        this.subjectOverride = subjectOverride;
        return this;
    }

    public ShareTargetBuilder setShareOverride(String shareOverride) {
        this.shareOverride = shareOverride;
        return this;
    }

    public ShareTargetBuilder setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public String resolveSubject(String url) {
        // The override takes priority over the template, and the template's %s receives the URL.
        // For example, template "See %s" gives "See U".
        if (this.subjectOverride != null) {
            url = this.subjectOverride;
        } else if (this.subjectTemplate != null) {
            url = String.format(this.subjectTemplate, url);
        }
        return url;
    }

    public String resolveShareText(String text) {
        // Same rule as resolveSubject: the override wins, otherwise the template's %s receives the
        // suffixed URL.
        if (this.shareOverride != null) {
            text = this.shareOverride;
        } else if (this.shareTemplate != null) {
            text = String.format(this.shareTemplate, text);
        }
        return text;
    }
}
