package app.hilt;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that lazily creates its component manager and injects itself.
 */
public abstract class HiltComponentActivity extends ComponentActivity
    implements GeneratedComponentManager<Object> {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  /**
   * Returns the component, creating the component manager on first use.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile on componentManager makes a manager built on one thread
    // fully visible to others, and the lock lets only one thread create it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.a();
  }

  // Guards the lazy creation of componentManager.
  public final Object componentManagerLock = new Object();

  /**
   * Set by ActivityInjectorCallback so the activity is injected only once.
   */
  public boolean injected = false;

  public HiltComponentActivity() {
    addOnContextAvailableListener(new ActivityInjectorCallback(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return o9.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
