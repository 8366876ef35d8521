/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.lanrirex.cip.entity;

public class PlaceholderEntity {
}
