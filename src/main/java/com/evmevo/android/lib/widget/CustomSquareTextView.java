/*
 * A TextView measured square at its measured width, with its line limit set from how many text
 * lines fit in that width. The limit is kept in a static field. It is computed once, by the first
 * instance that measures with a positive width while the field is 0, and every instance then
 * applies that shared value.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomSquareTextView extends TextView {

  private boolean squared = false;
  /**
   * Static, so one instance's width and text size decide the line limit for all instances.
   */
  private static int maxLines = 0;

  public CustomSquareTextView(Context context) {
    super(context);
    init();
  }

  public CustomSquareTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomSquareTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }
  
  @SuppressWarnings("deprecation")
  public int calculateMaxLines(TextPaint paint, Typeface typeface, int width) {
    // A copy of the given paint is used, so changing its size and typeface leaves the view's own
    // paint unchanged.
    TextPaint measure = new TextPaint();
    measure.set(paint);
    measure.setTextSize(getTextSize());
    measure.setTypeface(typeface);
    StaticLayout layout = new StaticLayout("a", measure, width, Layout.Alignment.ALIGN_NORMAL,
        1.0f, 0.0f, false);
    // This is integer division of the width by one line's height. For example, a width of 300 with
    // a line height of 40 gives 7, which the next step reduces to 5.
    int maxLines = width / layout.getHeight();
    
    // Only values above 2 lose two lines, so a result of 1 or 2 is returned as is.
    if (maxLines > 2) {
      maxLines = maxLines - 2; 
    }
    
    return maxLines;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int w = getMeasuredWidth();
    // A computed result of 0 leaves the field at 0, so the calculation runs again on a later
    // measure.
    if (maxLines == 0 && getMeasuredWidth() > 0) {
      maxLines = calculateMaxLines(getPaint(), getTypeface(), getMeasuredWidth());
      setMaxLines(maxLines);
    } else {
      setMaxLines(maxLines);
    }
    // The height is forced to the width in the same pass.
    setMeasuredDimension(w, w);
  }
}
