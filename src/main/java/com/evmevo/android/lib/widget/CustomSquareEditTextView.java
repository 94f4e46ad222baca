/*
 * An EditText that measures normally and then sets its minimum height and width to the measured
 * width. Later layouts are pushed toward a box at least as tall as it is wide. setDimension only
 * stores its values.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomSquareEditTextView extends EditText {

  private boolean squared = false;

  private int width = 0;
  private int height = 0;

  public CustomSquareEditTextView(Context context) {
    super(context);
    init();
  }

  public CustomSquareEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomSquareEditTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int w = getMeasuredWidth();
    // The measured size for this pass is already set, so these minimums apply from the next
    // measure.
    setMinHeight(w);
    setMinWidth(w);
  }
  
  public void setDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
