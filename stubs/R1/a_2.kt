// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory.
package R1

interface a_2 {
    fun b(configuration: K.V_2): b_2
}
