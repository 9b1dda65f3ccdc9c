/*
 * Plain stand-in for the Hebe finance SDK (month pay): its callbacks.
 */
package com.xiaojukeji.finance.hebe;

public interface IHebeCallBack {
    interface PayCallBack {
        void onFail(String... msg);

        void onSuccess();

        void onCancel();
    }

    interface FreePwdCallBack {
        void onCancel();

        void onSuccess();

        void onFail();
    }
}
