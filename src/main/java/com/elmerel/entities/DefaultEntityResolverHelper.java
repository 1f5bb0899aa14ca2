package com.elmerel.entities;

/**
 * Default entity-resolver helper will resolve the Britannica entities in the
 * jar.
 */
public class DefaultEntityResolverHelper implements EntityResolverHelper {
    /** identifies that we are being asked for the oec default entity */
    public static final String OEC_DEFAULT =
        "http://www.elmerel.com/entities/oec/default";

    /** identifies that we are being asked for the oec ASCII entity */
    public static final String OEC_ASCII =
        "http://www.elmerel.com/entities/oec/ascii";

    /** identifies that we are being asked for the Hispanica default entity */
    public static final String HISPANICA_DEFAULT =
        "http://www.elmerel.com/entities/hispanica/default";

    /**
     * Finds the appropriate classpath location for the desired entity given the 
     * IDs passed in.
     * 
     * @param publicId not used by this implementation
     * @param systemId identifies what entity to resolve.  The system ID should be one of the static variables listed above.
     * @return for OEC_DEFAULT, the configured default OEC entity location; for OEC_ASCII, 
     * the configured ASCII OEC entity location; for HISPANICA_DEFAULT, the configured default
     * Hispanica entity location; otherwise null
     */
    public String findEntityLocation(final String publicId, final String systemId) {
        // Matching is exact and case-sensitive against the three constants. A null systemId throws
        // NullPointerException here.
        if (systemId.equals(OEC_DEFAULT)) {
            // Each call goes through the shared configurator singleton, so a replacement set via
            // setInstance takes effect on the next lookup.
            return EntityConfigurator.getInstance().getDefaultOecEntityLocation();
        } else if (systemId.equals(OEC_ASCII)) {
            return EntityConfigurator.getInstance().getAsciiOecEntityLocation();
        } else if (systemId.equals(HISPANICA_DEFAULT)) {
            return EntityConfigurator.getInstance().getDefaultHispanicaEntityLocation();
        } else {
            // Null means "not ours", which makes BritannicaEntityResolver defer to the parser's
            // default handling.
            return null;
        }
    }
}
