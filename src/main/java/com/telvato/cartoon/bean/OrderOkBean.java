/*
 * Gson target for an order reply: the code text and one OrderContentBean.
 */
package com.telvato.cartoon.bean;

/**
 * Order detail reply.
 */
public class OrderOkBean {

    private String code;
    private OrderContentBean content;

    public String getCode() {
        return code;
    }

    public OrderContentBean getContent() {
        return content;
    }
}
