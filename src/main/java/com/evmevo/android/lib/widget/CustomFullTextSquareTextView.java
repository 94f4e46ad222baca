/*
 * A TextView that runs the normal TextView measurement and then sets its minimum height and width
 * to the measured width. This pushes later layouts toward a box at least as tall as it is wide.
 * The setters store their values in fields.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFullTextSquareTextView extends TextView {

  private boolean squared = false;

  private int width = 0;
  private int height = 0;

  private boolean boundedHeight;

  public CustomFullTextSquareTextView(Context context) {
    super(context);
    init();
  }

  public CustomFullTextSquareTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomFullTextSquareTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int w = getMeasuredWidth();

    // The measured size for this pass is already fixed, so the new minimums take effect on a later
    // measure.
    setMinHeight(w);
    setMinWidth(w);
  }
  
  public void setBoundedHeight(boolean boundedHeight) {
    this.boundedHeight = boundedHeight;
  }
  
  public void setDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

}
