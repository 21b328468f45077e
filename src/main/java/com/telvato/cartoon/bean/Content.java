/*
 * Holds one list item as plain fields, each with a getter and setter and no logic or validation.
 * Prices and mr_orders are Strings and ordernums is an int, so any parsing or arithmetic is left
 * to callers. create_time is a java.util.Date, while the create_time in DetailBean.Content is a
 * String.
 */
package com.telvato.cartoon.bean;

import java.util.Date;

/**
 * This is a separate class from the inner DetailBean.Content. That class shares id through
 * del_status but has no price fields, and it has a taocan list instead.
 */
public class Content {
    private String id;     //列表id
    private String coloum;       //列表等级
    private String photo;     //列表图片
    private String sj_name;     //商家名称
    /**
     * Both mr_orders and ordernums carry an order-count comment. They are set independently, and
     * nothing here keeps them equal.
     */
    private String mr_orders;     //订单数
    private String mealvideo;        //套餐数量
    /**
     * This is the only Date field, and it reads null until set.
     */
    private Date create_time;
    private String del_status;
    /**
     * An int reads 0 when never set, while the String fields read null.
     */
    private int ordernums;      //订单数
    /**
     * price, preprice and ini_price are set separately; nothing here enforces any relation among
     * them.
     */
    private String price;   //单价
    private String preprice;    //际惠价
    private String ini_price;    //原价

    public String getIni_price() {
        return ini_price;
    }

    public void setIni_price(String ini_price) {
        this.ini_price = ini_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setColoum(String coloum) {
        this.coloum = coloum;
    }

    public String getColoum() {
        return this.coloum;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setSj_name(String sj_name) {
        this.sj_name = sj_name;
    }

    public String getSj_name() {
        return this.sj_name;
    }

    public void setMr_orders(String mr_orders) {
        this.mr_orders = mr_orders;
    }

    public String getMr_orders() {
        return this.mr_orders;
    }

    public void setMealvideo(String mealvideo) {
        this.mealvideo = mealvideo;
    }

    public String getMealvideo() {
        return this.mealvideo;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getCreate_time() {
        return this.create_time;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getDel_status() {
        return this.del_status;
    }

    public void setOrdernums(int ordernums) {
        this.ordernums = ordernums;
    }

    public int getOrdernums() {
        return this.ordernums;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPreprice(String preprice) {
        this.preprice = preprice;
    }

    public String getPreprice() {
        return this.preprice;
    }

}
