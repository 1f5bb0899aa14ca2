package com.elmerel.configurator;

import java.util.Properties;

import com.elmerel.configurator.exceptions.ConfiguratorException;

/**
 * Gives access to the properties that a PropertiesLoader loads.
 */
public class BaseConfigurator {
    private PropertiesLoader _loader = null;
    private Properties _properties = null;

    /**
     * Constructor.  Loads the properties right away.
     * @param loader properties loader
     * @throws ConfiguratorException if properties could not be loaded
     */
    public BaseConfigurator(PropertiesLoader loader) throws ConfiguratorException {
        _loader = loader;
        _properties = loader.loadProperties();
    }

    /**
     * @param name property name
     * @return value of the property, or null if it is not set
     */
    public String getProperty(String name) {
        return _properties.getProperty(name);
    }

    /**
     * @return the loader the properties came from
     */
    public PropertiesLoader getPropertiesLoader() {
        return _loader;
    }
}
