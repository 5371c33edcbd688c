// Replacement for the AnyLayer dialog library: the callback types an AnyLayer takes.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public interface LayerManager {
    interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    interface IDataBinder {
        void bind(AnyLayer layer);
    }
}
