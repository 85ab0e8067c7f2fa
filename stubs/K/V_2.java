// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration.
package K;

import android.content.Context;

/**
 * Lacks the useNoBackupDirectory flag that the library's Configuration carries.
 */
public final class V_2 {
    public final boolean a;
    public final Context b;
    public final String c;
    public final D.l_2 d;

    public V_2(boolean allowDataLossOnRecovery, Context context, String name, D.l_2 callback) {
        this.a = allowDataLossOnRecovery;
        this.b = context;
        this.c = name;
        this.d = callback;
    }
}
