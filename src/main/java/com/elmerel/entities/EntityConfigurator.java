package com.elmerel.entities;

import com.elmerel.configurator.BaseConfigurator;
import com.elmerel.configurator.PropertiesLoader;
import com.elmerel.configurator.exceptions.ConfiguratorException;
import com.elmerel.configurator.propertiesLoaders.DefaultClasspathPropertiesLoader;

/**
 * Provides access to entity location properties.
 */
public class EntityConfigurator extends BaseConfigurator {
    /** property to lookup the Hispanica default entity location */
    public static final String DEFAULT_HISPANICA_LOCATION_PROP =
        "com.elmerel.entities.defaultHispanicaEntityLocation";

    /** property to lookup the OEC ascii entity location */
    public static final String ASCII_ENTITY_LOCATION_PROP =
        "com.elmerel.entities.asciiOecEntityLocation";

    /** property to lookup the OEC default entity location */
    public static final String DEFAULT_ENTITY_LOCATION_PROP =
        "com.elmerel.entities.defaultOecEntityLocation";

    /** singleton instance */
    private static EntityConfigurator _instance = null;

    /**
     * Constructs configurator using default properties loader
     * @throws ConfiguratorException if default properties could not be loaded
     */
    public EntityConfigurator() throws ConfiguratorException {
        // Reads the entity location properties from the classpath through the default loader.
        this(new DefaultClasspathPropertiesLoader());
    }

    /**
     * Constructor.
     * @param loader properties loader
     * @throws ConfiguratorException if properties could not be successfully loaded
     */
    public EntityConfigurator(PropertiesLoader loader)
                       throws ConfiguratorException {
        // ConfiguratorException needs no handling in the callers below, so a loading failure
        // propagates straight out of getInstance.
        super(loader);
    }

    /**
     * @return location of the default OEC entity file
     */
    public String getDefaultOecEntityLocation() {
        return getProperty(DEFAULT_ENTITY_LOCATION_PROP);
    }

    /**
     * @return location of the ASCII OEC entity file
     */
    public String getAsciiOecEntityLocation() {
        return getProperty(ASCII_ENTITY_LOCATION_PROP);
    }

    /**
     * @return location of the default Hispanica entity file
     */
    public String getDefaultHispanicaEntityLocation() {
        return getProperty(DEFAULT_HISPANICA_LOCATION_PROP);
    }

    /**
     * Returns the singleton instance
     * @return instance
     */
    public static EntityConfigurator getInstance() {
        // Created lazily on first use. If construction throws, _instance stays null and the next
        // call tries again.
        if (_instance == null) {
            _instance = new EntityConfigurator();
        }

        return _instance;
    }

    /**
     * Sets the singleton instance
     * @param instance the new singleton instance
     */
    protected static void setInstance(EntityConfigurator instance) {
        // Lets subclasses such as MemoryEntityConfigurator replace the configurator that
        // DefaultEntityResolverHelper reads. Passing null makes the next getInstance build a
        // default one.
        _instance = instance;
    }
}
