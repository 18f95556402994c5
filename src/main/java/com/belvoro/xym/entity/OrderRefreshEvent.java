/*
 * Carries no data; a receiver can act on its type alone.
 */
package com.belvoro.xym.entity;

public class OrderRefreshEvent {
}
