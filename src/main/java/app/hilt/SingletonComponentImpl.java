package app.hilt;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.ViewModel;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.obrovan.compose.data.ToDoDatabase;
import com.obrovan.compose.ui.viewmodel.SharedViewModel;

import dagger.internal.DoubleCheck;

import dao.ToDoDao;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import r3.s_2;
import r3.v_2;
import r3.y_2;

import repository.ContextHelper;
import repository.FileHelper;
import repository.ToDoRepository;

public final class SingletonComponentImpl extends SingletonComponentBase {

    public final SingletonComponentImpl self = this;

    /**
     * Its field a is read as the Context for the database, ContextHelper, FileHelper and the
     * Application in ActivityCImpl.
     */
    public final p9.a_2 applicationContextModule;
    public Provider<ToDoDatabase> toDoDatabaseProvider;
    public Provider<ToDoDao> daoProvider;

    public SingletonComponentImpl(p9.a_2 applicationContextModule) {
        this.applicationContextModule = applicationContextModule;

        // DoubleCheck caches the first result, so the database and DAO are each built at most once
        // per SingletonComponentImpl; nothing runs until the first get().
        this.toDoDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ToDoDatabase>(this, 1));
        this.daoProvider = DoubleCheck.provider(new SwitchingProvider<ToDoDao>(this, 0));
    }

    @Override
    public final void injectToDoApplication() {
    }

    @Override
    public final ActivityRetainedCBuilderImpl b() {
        // Each call returns a new builder, and each get() on it creates a fresh
        // ActivityRetainedCImpl that shares this singleton component.
        return new ActivityRetainedCBuilderImpl(self);
    }

    // Creates the singleton binding selected by switchId.
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonC;

        /**
         * 0 builds the DAO and 1 builds the database; get() rejects any other value with an
         * AssertionError.
         */
        public final int switchId;

        @Override
        public final T get() {
            switch (this.switchId) {
                case 0: {
                    // Goes through the cached database provider instead of building a database, so
                    // every DAO comes from the single shared database instance.
                    ToDoDatabase database = this.singletonC.toDoDatabaseProvider.get();

                    ToDoDao toDoDao = database.toDoDao();

                    // A null DAO fails immediately instead of being handed to DoubleCheck as the
                    // cached value.
                    if (toDoDao == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }

                    return (T) toDoDao;
                }

                case 1: {
                    Context context = this.singletonC.applicationContextModule.a;

                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }

                    s_2.b_2 builder = new s_2.b_2();

                    // The same IO executor is passed for both executor arguments of the
                    // configuration.
                    Executor executor = ArchTaskExecutor.getIOThreadExecutor();

                    FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
                    // A null ActivityManager also selects 2, and only the value 3 later turns on
                    // write-ahead logging.
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                    // Journal mode 3 is used unless the device reports low RAM.
                    r3.h_2 configuration = new r3.h_2(
                            context,
                            "todo_database",
                            factory,
                            builder,
                            (activityManager != null && !activityManager.isLowRamDevice()) ? 3 : 2,
                            executor,
                            executor);

                    Package dbPackage = ToDoDatabase.class.getPackage();
                    String canonicalName = ToDoDatabase.class.getCanonicalName();

                    String packageName = dbPackage.getName();

                    // Name of the generated implementation class, looked up by reflection.
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_') + "_Impl";

                    Object instance;

                    try {
                        Class<?> implClass = Class.forName(packageName.isEmpty() ? implName : (packageName + "." + implName), true, ToDoDatabase.class.getClassLoader());

                        instance = implClass.newInstance();
                    } catch (ClassNotFoundException e) {
                        // The message carries both the database class and the expected
                        // implementation name, so a missing generated class can be traced.
                        StringBuilder sb = new StringBuilder("cannot find implementation for ");
                        sb.append(ToDoDatabase.class.getCanonicalName());
                        sb.append(". ");
                        sb.append(implName);
                        sb.append(" does not exist");
                        throw new RuntimeException(sb.toString());
                    } catch (IllegalAccessException e) {
                        StringBuilder sb = new StringBuilder("Cannot access the constructor");
                        sb.append(ToDoDatabase.class.getCanonicalName());
                        throw new RuntimeException(sb.toString());
                    } catch (InstantiationException e) {
                        StringBuilder sb = new StringBuilder("Failed to create an instance of ");
                        sb.append(ToDoDatabase.class.getCanonicalName());
                        throw new RuntimeException(sb.toString());
                    }

                    s_2 database = (s_2) instance;
                    // The result of c(configuration) is stored in d before the steps below,
                    // because the v_2 lookup and the write-ahead logging call both read d.
                    database.d = database.c(configuration);

                    Set specs = database.e();

                    // Marks indices of configuration.f that matched a required spec, so the loop
                    // after the search can reject any object left unmarked.
                    BitSet usedSpecs = new BitSet();

                    for (Class spec : (Set<Class>) specs) {

                        int index = -1;

                        // Searches from the last index down and stops at the first assignable
                        // object, so a later-supplied instance wins. Example: with two instances
                        // of one spec at indices 0 and 1, index 1 is marked and index 0 stays
                        // unmarked, which makes the leftover check throw.
                        for (int i = configuration.f.size() - 1; i >= 0; i--) {

                            if (spec.isAssignableFrom(configuration.f.get(i).getClass())) {
                                index = i;
                                usedSpecs.set(index);

                                break;
                            }
                        }

                        // A required spec class with no assignable object in configuration.f stops
                        // the build here.
                        if (index < 0) {
                            StringBuilder sb = new StringBuilder("A required auto migration spec (");
                            sb.append(spec.getCanonicalName());
                            sb.append(") is missing in the database configuration.");
                            throw new IllegalArgumentException(sb.toString());
                        }

                        // Stored under the required class, not the instance's own class, so a
                        // subclass instance is found under the spec it satisfies.
                        database.h.put(spec, (AutoMigrationSpec) configuration.f.get(index));
                    }

                    // Runs only after every required spec is matched. An empty configuration.f
                    // passes, while any supplied spec passes only if e() requires it.
                    for (int i = configuration.f.size() - 1; i >= 0; i--) {

                        if (!usedSpecs.get(i)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. " + "Annotate AutoMigrationSpec implementation with " + "@ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }

                    // An auto migration is added unless a migration from its start version is
                    // already configured.
                    for (Migration migration : database.d()) {

                        // configuration.d.a maps start version to end version to migration. The
                        // check reads the map as updated by earlier iterations, so after one
                        // migration from version 1 is added, a later one from version 1 is skipped
                        // as well.
                        if (!Collections.unmodifiableMap(configuration.d.a).containsKey(migration.startVersion)) {
                            s_2.b_2 migrationContainer = configuration.d;

                            Migration[] migrations = {migration};

                            // Loops over a one-element array. The body files the migration under
                            // its start version, creating the inner TreeMap on first use, and keys
                            // it by end version, so the inner map is ordered by target version.
                            for (int i = 0; i < 1; i++) {

                                Migration current = migrations[i];

                                Integer version = current.startVersion;

                                HashMap<Integer, TreeMap<Integer, Migration>> migrationsByVersion = migrationContainer.a;
                                TreeMap<Integer, Migration> targets = migrationsByVersion.get(version);

                                if (targets == null) {
                                    targets = new TreeMap<>();
                                    migrationContainer.a.put(version, targets);
                                }

                                Migration existing = targets.get(current.endVersion);

                                if (existing != null) {
                                    Log.w("ROOM", "Overriding migration " + existing + " with " + current);
                                }

                                targets.put(current.endVersion, current);
                            }
                        }
                    }

                    // s_2.j is queried with v_2.class and d. When it returns a v_2, that object
                    // receives the configuration in its field a.
                    v_2 copyOpenHelper = (v_2) s_2.j(v_2.class, database.d);
                    if (copyOpenHelper != null) {
                        copyOpenHelper.a = configuration;
                    }

                    if ((r3.d) s_2.j(r3.d.class, database.d) != null) {
                        database.e.getClass();
                        throw null;
                    }

                    // Only journal value 3 enables it, so a low-RAM device or a missing
                    // ActivityManager (value 2) runs with write-ahead logging off.
                    boolean writeAheadLogging = configuration.g == 3;
                    database.d.setWriteAheadLoggingEnabled(writeAheadLogging);

                    database.g = null;
                    database.b = configuration.h;
                    database.c = new y_2(configuration.i);
                    database.f = false;

                    // f() maps each class to the converter classes it needs. Each converter gets
                    // the same reverse, last-wins search against configuration.e as the specs did.
                    Map requiredTypeConverters = database.f();

                    BitSet usedTypeConverters = new BitSet();

                    for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {

                        Class key = (Class) entry.getKey();

                        for (Class converter : (List<Class>) entry.getValue()) {

                            int index = -1;

                            for (int i = configuration.e.size() - 1; i >= 0; i--) {

                                if (converter.isAssignableFrom(configuration.e.get(i).getClass())) {
                                    index = i;
                                    // Marking here is what lets the leftover loop below tell
                                    // required converters from extra ones.
                                    usedTypeConverters.set(index);

                                    break;
                                }
                            }

                            if (index < 0) {
                                // The message names the requiring class from the map key, so a
                                // missing converter can be traced to where it is needed.
                                throw new IllegalArgumentException("A required type converter " + "(" + converter + ") for" + " " + key.getCanonicalName() + " is missing in the" + " database configuration.");
                            }

                            // Keyed by the required converter class; if two keys list the same
                            // converter, the same object is found and stored again.
                            database.l.put(converter, configuration.e.get(index));
                        }

                    }

                    // Any supplied converter whose index was never marked is rejected, so
                    // configuration.e may hold only converters that some key requires.
                    for (int i = configuration.e.size() - 1; i >= 0; i--) {

                        if (!usedTypeConverters.get(i)) {

                            Object converter = configuration.e.get(i);

                            throw new IllegalArgumentException("Unexpected type converter " + converter + ". Annotate TypeConverter" + " class with @ProvidedTypeConverter annotation or remove this converter" + " from the builder.");
                        }

                    }

                    // The database is returned only after all checks pass. If any step throws,
                    // DoubleCheck keeps no instance, and the next get() repeats the whole build.
                    return (T) database;
                }

                default:
                    // Only ids 0 and 1 are created in the constructor above; any other id here is
                    // a wiring error.
                    throw new AssertionError(this.switchId);
            }
        }

        public SwitchingProvider(SingletonComponentImpl singletonC, int switchId) {

            this.singletonC = singletonC;
            this.switchId = switchId;
        }
    }

    /**
     * A new instance is made by each get() of ActivityRetainedCBuilderImpl. It builds activity
     * components through a() and keeps one lifecycle object for its lifetime.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedCBase {

        public final ActivityRetainedCImpl self = this;

        public final SingletonComponentImpl singletonC;

        public Provider lifecycleProvider;

        public ActivityRetainedCImpl(SingletonComponentImpl singletonC) {
            this.singletonC = singletonC;

            // DoubleCheck makes b() return the same c_2.d object on every call for this component.
            this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
        }

        @Override
        public final ActivityCBuilderImpl a() {
            // Returns a new builder on each call, tied to this retained component and its
            // singleton parent.
            return new ActivityCBuilderImpl(singletonC, self);
        }

        @Override
        public final l9.a_2 b() {
            return (l9.a_2) lifecycleProvider.get();
        }

        public static final class LifecycleProvider<T> implements Provider<T> {
            @Override
            public final T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d();
            }
        }

    }

    /**
     * A new instance is created by each ViewModelFactoriesProvider.get. The repository and helpers
     * it caches belong to that instance, while the DAO under each repository comes from the
     * singleton component.
     */
    public static final class ViewModelCImpl extends ViewModelCBase {

        public Provider<ToDoRepository> repositoryProv;
        public Provider<ContextHelper> contextHelperProv;
        public Provider<FileHelper> fileHelperProv;
        public ViewModelSwitchingProvider sharedViewModelProv;

        public ViewModelCImpl(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl) {

            // Ids 1 to 3 are DoubleCheck-wrapped, so within one ViewModelCImpl each dependency is
            // created once, on first use.
            this.repositoryProv = DoubleCheck.provider(new ViewModelSwitchingProvider<ToDoRepository>(singletonC, this, 1));
            this.contextHelperProv = DoubleCheck.provider(new ViewModelSwitchingProvider<ContextHelper>(singletonC, this, 2));
            this.fileHelperProv = DoubleCheck.provider(new ViewModelSwitchingProvider<FileHelper>(singletonC, this, 3));

            // Not DoubleCheck-wrapped: each get() builds a new SharedViewModel, though all of them
            // share this component's cached repository and helpers.
            this.sharedViewModelProv = new ViewModelSwitchingProvider<SharedViewModel>(singletonC, this, 0);

        }

        @Override
        public final Map<String, Provider<ViewModel>> a() {
            // The key must equal the class name in the key set built by ActivityCImpl.a. With a
            // single entry, SharedViewModel is the only view model this component can create.
            return Collections.<String, Provider<ViewModel>>singletonMap("com.obrovan.compose.ui.viewmodel.SharedViewModel", sharedViewModelProv);

        }

        // Creates the view model binding selected by switchId.
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {

            public final SingletonComponentImpl singletonC;
            public final ViewModelCImpl viewModelCImpl;

            public final int switchId;

            public ViewModelSwitchingProvider(SingletonComponentImpl singletonC, ViewModelCImpl viewModelCImpl, int switchId) {

                this.singletonC = singletonC;
                this.viewModelCImpl = viewModelCImpl;
                this.switchId = switchId;
            }

            @Override
            public final T get() {
                switch (switchId) {
                    case 0: {
                        // Pulls the three cached dependencies; on first use, each one runs cases 1
                        // to 3 of this switch.
                        ToDoRepository repository = this.viewModelCImpl.repositoryProv.get();
                        ContextHelper contextHelper = this.viewModelCImpl.contextHelperProv.get();
                        FileHelper fileHelper = this.viewModelCImpl.fileHelperProv.get();
                        return (T) (new SharedViewModel(repository, contextHelper, fileHelper));
                    }

                    case 1: {
                        // Uses the singleton DAO, so repositories in different view-model
                        // components all work against the same database instance.
                        ToDoDao toDoDao = this.singletonC.daoProvider.get();
                        return (T) (new ToDoRepository(toDoDao));
                    }

                    case 2: {
                        Context context = this.singletonC.applicationContextModule.a;

                        // A null context fails here instead of reaching the helper's constructor;
                        // case 3 applies the same check for FileHelper.
                        if (context == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        }

                        return (T) (new ContextHelper(context));
                    }

                    case 3: {
                        Context context = this.singletonC.applicationContextModule.a;

                        if (context == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        }

                        return (T) (new FileHelper(context));
                    }

                    default:
                        // The constructor callers above pass only ids 0 to 3.
                        throw new AssertionError(switchId);
                }
            }
        }

    }

    /**
     * Activity-level component. It holds the singleton and retained components so it can hand them
     * to view-model and fragment wiring.
     */
    public static final class ActivityCImpl extends ActivityCBase {

        public final ActivityCImpl self = this;
        public final SingletonComponentImpl singletonC;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public final o9.a_2.c_2 a() {
            // The Application comes from casting getApplicationContext() on the singleton's
            // context, and the null check guards that result.
            Application application = (Application) this.singletonC.applicationContextModule.a.getApplicationContext();

            if (application == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }

            // Built fresh on each call, like the new ViewModelFactoriesProvider below, whose get()
            // creates a separate ViewModelCImpl each time it is called.
            Set viewModelKeys = Collections.singleton("com.obrovan.compose.ui.viewmodel.SharedViewModel");

            ViewModelFactoriesProvider viewModelFactoriesProvider = new ViewModelFactoriesProvider(singletonC, activityRetainedCImpl);

            return new o9.a_2.c_2(
                    application,
                    viewModelKeys,
                    viewModelFactoriesProvider);
        }

        public ActivityCImpl(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl) {

            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final void b() {
        }

        @Override
        public final void injectMainActivity() {
        }

        @Override
        public final FragmentCBuilder d() {
            return new FragmentCBuilder(singletonC, activityRetainedCImpl, self);
        }
    }

    public static final class FragmentCImpl extends FragmentCBase {

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(ActivityCImpl activityCImpl) {

            this.activityCImpl = activityCImpl;
        }

        @Override
        public final o9.a_2.c_2 a() {
            // Delegates to the owning activity component, so a fragment gets an object built from
            // the same application, key set and retained component as its activity.
            return this.activityCImpl.a();
        }

        @Override
        public final void b() {
        }
    }

    /**
     * Does no caching: each get() builds a separate ViewModelCImpl with its own repository and
     * helper instances.
     */
    public static final class ViewModelFactoriesProvider implements n9.a_2 {

        public final SingletonComponentImpl singletonC;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelFactoriesProvider(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final ViewModelCImpl get() {
            return new ViewModelCImpl(singletonC, activityRetainedCImpl);
        }
    }

    public static final class FragmentCBuilder {

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.activityCImpl = activityCImpl;
        }
    }

    public static final class ActivityCBuilderImpl implements Provider<ActivityCImpl> {

        public final SingletonComponentImpl singletonC;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilderImpl(SingletonComponentImpl singletonC, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public final ActivityCImpl get() {
            // Each get() creates a separate ActivityCImpl that shares the given singleton and
            // retained components.
            return new ActivityCImpl(singletonC, activityRetainedCImpl);
        }
    }

    public static final class ActivityRetainedCBuilderImpl implements Provider<ActivityRetainedCImpl> {

        public final SingletonComponentImpl singletonC;

        public ActivityRetainedCBuilderImpl(SingletonComponentImpl singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public final ActivityRetainedCImpl get() {
            // Each get() creates a separate retained component; only the singleton component is
            // shared between them.
            return new ActivityRetainedCImpl(singletonC);
        }
    }

}
