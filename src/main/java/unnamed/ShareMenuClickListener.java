/*
 * Handles clicks in a post's share row and tells the fixed share and copy-link buttons apart by
 * view id. Any other view is treated as a share slot whose tag is a ShareItemTag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evmevo.android.memeful.R;

class ShareMenuClickListener implements View.OnClickListener {

    final SwipePostRenderer owner;

    ShareMenuClickListener(SwipePostRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.post_meta_share) {
            // The share button's parent is the share container, whose tag bindItem sets to the
            // item position; a missing tag does nothing.
            Integer itemPosition = (Integer) ((View) view.getParent()).getTag();
            if (itemPosition != null) {
                owner.share(itemPosition.intValue());
            }
        } else if (id == R.id.post_meta_copy_link) {
            Context context = view.getContext();
            // The copy-link view's tag holds the display url set in bindItem.
            ClipboardHelper.copy((String) view.getTag(), context);
            Toast.makeText(context, R.string.smartshare_link_copied, Toast.LENGTH_LONG).show();
        } else {
            ShareItemTag tag = (ShareItemTag) view.getTag();
            // The target is recorded as recent before it is launched; the rebind after the launch
            // then sorts the slots with the updated recent keys.
            tag.shareHelper.addRecentKey(tag.target.getKey());
            tag.target.launch(view.getContext());
            owner.bindShareMenu(tag.holder, tag.model);
        }
    }
}
