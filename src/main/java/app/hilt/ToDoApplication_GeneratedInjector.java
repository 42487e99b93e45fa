/*
 * Same shape as the activity's injector: one argument-free, void hook.
 */
package app.hilt;

/** Injects ToDoApplication; implemented by the singleton component. */
public interface ToDoApplication_GeneratedInjector {
    void injectToDoApplication();
}
