/*
 * Shows an image with an editable top and bottom caption inside a scroll view, and renders the
 * captioned image into a new bitmap for export. loadImage decodes the source at display size and
 * shows it. createMemeBitmap decodes the same source again at the requested size and redraws both
 * caption views onto it, plus an optional watermark. The captions are scaled by the export width
 * divided by the displayed bitmap's width. Clicks on either caption or anywhere else go to three
 * separate listeners. Mode 1 moves focus to a hidden zero-size field and closes the keyboard.
 */
package com.evmevo.android.meme.ui.widget;

import unnamed.AnalyticsTracker;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evmevo.android.memeful.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BitmapException;
import unnamed.BitmapUtils;
import unnamed.EditTextClickListener;
import unnamed.EmptySpaceClickListener;
import unnamed.ImageSource;
import unnamed.ResourceFile;

public class MemeEditor extends ScrollView implements View.OnClickListener, View.OnLongClickListener {

	private RelativeLayout rootContainer;
	private RelativeLayout imageContainer;
	private ImageView imageView;
	private MemeEditText topEditText;
	private MemeEditText bottomEditText;
	private EditText focusSink;
	/**
	 * Bitmap decoded for display; its width is the reference for export scaling, and
	 * createMemeBitmap returns null while it is null.
	 */
	private Bitmap originalBitmap;
	/**
	 * Only the value 1 has an effect in this class, in setMode.
	 */
	private int mode;
	private boolean shouldDrawWatermark;
	private ImageSource imageSource;
	private EditTextClickListener topEditTextClickListener;
	private EditTextClickListener bottomEditTextClickListener;
	private EmptySpaceClickListener emptySpaceClickListener;

	public MemeEditor(Context context) {
		super(context);
		initViews();
	}

