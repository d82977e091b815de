/*
 * Wraps any failure while building a component in an unchecked exception that keeps the original
 * cause.
 */
package app.startup;

/**
 * Thrown when AppInitializer cannot build a component; the cause tells why.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
