package com.norbelia.total.bean;

/**
 * The envelope with a payload: {code, message, data}. data is null on errors.
 */
public class NetDataResponse<T> extends NetResponse {
    /**
     * Null on errors, so read it only after isSuccess.
     */
    private T data;

    public NetDataResponse() {
    }

    public NetDataResponse(int code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
