/*
 * Reads an entity declaration file from the classpath, keeps its text in memory and serves it
 * either as is or wrapped in an inline DOCTYPE for a named root element. One shared instance holds
 * the current resource name, and every read goes through getEntityString, which fills the cache on
 * first use. The stream, string and write methods are views over that one text.
 */
package com.elmerel.entities;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Hashtable;

import org.apache.log4j.Category;

/**
 * Loads entity declaration files from the classpath, caches their contents
 * and wraps them into inline DOCTYPE declarations.
 */
public class EntityLoader {

    private static Category _log = Category.getInstance(EntityLoader.class);
    public final static String SITE_ENTITY = "oec-html.entities";
    public final static String CD_ENTITY = "oec-britannicafont.entities";
    public final static String PLAINTEXT_ENTITY = "oec-ascii.entities";
    private static EntityLoader _instance;
    private String _entity = SITE_ENTITY;
    /**
     * Keyed by resource name, so text read for one default stays cached after switching to
     * another.
     */
    private Hashtable _cachedEntity = new Hashtable();

    private EntityLoader() {
    }

    public static EntityLoader instance( ) {
        if (_instance == null) {
            _instance = new EntityLoader();
        }
        return _instance;
    }

    public String getDefault() {
        return _entity;
    }

    /**
     * Returns the shared instance so calls can chain, as main does; the cache is not cleared.
     */
    public EntityLoader setDefault(String entity) throws IOException {
        if (!_entity.equals(entity)) {
            _entity = entity;
        }
        return _instance;
    }

    public InputStream getEntityStream() throws IOException {
        // getBytes uses the platform default charset, as do the other byte-producing methods.
        return new ByteArrayInputStream( getEntityString().getBytes() );
    }

    public InputStream getDtdStream(String document) throws IOException {
        return new ByteArrayInputStream( getDtdString( document ).getBytes() );
    }

    public String getEntityString() throws IOException {
        StringBuffer buffer = (StringBuffer) _cachedEntity.get( _entity );

        if (buffer != null) {
            return buffer.toString();
        }

        try {
            ClassLoader cl = this.getClass().getClassLoader();
            // If the resource is absent, getResource returns null and openStream throws
            // NullPointerException, which the generic catch below turns into
            // IllegalStateException.
            InputStream in = cl.getResource(_entity).openStream();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
                String line = null;
                buffer = new StringBuffer();

                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators, so each line, the last included, ends in
                    // "\n"; "a\r\nb" becomes "a\nb\n".
                    buffer.append(line).append("\n");
                }
            }

            _cachedEntity.put(_entity, buffer);

            return buffer.toString();
        } catch (IOException ex) {
            _log.error("io exception for entity '" + _entity + "'", ex);
            // IOExceptions are logged and rethrown unchanged; nothing is cached on failure.
            throw ex;
        } catch (Exception ex) {
            _log.error("exception for entity '" + _entity + "'", ex);
            throw new IllegalStateException("exception for entity '" + _entity +
                                            "' -> " + ex.toString());
        }
    }

    public String getDtdString(String document) throws IOException {
        // For document "firstparagraph" and entity text T this yields "<!DOCTYPE firstparagraph [
        // T ]>\n".
        return MessageFormat.format("<!DOCTYPE {0} [ {1} ]>\n",
                                    new String[] {
                                    document, getEntityString()
                                    });
    }

    public void writeEntity(Writer out) throws IOException {
        out.write( getEntityString() );
    }

    public void writeEntity(OutputStream out) throws IOException {
        out.write( getEntityString().getBytes() );
    }

    public void writeDtd(String document, Writer out) throws IOException {
        out.write( getDtdString(document) );
    }

    public void writeDtd(String document, OutputStream out) throws IOException {
        out.write( getDtdString(document).getBytes() );
    }

    public static void main(String[] args) throws Exception {

        // With no argument the current default (SITE_ENTITY unless changed) is printed; otherwise
        // the first argument names the classpath resource.
        if (args.length == 0) {
            EntityLoader.instance().writeDtd("firstparagraph", System.out);
        } else {
            EntityLoader.instance().setDefault(args[0])
                .writeDtd("firstparagraph", System.out);
        }
    }
}
