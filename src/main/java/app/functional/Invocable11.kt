/*
 * Typed over eleven parameters and R, with no invoke method declared.
 */
package app.functional

interface Invocable11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R>
