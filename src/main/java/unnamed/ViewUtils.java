package unnamed;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * View helpers: typed child lookups, and the video view of a post row or page, which
 * MediaLoader.loadVideo plays.
 */
public class ViewUtils {

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static ImageView findImageView(View root, int id) {
        return (ImageView) root.findViewById(id);
    }

    public static TextView findTextView(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    public static Button findButton(View root, int id) {
        return (Button) root.findViewById(id);
    }

    public static ImageButton findImageButton(View root, int id) {
        return (ImageButton) root.findViewById(id);
    }

    /**
     * Readies the video view for a loop of width x height pixels: its surface takes the clip's
     * size (the view scales it to the still image it covers), and it shows only when visible.
     */
    public static void prepareVideoView(View view, int width, int height, boolean visible) {
        if (view instanceof SurfaceView && width > 0 && height > 0) {
            ((SurfaceView) view).getHolder().setFixedSize(width, height);
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops a playing loop, lets go of its player and hides the view, so the still image under it
     * shows again.
     */
    public static void resetVideoView(View view) {
        if (view instanceof VideoView) {
            ((VideoView) view).stopPlayback();
        }
        view.setVisibility(View.GONE);
    }
}
