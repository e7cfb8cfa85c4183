// Stand-in for the Yso network SDK's callbacks (an ad service, not rebuilt here).
package com.ysocorp.ysonetwork;

import android.view.View;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;

public class YNManager {
    public interface ActionLoad {
        void onLoad(YNEnumActionError error);
    }

    public interface ActionDisplay {
        void onDisplay(View view);

        void onClick();

        void onClose(boolean isDisplay, boolean isComplete);
    }
}
