package app.inject;

/**
 * Gives a value when asked: the app graph's provider, under another name (see {@link vf.a_2}).
 */
public interface ValueProvider<T> extends vf.a_2<T> {
}
