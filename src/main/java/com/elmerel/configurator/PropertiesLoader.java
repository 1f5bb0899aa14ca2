package com.elmerel.configurator;

import java.util.Properties;

import com.elmerel.configurator.exceptions.ConfiguratorException;

/**
 * Source of the properties that a configurator reads.
 */
public interface PropertiesLoader {
    /**
     * Loads the properties.
     * @return loaded properties
     * @throws ConfiguratorException if the properties could not be loaded
     */
    Properties loadProperties() throws ConfiguratorException;
}
