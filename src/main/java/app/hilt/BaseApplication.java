/*
 * Gives the application its singleton component and runs injection when the app is created. The
 * component manager calls the supplier to build a SingletonComponentImpl around a p9.a_2 made from
 * this application, and generatedComponent() hands out the manager's component.
 */
package app.hilt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base application that holds the component manager and injects itself on creation. */
public abstract class BaseApplication extends Application
    implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonComponentImpl(new p9.a_2(BaseApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ToDoApplication_GeneratedInjector injector =
        (ToDoApplication_GeneratedInjector) generatedComponent();
    injector.injectToDoApplication();
    // Injection runs before super.onCreate(), so its work is done before the base class's creation
    // steps run.
    super.onCreate();
  }
}
