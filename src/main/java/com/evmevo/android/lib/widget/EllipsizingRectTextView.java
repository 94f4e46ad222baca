/*
 * A TextView that does its own end ellipsizing. The text callers set is kept in fullText, and the
 * view shows a cut ending in an ellipsis character. The cut fits either the configured max lines
 * or, when those are unlimited, as many whole lines as the padded height holds. Changes to size,
 * max lines or padding set pendingUpdate, and onDraw then recomputes. Text changes recompute at
 * once, and settingText keeps the view's own setText from replacing fullText. Listeners are told
 * only when the ellipsized state flips.
 */
package com.evmevo.android.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.EllipsizeListener;

public class EllipsizingRectTextView extends TextView {

  /**
   * Strips trailing periods, commas, ellipsis characters, semicolons, colons and whitespace before
   * the ellipsis is added, so "Hello, " ends up as "Hello" plus the ellipsis.
   */
  private static final Pattern DEFAULT_END_PUNCTUATION = Pattern.compile("[\\.,\u2026;\\:\\s]*$",
      Pattern.DOTALL);

  private final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();

  /**
   * The state last reported to listeners; it is compared against each new result.
   */
  private boolean ellipsized;
  private boolean pendingUpdate;
  /**
   * True while updateEllipsis writes its own cut, so onTextChanged leaves fullText alone.
   */
  private boolean settingText;

  private float lineSpacingMultiplier = 1.0f;
  private float lineSpacingExtra = 0.0f;

  /**
   * Integer.MAX_VALUE means unlimited; the line count then comes from the height.
   */
  private int configuredMaxLines;
  private String fullText;
  private static int unusedCount = 0;

  private Pattern endPunctuationPattern;

  public EllipsizingRectTextView(final Context context) {
    this(context, null);
  }

  public EllipsizingRectTextView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EllipsizingRectTextView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    // Disable the built-in ellipsizing; this view ellipsizes the text itself.
    super.setEllipsize(null);

    // Set configured max lines.
    final TypedArray values = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
    // With no maxLines attribute the value is Integer.MAX_VALUE, which puts the view in unlimited
    // mode.
    setMaxLines(values.getInt(0, Integer.MAX_VALUE));
    values.recycle();

