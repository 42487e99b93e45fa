package r3;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/** Stand-in for the Room-style database base class that a generated database extends. */
public abstract class s_2 {

    /** Query executor. */
    public Executor b;
    /** Transaction executor. */
    public y_2 c;
    /** The open helper. */
    public SupportSQLiteOpenHelper d;
    public Object e;
    public boolean f;
    public List<Object> g;
    /** Auto migration specs by class. */
    public final Map<Class<?>, AutoMigrationSpec> h = new HashMap<>();
    /** Type converters by class. */
    public final Map<Class<?>, Object> l = new HashMap<>();

    /** Creates the open helper for the configuration. */
    public abstract SupportSQLiteOpenHelper c(h_2 configuration);

    /** Auto migrations. */
    public List<Migration> d() {
        return Collections.emptyList();
    }

    /** Required auto migration spec classes. */
    public Set<Class<?>> e() {
        return Collections.emptySet();
    }

    /** Required type converter classes by the class that needs them. */
    public Map<Class<?>, List<Class<?>>> f() {
        return Collections.emptyMap();
    }

    /** The helper when it is a {@code cls}, else null. */
    public static <T> T j(Class<T> cls, SupportSQLiteOpenHelper helper) {
        return cls.isInstance(helper) ? cls.cast(helper) : null;
    }

    /** Migration container: migrations by start version, then end version. */
    public static class b_2 {
        public final HashMap<Integer, TreeMap<Integer, Migration>> a = new HashMap<>();
    }
}
