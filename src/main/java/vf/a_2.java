package vf;

/**
 * A provider of the app graph: hands out a T each time it is asked.
 */
public interface a_2<T> {

    T get();
}
