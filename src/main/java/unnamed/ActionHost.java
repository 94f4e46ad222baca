package unnamed;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Does a fragment manager's deferred work on the main thread of the view that hosts the
 * fragments: the transactions committed so far, and back-stack pops asked for by name or id. Its
 * animation check tells whether a view should fade on a hardware layer.
 */
class ActionHost {
    final View host;
    final FragmentManager fragments;

    ActionHost(View host, FragmentManager fragments) {
        this.host = host;
        this.fragments = fragments;
    }

    /**
     * Runs the committed transactions now.
     */
    void executePendingTransactions() {
        fragments.executePendingTransactions();
    }

    /**
     * Pops the back stack to the entry named name, or to the entry id when name is null; flags as
     * FragmentManager's. Runs on handler's thread, the host's main thread.
     */
    boolean popBackStack(Handler handler, String name, int id, int flags) {
        return name != null ? fragments.popBackStackImmediate(name, flags) : fragments.popBackStackImmediate(id, flags);
    }

    /**
     * A view fades on a hardware layer when it has none yet, its content overlaps and the animation
     * changes its alpha.
     */
    static boolean shouldUseHardwareLayer(View view, Animation animation) {
        if (view.getLayerType() != View.LAYER_TYPE_NONE || !view.hasOverlappingRendering()) {
            return false;
        }
        if (animation instanceof AnimationSet) {
            for (Animation child : ((AnimationSet) animation).getAnimations()) {
                if (child instanceof AlphaAnimation) {
                    return true;
                }
            }
        }
        return animation instanceof AlphaAnimation;
    }
}
