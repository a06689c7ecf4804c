/*
 * Final class that declares no fields or methods.
 */
package com.landevo.main;

public final class PlaceholderUtil {
}
