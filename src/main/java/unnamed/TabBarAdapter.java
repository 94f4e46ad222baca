package unnamed;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.memeful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps icons and fragments in three parallel lists. Index i in each list belongs to tab i.
 */
public class TabBarAdapter implements TabPageSource {
    private List<Fragment> tabs;
    private List<Integer> normalIcons;
    private List<Integer> selectedIcons;
    final NavActivity activity;

    public TabBarAdapter(NavActivity activity) {
        this.activity = activity;
        normalIcons = new ArrayList<Integer>();
        selectedIcons = new ArrayList<Integer>();
        tabs = new ArrayList<Fragment>();
    }

    @Override
    public int getCount() {
        // Counting icons matches the tab count only while tabs are added through addTab.
        return normalIcons.size();
    }

    @Override
    public View getView(int position, int selectedPosition, Context context) {
        // A fresh view is built on every call; no view is reused.
        LinearLayout container = new LinearLayout(context);

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        // The selected tab shows its selected icon, and every other tab shows its normal icon.
        if (position == selectedPosition) {
            imageView.setImageResource(selectedIcons.get(position));
        } else {
            imageView.setImageResource(normalIcons.get(position));
        }

        container.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.tab_bar_icon_margin_top);
        container.addView(imageView, layoutParams);
        return container;
    }

    @Override
    public Fragment getFragment(int position) {
        return tabs.get(position);
    }

    /**
     * Appends to all three lists together to keep them aligned. Returns the fragment for the
     * caller's use. After a recreation the pager brings back its own fragment for the tab, and
     * that one is kept and returned, so what the caller sets on it reaches the tab shown.
     */
    public Fragment addTab(int normalIconRes, int selectedIconRes, Fragment fragment) {
        Fragment restored = TabPagerAdapter.findTabFragment(activity.getSupportFragmentManager(), R.id.pager, tabs.size());
        if (restored != null) {
            fragment = restored;
        }
        normalIcons.add(normalIconRes);
        selectedIcons.add(selectedIconRes);
        tabs.add(fragment);
        return fragment;
    }
}
