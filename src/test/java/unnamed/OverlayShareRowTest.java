/*
 * Checks the share row that SwipePostRenderer builds for a post page, with two share targets
 * registered through ShareTestSupport. The row holds one slot per app, then copy link and share.
 * Tapping an app slot starts that app with the post's title and image URL and moves the slot to
 * the front. Copy link puts the URL on the clipboard and shows a toast. Each slot's ShareItemTag
 * holds its target, keyed as package/class; label reads a slot's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmevo.android.meme.model.Post;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The overlay page's share row: the top-ranked apps one tap each, and copy link. */
@RunWith(RobolectricTestRunner.class)
public class OverlayShareRowTest {

    @Test
    public void slotSharesAndMovesFirstAndCopyLinkCopies() throws Exception {
        ShareTestSupport.startApp();
        ShareTestSupport.addShareTarget("com.example.alpha");
        ShareTestSupport.addShareTarget("com.example.zulu");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Post post = new Post();
        post.setPostId("p1");
        post.setTitle("Funny cat");
        post.setType(1);
        post.setLiked(false);
        post.setTags("[]");
        post.setPhoto("{\"thumbnail_700w\":{\"url\":\"http://127.0.0.1/media/p1.jpg\",\"width\":700,\"height\":500}}");
        PostListItem item = new PostListItem();
        item.setPost(post);
        SwipePostRenderer renderer = new SwipePostRenderer("swipe_list");
        renderer.setContext(activity);
        View page = renderer.getView(0, null, null, new PostItemViewModel(item));
        ViewGroup row = page.findViewById(R.id.share_container);
        // The slot labels are filled in asynchronously, so the test waits until the first slot has
        // text before counting the children.
        ShareTestSupport.await(() -> label(row, 0).length() > 0);
        // Two apps take shares, then copy link and share.
        assertEquals(4, row.getChildCount());

        // The second slot is the one tapped so that the move is visible: after the click its
        // target must sit at index 0.
        String second = ((ShareItemTag) row.getChildAt(1).getTag()).target.getKey();
        row.getChildAt(1).performClick();
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        // The started component is joined in the same package/class form as the target key.
        assertEquals(second, sent.getComponent().getPackageName() + "/" + sent.getComponent().getClassName());
        // The shared text is the post title, a space, then the thumbnail URL from the photo JSON.
        assertEquals("Funny cat http://127.0.0.1/media/p1.jpg", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(second, ((ShareItemTag) row.getChildAt(0).getTag()).target.getKey());

        page.findViewById(R.id.post_meta_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/media/p1.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is compared with the app's own string resource rather than with a literal.
        assertEquals(activity.getString(R.string.smartshare_link_copied), ShadowToast.getTextOfLatestToast());
    }

    static String label(ViewGroup row, int index) {
        return ((TextView) row.getChildAt(index).findViewById(R.id.item_text)).getText().toString();
    }
}
