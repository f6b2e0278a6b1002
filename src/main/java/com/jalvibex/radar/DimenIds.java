/*
 * Declares a final class with no fields or methods at all.
 */
package com.jalvibex.radar;

public final class DimenIds {
}
