package j;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the architecture components' task executor: its background executor. */
public final class a_2 {
    public static final Executor c = Executors.newFixedThreadPool(4);
}
