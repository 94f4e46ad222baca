package unnamed;

import android.widget.Toast;

import com.evmevo.android.memeful.R;

/**
 * Runnable that ends a failed image load by closing the progress dialog and telling the user.
 */
class ShowErrorToast implements Runnable {
    final EditorBitmapSaver fragment;

    ShowErrorToast(EditorBitmapSaver loader) {
        this.fragment = loader;
    }

    @Override
    public void run() {
        // The dialog is closed before the toast. Toast length 1 is Toast.LENGTH_LONG.
        this.fragment.dialog.dismissAllowingStateLoss();
        Toast.makeText(this.fragment.fragment.getActivity(), R.string.error_image, 1).show();
    }
}
