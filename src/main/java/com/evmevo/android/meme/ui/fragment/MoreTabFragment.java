/*
 * Builds the more tab: five fixed menu entries sharing one click listener, plus a section of app
 * links taken from remote config. Links are requested once per fragment instance and rendered into
 * the container when a view exists and nothing has been rendered yet; the rendered flag is reset
 * when the view is destroyed so a new view is filled again. While resumed the fragment listens to
 * broadcasts and the tab bar, so a config change event re-renders the links and may show a poster,
 * and selecting the tab posts a FloatingAdEvent with false.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evmevo.android.meme.otto.FloatingAdEvent;
import com.evmevo.android.meme.otto.RemoteConfigAppLinksImmediateEffectiveChangedEvent;
import com.evmevo.android.meme.ui.BrowserActivity;
import com.evmevo.android.memeful.R;
import com.evmevo.android.remoteconfig.api.model.ApiAppLink;
import com.evmevo.android.remoteconfig.ui.PosterDialogFragment;

import unnamed.AppController;
import unnamed.ImageViewLoader;
import unnamed.MoreAppLinkClickListener;
import unnamed.MoreTabClickListener;
import unnamed.RemoteConfigManager;

public class MoreTabFragment extends BaseTabFragment {

    /**
     * One static controller shared by all instances; getAppController exposes it to the helper
     * listener classes.
     */
    private static AppController appController = AppController.getInstance();
    private View rootView;
    /**
     * appLinksRequested limits the config refresh to one per instance; appLinksRendered stops a
     * second render into the same view.
     */
    private boolean appLinksRequested = false;
    private boolean appLinksRendered = false;

    public static AppController getAppController() {
        return appController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after attachment, so getActivity() is available to the refresh.
        requestAppLinks();
    }

    private void requestAppLinks() {
        if (!appLinksRequested) {
            appLinksRequested = true;
            // Asynchronous; the current links are read separately in populateAppLinks, and a
            // change is handled by the event method below.
            RemoteConfigManager.refreshConfigAsync(getActivity(), false);
        }
    }

    private View.OnClickListener createAppLinkClickListener() {
        return new MoreAppLinkClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        populateAppLinks(rootView);
        bindMenuClicks(rootView);
        return rootView;
    }

    private void bindMenuClicks(View rootView) {
        int[] menuResIds = new int[]{
                R.id.moreTabShareThisApp,
                R.id.profileMenuSuggest,
                R.id.profileMenuReport,
                R.id.profileMenuRate,
                R.id.profileMenuPrivacy
        };
        // One listener instance for all five entries; it receives the clicked view and can tell
        // the entries apart by id.
        View.OnClickListener menuClickListener = createMenuClickListener();
        for (int i = 0; i < menuResIds.length; i++) {
            View menuItem = rootView.findViewById(menuResIds[i]);
            menuItem.setOnClickListener(menuClickListener);
        }
    }

    private View.OnClickListener createMenuClickListener() {
        return new MoreTabClickListener(this);
    }

    private void populateAppLinks(View rootView) {
        // Once links are in this view, resume and the config event do not add the rows again.
        if (appLinksRendered) {
            return;
        }
        int newAppLinkCnt = 0;
        ApiAppLink[] links = RemoteConfigManager.getInstance(getActivity()).getAppLinks();
        if (links != null) {
            View.OnClickListener clickListener = createAppLinkClickListener();

            LinearLayout containerLayout = (LinearLayout) rootView.findViewById(R.id.moreTabAppLinksContainer);
            for (int i = 0; i < links.length; i++) {
                // Each row is inflated without a parent and then added to the container.
                View layout = getActivity().getLayoutInflater().inflate(
                        R.layout.fragment_more_app_link_row, null);

                TextView actionButton = (TextView) layout.findViewById(R.id.actionButton);
                // A showLabel of 1 shows the action label; any other value hides it.
                if (links[i].showLabel == 1) {
                    actionButton.setVisibility(View.VISIBLE);
                } else {
                    actionButton.setVisibility(View.GONE);
                }

                ImageView imageView = (ImageView) layout.findViewById(R.id.leftIcon);
                ImageViewLoader.loadImage(imageView, links[i].imageUrl);

                containerLayout.addView(layout);

                ((TextView) layout.findViewById(R.id.t1)).setText(links[i].title);
                layout.setOnClickListener(clickListener);
                // The link object goes into the row's tag, so the one shared listener can find
                // which link was tapped from the clicked row.
                layout.setTag(links[i]);

                newAppLinkCnt++;
            }
        }
        // With no links, a null array or an empty one, the label is hidden and appLinksRendered
        // stays false, so a later call tries again.
        if (newAppLinkCnt > 0) {
            appLinksRendered = true;
            rootView.findViewById(R.id.moreTabAppSectionLabel).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.moreTabAppSectionLabel).setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // Runs after the base class starts the analytics timer, each time this tab is selected.
        AppController.getInstance().post(new FloatingAdEvent(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both registrations are undone in onPause; the fragment itself joins the tab bar here,
        // apart from the base class's helper.
        appController.registerBroadcast(this);
        appController.registerTabbar(this);
        requestAppLinks();
        // rootView is set by onCreateView, which runs before onResume.
        populateAppLinks(rootView);
        PosterDialogFragment.showBroadcast(getActivity());
        if (getView() != null) {
            ScrollView scrollView = (ScrollView) getView().findViewById(R.id.moreTabScrollView);
            // Each resume scrolls back to the top; the getView() check guards a fragment with no
            // view.
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appController.unregisterBroadcast(this);
        appController.unregisterTabbar(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView inflates a new, empty root, so the flag must be cleared for
        // populateAppLinks to fill it.
        appLinksRendered = false;
    }

    @Subscribe
    public void onRemoteConfigAppLinksImmediateEffectiveChangedEvent(RemoteConfigAppLinksImmediateEffectiveChangedEvent event) {
        // Only delivered while registered between onResume and onPause, so rootView is set.
        populateAppLinks(rootView);
        // The same answer may hold a broadcast poster.
        PosterDialogFragment.showBroadcast(getActivity());
    }

    private void openPrivacyPage() {
        // Tries a Custom Tab on Jelly Bean and later; on older versions, or when no activity can
        // handle it and ActivityNotFoundException is thrown, the same page opens in the in-app
        // browser through the "URL" extra.
        boolean launched = false;
        // Launch custom tab if available
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            try {
                CustomTabsIntent.Builder customTabLauncher = new CustomTabsIntent.Builder();
                customTabLauncher.build()
                        .launchUrl(getActivity(), Uri.parse("http://www.app-vendor.example/privacy"));
                launched = true;
            } catch (ActivityNotFoundException e) {
                // Return to launch in in-app browser
            }
        }
        // Launch in in-app browser if custom tab cannot be launched
        if (!launched) {
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("URL", "http://www.app-vendor.example/privacy");
            startActivity(intent);
        }
    }

    /**
     * Static bridge so helper classes can open the privacy page.
     */
    public static void openPrivacyPage(MoreTabFragment fragment) {
        fragment.openPrivacyPage();
    }

    /**
     * Plain factory; the fragment needs no arguments.
     */
    public static MoreTabFragment newInstance() {
        return new MoreTabFragment();
    }
}
