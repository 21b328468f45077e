package com.telvato.cartoon.bean;

/**
 * Pay reply: the order string for Alipay and the order id, or errorContent when code is not 200.
 */
public class AppData {

    private String code;
    private String content;
    private String order_id;
    private String errorContent;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getErrorContent() {
        return errorContent;
    }
}
