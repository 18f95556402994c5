package com.belvoro.xym.entity;

/**
 * Payment parameters for a reward: the same fields as an order's payment.
 */
public class RewardResultEntity extends PaymentEntity {
}
