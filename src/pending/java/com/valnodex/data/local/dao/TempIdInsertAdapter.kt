package com.valnodex.data.local.dao

import androidx.room.f_2
import com.valnodex.data.local.models.TempId
import n6.d_2

@Suppress("ktlint:standard:max-line-length")
internal class TempIdInsertAdapter : f_2<TempId>() {
    /**
     * Duplicate ids are silently dropped, so staging the same id twice is harmless.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

    override fun bind(
        statement: d_2,
        entity: TempId,
    ) {
        statement.g0(1, entity.id)
    }
}
