/*
 * Opens a detail screen for an item identified by three string codes. type "0" means goods and "1"
 * means project; category and subType then choose group-buying, flash-sale, points or plain
 * detail. Each target gets the id under its own key ("groupId", "saleId", "goodsId", "projectId"
 * or "id") along with the photo. Any other type value starts nothing.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;

public class ProjectAndGoodControllor {
    /**
     * type must be non-null, and when it is "0" or "1", category must be too; in the "2" and "4"
     * branches subType must also be non-null, because equals is called on each of them.
     */
    public static void goDetails(Context context, String id, String type, String category, String subType, String photo) {
        //当type为0的时候代表商品
        //进入商品详情
        if (type.equals("0")) {
            // Category "2" with subType "0" or "1" opens group-buying detail; any other subType
            // falls back to plain goods detail.
            if (category.equals("2")) {

                if (subType.equals("0") || subType.equals("1")) {

                    context.startActivity(new Intent(context, GroupBuyingDetailActivity.class)
                            .putExtra("type", "0")
                            .putExtra("groupId", id)
                            .putExtra("photo", photo));

                } else {
                    context.startActivity(new Intent(context, GoodsDetailActivity.class)
                            .putExtra("type", "0")
                            .putExtra("goodsId", id)
                            .putExtra("photo", photo));
                }

            } else if (category.equals("4")) {
                // Category "4" with subType "0" or "1" opens flash-sale detail under "saleId".
                if (subType.equals("0") || subType.equals("1")) {
                    context.startActivity(new Intent(context, FlashSaleDetailActivity.class)
                            .putExtra("type", "0")
                            .putExtra("saleId", id)
                            .putExtra("photo", photo));
                } else {
                    context.startActivity(new Intent(context, GoodsDetailActivity.class)
                            .putExtra("type", "0")
                            .putExtra("goodsId", id)
                            .putExtra("photo", photo));
                }
            } else if(category.equals("5")){
                //代表是积分商品
                if (!subType.equals("1")){
                    //普通商品
                    context.startActivity(new Intent(context,GoodsDetailActivity.class)
                            .putExtra("goodsId",id)
                            .putExtra("photo",photo));
                }else {
                    //跳转积分商品
                    context.startActivity(new Intent(context,IntegralGoodsdetailActivity.class)
                            .putExtra("id",id)
                            .putExtra("photo",photo));
                }
            }else {
                // Any other category opens plain goods detail.
                context.startActivity(new Intent(context, GoodsDetailActivity.class)
                        .putExtra("type", "0")
                        .putExtra("goodsId", id)
                        .putExtra("photo", photo));
            }
        } else if (type.equals("1")) {
            // The project branch mirrors the goods branch but passes type "1", and its fallbacks
            // open project detail, which takes no type extra.
            if (category.equals("2")) {
                if (subType.equals("0") || subType.equals("1")) {
                    context.startActivity(new Intent(context, GroupBuyingDetailActivity.class)
                            .putExtra("type", "1")
                            .putExtra("groupId", id)
                            .putExtra("photo", photo));
                } else {
                    context.startActivity(new Intent(context, ProjectsDetailActivity.class)
                            .putExtra("projectId", id)
                            .putExtra("photo", photo));
                }
            } else if (category.equals("4")) {
                // For example, type "1", category "4" and subType "2" reach the else branch and
                // open ProjectsDetailActivity with projectId.
                if (subType.equals("0") || subType.equals("1")) {
                    context.startActivity(new Intent(context, FlashSaleDetailActivity.class)
                            .putExtra("type", "1")
                            .putExtra("saleId", id)
                            .putExtra("photo", photo));
                } else {
                    context.startActivity(new Intent(context, ProjectsDetailActivity.class)
                            .putExtra("projectId", id)
                            .putExtra("photo", photo));
                }
            } else if (category.equals("5")) {
                // Category "5" opens the points project screen only for subType "1"; every other
                // non-null subType opens plain project detail.
                if (!subType.equals("1")){
                    context.startActivity(new Intent(context,ProjectsDetailActivity.class)
                            .putExtra("projectId",id)
                            .putExtra("photo",photo));
                }else {
                    context.startActivity(new Intent(context,IntegralProjectdetailActivity.class)
                            .putExtra("id",id)
                            .putExtra("photo",photo));
                }
            }else {
                // Any other category opens plain project detail.
                context.startActivity(new Intent(context,ProjectsDetailActivity.class)
                        .putExtra("projectId",id)
                        .putExtra("photo",photo));
            }
        }
    }

}
