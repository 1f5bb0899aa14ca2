package com.elmerel.entities;

import com.elmerel.configurator.propertiesLoaders.InitFromClasspathMemoryPropertiesLoader;

/**
 * Configurator that loads from test.properties in classpath
 */
public class MemoryEntityConfigurator extends EntityConfigurator {
  /**
   * Constructs a new configurator
   */
  public MemoryEntityConfigurator() {
    // Properties come from test.properties on the classpath instead of the default classpath
    // properties.
    super(new InitFromClasspathMemoryPropertiesLoader("test.properties"));
  }

  /**
   * Returns new memory properties configurator and sets the singleton instance to it
   * @return new instance
   */
  public static EntityConfigurator getInstance() {
    // This hides EntityConfigurator.getInstance. Every call reloads test.properties and replaces
    // the shared singleton, so later EntityConfigurator.getInstance calls return it.
    MemoryEntityConfigurator conf = new MemoryEntityConfigurator();
    EntityConfigurator.setInstance(conf);
    
    return conf;
  }

    /**
     * Clears out current singleton instance
     */
    public static void clearInstance() {
        // The next EntityConfigurator.getInstance call then builds a default configurator.
        setInstance(null);
    }

  /**
   * Gets the memory properties loader
   * @return loader
   */
  public InitFromClasspathMemoryPropertiesLoader getMemoryPropertiesLoader() {
    // The cast relies on the constructor always passing this loader type.
    return (InitFromClasspathMemoryPropertiesLoader) this.getPropertiesLoader();
  }
}
