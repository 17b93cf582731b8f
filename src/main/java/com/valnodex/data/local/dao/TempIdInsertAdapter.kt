/*
 * Supplies the SQL and binding that stage one id in TempId. INSERT OR IGNORE skips a row that
 * would break a uniqueness rule, so a conflicting id is dropped without error.
 */
package com.valnodex.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.valnodex.data.local.models.TempId

@Suppress("ktlint:standard:max-line-length")
internal class TempIdInsertAdapter : EntityInsertAdapter<TempId>() {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `TempId` (`id`) VALUES (?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: TempId,
    ) {
        statement.bindText(1, entity.id)
    }
}
