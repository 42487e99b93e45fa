package o9;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Set;

/** Stand-in for the dependency-injection runtime's default view model factories. */
public final class a_2 {

    /** The activity's default factory: its injectable view models first, the rest to delegate. */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        c_2 factories = ((a_3) ((GeneratedComponentManager<?>) activity).generatedComponent()).a();
        return new o9.b_2(factories.b, delegate, factories.c);
    }

    /** Implemented by the activity component: gives the view model factories. */
    public interface a_3 {
        c_2 a();
    }

    /** Implemented by the fragment component: gives the view model factories. */
    public interface b_2 {
        c_2 a();
    }

    /** The application, the names of the injectable view models and their component's builder. */
    public static final class c_2 {

        public final Application a;
        public final Set<String> b;
        public final n9.a_2 c;

        public c_2(Application a, Set<String> b, n9.a_2 c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
