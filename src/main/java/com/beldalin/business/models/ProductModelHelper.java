/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.beldalin.business.models;

public class ProductModelHelper {
}
