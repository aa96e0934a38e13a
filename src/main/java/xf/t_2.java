package xf;

/**
 * The no-value result of a callback (its callers return null); it has no members.
 */
public final class t_2 {
}
