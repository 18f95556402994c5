/*
 * Holds no fields; posting it signals by type alone, with nothing to read.
 */
package com.belvoro.xym.entity;

public class UnReadEvent {
}
