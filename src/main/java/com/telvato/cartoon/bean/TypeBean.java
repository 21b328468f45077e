package com.telvato.cartoon.bean;

import java.util.List;

/**
 * Drawing styles reply.
 */
public class TypeBean {

    /**
     * code : 200
     * content : [{"id":"1","coloum":"Q版漫画","photo":"...","price":"99.00","ini_price":"199.00"}]
     */

    private String code;
    private List<Content> content;

    public String getCode() {
        return code;
    }

    public List<Content> getContent() {
        return content;
    }

    /**
     * A style: the list item fields of bean.Content, and whether it is the chosen one.
     */
    public class Content extends com.telvato.cartoon.bean.Content {
        private boolean ischeck;

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
