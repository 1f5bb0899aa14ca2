package com.elmerel.configurator.propertiesLoaders;

import java.util.Properties;

import com.elmerel.configurator.exceptions.ConfiguratorException;

/**
 * Reads a properties file from the classpath once and keeps the properties in memory.
 * Every load hands out the same object, so changes made to it are seen by its readers.
 */
public class InitFromClasspathMemoryPropertiesLoader extends DefaultClasspathPropertiesLoader {
    private Properties _properties = null;

    /**
     * Constructor.
     * @param resource classpath location of the properties file
     * @throws ConfiguratorException if the file could not be loaded
     */
    public InitFromClasspathMemoryPropertiesLoader(String resource) throws ConfiguratorException {
        super(resource);
        _properties = super.loadProperties();
    }

    /**
     * @return the properties held in memory
     */
    public Properties loadProperties() {
        return _properties;
    }
}
