package r3;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the Room-style database configuration. */
public final class h_2 {

    public final Context a;
    public final String b;
    public final FrameworkSQLiteOpenHelperFactory c;
    public final s_2.b_2 d;
    /** Type converters given to the builder. */
    public final List<Object> e = new ArrayList<>();
    /** Auto migration specs given to the builder. */
    public final List<Object> f = new ArrayList<>();
    /** Journal mode: 3 is write-ahead logging, 2 truncate. */
    public final int g;
    public final Executor h;
    public final Executor i;

    public h_2(Context a, String b, FrameworkSQLiteOpenHelperFactory c, s_2.b_2 d, int g, Executor h, Executor i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
