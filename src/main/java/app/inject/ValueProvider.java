package app.inject;

/**
 * Gives a value when asked: the app graph's provider, under another name (see {@link javax.inject.Provider}).
 */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
