/*
 * Unchecked exception that carries only a message, with no cause.
 */
package core.base.app.router.exception;

/**
 * 路由被拦截
 */
public class InterceptException extends RuntimeException {

    public InterceptException(String message) {
        super(message);
    }
}
