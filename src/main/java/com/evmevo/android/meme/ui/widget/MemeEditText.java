/*
 * Draws its text as an outlined caption. Each change of text, size or minimum size rebuilds
 * centred layouts: a stroked copy in the outline colour and a fill in the text colour. onDraw
 * paints the outline first and the fill over it. The font size grows from the minimum while the
 * text still fits on one line, up to the maximum. When the text is empty, the hint is laid out the
 * same way and is drawn only while drawHint is set. onMeasure and onDraw both build the layouts
 * first if none exist.
 */
package com.evmevo.android.meme.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.InputFilter;
import android.text.Layout.Alignment;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

public class MemeEditText extends EditText {

	private DynamicLayout textLayout;
	private DynamicLayout outlineLayout;
	private DynamicLayout hintLayout;
	private DynamicLayout hintOutlineLayout;

	private int textColor = Color.WHITE;
	private int outlineColor = Color.BLACK;

	private int hintColor = Color.WHITE;
	private int hintOutlineColor = Color.BLACK;

	/**
	 * Sizes in pixels; setMinimumTextSize resets maxTextSize to 1.33 times the minimum.
	 */
	private float minTextSize = 36;
	private float maxTextSize = 48;

	private boolean drawHint = true;

	private float lineSpacingMultiplier = 1.0f;
	private float lineSpacingExtra = 0.0f;

	public MemeEditText(Context context) {
		super(context);
		setUpDefaults();
	}

	public MemeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpDefaults();
	}

	public MemeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setUpDefaults();
	}

	/**
	 * Every caller passes COMPLEX_UNIT_PX, so the size comes back unchanged.
	 */
	private float toPixels(int unit, float size) {
		return TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
	}

	private void setUpDefaults() {
		setBackgroundColor(Color.TRANSPARENT);
		setMinimumHeight(100);
		setMinimumWidth(50);
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Impact.ttf");
		setTypeface(tf);
		// Starting size for the EditText's own paint; updateLayouts later sets that paint to the
		// chosen pixel size.
		setTextSize(26);
		setFilters(new InputFilter[] { new InputFilter.AllCaps() });
	}

	private void updateLayouts() {
		String text = getText().toString();
		// Width available for wrapping, clamped at 0 because padding can exceed the width, as
		// before the first layout.
		int targetWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		if (targetWidth < 0) targetWidth = 0;
		float textSize = minTextSize;
		// These getters are missing on older platform versions; the catch falls back to no extra
		// spacing and a multiplier of 1.
		try {
			lineSpacingExtra = getLineSpacingExtra();
			lineSpacingMultiplier = getLineSpacingMultiplier();
		} catch (NoSuchMethodError e) {
			lineSpacingExtra = 0;
			lineSpacingMultiplier = 1.0f;
		}
		TextPaint paint;
		DynamicLayout measure;

		// check how big fits on one line with min text size
		paint = new TextPaint(getPaint());
		paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, minTextSize));
		measure = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);

		// if min sized text is too wide, don't worry about max size
		if (measure.getLineCount() == 1) {
			// find max size for one liner
			while (true) {
				textSize += 1;
				paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
				measure = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);
				if (measure.getLineCount() != 1 || textSize > maxTextSize) break;
			}
			textSize -= 1;
		}

		// setup text to measured size
		paint = new TextPaint(getPaint());
		paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
		paint.setColor(outlineColor);
		// Stroke width 5 with FILL_AND_STROKE thickens the glyphs, so this layout drawn beneath
		// the fill leaves a border of outline colour around it.
		paint.setStrokeWidth(5);
		paint.setStyle(Style.FILL_AND_STROKE);
		outlineLayout = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);

		// The fill layout uses the view's own paint rather than a copy, so the colour and size set
		// here also change the view's paint.
		paint = getPaint();
		paint.setColor(textColor);
		paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
		textLayout = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);

		if ("".equals(text)) {
			paint = getPaint();
			paint.setColor(hintColor);
			paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
			text = (String) getHint();
			if (text == null) text = "";
			hintLayout = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);

			paint = new TextPaint(getPaint());
			paint.setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
			paint.setColor(hintOutlineColor);
			paint.setStrokeWidth(5);
			paint.setStyle(Style.FILL_AND_STROKE);
			hintOutlineLayout = new DynamicLayout(text, paint, targetWidth, Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, false);
		} else {
			// With text present the hint layouts are cleared; onDraw uses hintLayout being null to
			// choose the text layouts.
			hintLayout = null;
			hintOutlineLayout = null;
		}

		// Keeps the EditText's own paint and line spacing in step with the drawn layouts.
		getPaint().setTextSize(toPixels(TypedValue.COMPLEX_UNIT_PX, textSize));
		getPaint().setStrokeWidth(5);
		setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Builds the layouts if drawing comes before any text or size change.
		if (textLayout == null || outlineLayout == null) {
			updateLayouts();
		}
		canvas.save();

		// set the draw start point of text
		if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			canvas.translate(getPaddingLeft(), getHeight() - outlineLayout.getHeight() - getPaddingBottom());
		} else {
			canvas.translate(getPaddingLeft(), getPaddingTop());
		}

		// draw the text on the canvas
		if (hintLayout != null) {
			if (drawHint) {
				hintOutlineLayout.draw(canvas);
				hintLayout.draw(canvas);
			}
		} else {
			outlineLayout.draw(canvas);
			textLayout.draw(canvas);
		}

		canvas.restore();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused) {
			setDrawHint(false);
			setBackgroundColor(-1433892728);
		} else {
			setDrawHint(true);
			setBackgroundColor(Color.TRANSPARENT);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (outlineLayout == null) {
			updateLayouts();
		}

		// Width is the wrapping width used in updateLayouts, which excludes padding. These values
		// replace the size that super.onMeasure set.
		int width = outlineLayout.getWidth();
		// The layout's last line bottom is the whole text height.
		int height = (getCompoundPaddingTop() + getCompoundPaddingBottom()) + outlineLayout.getLineTop(outlineLayout.getLineCount());

		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// re-init after dims are known
		updateLayouts();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateLayouts();
	}

	public void setDrawHint(boolean drawHint) {
		this.drawHint = drawHint;
	}

	public void setMinimumTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		// Example: a minimum of 36 gives a ceiling of 47.88, so the grow loop breaks at 48 and
		// settles on 47.
		this.maxTextSize = minTextSize * 1.33f;
		updateLayouts();
	}
}
