/*
 * Typed over seven parameters and R, but declares no invoke method.
 */
package app.functional

interface Invocable7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
