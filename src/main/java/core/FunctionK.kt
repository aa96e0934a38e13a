package core

/**
 * The common type of the app's function interfaces (app.functional.Invocable*): R is what they return.
 */
interface FunctionK<R>
