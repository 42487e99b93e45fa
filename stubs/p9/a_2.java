package p9;

import android.content.Context;

/** Stand-in for the dependency-injection runtime's application context module. */
public final class a_2 {

    public final Context a;

    public a_2(Context a) {
        this.a = a;
    }
}
