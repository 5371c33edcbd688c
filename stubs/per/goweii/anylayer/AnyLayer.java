// Replacement for the AnyLayer dialog library: a layout shown in an overlay over the activity's content, with a
// background colour, content gravity, bound data, click ids and in/out animators; it removes itself on dismiss.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Builds a tap-dismissable overlay in which contentView must come before gravity, onClick,
 * onClickToDismiss and getView, since they read the inflated content; show attaches the overlay to
 * the activity's content view, registers the back callback, runs the binder and starts the in
 * animator, while dismiss does nothing unless shown, unregisters that callback and removes the
 * overlay at once or when the out animator ends.
 */
public class AnyLayer {
    private final ComponentActivity activity;
    private final FrameLayout overlay;
    private View content;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private long animDuration = 300;
    private LayerManager.IAnim contentAnim;
    private LayerManager.IDataBinder dataBinder;
    private boolean shown;
    // While shown, the back key dismisses the layer if it may, and goes no further.
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (cancelableOnClickKeyBack) dismiss();
        }
    };

    private AnyLayer(Context context) {
        activity = (ComponentActivity) context;
        overlay = new FrameLayout(context);
        overlay.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        content = LayoutInflater.from(activity).inflate(layoutId, overlay, false);
        // Taps on the content are not taps outside.
        content.setClickable(true);
        overlay.addView(content);
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        overlay.setBackgroundColor(color);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        return this;
    }

    public AnyLayer defaultContentAnimDuration(long duration) {
        animDuration = duration;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        getView(viewId).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(this, v);
        });
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return content.findViewById(viewId);
    }

    public void show() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shown = true;
        activity.getOnBackPressedDispatcher().addCallback(backCallback);
        if (dataBinder != null) dataBinder.bind(this);
        Animator in = contentAnimator(true);
        if (in != null) in.start();
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        backCallback.remove();
        Animator out = contentAnimator(false);
        if (out == null) {
            removeOverlay();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeOverlay();
            }
        });
        out.start();
    }

    private Animator contentAnimator(boolean in) {
        if (contentAnim == null) return null;
        Animator animator = in ? contentAnim.inAnim(content) : contentAnim.outAnim(content);
        if (animator != null) animator.setDuration(animDuration);
        return animator;
    }

    private void removeOverlay() {
        ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
