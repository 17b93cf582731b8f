/*
 * Groups a mutable ArrayList of home sections under a Country value named type.
 */
package com.valnodex.models.home

import model.Country
import java.util.ArrayList

data class HomeEntity(
    val type: Country,
    val data: ArrayList<HomeItemsEntity>
)
