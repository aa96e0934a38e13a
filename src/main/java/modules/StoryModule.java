package modules;

/**
 * A module of the larger app that the graph injects; it has no members here.
 */
public class StoryModule {
}
