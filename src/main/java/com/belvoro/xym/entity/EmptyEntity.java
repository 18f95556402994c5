/*
 * Declares no fields or methods, so every instance has identical content.
 */
package com.belvoro.xym.entity;

public class EmptyEntity {
}
