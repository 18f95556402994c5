package com.hyphenate.easeui;

/**
 * Keys for message attributes. Constant names differ from the strings sent, so ICON writes
 * "uplodtext" and DESC writes "content".
 */
public class MinPianConstant {
    public static final String PHOTO = "photo";//发送照片
    public static final String STATUS = "status";//环信标识符
    public static final String ICON = "uplodtext";//发送图片地址 轮播图
    public static final String PRICE = "goodsprice";//商品价格
    public static final String DESC = "content";//订单标题 介绍
    public static final String GOODSNAME = "product_name";//商品名称
    public static final String GOODSURL = "product_url";//商品链接
    public static final String KEY = "msg_type";//判断类型1：文本消息 ；2：回执  3：商品链接  4、活动链接
    public static final String TYPE = "type";//判断消息类型subject商品，1订单
    public static final String PID = "pid";//商品
    public static final String ACTIVITYTYPE = "activityType";//活动类型activity
    public static final String ISLINK = "islink";//判断是否是商品
}
