/*
 * Carries no fields, so only its type tells one instance apart from other objects.
 */
package com.belvoro.xym.entity;

public class AllUnReadEvent {
}
