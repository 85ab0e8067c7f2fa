// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package R1

import android.database.sqlite.SQLiteDatabase

interface b_2 {
    fun getWritableDatabase(): SQLiteDatabase
}
