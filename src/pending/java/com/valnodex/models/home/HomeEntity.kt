package com.valnodex.models.home

import e9.HomeType
import java.util.ArrayList

/**
 * Uses the concrete ArrayList, so callers must pass that class rather than any List.
 */
data class HomeEntity(
    val type: HomeType,
    val data: ArrayList<HomeItemsEntity>
)
