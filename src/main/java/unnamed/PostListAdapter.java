/*
 * Adapts a PostItemList to a list view: one row per post, plus a trailing loading row while the
 * list's end is not reached. Post rows are drawn by the PostImageRenderer given to setRenderer,
 * and playItem and stopItem pass visibility changes on to that renderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ninegag.android.common.widget.RotatingImageView;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

public class PostListAdapter extends BaseAdapter {
    private Context context;
    private PostItemList items;

    public PostListAdapter(Context context, String listKey, PostItemList items) {
        this.items = items;
        this.context = context;
    }

    private void startThrobber(RotatingImageView throbber) {
        if (throbber != null) {
            throbber.startRotating();
        }
    }

    protected View createLoadingView(View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.renderer_post_item_loading, null);

            RotatingImageView throbber = (RotatingImageView) view.findViewById(R.id.throbber);
            startThrobber(throbber);
        }
        return view;
    }

    public void playItem(View view, int position) {
        // Positions past the posts, such as the loading row, are ignored.
        if (items.size() > position) {
            PostItemViewModel model = (PostItemViewModel) items.get(position);
            renderer.onItemVisible(view, position, model);
        }
    }

    private PostImageRenderer renderer;
    public void setRenderer(PostImageRenderer renderer) {
        this.renderer = renderer;
        // setRenderer must run before any post row is drawn or played, since the renderer is used
        // without a check and receives the adapter's context here.
        this.renderer.setContext(context);
    }

    public void stopItem(View view, int position) {
        if (items.size() > position) {
            PostItemViewModel model = (PostItemViewModel) items.get(position);
            renderer.onItemHidden(view, position, model);
        }
    }
    
    @Override
    public int getCount() {
        // With 20 posts and more to come there are 21 rows, position 20 being the loading row;
        // once the end is reached the count is 20.
        return items.size() + (items.isEndReached() ? 0 : 1); // add 1 for the loading view
    }

    @Override
    public Object getItem(int i) {
        // The loading row has no item and yields null.
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep the list view from handing a post row to the loading position, or
        // the reverse.
        return (position == items.size()) ? 1 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            // Loading view
            if (view == null) {
                // The throbber starts only when the loading view is first inflated; a recycled
                // loading view is returned as it is.
                view = createLoadingView(view, parent);
            }
        } else {
            PostItemViewModel model = (PostItemViewModel) items.get(position);
            view = renderer.getView(position, view, parent, model);
            view.setTag("item-" + position);
            
        }
        return view;
    }
}
