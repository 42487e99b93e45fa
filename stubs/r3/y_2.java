package r3;

import java.util.concurrent.Executor;

/** Stand-in for the Room-style transaction executor over the given executor. */
public final class y_2 {

    public final Executor a;

    public y_2(Executor a) {
        this.a = a;
    }
}
