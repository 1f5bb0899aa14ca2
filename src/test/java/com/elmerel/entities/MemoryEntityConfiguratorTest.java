/*
 * Tests MemoryEntityConfigurator: helper lookups follow edits to its in-memory properties,
 * clearInstance resets the shared configurator, and the memory loader fails when built for a
 * missing file.
 */
package com.elmerel.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.After;
import org.junit.Test;

import com.elmerel.configurator.exceptions.ConfiguratorException;
import com.elmerel.configurator.propertiesLoaders.InitFromClasspathMemoryPropertiesLoader;

public class MemoryEntityConfiguratorTest {

    @After
    public void restoreDefault() {
        // clearInstance runs after each test so the next one does not start from a configurator
        // this test edited.
        MemoryEntityConfigurator.clearInstance();
    }

    @Test
    public void memoryConfiguratorServesTheHelperUntilCleared() {
        DefaultEntityResolverHelper helper = new DefaultEntityResolverHelper();
        MemoryEntityConfigurator conf = (MemoryEntityConfigurator) MemoryEntityConfigurator.getInstance();

        assertEquals("oec-britannicafont.entities",
            helper.findEntityLocation(null, DefaultEntityResolverHelper.OEC_DEFAULT));

        // The loader hands back its held object, so this edit reaches the helper's next lookup
        // without any reload.
        conf.getMemoryPropertiesLoader().loadProperties()
            .setProperty(EntityConfigurator.ASCII_ENTITY_LOCATION_PROP, "changed.entities");
        assertEquals("changed.entities",
            helper.findEntityLocation(null, DefaultEntityResolverHelper.OEC_ASCII));

        MemoryEntityConfigurator.clearInstance();
        assertEquals("hispanica-html.entities",
            helper.findEntityLocation(null, DefaultEntityResolverHelper.HISPANICA_DEFAULT));
    }

    @Test
    public void missingPropertiesFileFails() {
        // The constructor reads the file at once, so the missing resource throws here rather than
        // on a later load.
        assertThrows(ConfiguratorException.class,
            () -> new InitFromClasspathMemoryPropertiesLoader("no-such.properties"));
    }
}
