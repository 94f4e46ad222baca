package unnamed;

import android.widget.Toast;

import com.evmevo.android.memeful.R;

/**
 * Runnable that ends a failed meme save by closing the progress dialog and telling the user.
 */
class ShowErrorToast implements Runnable {
    final EditorBitmapSaver saver;

    ShowErrorToast(EditorBitmapSaver saver) {
        this.saver = saver;
    }

    @Override
    public void run() {
        // The dialog is closed before the toast.
        this.saver.dialog.dismissAllowingStateLoss();
        Toast.makeText(this.saver.fragment.getActivity(), R.string.error_image, Toast.LENGTH_LONG).show();
    }
}
