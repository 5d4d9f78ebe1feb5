package galvavo.com.gkw.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 弹出窗口的动画
 */
public class AnimationUtil {

    private static final long IN_DURATION = 300;

    /**
     * Slides a view down into place from fromYDelta px above it (a negative value, e.g. -450).
     *
     * @param context    the screen the view belongs to
     * @param fromYDelta start offset in px relative to the view's final position
     */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setDuration(IN_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
