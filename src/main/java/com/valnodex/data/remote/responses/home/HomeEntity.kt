/*
 * Pairs one Country with its list of home section entries.
 */
package com.valnodex.data.remote.responses.home

import model.Country

data class HomeEntity(
    val type: Country,
    val data: List<HomeItemsEntity>
)
