/*
 * A rounded image view that derives its height from the available width and the width:height
 * proportion given to setDimension. Until both numbers are nonzero, it measures like its
 * superclass. setBoundedHeight(true) caps a result that would be taller than wide at a height
 * equal to the available width, and narrows the width to keep the proportion.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.makeramen.RoundedImageView;

public class CustomRatioRoundedImageView extends RoundedImageView {

  private boolean squared = false;

  private int width = 0;
  private int height = 0;
  private boolean boundedHeight;

  public CustomRatioRoundedImageView(Context context) {
    super(context);
    init();
  }

  public CustomRatioRoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomRatioRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (width == 0 || height == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // For example, setDimension(100, 200) gives a ratio of 2.0. An available width of 300 then
    // yields a height of 600.
    float ratio = (float)height*1.0f/width;
    // The spec's size is used whatever its mode, so the parent's limit is taken as the exact
    // width.
    int requestedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int requestedHeight = (int) ((float)requestedWidth * ratio);

    // In the example, with the bound on: 600 > 300, so the view measures 150 x 300 instead of 300
    // x 600.
    if (boundedHeight && requestedHeight > requestedWidth) {
      setMeasuredDimension((int) ((float) requestedWidth / ratio), requestedWidth);
    } else {
      setMeasuredDimension(requestedWidth, requestedHeight);
    }
  }

  public void setBoundedHeight(boolean boundedHeight) {
    this.boundedHeight = boundedHeight;
  }

  public void setDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

}
