package com.taltevio.devicemanage.bean;

/**
 * The server's response envelope. code 0 means success for business calls; the file service
 * (upload/update) answers 1 for success.
 */
public class BaseModel<T> {

    public int code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
