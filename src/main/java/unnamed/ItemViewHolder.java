/*
 * Holds the child views of one item shown by a viewer, so they are looked up once. bindViews fills
 * the fields from a root view. The listener setters then use four of those fields: the still
 * image, the two tiling views and the gif view. Those four must be non-null, so bindViews has to
 * run first and the layout must contain those ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmevo.android.lib.widget.CustomRatioAsyncImageView;
import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;
import com.evmevo.android.memeful.R;
import com.evmevo.android.lib.widget.universalimageview.imagetile.TilingView;
import com.evmevo.android.lib.widget.universalimageview.imagetile.ZoomTilingView;

public class ItemViewHolder {

    public CustomRatioAsyncImageView asyncImage;
    public ImageView badge;
    public TilingView tilingView;
    public ZoomTilingView zoomTilingView;
    TextView failMessage;
    public View gifView;
    public View playerCover;
    public LinearLayout mobileCover;
    View mobileCoverSaw;
    TextView mobileCoverMessage;
    public ProgressBar progressBar;
    public View rootView;
    public View imageContainer;

    /**
     * The viewer this holder belongs to, fixed at construction.
     */
    final UniversalImageView owner;

    private ItemViewHolder(UniversalImageView owner) {
        this.owner = owner;
    }

    /**
     * Only the viewer is kept.
     */
    public ItemViewHolder(UniversalImageView owner, ViewHideRunnable marker) {
        this(owner);
    }

    public void setClickListeners(View.OnClickListener listener) {
        // The same listener goes on all four content views; the badge and the covers get none.
        asyncImage.setOnClickListener(listener);
        tilingView.setOnClickListener(listener);
        zoomTilingView.setOnClickListener(listener);
        gifView.setOnClickListener(listener);
    }

    /**
     * Long-click setup covers the same four views as click setup.
     */
    public void setLongClickListeners(View.OnLongClickListener listener) {
        asyncImage.setOnLongClickListener(listener);
        tilingView.setOnLongClickListener(listener);
        zoomTilingView.setOnLongClickListener(listener);
        gifView.setOnLongClickListener(listener);
    }

    /**
     * A missing id leaves its field null. An id bound to a different view type throws
     * ClassCastException at the cast.
     */
    public void bindViews(View rootView) {
        asyncImage = (CustomRatioAsyncImageView) rootView.findViewById(R.id.async_image);
        badge = (ImageView) rootView.findViewById(R.id.badge);
        tilingView = (TilingView) rootView.findViewById(R.id.tiling);
        zoomTilingView = (ZoomTilingView) rootView.findViewById(R.id.zoomTiling);
        failMessage = (TextView) rootView.findViewById(R.id.failMessage);
        mobileCover = (LinearLayout) rootView.findViewById(R.id.mobileCover);
        mobileCoverSaw = rootView.findViewById(R.id.mobileCoverSaw);
        mobileCoverMessage = (TextView) rootView.findViewById(R.id.mobileCoverMessage);
        progressBar = (ProgressBar) rootView.findViewById(R.id.uivProgressBar);
        gifView = rootView.findViewById(R.id.gifView);
        playerCover = rootView.findViewById(R.id.playerCover);
        imageContainer = rootView.findViewById(R.id.imageContainer);

        this.rootView = rootView;
    }
}
