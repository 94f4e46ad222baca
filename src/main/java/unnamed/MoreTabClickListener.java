/*
 * Click handler for the More tab's menu rows that dispatches on view id. Share opens a smart-share
 * dialog, privacy opens a page through the fragment, and rate, report and suggest each post a
 * FeedbackTypeSelectedEvent.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.feedback.otto.FeedbackTypeSelectedEvent;
import com.evmevo.android.meme.ui.fragment.MoreTabFragment;
import com.evmevo.android.meme.ui.fragment.dialog.smartshare.SmartShareAppDialogFragment;
import com.evmevo.android.memeful.R;

public class MoreTabClickListener implements View.OnClickListener {
    final MoreTabFragment fragment;

    public MoreTabClickListener(MoreTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moreTabShareThisApp:
                // The fragment must be attached, since getActivity() supplies the fragment
                // manager. The dialog is shown with a null tag.
                new SmartShareAppDialogFragment().show(this.fragment.getActivity().getSupportFragmentManager(), null);
                return;
            case R.id.profileMenuPrivacy:
                MoreTabFragment.openPrivacyPage(this.fragment);
                return;
            case R.id.profileMenuRate:
                // Feedback types are passed as string codes: rate is "3", report "2" and suggest
                // "1". The receiver of the event must use the same codes.
                MoreTabFragment.getAppController().post(new FeedbackTypeSelectedEvent("3"));
                return;
            case R.id.profileMenuReport:
                MoreTabFragment.getAppController().post(new FeedbackTypeSelectedEvent("2"));
                return;
            case R.id.profileMenuSuggest:
                MoreTabFragment.getAppController().post(new FeedbackTypeSelectedEvent("1"));
                return;
            // Clicks from any other id are ignored.
            default:
                return;
        }
    }
}
