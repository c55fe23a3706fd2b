package com.norbelia.total.bean;

import java.io.Serializable;

/**
 * The envelope of every server reply: {code, message}. Code 20000 is success. A Java bean, so Kotlin reads
 * success both as the property {@code isSuccess} and as the call {@code isSuccess()}.
 */
public class NetResponse implements Serializable {
    public static final int SUCCESS_CODE = 20000;

    private int code;
    private String message;

    public NetResponse() {
    }

    public NetResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only 20000 counts. A reply whose code was never set holds 0 and so fails.
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
