// Stand-in for the maker's app SDK: its base activity.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BFYBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    // There is no swipe-back here.
    public void setSwipeBackEnable(boolean enable) {
    }
}
