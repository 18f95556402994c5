package com.belvoro.xym.entity;

/**
 * Element of NetBean.DibuEntity; no caller reads its fields.
 */
public class DibuBean {

}
