/*
 * Names concrete ArrayList subclasses, one per element type, nested in an otherwise empty holder.
 * Each subclass fixes its element type in its superclass declaration, where reflection can read it
 * despite erasure.
 */
package com.belvoro.xym.entity;

import java.util.ArrayList;

public class NetBean {
    public static class CategoryListEntity extends ArrayList<CategoryEntity> {
    }

    public static class SelectAllFirstEntity extends ArrayList<SelectAllFirstBean> {
    }

    public static class PartListEntity extends ArrayList<PartBean> {
    }

    public static class ChooseDayEntity extends ArrayList<ChooseDayBean> {
    }

    public static class PhotoListEntity extends ArrayList<PhotoListBean> {
    }

    public static class TagEntity extends ArrayList<TagBean> {
    }

    public static class DibuEntity extends ArrayList<DibuBean> {
    }

}
