/*
 * Gson target for the login reply. LoginActivityTest expects the uid and key under content to be
 * stored through SPUtils when code is "200", and message to be toasted when it is not.
 */
package com.telvato.cartoon.bean;

/**
 * Login reply.
 */
public class UserBean {

    /**
     * code : 200
     * message : 登录成功
     * content : {"uid":"1","key":"..."}
     */

    private String code;
    private String message;
    private Content content;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Content getContent() {
        return content;
    }

    public class Content {
        private String uid;
        private String key;

        public String getUid() {
            return uid;
        }

        public String getKey() {
            return key;
        }
    }
}
