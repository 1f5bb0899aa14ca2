package com.elmerel.configurator.propertiesLoaders;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.elmerel.configurator.PropertiesLoader;
import com.elmerel.configurator.exceptions.ConfiguratorException;

/**
 * Loads properties from a file in the classpath, by default configurator.properties.
 */
public class DefaultClasspathPropertiesLoader implements PropertiesLoader {
    /** classpath location of the default properties file */
    public static final String DEFAULT_PROPERTIES = "configurator.properties";

    private String _resource = null;

    /**
     * Constructs loader for the default properties file
     */
    public DefaultClasspathPropertiesLoader() {
        this(DEFAULT_PROPERTIES);
    }

    /**
     * Constructor.
     * @param resource classpath location of the properties file
     */
    protected DefaultClasspathPropertiesLoader(String resource) {
        _resource = resource;
    }

    /**
     * Reads the properties file from the classpath.
     * @see com.elmerel.configurator.PropertiesLoader#loadProperties()
     */
    public Properties loadProperties() throws ConfiguratorException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        try (InputStream in = loader.getResourceAsStream(_resource)) {
            if (in == null) {
                throw new ConfiguratorException("Could not find this file in classpath: " +
                    _resource);
            }

            Properties properties = new Properties();
            properties.load(in);

            return properties;
        } catch (IOException ex) {
            throw new ConfiguratorException("Could not read properties file: " + _resource, ex);
        }
    }
}
