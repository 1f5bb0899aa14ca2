package com.elmerel.entities;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Category;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Custom entity-resolver that resolves Britannica entities.  The class
 * acts as proxy to an EntityResolverHelper instance that determines what entity 
 * to return based on a supplied publicId and systemId.
 * 
 * @see DefaultEntityResolverHelper
 * @see EntityResolverHelper
 */
public class BritannicaEntityResolver implements EntityResolver {
    /**
     * Constructors only log; no entity lookup happens until resolveEntity is called.
     */
    private static final Category _log = Category.getInstance(BritannicaEntityResolver.class);
    private EntityResolverHelper _helper = null;

    /**
     * Constructor.  Uses com.elmerel.entities.DefaultEntityResolverHelper as underlying 
     * helper. 
     * @see com.elmerel.entities.DefaultEntityResolverHelper
     */
    public BritannicaEntityResolver() {
        this(new DefaultEntityResolverHelper());
    }

    /**
     * Constructor.  
     * @param locator helper
     */
    public BritannicaEntityResolver(EntityResolverHelper locator) {
        _log.debug("Custom entity resolver instantiated");
        _helper = locator;
    }

    /**
     * Gets the input-stream to the entity identified by systemId
     * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
     */
    public InputSource resolveEntity(final String publicId, final String systemId)
                                                                                 throws SAXException, IOException {
        _log.debug("Performing custom entity resolution");

        // The helper decides which classpath location, if any, serves these IDs.
        String entityLocation = _helper.findEntityLocation(publicId, systemId);

        // Returning null tells the SAX parser to fall back to its own resolution of systemId, so
        // IDs the helper does not know still resolve normally.
        if (entityLocation == null) {
            return null;
        }

        return new InputSource(getInputStream(entityLocation));
    }

    /**
     * Retrieves InputStream for entity.  You can override this method to control
     * how DTDs are opened. 
     * @param classpathLocation location of the entity within the classpath
     * @return the input-stream to the entity
     * @throws IOException if could not open input stream
     */
    protected InputStream getInputStream(String classpathLocation)
        throws IOException {
        // Uses the thread's context class loader, so the lookup follows the caller's classpath
        // rather than this class's loader.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        InputStream stream = loader.getResourceAsStream(classpathLocation);

        // A known ID whose file is absent fails here with an IOException instead of falling back
        // to the parser.
        if (stream == null) {
            throw new IOException("Could not find this file in classpath: " +
                classpathLocation);
        }

        return stream;
    }
}
