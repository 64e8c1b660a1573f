/*
 * Only getters exist; obj is null when the response omits it, so callers check it together with
 * code.
 */
package com.bravelin.font.loginAndVip.model;

/**
 * 账号接口的返回：code 200 为成功，obj 为用户。
 */
public class ApiModel {
    private int code;
    private String msg;
    private User obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getObj() {
        return obj;
    }
}
