// Stand-in for the maker's app SDK: its base fragment.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public abstract class BFYBaseFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView(savedInstanceState);
    }

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);
}
