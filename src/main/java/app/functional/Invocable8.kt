/*
 * Typed over eight parameters and R, but declares no invoke method.
 */
package app.functional

interface Invocable8<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
