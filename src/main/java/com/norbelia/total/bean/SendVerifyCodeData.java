package com.norbelia.total.bean;

import java.io.Serializable;

/**
 * Reply of the code sending: isWechatMp is true when the code went to the user's WeChat official account
 * instead of an SMS.
 */
public class SendVerifyCodeData implements Serializable {
    /**
     * False unless the server says the code went by WeChat.
     */
    private boolean isWechatMp;

    public boolean isWechatMp() {
        return isWechatMp;
    }
}
