package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stand-in for the dependency-injection runtime's activity component manager: creates the
 * activity's component once, from the application's singleton component through the
 * activity-retained component.
 */
public final class a_2 {

    public final Provider<Object> component;

    public a_2(Activity activity) {
        this.component = DoubleCheck.provider(() -> {
            Object singleton = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            Object activityRetained = ((c_2.a_2) singleton).b().get();
            return ((a_3) activityRetained).a().get();
        });
    }

    public Object a() {
        return component.get();
    }

    /** Implemented by the activity-retained component: gives the activity component builder. */
    public interface a_3 {
        Provider<?> a();
    }
}
