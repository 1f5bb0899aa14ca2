package com.elmerel.entities;

/**
 * Decides which entity file serves a publicId and systemId for
 * BritannicaEntityResolver.
 *
 * @see DefaultEntityResolverHelper
 */
public interface EntityResolverHelper {
    /**
     * Finds the classpath location of the entity identified by the IDs.
     * @param publicId public ID of the entity
     * @param systemId system ID of the entity
     * @return classpath location of the entity, or null if the IDs are not handled here
     */
    String findEntityLocation(String publicId, String systemId);
}
