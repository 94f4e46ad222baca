/*
 * A RoundedImageView that is always measured square at its measured width. Its padding is cleared
 * at construction.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.RoundedImageView;

public class CustomSquareRoundedImageView extends RoundedImageView {

  public CustomSquareRoundedImageView(Context context) {
    super(context);
    init();
  }

  public CustomSquareRoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomSquareRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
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
    // The height from the super call is overridden in the same pass; for example, 200 x 90 becomes
    // 200 x 200.
    setMeasuredDimension(w, w);
  }
}
