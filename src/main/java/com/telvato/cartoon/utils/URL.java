/*
 * Builds every endpoint by appending a path segment to BASE_URL, so changing BASE_URL moves all
 * requests at once. FindController takes these strings as its url argument, and base and baseNo
 * also use the same string as the cache key.
 */
package com.telvato.cartoon.utils;

public class URL {

    /**
     * The trailing slash is needed because each endpoint is joined by plain concatenation.
     */
    public static final String BASE_URL="https://api.example/home/ceshi/";

    public  static  final  String sendsms=BASE_URL+"sendsms"; //发送短息
    public  static  final  String login=BASE_URL+"login"; //登录
    public  static  final  String get_about_cartoon=BASE_URL+"get_about_cartoon";//关于漫画
    public  static  final  String get_about_qianming=BASE_URL+"get_about_qianming";//关于签名板
    public  static  final  String cartoon_painter=BASE_URL+"cartoon_painter";//漫画名人
    public  static  final  String cartoon_zhanlan=BASE_URL+"cartoon_zhanlan";//漫画展览
    public  static  final  String cartoon_rotation=BASE_URL+"cartoon_rotation";//轮播图
    /**
     * The path segment here is get_order_type, not the constant's name, so match server routes by
     * the path.
     */
    public  static  final  String get_qianming_list=BASE_URL+"get_order_type";//签名列表
    public  static  final  String get_app_version=BASE_URL+"get_app_version";//检查版本号
    public  static  final  String pay=BASE_URL+"pay";//支付
    public  static  final  String get_order_detail=BASE_URL+"get_order_detail";//生成订单
    public  static  final  String get_my_orders=BASE_URL+"get_my_orders";//我的订单
    public  static  final  String get_order_pay_detail=BASE_URL+"get_order_pay_detail";//支付详情

}
