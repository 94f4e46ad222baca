/*
 * Pager adapter for the full-screen post overlay. The set BaseRenderer builds each page and
 * handles its visible, hidden, recycled and rebind events, keyed by position in the PostItemList.
 * setBinder must be called before the first page is built.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.post.PostItemViewModel;

public class PostPagerAdapter extends PagerAdapter {
    private PostItemList posts;
    protected BaseRenderer binder;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PostItemViewModel item = (PostItemViewModel) posts.get(position);
        // No view is reused: each page is built new with a null convert view.
        View v = binder.getView(position, null, container, item);
        // This tag lets OverlayLikeClickListener find the page again, such as "item-3" for
        // position 3.
        v.setTag("item-" + position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The page view is its own key, which isViewFromObject relies on.
        container.removeView((View)view);
    }

    public PostPagerAdapter(PostItemList posts) {
        this.posts = posts;
    }

    public void setBinder(BaseRenderer binder) {
        this.binder = binder;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    /**
     * These four methods look the item up by position, so the position must still be in range of
     * the list.
     */
    public void showItem(View view, int position) {
        PostItemViewModel item = (PostItemViewModel)posts.get(position);
        binder.onItemVisible(view, position, item);
    }

    public void hideItem(View view, int position) {
        PostItemViewModel item = (PostItemViewModel)posts.get(position);
        binder.onItemHidden(view, position, item);
    }

    public PostItemList getPosts() {
        return posts;
    }

    public void recycleItem(View view, int position) {
        PostItemViewModel item = (PostItemViewModel)posts.get(position);
        binder.onItemRecycled(view, position, item);
    }

    public void refreshView(View view, int position) {
        PostItemViewModel item = (PostItemViewModel)posts.get(position);
        binder.onItemBound(view, position, item);
    }
}
