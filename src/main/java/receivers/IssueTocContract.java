package receivers;

/**
 * A contract of the larger app that the graph injects; it declares nothing here.
 */
public interface IssueTocContract {
}
