package unnamed;

import android.widget.Toast;

import com.evmevo.android.memeful.R;

/**
 * Runnable that ends a failed image load by closing the progress dialog and telling the user.
 */
class ShowErrorToast implements Runnable {
    final EditorBitmapSaver loader;

    ShowErrorToast(EditorBitmapSaver loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The dialog is closed before the toast.
        this.loader.dialog.dismissAllowingStateLoss();
        Toast.makeText(this.loader.fragment.getActivity(), R.string.error_image, Toast.LENGTH_LONG).show();
    }
}
