package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;

/**
 * Base class for poster views. Inflates the poster layout and binds data to its views.
 */
public abstract class BasePosterView {

    /**
     * Set by a button or content click and by the first impression. Once it is true,
     * notifyImpression does nothing.
     */
    boolean clicked;
    
    private String imageUrl;
    private String title1;
    private String title2;
    private String buttonText;
    private Integer buttonTextColor;
    private Integer buttonBackgroundColor;
    private int autoDismissSeconds;
    
    private PosterCallback callback;
    private PosterDismissListener dismissListener;
    
    
    /**
     * Sets what the poster shows and whom it reports to. Colours are "#RRGGBB"; a missing one
     * keeps the default.
     */
    public void setContent(ApiBroadcast broadcast, PosterCallback callback) {
        this.imageUrl = broadcast.imageUrl;
        this.title1 = broadcast.title1;
        this.title2 = broadcast.title2;
        this.buttonText = broadcast.buttonText;
        this.buttonTextColor = TextUtils.isEmpty(broadcast.buttonTextColor) ? null : Color.parseColor(broadcast.buttonTextColor);
        this.buttonBackgroundColor = TextUtils.isEmpty(broadcast.buttonBackgroundColor) ? null : Color.parseColor(broadcast.buttonBackgroundColor);
        this.autoDismissSeconds = broadcast.autoDismissSeconds;
        this.callback = callback;
    }

    /**
     * Load image from URL into the ImageView.
     */
    public abstract void loadImage(ImageView imageView, String imageUrl);
    
    /**
     * Get the layout resource ID for the poster view.
     */
    public int getLayoutResId() {
        return LayoutResources.rc_broadcast_poster;
    }
    
    /**
     * Bind data and setup click listeners on views.
     */
    private void bindViews(View rootView, PosterCallback callback, PosterDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        
        View contentContainer = ViewUtils.findView(rootView, IdResources.poster_content);
        ImageView imageView = ViewUtils.findImageView(rootView, IdResources.poster_image);
        TextView textView1 = ViewUtils.findTextView(rootView, IdResources.poster_text1);
        TextView textView2 = ViewUtils.findTextView(rootView, IdResources.poster_text2);
        Button ctaButton = ViewUtils.findButton(rootView, IdResources.poster_button);
        ImageButton closeButton = ViewUtils.findImageButton(rootView, IdResources.poster_close);
        
        // Load image
        loadImage(imageView, imageUrl);
        
        // Set text
        textView1.setText(title1);
        textView2.setText(title2);
        
        // Set button text
        if (TextUtils.isEmpty(buttonText)) {
            ctaButton.setVisibility(View.GONE);
        } else {
            ctaButton.setVisibility(View.VISIBLE);
            ctaButton.setText(buttonText);
        }
        
        // Set button text color
        if (buttonTextColor != null) {
            ctaButton.setTextColor(buttonTextColor);
        } else {
            ctaButton.setTextColor(Color.WHITE);
        }
        
        // Set button background color
        Drawable buttonBackground = ctaButton.getBackground();
        // Only a GradientDrawable background is recolored; any other background keeps its own
        // color.
        if (buttonBackground != null) {
            if (buttonBackground instanceof GradientDrawable) {
                if (buttonBackgroundColor != null) {
                    ((GradientDrawable) buttonBackground).setColor(buttonBackgroundColor);
                } else {
                    ((GradientDrawable) buttonBackground).setColor(rootView.getResources().getColor(ColorResources.rc_button_color));
                }
            }
        }
        
        // Setup click listeners
        View.OnClickListener clickListener = createClickListener(callback, dismissListener);
        ctaButton.setOnClickListener(clickListener);
        contentContainer.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }
    
    /**
     * Create click listener for poster.
     */
    public View.OnClickListener createClickListener(PosterCallback callback, PosterDismissListener dismissListener) {
        return new PosterButtonClickListener(this, callback, dismissListener);
    }
    
    /**
     * Create and inflate the poster view.
     */
    public View createView(Context context, PosterDismissListener dismissListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout attributes on the layout's root are not applied here.
        View rootView = inflater.inflate(getLayoutResId(), null);
        
        bindViews(rootView, callback, dismissListener);
        
        // Setup auto-dismiss if configured
        if (autoDismissSeconds != 0) {
            rootView.postDelayed(new AutoDismissTask(this), autoDismissSeconds * 1000);
        }
        
        return rootView;
    }
    
    /**
     * Dismiss the view.
     */
    public void dismiss() {
        // Clearing the listener makes later calls to this method do nothing.
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }
    
    /**
     * Notify that an impression has occurred (only notified once).
     */
    public void notifyImpression() {
        // Only the first call notifies, and an earlier click also suppresses it.
        if (!clicked && callback != null) {
            clicked = true;
            callback.onImpression();
        }
    }
}