	public MemeEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MemeEditor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		setFillViewport(true);
		setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);

		rootContainer = new RelativeLayout(getContext());
		rootContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Both containers take focus before their children and can be focused by touch, so they
		// can hold focus themselves ahead of the caption fields.
		rootContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		rootContainer.setFocusableInTouchMode(true);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		imageContainer = new RelativeLayout(getContext());
		imageContainer.setId(R.id.meme_editor_img_container);
		imageContainer.setLayoutParams(layoutParams);
		imageContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		imageContainer.setFocusableInTouchMode(true);

		// Zero-by-zero EditText that setMode uses to pull focus away from the captions.
		focusSink = new EditText(getContext());
		focusSink.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));

		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		imageView = new ImageView(getContext());
		imageView.setId(R.id.meme_editor_img);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// FIT_CENTER with adjusted bounds keeps the image's aspect ratio and shrinks the view to
		// the drawn image, so captions aligned to it match the image edges.
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(this);

		int textMarginVertical = (int) getResources().getDimension(R.dimen.meme_editor_text_vertical_margin);

		topEditText = new MemeEditText(getContext());
		RelativeLayout.LayoutParams topEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Aligning top, left and right to the image makes the caption as wide as the image and
		// pins it to the image's top edge, inset by the resource margin.
		topEditTextParams.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
		topEditTextParams.addRule(RelativeLayout.ALIGN_LEFT, imageView.getId());
		topEditTextParams.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
		topEditTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		topEditTextParams.topMargin = textMarginVertical;
		// The setOnClickListener call below makes the view clickable again, so taps still reach
		// onClick while the field stays unfocusable.
		topEditText.setFocusable(false);
		topEditText.setClickable(false);
		topEditText.setLayoutParams(topEditTextParams);
		topEditText.setHint(R.string.meme_editor_hint_top);
		topEditText.setOnClickListener(this);
		topEditText.setOnLongClickListener(this);

		bottomEditText = new MemeEditText(getContext());
		RelativeLayout.LayoutParams bottomEditTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomEditTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
		bottomEditTextParams.addRule(RelativeLayout.ALIGN_LEFT, imageView.getId());
		bottomEditTextParams.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
		bottomEditTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bottomEditTextParams.bottomMargin = textMarginVertical;
		bottomEditText.setFocusable(false);
		bottomEditText.setClickable(false);
		bottomEditText.setLayoutParams(bottomEditTextParams);
		bottomEditText.setHint(R.string.meme_editor_hint_bottom);
		// Bottom gravity makes MemeEditText anchor its text at the bottom, so extra lines grow
		// upward from the image's bottom edge.
		bottomEditText.setGravity(Gravity.BOTTOM);
		bottomEditText.setOnClickListener(this);
		bottomEditText.setOnLongClickListener(this);

		this.imageContainer.addView(this.imageView);
		this.imageContainer.addView(this.topEditText);
		this.imageContainer.addView(this.bottomEditText);

		this.rootContainer.addView(this.imageContainer);
		this.rootContainer.addView(this.focusSink);
		// Clicks on the root, like clicks on the image, fall to the empty-space branch of onClick.
		this.rootContainer.setOnClickListener(this);

		addView(this.rootContainer);

		// Starts in mode 1, with focus on the sink and the keyboard hidden.
		setMode(1);
	}

	/**
	 * Returns null when no image is loaded, or when the export decode throws a BitmapException,
	 * which is logged.
	 */
	public Bitmap createMemeBitmap(int maxImageWidth, int maxImageHeight) {
		Bitmap output = null;
		if (originalBitmap != null) {
			try {
				output = BitmapUtils.decodeBitmap(getContext(), this.imageSource, maxImageWidth, maxImageHeight);
				output = BitmapUtils.scaleBitmap(output, maxImageWidth, maxImageHeight);
				output = BitmapUtils.toMutableBitmap(output);
			} catch (BitmapException e) {
				AnalyticsTracker.log("Exception caught: " + Log.getStackTraceString(e));
			}

			if (output != null) {
				Canvas canvas = new Canvas(output);
				// Example: a 720-pixel-wide displayed bitmap and a 1440-pixel output give scale 2,
				// so the captions and the margin are drawn at twice their on-screen size.
				float scale = canvas.getWidth() / (float) originalBitmap.getWidth();

				// draw top text
				int textMarginVertical = (int) (getResources().getDimension(R.dimen.meme_editor_text_vertical_margin) * scale);
				canvas.save();
				// Centres the scaled caption horizontally: a 700-pixel view at scale 2 on a
				// 1440-pixel canvas starts at x = 20.
				canvas.translate((canvas.getWidth() - topEditText.getWidth() * scale) / 2, textMarginVertical);
				canvas.scale(scale, scale);
				// Hint drawing is switched off during draw so an empty caption adds nothing to the
				// output, then switched back on for the screen.
				topEditText.setDrawHint(false);
				topEditText.draw(canvas);
				topEditText.setDrawHint(true);
				canvas.restore();

				// draw bottom text
				canvas.save();
				// Puts the bottom caption's scaled bottom edge the scaled margin above the canvas
				// bottom.
				canvas.translate((canvas.getWidth() - bottomEditText.getWidth() * scale) / 2, canvas.getHeight() - bottomEditText.getHeight() * scale - textMarginVertical);
				canvas.scale(scale, scale);
				bottomEditText.setDrawHint(false);
				bottomEditText.draw(canvas);
				bottomEditText.setDrawHint(true);
				canvas.restore();

				// draw watermark
				if (shouldDrawWatermark) {
					InputStream watermarkStream = new ResourceFile("watermark.png").openStream();
					Bitmap watermark = BitmapFactory.decodeStream(watermarkStream);
					try {
						// A failed close is ignored, since the watermark has already been decoded.
						watermarkStream.close();
					} catch (IOException e) {
					}
					Resources res = getResources();
					int paddingRight = (int) res.getDimension(R.dimen.watermark_padding_right);
					int paddingBottom = (int) res.getDimension(R.dimen.watermark_padding_bottom);
					// Places the watermark's bottom-right corner inset from the canvas corner by
					// the two resource paddings.
					canvas.drawBitmap(watermark, canvas.getWidth() - watermark.getWidth() - paddingRight, canvas.getHeight() - watermark.getHeight() - paddingBottom, null);
				}
			}
		}
		return output;
	}

	public void scrollToTop() {
		if (getScrollY() != 0) {
			smoothScrollTo(0, 0);
		}
	}

	public void loadImage(ImageSource source, int maxWidth, int maxHeight) {
		this.imageSource = source;

		try {
			// Any exception from these steps is logged; imageView then receives whatever
			// originalBitmap last held, which may be null.
			originalBitmap = BitmapUtils.decodeBitmap(getContext(), this.imageSource, maxWidth, maxHeight);
			originalBitmap = BitmapUtils.resizeBitmap(originalBitmap, maxWidth, maxHeight);
			if (originalBitmap != null) {
				originalBitmap = BitmapUtils.toMutableBitmap(originalBitmap);
				if (originalBitmap == null) {
					AnalyticsTracker.log("null after converting to mutable");
				}
			}
		} catch (Exception e) {
			AnalyticsTracker.log("Exception caught: " + Log.getStackTraceString(e));
		}
		imageView.setImageBitmap(originalBitmap);
	}

	public void scrollToBottom() {
		// Scrolls only when the visible bottom, the scroll offset plus the view height, is not
		// already at the image container's height.
		if (getScrollY() + getHeight() != imageContainer.getHeight()) {
			smoothScrollTo(0, imageContainer.getHeight());
		}
	}

	public int getImageHeight() {
		// 0 when no image is loaded.
		return originalBitmap == null ? 0 : originalBitmap.getHeight();
	}

	public int getImageWidth() {
		return originalBitmap == null ? 0 : originalBitmap.getWidth();
	}

	public int getMode() {
		return mode;
	}

	public boolean getShouldDrawWatermark() {
		return shouldDrawWatermark;
	}

	@Override
	public void invalidate() {
		// Also invalidates both captions so they redraw along with the editor.
		super.invalidate();
		topEditText.invalidate();
		bottomEditText.invalidate();
	}

	@Override
	public void onClick(View v) {
		if (v == topEditText) {
			if (topEditTextClickListener != null) {
				topEditTextClickListener.onClick();
			}
		} else if (v == bottomEditText) {
			if (bottomEditTextClickListener != null) {
				bottomEditTextClickListener.onClick();
			}
		} else {
			if (emptySpaceClickListener != null) {
				emptySpaceClickListener.onClick();
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Consumes every long press on the captions, so no further long-press handling runs.
		return true;
	}

	public void setBottomText(String text) {
		bottomEditText.setText(text);
	}

	public void setMinimumTextSize(float minTextSize) {
		topEditText.setMinimumTextSize(minTextSize);
		bottomEditText.setMinimumTextSize(minTextSize);
	}

	/**
	 * Sets each caption's minimum separately; each maximum becomes 1.33 times its own minimum.
	 */
	public void setMinimumTextSize(float topTextSize, float bottomTextSize) {
		topEditText.setMinimumTextSize(topTextSize);
		bottomEditText.setMinimumTextSize(bottomTextSize);
	}

	public void setMode(int mode) {
		this.mode = mode;

		if (this.mode == 1) {
			// request focus on "focus sink" - a zero-sized EditText whose purpose is to steal focus from either top or bottom MemeEditText.
			this.focusSink.requestFocus();

			// hide the soft keyboard
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.focusSink.getWindowToken(), 0);
		}
	}

	public void setOnBottomEditTextClickListener(EditTextClickListener bottomEditTextClickListener) {
		this.bottomEditTextClickListener = bottomEditTextClickListener;
	}

	public void setOnEmptySpaceClickListener(EmptySpaceClickListener emptySpaceClickListener) {
		this.emptySpaceClickListener = emptySpaceClickListener;
	}

	public void setOnTopEditTextClickListener(EditTextClickListener topEditTextClickListener) {
		this.topEditTextClickListener = topEditTextClickListener;
	}

	public void setShouldDrawWatermark(boolean shouldDrawWatermark) {
		this.shouldDrawWatermark = shouldDrawWatermark;
	}

	public void setTopText(String text) {
		topEditText.setText(text);
	}

}
