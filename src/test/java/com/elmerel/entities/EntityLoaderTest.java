/*
 * Tests EntityLoader's shared instance and main: main prints a DTD for the named entity file and
 * fails on an unknown name, and the chosen default's stream matches the raw classpath file.
 */
package com.elmerel.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.xml.sax.helpers.DefaultHandler;

public class EntityLoaderTest {

    /**
     * setDefault changes the shared instance, so SITE_ENTITY is put back after each test.
     */
    @After
    public void restoreDefault() throws Exception {
        EntityLoader.instance().setDefault(EntityLoader.SITE_ENTITY);
    }

    private static String runMain(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            EntityLoader.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void mainPrintsDoctypeOfNamedEntityFile() throws Exception {
        String dtd = runMain(EntityLoader.PLAINTEXT_ENTITY);

        // DefaultHandler resolves no entities, so eacute must be declared as plain e in the
        // printed text itself.
        assertEquals("e", BritannicaEntityResolverTest.parse(
            dtd + "<firstparagraph>&eacute;</firstparagraph>", new DefaultHandler()));
    }

    @Test
    public void mainFailsForUnknownEntityFile() {
        assertThrows(IllegalStateException.class, () -> runMain("no-such.entities"));
    }

    @Test
    public void entityStreamGivesTheChosenFile() throws Exception {
        InputStream file = getClass().getResourceAsStream("/" + EntityLoader.CD_ENTITY);

        InputStream stream = EntityLoader.instance().setDefault(EntityLoader.CD_ENTITY)
            .getEntityStream();

        assertEquals(new String(file.readAllBytes()), new String(stream.readAllBytes()));
    }
}
