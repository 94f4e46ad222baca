package com.evmevo.android.meme.ui.fragment.dialog.smartshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;
import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.memeful.R;
import com.google.common.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppController;
import unnamed.ShareActionAdapter;
import unnamed.ShareTestSupport;

/** The smart-share dialog of a post: a chosen app gets the post, and it ranks first next time. */
@RunWith(RobolectricTestRunner.class)
public class SmartShareDialogFragmentTest {
    final List<Object> shared = new ArrayList<>();

    @Subscribe
    public void onShared(SharedItemEvent event) {
        shared.add(event);
    }

    static ShareActionDialogFragment open(FragmentActivity activity) throws Exception {
        SmartShareDialogFragment dialog = new SmartShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("post_id", "p1");
        args.putString("url", "http://127.0.0.1/media/p1.jpg");
        args.putString("title", "Funny cat");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShareTestSupport.await(() -> ShareActionDialogFragment.getAdapter(dialog) != null
                && ShareActionDialogFragment.getAdapter(dialog).getCount() == 2);
        return dialog;
    }

    @Test
    public void chosenAppGetsThePostAndRanksFirstNextTime() throws Exception {
        ShareTestSupport.startApp();
        AppController.getInstance().registerShare(this);
        ShareTestSupport.addShareTarget("com.example.alpha");
        ShareTestSupport.addShareTarget("com.example.zulu");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        ShareActionDialogFragment dialog = open(activity);
        ShareActionAdapter adapter = ShareActionDialogFragment.getAdapter(dialog);
        String second = adapter.getItemKey(1);
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.grid);
        grid.performItemClick(grid, 1, 1);

        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(second, sent.getComponent().getPackageName() + "/" + sent.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Funny cat http://127.0.0.1/media/p1.jpg", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, shared.size());
        assertTrue(AppController.getInstance().getCollectionRepository().getString("smart_share_history")
                .startsWith("[\"" + second + "\""));
        assertEquals(second, AppController.getInstance().getCollectionRepository().getString("smart_share_default"));

        assertEquals(second, ShareActionDialogFragment.getAdapter(open(activity)).getItemKey(0));
    }
}
