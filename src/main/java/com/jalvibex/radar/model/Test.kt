package com.jalvibex.radar.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/**
 * With autoGenerate, an id of 0 on insert lets SQLite assign the key.
 */
@Entity(tableName = "test_table")
data class Test(
  @PrimaryKey(autoGenerate = true)
  val id: Long,

  @ColumnInfo(name = "test_name")
  val name: String,

  @ColumnInfo(name = "test_hint")
  val hint: String,
) {

  @androidx.room.Dao
  interface Dao {
    @Query("select * from test_table")
    suspend fun getTests(): List<Test>
  }

}
