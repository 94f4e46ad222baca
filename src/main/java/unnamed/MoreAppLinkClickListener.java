/*
 * Click handler that opens the URL held in the clicked view's ApiAppLink tag with an ACTION_VIEW
 * intent started from the fragment's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evmevo.android.meme.ui.fragment.MoreTabFragment;
import com.evmevo.android.remoteconfig.api.model.ApiAppLink;

public class MoreAppLinkClickListener implements View.OnClickListener {
    final MoreTabFragment fragment;

    public MoreAppLinkClickListener(MoreTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed, so a bad link does nothing. Examples are a tag of another
        // type, no activity able to handle the URI, or a fragment with no activity.
        try {
            v.getId();
            ApiAppLink link = (ApiAppLink) v.getTag();
            // A missing tag or a missing URL means nothing happens.
            if (!(link == null || link.url == null)) {
                Uri uri = Uri.parse(link.url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                this.fragment.getActivity().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
