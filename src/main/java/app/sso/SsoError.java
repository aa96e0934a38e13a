package app.sso;

import errors.ErrorBundle;

/**
 * An error of the sign-in and issue calls as the issue presenter takes it: see {@link ErrorBundle}, which this name
 * hands on to.
 */
public interface SsoError extends ErrorBundle {
}
