/*
 * Carries an integer error code with an optional message, price and percent.
 */
package com.valnodex.models

data class DiscountCodeEntity(val error: Int, val message: String?, val price: Int?, val percent: Int?)
