package com.fenbenex.stockstarnews.bean;

/**
 * Common reply of the API: ret 0 is success, otherwise msg says why.
 */
public class HttpResult<T> {
    private int ret;
    private String msg;
    private T data;
    private int total_records;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal_records() {
        return total_records;
    }
}
