/*
 * Lists meme templates fetched from the all-memes API path, caching them under its own keys. On
 * stop it logs a partial download once for each new app version code, except for the stop that
 * follows a pick.
 */
package com.evmevo.android.meme.ui.fragment;

import unnamed.AnalyticsTracker;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evmevo.android.meme.api.APIRequest;

import unnamed.PrefsHelper;

public class TemplateListViewFragment extends RemoteMemePickerListViewFragment {
    private boolean skipVersionCheck = false;

    @Override
    public void onMemePicked() {
        super.onMemePicked();
        skipVersionCheck = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys name the cached list and its last-update time, and the path is the API request
        // this list uses.
        cacheKey = "KEY_TEMPLATE_LIST_VIEW";
        timestampKey = "KEY_TEMPLATE_LIST_LAST_UPDATE";
        requestPath = APIRequest.PATH_ALL_MEMES;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Skipped for exactly one stop after onMemePicked; the flag is cleared
        // on every stop.
        if (!skipVersionCheck) {
            String pkg = getActivity().getPackageName();
            try {
                if (!isLoading()) {
                    int verCode = getActivity().getPackageManager().getPackageInfo(pkg, 0).versionCode;
                    // Storing verCode means that later stops under the same version skip the
                    // logging.
                    if (PrefsHelper.getInt(getActivity(), "KEY_LAUNCH_VERSION") != verCode) {
                        PrefsHelper.putInt(getActivity(), "KEY_LAUNCH_VERSION", verCode);
                        float loadedRatio = getLoadedRatio();
                        // A ratio of exactly 1 is not logged; any other value, such as 0.5, is
                        // sent as it is.
                        if (loadedRatio != 1) {
                            AnalyticsTracker.logDownloadQuit(loadedRatio);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        skipVersionCheck = false;
    }
}
