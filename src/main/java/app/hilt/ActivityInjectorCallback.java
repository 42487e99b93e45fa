/*
 * Runs Hilt's activity injection once, when the activity first gets a context, by casting its
 * generated component to MainActivity_GeneratedInjector and calling its inject method.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity the first time it is invoked.
 */
public final class ActivityInjectorCallback implements OnContextAvailableListener {
  public final HiltComponentActivity activity;

  public ActivityInjectorCallback(HiltComponentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before injecting, so later context events skip the call.
    if (!activity.injected) {
      activity.injected = true;
      MainActivity_GeneratedInjector activityC =
          (MainActivity_GeneratedInjector) activity.generatedComponent();
      activityC.injectMainActivity();
    }
  }
}
