/*
 * Holds the API base address, the image host, and the endpoint that looks up a user by their chat
 * id.
 */
package com.hyphenate.easeui.http;

public class HttpUrl {
    public static final String URL = "https://www.shop.example/api";//地址
    public static final String IMAGE_URL = "https://www.shop.example";//图片地址

    public static final String getUserByHX = URL + "/shop/user/shopApiUser/getUserByHX"; //根据环信id查询用户信息
}
