// Replacement for the AnyLayer dialog library: its alpha animators.
package per.goweii.anylayer;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {
    public static ObjectAnimator createAlphaInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0F, 1F);
    }

    public static ObjectAnimator createAlphaOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 1F, 0F);
    }
}
