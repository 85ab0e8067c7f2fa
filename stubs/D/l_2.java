// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback.
package D;

public class l_2 {
}
