/*
 * A RelativeLayout that lays out its children normally and then sets its minimum height and width
 * to the measured width. This pushes later layouts toward a box at least as tall as it is wide.
 * setDimension only stores its values.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomSquareRelativeLayoutView extends RelativeLayout {

  private boolean squared = false;
  private int width = 0;
  private int height = 0;

  public CustomSquareRelativeLayoutView(Context context) {
    super(context);
    init();
  }

  public CustomSquareRelativeLayoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomSquareRelativeLayoutView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int w = getMeasuredWidth();
    // Children were measured in the super call above; the new minimums apply only to a later
    // measure of this layout.
    setMinimumHeight(w);
    setMinimumWidth(w);
  }
  
  public void setDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
