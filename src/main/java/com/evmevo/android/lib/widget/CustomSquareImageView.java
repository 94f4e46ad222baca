/*
 * An ImageView that is always measured square at its measured width. Its padding is cleared at
 * construction.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {

  public CustomSquareImageView(Context context) {
    super(context);
    init();
  }

  public CustomSquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomSquareImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setPadding(0, 0, 0, 0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int w = getMeasuredWidth();
    // The measured height is replaced in the same pass; for example, 120 x 80 becomes 120 x 120.
    setMeasuredDimension(w, w);
  }
}
