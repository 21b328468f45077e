/*
 * Gson fills this from the content object of an order reply. It keeps type_name, price, baoxian,
 * tel and create_time, all as text, so prices stay strings such as "99.00" and are not parsed to
 * numbers.
 */
package com.telvato.cartoon.bean;

public class OrderContentBean {

    /**
     * type_name : Q版漫画
     * price : 99.00
     * baoxian : 5
     * tel : 13800000000
     * create_time : 2026-12-18 10:00:00
     */

    private String type_name;
    private String price;
    private String baoxian;
    private String tel;
    private String create_time;

    public String getType_name() {
        return type_name;
    }

    public String getPrice() {
        return price;
    }

    public String getBaoxian() {
        return baoxian;
    }

    public String getTel() {
        return tel;
    }

    public String getCreate_time() {
        return create_time;
    }
}
