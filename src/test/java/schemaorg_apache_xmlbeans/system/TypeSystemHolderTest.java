/*
 * Checks three type-system holders: each must expose a type system named after its package that
 * parses a list document into the list document type, accepts it when valid and rejects a stray
 * element. A separate test loads one holder through a class loader that hides every .xsb resource
 * and expects the holder's static initialization to fail with a wrapped error.
 */
package schemaorg_apache_xmlbeans.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;

class TypeSystemHolderTest {
    /**
     * The first item is fixed and %s is placed after it inside list, so
     * "<item>b</item><item>c</item>" yields three items while "<entry>b</entry>" puts an entry
     * element after item a.
     */
    private static final String LIST = "<list xmlns='urn:typesystem:list'><item>a</item>%s</list>";

    /**
     * Each holder gets the same checks; only its static typeSystem field and the expected name
     * differ.
     */
    @Test
    void s6CF776D4DD847D3C1F3AABFADC58627ELoadsTheListSchema() throws XmlException {
        assertParsesAndValidates(schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E.TypeSystemHolder.typeSystem,
                "schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E");
    }

    @Test
    void s79C3B2B69EC284E09C4C15EC13540DE6LoadsTheListSchema() throws XmlException {
        assertParsesAndValidates(schemaorg_apache_xmlbeans.system.s79C3B2B69EC284E09C4C15EC13540DE6.TypeSystemHolder.typeSystem,
                "schemaorg_apache_xmlbeans.system.s79C3B2B69EC284E09C4C15EC13540DE6");
    }

    @Test
    void sAC7A4D68E92F83330EB8FF8C7ED832FALoadsTheListSchema() throws XmlException {
        assertParsesAndValidates(schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA.TypeSystemHolder.typeSystem,
                "schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA");
    }

    private static void assertParsesAndValidates(SchemaTypeSystem typeSystem, String name) throws XmlException {
        assertEquals(name, typeSystem.getName());
        // The document type is looked up by namespace and local name, so the parsed root can be
        // compared with the type the type system itself reports.
        SchemaType listDocument = typeSystem.findDocumentType(new QName("urn:typesystem:list", "list"));
        XmlObject valid = typeSystem.parse(String.format(LIST, "<item>b</item><item>c</item>"), null, null);
        assertEquals(listDocument, valid.schemaType());
        assertTrue(valid.validate());
        assertFalse(typeSystem.parse(String.format(LIST, "<entry>b</entry>"), null, null).validate());
    }

    /** A holder whose class loader finds no compiled schema fails as its class initializes. */
    @Test
    void missingCompiledSchema() throws Exception {
        String holder = "schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E.TypeSystemHolder";
        // This loader defines the holder class itself instead of delegating, so the holder's own
        // resource lookups pass through the getResource override below; every other class still
        // comes from the parent.
        ClassLoader hiding = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected synchronized Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(holder)) {
                    return super.loadClass(className, resolve);
                }
                // Returning a class this loader already defined avoids defining the same name
                // twice, which defineClass rejects.
                Class<?> loaded = findLoadedClass(className);
                if (loaded != null) {
                    return loaded;
                }
                try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(className, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }

            @Override
            public URL getResource(String resource) {
                // Only names ending in .xsb are hidden; any other resource resolves through the
                // parent as usual.
                return resource.endsWith(".xsb") ? null : super.getResource(resource);
            }
        };
        // Passing true to forName runs the holder's static initializer inside the hiding loader,
        // which is where the failure surfaces.
        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
                () -> Class.forName(holder, true, hiding));
        assertTrue(error.getCause().getMessage().startsWith("Could not instantiate SchemaTypeSystemImpl"));
        assertInstanceOf(InvocationTargetException.class, error.getCause().getCause());
    }
}
