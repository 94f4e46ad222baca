package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ratio image view that the image loader fills asynchronously (grid thumbnails, the universal
 * image view's thumbnail).
 */
public class CustomRatioAsyncImageView extends CustomRatioImageView {

  public CustomRatioAsyncImageView(Context context) {
    super(context);
  }

  public CustomRatioAsyncImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomRatioAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
