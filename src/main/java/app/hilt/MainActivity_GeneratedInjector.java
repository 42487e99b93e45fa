/*
 * Its single hook takes no argument and returns nothing.
 */
package app.hilt;

/** Injects MainActivity; implemented by the activity component. */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity();
}
