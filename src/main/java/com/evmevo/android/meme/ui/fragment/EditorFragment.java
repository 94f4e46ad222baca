/*
 * Hosts the meme editor: a MemeEditor preview, top and bottom caption fields and four font size
 * buttons, all wired to small listener classes that reach back into this fragment through the
 * static accessors at the end. Captions start from the Meme read from the arguments and are held
 * in fields, so text set before the view exists is applied in onCreateView. The create item posts
 * an event on the bus; its handler here shows a progress dialog and starts an EditorBitmapSaver on
 * its own thread. saveBitmap writes a bitmap as a JPEG into a public pictures album and asks the
 * media scanner to index it.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.ui.fragment.dialog.GeneratingImageProgressDialogFragment;
import com.evmevo.android.meme.ui.widget.KBAwareEditText;
import com.evmevo.android.meme.ui.widget.MemeEditor;
import com.evmevo.android.memeful.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import unnamed.BusProvider;
import unnamed.EditorBitmapSaver;
import unnamed.EditorBottomTextWatcher;
import unnamed.EditorBottomCaptionClickListener;
import unnamed.EditorDismissCallback;
import unnamed.EditorEnterKeyListener;
import unnamed.EditorFocusListener;
import unnamed.EditorFocusTextToggle;
import unnamed.EditorHideCallback;
import unnamed.EditorCreateClickEvent;
import unnamed.EditorLayoutListener;
import unnamed.EditorRefreshRunnable;
import unnamed.EditorInvalidateRunnable;
import unnamed.EditorTopCaptionClickListener;
import unnamed.EditorTopTextWatcher;
import unnamed.FontSizeClickListener;
import unnamed.MemeIntentHelper;

public class EditorFragment extends BaseFragment {

    /**
     * Read from the arguments in onCreate; its captions seed topText and bottomText.
     */
    private Meme meme;
    private MemeEditor memeEditor;

    private KBAwareEditText topEditor;
    private KBAwareEditText bottomEditor;
    /**
     * Set by the listener classes through setLastFocusedEditor and read back only through
     * getLastFocusedEditor.
     */
    private KBAwareEditText lastFocusedEditor;

    private LinearLayout textEditorLayout;

    /**
     * Held apart from the views, so setTopText and setBottomText work before onCreateView and the
     * views pick the text up there.
     */
    private String topText;
    private String bottomText;

    /**
     * Fragment mode, 1 or 2 as used here: mode 1 hides the create item, and setMode maps mode 2 to
     * editor mode 1 and any other value to editor mode 2.
     */
    private int mode;

    /**
     * The same two runnables are handed out on every call by the static getters below; the
     * listener classes decide when to run them.
     */
    private Runnable afterLayoutRunnable = new EditorRefreshRunnable(this);
    private Runnable clickRunnable = new EditorInvalidateRunnable(this);

    /* font size changer view's onclick listener */
    private View.OnClickListener fontSizeListener = new FontSizeClickListener(this);

    /**
     * Both captions start at 0.6; the values are only stored here and changed through the static
     * setters.
     */
    private float topFontScale = 0.6f;
    private float bottomFontScale = 0.6f;

    /**
     * Creates the folder and any missing parents on every call; an already existing folder is
     * fine, as the mkdirs result is not checked.
     */
    public static String getAlbumDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "Memeful");
        directory.mkdirs();
        return directory.getAbsolutePath();
    }

    private String saveBitmap(Bitmap bitmap) {
        Random r = new Random();
        // Each pass draws a new number below 10000. The loop ends on the first name not already on
        // disk.
        int bound = 10000;
        String desc = getString(R.string.meme_share_desc);

        File f;
        do {
            // The random number fills the share-name resource's format placeholder, for example
            // 4271, and ".jpg" is appended.
            String fileName = String.format(getString(R.string.meme_share_name), r.nextInt(bound));
            f = new File(getAlbumDirectory(), fileName + ".jpg");
        } while (f.exists());

        // Returns the file URI as a string on success, or "" when the file cannot be written.
        Uri uri = Uri.EMPTY;
        try {
            FileOutputStream out = new FileOutputStream(f);
            // JPEG at quality 90 of 100; the stream is closed before the scan broadcast so the
            // file is complete when indexed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Asks the media scanner to add the new file so gallery apps can see it.
            scanMediaFile(getActivity(), f.getAbsolutePath());

            uri = Uri.fromFile(f);
            return uri.toString();
        } catch (IOException e) {
        }

        return "";
    }

    /**
     * Focus comes first because the input method shows the keyboard for the focused view; flags 0
     * asks without the implicit flag.
     */
    private void showKeyboard(EditText view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }

    /**
     * Called at the end of onCreateView, once memeEditor exists; the global layout listener fires
     * after every layout pass of the editor.
     */
    private void setupListeners() {
        memeEditor.getViewTreeObserver().addOnGlobalLayoutListener(new EditorLayoutListener(this));

        memeEditor.setOnTopEditTextClickListener(new EditorTopCaptionClickListener(this));
        memeEditor.setOnBottomEditTextClickListener(new EditorBottomCaptionClickListener(this));
        memeEditor.setOnEmptySpaceClickListener(new EditorFocusTextToggle(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_editor, container, false);

        // All four buttons share one listener, which receives the clicked view and can tell them
        // apart by its id.
        int[] fontButtons = new int[]{
                R.id.topBiggerFontBtn,
                R.id.topSmallerFontBtn,
                R.id.bottomSmallerFontBtn,
                R.id.bottomBiggerFontBtn
        };

        for (int i = 0; i < fontButtons.length; i++) {
            ImageView view = (ImageView) rootView.findViewById(fontButtons[i]);
            view.setOnClickListener(fontSizeListener);
        }

        this.textEditorLayout = (LinearLayout) rootView.findViewById(R.id.textEditor);

        this.memeEditor = (MemeEditor) rootView.findViewById(R.id.memeRenderer);
        // Captions stored in onCreate, before the view existed, go into both the preview and the
        // fields.
        this.memeEditor.setTopText(this.topText);
        this.memeEditor.setBottomText(this.bottomText);

        this.topEditor = (KBAwareEditText) rootView.findViewById(R.id.topEditor);
        this.bottomEditor = (KBAwareEditText) rootView.findViewById(R.id.bottomEditor);

        // Text is set before the watchers below are added, so loading the saved captions does not
        // fire them.
        this.topEditor.setText(this.topText);
        this.bottomEditor.setText(this.bottomText);

        /* add text change listeners */
        this.topEditor.addTextChangedListener(new EditorTopTextWatcher(this));
        this.bottomEditor.addTextChangedListener(new EditorBottomTextWatcher(this));

        /* setup focus change listeners */
        EditorFocusListener focusListener = new EditorFocusListener(this);
        // One focus listener instance serves both fields.
        this.topEditor.setOnFocusChangeListener(focusListener);
        this.bottomEditor.setOnFocusChangeListener(focusListener);

        /* setup custom EditText callbacks */
        EditorHideCallback hideCallback = new EditorHideCallback(this);
        EditorDismissCallback donePressListener = new EditorDismissCallback(this);

        // Back goes to the hide callback and the keyboard's done action to the dismiss callback,
        // for both fields alike.
        this.topEditor.setBackPressedListener(hideCallback);
        this.bottomEditor.setBackPressedListener(hideCallback);
        this.topEditor.setDonePressedListener(donePressListener);
        this.bottomEditor.setDonePressedListener(donePressListener);

        // Only the bottom field gets the Enter key listener.
        this.bottomEditor.setOnKeyListener(new EditorEnterKeyListener(this));

        this.setupListeners();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        // Arguments must hold a meme in the form MemeIntentHelper reads; the setters below only
        // store the text here, as the view does not exist yet.
        this.meme = MemeIntentHelper.fromBundle(b);

        this.setTopText(this.meme.topText);
        this.setBottomText(this.meme.bottomText);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Leaves the menu as inflated when detached or when the activity has no support action
        // bar.
        if (getActivity() == null || getMemeActivity().getSupportActionBar() == null) return;

        getMemeActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MenuItem previewItem = menu.findItem(R.id.abPreviewBtn);
        // The preview item is always hidden in this fragment.
        previewItem.setVisible(false);

        // Mode 1 hides the create item; any other mode, such as mode 2 set in onActivityCreated,
        // shows it.
        if (this.mode == 1) {
            MenuItem composeItem = menu.findItem(R.id.abCreateBtn);
            composeItem.setVisible(false);
        } else {
            MenuItem composeItem = menu.findItem(R.id.abCreateBtn);
            composeItem.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, handled or not, so the menu event is consumed here.
        switch (item.getItemId()) {
            case R.id.abPreviewBtn:
                this.setMode(2);
                break;

            case R.id.abCreateBtn:
                // The bus delivers this event to this fragment's own onAbCreateClick, but
                // only while the fragment is resumed and registered.
                BusProvider.getInstance().post(new EditorCreateClickEvent(this));
                break;

            case android.R.id.home:
                // Up in the action bar behaves like the back button.
                getActivity().onBackPressed();
                break;
        }

        return true;
    }

    public void setTopText(String text) {
        this.topText = text;
        if (this.memeEditor != null) {
            memeEditor.setTopText(text);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setMode(2) needs memeEditor, which onCreateView set earlier since it runs before
        // onActivityCreated.
        setHasOptionsMenu(true);

        this.setMode(2);
    }

    public void setBottomText(String text) {
        this.bottomText = text;
        if (this.memeEditor != null) {
            memeEditor.setBottomText(text);
        }
    }

    /**
     * Static, so the caller passes the context that sends the scan-file broadcast with a file URI
     * built from the path.
     */
    private static void scanMediaFile(Context context, String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    @Subscribe
    public void onAbCreateClick(EditorCreateClickEvent evt) {
        // Shows the progress dialog and switches to mode 2 before the background thread saves.
        // EditorBitmapSaver receives the dialog.
        DialogFragment progressDialog = new GeneratingImageProgressDialogFragment();
        progressDialog.show(getFragmentManager(), "generating_image");

        this.setMode(2);

        // saveBitmap, reached through the static accessor, uses getString and getActivity, which
        // need the fragment attached.
        Thread saveThread = new Thread(new EditorBitmapSaver(this, progressDialog));
        saveThread.start();
    }

    /**
     * Stores the mode, asks the activity to rebuild the menu so onPrepareOptionsMenu applies it,
     * then swaps the editor: fragment mode 2 gives editor mode 1, mode 1 gives editor mode 2.
     * Needs memeEditor, so not before onCreateView.
     */
    private void setMode(int mode) {
        this.mode = mode;
        getActivity().supportInvalidateOptionsMenu();
        if (mode == 2) {
            this.memeEditor.setMode(1);
        } else {
            this.memeEditor.setMode(2);
        }
    }

    /* accessors used by the editor's listener classes */

    public static float setTopFontScale(EditorFragment fragment, float scale) {
        // The static setters return the value they store, so a caller can assign and use it in one
        // expression.
        fragment.topFontScale = scale;
        return scale;
    }

    public static KBAwareEditText setLastFocusedEditor(EditorFragment fragment, KBAwareEditText editor) {
        fragment.lastFocusedEditor = editor;
        return editor;
    }

    public static MemeEditor getMemeEditor(EditorFragment fragment) {
        return fragment.memeEditor;
    }

    /**
     * Lets helper classes reach the private saveBitmap; the file is written on the calling thread.
     */
    public static String saveBitmap(EditorFragment fragment, Bitmap bitmap) {
        return fragment.saveBitmap(bitmap);
    }

    /**
     * Same menu refresh and editor mode swap as the private setMode, for the listener classes.
     */
    public static void setMode(EditorFragment fragment, int mode) {
        fragment.setMode(mode);
    }

    public static void showKeyboard(EditorFragment fragment, EditText view) {
        fragment.showKeyboard(view);
    }

    public static float getTopFontScale(EditorFragment fragment) {
        return fragment.topFontScale;
    }

    public static float setBottomFontScale(EditorFragment fragment, float scale) {
        fragment.bottomFontScale = scale;
        return scale;
    }

    public static float getBottomFontScale(EditorFragment fragment) {
        return fragment.bottomFontScale;
    }

    public static KBAwareEditText getBottomEditor(EditorFragment fragment) {
        return fragment.bottomEditor;
    }

    public static KBAwareEditText getTopEditor(EditorFragment fragment) {
        return fragment.topEditor;
    }

    public static Meme getMeme(EditorFragment fragment) {
        return fragment.meme;
    }

    /**
     * Returns the fragment mode, not the editor mode it maps to.
     */
    public static int getMode(EditorFragment fragment) {
        return fragment.mode;
    }

    public static KBAwareEditText getLastFocusedEditor(EditorFragment fragment) {
        return fragment.lastFocusedEditor;
    }

    public static Runnable getAfterLayoutRunnable(EditorFragment fragment) {
        return fragment.afterLayoutRunnable;
    }

    public static Runnable getClickRunnable(EditorFragment fragment) {
        return fragment.clickRunnable;
    }
}
