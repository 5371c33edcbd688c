// Stand-in for the device-id SDK: this machine is an unsupported device (1008612), so no ids come.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return 1008612;
    }
}
