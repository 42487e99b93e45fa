package app.hilt;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Interfaces implemented by SingletonComponentImpl.ActivityRetainedCImpl. */
public abstract class ActivityRetainedCBase
    implements
        ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
