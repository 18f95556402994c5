/*
 * Holds one evaluation item: product details as Strings, four float ratings, four int star
 * selections that start at 5, the text content, and a list of chosen images. The constructor seeds
 * selImageList with one ImageItem built with no arguments, so a new entity already reports a list
 * size of 1. Nothing links the float ratings to the int star fields, or canAdd to the list size;
 * each is only stored and returned.
 */
package com.belvoro.xym.entity;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 *  @描述: 评价列表数据
 */
public class EvaluateEntity {
    /**
     * Nine String fields declared together; all are null until set.
     */
    private String name, price, quantity, photo, type, buyType, advanceCharge, ID,productId;

    /**
     * These floats default to 0.0f and are independent of the int Star fields below, which start
     * at 5.
     */
    private float environmentStar,specialtyStar,effectStar,serviceStar;

    private String content;

    //环境星级
    private int StarEnvironment = 5;
    //专业星级
    private int StarMajor = 5;
    //服务星级
    private int StarService = 5;
    //效果星级
    private int StarEffect = 5;

    //是否可以继续添加图片
    private boolean canAdd = true;
    //选择图片
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * Adds exactly one ImageItem before any caller can touch the list, so selImageList starts with
     * size 1; code counting chosen images must allow for that entry.
     */
    public EvaluateEntity() {
        selImageList.add(new ImageItem());
    }

    public float getEnvironmentStar() {
        return environmentStar;
    }

    public void setEnvironmentStar(float environmentStar) {
        this.environmentStar = environmentStar;
    }

    public float getSpecialtyStar() {
        return specialtyStar;
    }

    public void setSpecialtyStar(float specialtyStar) {
        this.specialtyStar = specialtyStar;
    }

    public float getEffectStar() {
        return effectStar;
    }

    public void setEffectStar(float effectStar) {
        this.effectStar = effectStar;
    }

    public float getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(float serviceStar) {
        this.serviceStar = serviceStar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStarEnvironment() {
        return StarEnvironment;
    }

    /**
     * No range check: any int is stored, including 0, negatives or values above 5.
     */
    public void setStarEnvironment(int starEnvironment) {
        StarEnvironment = starEnvironment;
    }

    public int getStarMajor() {
        return StarMajor;
    }

    public void setStarMajor(int starMajor) {
        StarMajor = starMajor;
    }

    public int getStarService() {
        return StarService;
    }

    public void setStarService(int starService) {
        StarService = starService;
    }

    public int getStarEffect() {
        return StarEffect;
    }

    public void setStarEffect(int starEffect) {
        StarEffect = starEffect;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    /**
     * Only changes the flag; it neither adds to nor trims selImageList.
     */
    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    /**
     * Returns the live list, so items a caller adds land in this entity.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    /**
     * Replaces the list outright, and the entry seeded by the constructor is not re-added; passing
     * null leaves getSelImageList returning null.
     */
    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getAdvanceCharge() {
        return advanceCharge;
    }

    public void setAdvanceCharge(String advanceCharge) {
        this.advanceCharge = advanceCharge;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
