package com.elmerel.configurator.exceptions;

/**
 * Thrown when configuration properties cannot be loaded.
 */
public class ConfiguratorException extends RuntimeException {
    /**
     * Constructor.
     * @param message what could not be loaded
     */
    public ConfiguratorException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * @param message what could not be loaded
     * @param cause underlying failure
     */
    public ConfiguratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
