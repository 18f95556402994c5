/*
 * Has no state; its class is the whole message a receiver can test.
 */
package com.belvoro.xym.entity;

public class UpdateEvent {
}
