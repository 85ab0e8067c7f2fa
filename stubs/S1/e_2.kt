// Stand-in for androidx.sqlite's framework open helper: hands on to Android's SQLiteOpenHelper.
package S1

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class e_2(context: Context, name: String?, @JvmField val callback: D.l_2, @JvmField val allowDataLoss: Boolean) : R1.b_2 {
    /**
     * Version is fixed at 1 and callback is never called; androidx's helper takes the version from
     * callback and passes onCreate and onUpgrade to it.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    override fun getWritableDatabase(): SQLiteDatabase = helper.writableDatabase
}
