/*
 * Typed over nine parameters and R, but declares no invoke method.
 */
package app.functional

interface Invocable9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : Function<R>
