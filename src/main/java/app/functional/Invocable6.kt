/*
 * Typed over six parameters and R, but declares no invoke method.
 */
package app.functional

interface Invocable6<P1, P2, P3, P4, P5, P6, R> : Function<R>