    // Default end punctuation.
    setEndPunctuationPattern(DEFAULT_END_PUNCTUATION);
  }

  @SuppressWarnings("deprecation")
  private Layout buildLayout(final String text) {
    // Wraps at the content width, using the view's paint and its recorded line spacing, so line
    // counts follow what is drawn.
    return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
        Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
  }

  private void updateEllipsis() {

    // Don't layout text if layout has not been yet measured
    if (getWidth() == 0) {
      // Returning here leaves pendingUpdate set, so the next onDraw tries again once there is a
      // width.
      return;
    }

    String text = fullText;
    boolean currentEllipsized = false;

    // Grow the characters, roughly based on the number of characters per line.
    final Layout layout = buildLayout(text);
    final int maxLines = getLinesCount();
    final int layoutLineCount = layout.getLineCount();
    if (layoutLineCount > maxLines) {
      currentEllipsized = true;
      final int length = fullText.length();
      // For example, 400 characters laid out on 10 lines give 40 characters per line, which makes
      // the first guess 120.
      final int approxCharsPerLine = length / layoutLineCount;
      // Initial guess.
      final int charLimit = approxCharsPerLine * 3;

      // Adjust for newlines, etc.
      int charCount = 0;
      for (int i = 0; i < length; i++) {
        final char c = fullText.charAt(i);
        // A line break counts as a whole line's worth of characters, because it uses up a line no
        // matter how short. The weighted count, not the loop index, becomes the first cut.
        if (c == '\n' || c == '\r') {
          charCount += approxCharsPerLine;
        } else {
          charCount++;
        }

        if (charCount > charLimit) {
          break;
        }
      }

      // Weighted counts can pass the text length, so the cut is clamped to it.
      int endIndex = Math.min(charCount, length);
      text = fullText.substring(0, endIndex);
      // Grows five characters at a time while the cut plus ellipsis still fits. Running past the
      // end falls back to the full text, which the shrink loop then cuts back.
      while (buildLayout(text + "\u2026").getLineCount() <= maxLines) {
        endIndex += 5;
        if (endIndex > length) {
          text = fullText;
          endIndex = length;
          break;
        }

        text = fullText.substring(0, endIndex);
      }

      // Shrink the characters if they don't all fit.
      while (endIndex >= 0 && buildLayout(text + "\u2026").getLineCount() > maxLines) {
        text = fullText.substring(0, endIndex);
        endIndex -= 2;
      }

      // Grow to see if we can fit a few more characters.
      if (endIndex + 3 < length) {
        endIndex += 3;
        String tempText = fullText.substring(0, endIndex);
        if (buildLayout(tempText + "\u2026").getLineCount() <= maxLines) {
          text = tempText;
        }
      }

      // Ellipsize the text.
      text = endPunctuationPattern.matcher(text).replaceFirst("");
      text = text + "\u2026";
    }

    // Populate the text view with the result.
    if (!text.equals(getText())) {
      // The finally block clears the flag even if setText throws.
      settingText = true;
      try {
        setText(text);
      } finally {
        settingText = false;
      }
    }

    // Cleared only after a full pass; the early return above keeps the request pending.
    pendingUpdate = false;

    if (currentEllipsized != ellipsized) {
      ellipsized = currentEllipsized;
      for (final EllipsizeListener listener : listeners) {
        listener.onEllipsizeChanged(currentEllipsized);
      }
    }
  }

  private int getFullyVisibleLinesCount() {
    final Layout layout = buildLayout("");
    final int height = getHeight() - getPaddingTop() - getPaddingBottom();
    final int lineHeight = layout.getLineBottom(0);
    return height / lineHeight;
  }

  private int getLinesCount() {
    if (isUnlimitedLines()) {
      int rawLines = getFullyVisibleLinesCount();
      return rawLines == -1 ? 1 : rawLines;
    } else {
      return configuredMaxLines;
    }
  }

  public boolean isUnlimitedLines() {
    // Integer.MAX_VALUE is the unlimited marker and is also the constructor's default.
    return configuredMaxLines == Integer.MAX_VALUE;
  }

  @Override
  @SuppressLint("Override")
  public int getMaxLines() {
    // Returns the value recorded by setMaxLines, not the superclass's.
    return configuredMaxLines;
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    // Deferred recomputation runs here, after layout has given the view its size.
    if (pendingUpdate) {
      updateEllipsis();
    }

    super.onDraw(canvas);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A new width re-wraps the text for any line limit; a new height matters only in unlimited
    // mode, where the line count depends on it.
    if (isUnlimitedLines() || w != oldw) {
      pendingUpdate = true;
    }
  }

  @Override
  protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
      final int lengthAfter) {

    super.onTextChanged(text, start, lengthBefore, lengthAfter);

    // Only text from outside this class replaces fullText and triggers a recomputation.
    if (!settingText) {
      fullText = text.toString();
      pendingUpdate = true;
      // This runs at once rather than waiting for onDraw. Before the first layout it returns early
      // and stays pending.
      updateEllipsis();
    }
  }

  @Override
  public void setEllipsize(final TextUtils.TruncateAt where) {
    // Ellipsize settings are not respected.
  }

  public void setEndPunctuationPattern(final Pattern pattern) {
    endPunctuationPattern = pattern;
  }
  
  @Override
  public void setLineSpacing(float add, float mult) {
    // Recorded so buildLayout measures with the same spacing the view draws with; note the order
    // is add, then mult.
    this.lineSpacingMultiplier = mult;
    this.lineSpacingExtra = add;
    super.setLineSpacing(add, mult);
  }

  @Override
  public void setMaxLines(final int maxLines) {
    super.setMaxLines(maxLines);
    // The superclass gets the same limit, but ellipsizing reads configuredMaxLines.
    configuredMaxLines = maxLines;
    pendingUpdate = true;
  }

  @Override
  public void setPadding(final int left, final int top, final int right, final int bottom) {
    super.setPadding(left, top, right, bottom);
    // A recomputation is scheduled only in unlimited mode, where the padded height sets the line
    // count.
    if (isUnlimitedLines()) {
      pendingUpdate = true;
    }
  }
}
