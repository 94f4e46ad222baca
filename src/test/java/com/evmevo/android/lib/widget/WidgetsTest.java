/*
 * Exercises two widgets under Robolectric: the tab strip that TabBarController drives over a
 * ViewPager, and the like button inside the waterfall item layout. The Tabs source builds each
 * tab's text from the selected position, so the strip's text shows which tab the controller treats
 * as selected. tab() reads that text from the strip's row of tab views. The like button test
 * checks which entry of its StateListDrawable is current as highlighting toggles.
 */
package com.evmevo.android.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevo.android.meme.controller.TabBarController;
import com.evmevo.android.memeful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TabPageSource;

/** The app's own widgets: the tab strip over the tab pager, the highlightable like button. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Three tabs whose views show their position, bracketed when selected. */
    static class Tabs implements TabPageSource {
        public int getCount() {
            return 3;
        }

        /**
         * Tab text marks the selection: with selection 2, position 2 reads "[2]" and position 0
         * reads "0".
         */
        public View getView(int position, int selectedPosition, Context context) {
            TextView tab = new TextView(context);
            tab.setText(position == selectedPosition ? "[" + position + "]" : "" + position);
            return tab;
        }

        public Fragment getFragment(int position) {
            return new Fragment();
        }
    }

    /**
     * Relies on the strip's first child being the container that holds one TextView per tab, in
     * position order.
     */
    static String tab(PagerSlidingTabStrip strip, int position) {
        return ((TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(position)).getText().toString();
    }

    @Test
    public void tabStripShowsTheSelectedTabAndATapSelectsIt() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout root = new LinearLayout(activity);
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.pager);
        root.addView(strip);
        root.addView(pager);
        activity.setContentView(root);
        new TabBarController().initialize(activity, activity.getSupportFragmentManager(), strip, pager, new Tabs());
        // Idling the main looper runs the work posted during initialization before the first tab
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0]", tab(strip, 0));

        ((ViewGroup) strip.getChildAt(0)).getChildAt(2).performClick();
        // After the tap the pager is on 2, and the strip's tab views now show tab 2 bracketed and
        // tab 0 plain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("[2]", tab(strip, 2));
        assertEquals("0", tab(strip, 0));
    }

    @Test
    public void highlightShowsInTheLikeButtonsDrawable() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        View cell = View.inflate(activity, R.layout.waterfall_item, null);
        HighlightableImageButton like = cell.findViewById(R.id.btn_like);
        StateListDrawable heart = (StateListDrawable) like.getDrawable();
        // While not highlighted, the drawable's current state is entry 1; highlighting switches it
        // to entry 0, and clearing the highlight switches it back.
        assertSame(heart.getStateDrawable(1), heart.getCurrent());

        like.setHighlighted(true);
        assertEquals(true, like.isHighlighted());
        assertSame(heart.getStateDrawable(0), heart.getCurrent());
        like.setHighlighted(false);
        assertSame(heart.getStateDrawable(1), heart.getCurrent());
    }
}
