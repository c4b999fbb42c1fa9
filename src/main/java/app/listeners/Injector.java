package app.listeners;

/**
 * Marker interface: AppInjector implements it; it declares no members.
 */
public interface Injector {
}
