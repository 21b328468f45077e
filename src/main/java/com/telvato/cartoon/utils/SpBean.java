/*
 * Defines four constant key strings, each equal to its own name.
 */
package com.telvato.cartoon.utils;

public class SpBean {

    public static final String key="key";
    public static final String uid="uid";
    public static final String tellPhone="tellPhone";
    public static final String first="first";

}
