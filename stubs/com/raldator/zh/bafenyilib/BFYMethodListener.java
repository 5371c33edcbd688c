// Stand-in for the maker's app SDK: the callbacks of BFYMethod.
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum;

public interface BFYMethodListener {
    interface GetUpdateResult {
        void onResult(Enum.ShowUpdateType showUpdateType);
    }

    interface AdCallBackForInit {
        void onSuccess(String adJson);
    }

    interface AdCallBackForSplash {
        void onSuccess(boolean enableAd, String adServer, String adJson);
    }
}
