/*
 * Models a response of code, message and content, where content is one item of the inner Content
 * class holding a list of Taocan entries, as the sample in the field comment shows. All three
 * classes hold data through getters and setters and contain no logic. Content and Taocan are
 * inner, non-static classes, so Java code can only create one through an enclosing DetailBean, as
 * in outer.new Content(). Taocan also carries an ischeck flag that is absent from the sample data
 * and defaults to false.
 */
package com.telvato.cartoon.bean;

import java.util.List;

public class DetailBean {

    /**
     * code : 200
     * message : 获取成功
     * content : {"id":230,"coloum":1,"mr_orders":"3000","mealvideo":"1","create_time":null,"del_status":"0","taocan":[{"id":136,"tid":"230","mname":"无影套餐","mprice":"5500.00","mpreprice":"4300.00","mnum":"500"}]}
     */

    private String code;
    /**
     * code is a String, so checking for the sample's 200 compares text, as in
     * "200".equals(getCode()).
     */
    private String message;
    /**
     * Inside DetailBean the simple name Content means the inner class below, which shadows
     * com.telvato.cartoon.bean.Content.
     */
    private Content content;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /**
     * Every field here is a String. That includes id and coloum, which the sample shows as JSON
     * numbers, and create_time, which the sample shows as null.
     */
    public class Content {
        /**
         * id : 230
         * coloum : 1
         * mr_orders : 3000
         * mealvideo : 1
         * create_time : null
         * del_status : 0
         * taocan : [{"id":136,"tid":"230","mname":"无影套餐","mprice":"5500.00","mpreprice":"4300.00","mnum":"500"}]
         */

        private String id;
        private String coloum;
        /**
         * photo and sj_name have no entry in the sample, and they stay null until set.
         */
        private String photo;
        private String sj_name;
        private String mr_orders;
        private String mealvideo;
        private String create_time;
        private String del_status;
        /**
         * Null until setTaocan is called. getTaocan returns this same list object, so changes made
         * through it show up here.
         */
        private List<Taocan> taocan;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setColoum(String coloum) {
            this.coloum = coloum;
        }

        public String getColoum() {
            return coloum;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setSj_name(String sj_name) {
            this.sj_name = sj_name;
        }

        public String getSj_name() {
            return sj_name;
        }

        public void setMr_orders(String mr_orders) {
            this.mr_orders = mr_orders;
        }

        public String getMr_orders() {
            return mr_orders;
        }

        public void setMealvideo(String mealvideo) {
            this.mealvideo = mealvideo;
        }

        public String getMealvideo() {
            return mealvideo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDel_status(String del_status) {
            this.del_status = del_status;
        }

        public String getDel_status() {
            return del_status;
        }

        public void setTaocan(List<Taocan> taocan) {
            this.taocan = taocan;
        }

        public List<Taocan> getTaocan() {
            return taocan;
        }
    }

    /**
     * A non-static inner class, like Content, so each instance belongs to a DetailBean.
     */
    public class Taocan {
        /**
         * Absent from the sample and false until setIscheck(true) is called. Its getter is named
         * ischeck() rather than isIscheck(), so bean-naming introspection does not report a
         * readable ischeck property.
         */
        private boolean ischeck;
        /**
         * id : 136
         * tid : 230
         * mname : 无影套餐
         * mprice : 5500.00
         * mpreprice : 4300.00
         * mnum : 500
         */

        private String id;
        /**
         * In the sample tid is "230", the same value as the enclosing content's id, but nothing
         * here links the two.
         */
        private String tid;
        private String mname;
        /**
         * mprice and mpreprice are decimal text, "5500.00" and "4300.00" in the sample. Any
         * conversion, for example new BigDecimal(mprice), is left to callers.
         */
        private String mprice;
        private String mpreprice;
        /**
         * Also text, "500" in the sample.
         */
        private String mnum;

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTid() {
            return tid;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getMname() {
            return mname;
        }

        public void setMprice(String mprice) {
            this.mprice = mprice;
        }

        public String getMprice() {
            return mprice;
        }

        public void setMpreprice(String mpreprice) {
            this.mpreprice = mpreprice;
        }

        public String getMpreprice() {
            return mpreprice;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getMnum() {
            return mnum;
        }
    }
}
