package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view measured at the ratio given by setDimension; the ratio measuring is the rounded
 * view's, with square corners.
 */
public class CustomRatioImageView extends CustomRatioRoundedImageView {

  public CustomRatioImageView(Context context) {
    super(context);
  }

  public CustomRatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomRatioImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
