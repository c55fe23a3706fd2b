// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which Maven Central does not serve.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(Object error);

    void onCancel();
}
