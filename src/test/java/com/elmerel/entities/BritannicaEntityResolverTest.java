/*
 * Tests BritannicaEntityResolver by parsing tiny documents whose DOCTYPE names a system ID and
 * checking the text an entity reference expands to, along with null for an unknown ID and
 * IOException for an absent entity file.
 */
package com.elmerel.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class BritannicaEntityResolverTest {

    /** Parses xml with the resolver and returns its character data. */
    static String parse(String xml, EntityResolver resolver) throws Exception {
        // Only character data is collected, so the result is just the expanded entity text.
        final StringBuilder text = new StringBuilder();
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        reader.setEntityResolver(resolver);
        reader.setContentHandler(new DefaultHandler() {
            public void characters(char[] ch, int start, int length) {
                text.append(ch, start, length);
            }
        });
        reader.parse(new InputSource(new StringReader(xml)));
        return text.toString();
    }

    /**
     * For example, document("x", "eacute") gives <!DOCTYPE p SYSTEM "x"><p>&eacute;</p>; the
     * entity is declared nowhere in it, so its text must come from the resolved file.
     */
    private static String document(String systemId, String entity) {
        return "<!DOCTYPE p SYSTEM \"" + systemId + "\"><p>&" + entity + ";</p>";
    }

    @Test
    public void knownSystemIdsGetTheConfiguredEntities() throws Exception {
        BritannicaEntityResolver resolver = new BritannicaEntityResolver();

        assertEquals("\u00e9",
            parse(document(DefaultEntityResolverHelper.OEC_DEFAULT, "eacute"), resolver));
        assertEquals("\u00f1",
            parse(document(DefaultEntityResolverHelper.HISPANICA_DEFAULT, "ntilde"), resolver));
    }

    @Test
    public void unknownSystemIdIsLeftToTheParser() throws Exception {
        assertNull(new BritannicaEntityResolver()
            .resolveEntity(null, "http://www.elmerel.com/entities/unknown"));
    }

    @Test
    public void missingEntityFileFails() {
        // This helper sends every ID to a classpath location that does not exist, so resolving
        // must throw rather than return null.
        BritannicaEntityResolver resolver =
            new BritannicaEntityResolver((publicId, systemId) -> "no-such.entities");

        assertThrows(IOException.class,
            () -> resolver.resolveEntity(null, DefaultEntityResolverHelper.OEC_DEFAULT));
    }
}
