/*
 * Holds a response made of a code and a content object. The inner Bean class carries v_code, vid,
 * v_message, v_path and v_uptime, all as Strings behind plain getters and setters. Any numeric use
 * of v_code or vid, such as Integer.parseInt on the sample's "1", is left to callers.
 */
package com.telvato.cartoon.bean;

public class VersionBean {


    /**
     * code : 200
     * content : {"v_code":"1","vid":"64","v_message":"新soso搜索","v_path":"...","v_uptime":"..."}
     */

    private String code;
    /**
     * Typed as the inner Bean, so Java code creating one needs a VersionBean, as in outer.new
     * Bean().
     */
    private Bean content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Bean getContent() {
        return content;
    }

    public void setContent(Bean content) {
        this.content = content;
    }

    public class Bean {

        /**
         * v_code : 1
         * vid : 64
         * v_message : 新soso搜索
         * v_path : download path of the apk
         * v_uptime : upload date
         */

        private String v_code;
        /**
         * In the sample vid is "64" and v_code is "1"; they are separate Strings, and nothing here
         * relates them.
         */
        private String vid;
        private String v_message;
        private String v_path;
        /**
         * A String like every other field here; no date parsing happens in this class.
         */
        private String v_uptime;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getV_code() {
            return v_code;
        }

        public void setV_code(String v_code) {
            this.v_code = v_code;
        }

        public String getV_message() {
            return v_message;
        }

        public void setV_message(String v_message) {
            this.v_message = v_message;
        }

        public String getV_path() {
            return v_path;
        }

        public void setV_path(String v_path) {
            this.v_path = v_path;
        }

        public String getV_uptime() {
            return v_uptime;
        }

        public void setV_uptime(String v_uptime) {
            this.v_uptime = v_uptime;
        }
    }
}
