/*
 * Creates the schema type system for this compilation during static initialization and exposes it
 * as typeSystem. loadTypeSystem loads SchemaTypeSystemImpl with initialization enabled through the
 * class loader of this holder, then invokes its single Class-parameter constructor with the holder
 * class. classForName resolves the Class objects involved, and holderClass and classClass cache
 * them for reuse.
 */
package schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * A utility class for building and retrieving the type system loader
 * for this schema compilation.
 */
public class TypeSystemHolder {
    private TypeSystemHolder() {
    }

    public static final SchemaTypeSystem typeSystem =
            loadTypeSystem();

    /**
     * Instantiates SchemaTypeSystemImpl through this holder's class loader.
     *
     * @return the typesystem that is compiled when generating this type
     */
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Each ternary resolves its Class only while the cached field is still null. By the
            // time newInstance runs, holderClass was already filled in while the class loader was
            // being chosen.
            return (SchemaTypeSystem) Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true,
                    (holderClass == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA.TypeSystemHolder")) : holderClass)
                            .getClassLoader()).
                    getConstructor(new Class[]{classClass == null ? (classClass = classForName("java.lang.Class")) : classClass}).
                    newInstance(new Object[]{holderClass == null ? (holderClass = classForName("schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA.TypeSystemHolder")) : holderClass});
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        } catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    static java.lang.Class holderClass;

    static java.lang.Class classForName(String name) {
        try {
            try {
                return java.lang.Class.forName(name);
            } catch (ClassNotFoundException e) {
                // Turns ClassNotFoundException into NoClassDefFoundError while keeping the
                // original exception as the cause, so callers need not declare the checked
                // exception.
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Stays null until loadTypeSystem first needs java.lang.Class. No later initializer overwrites
     * it.
     */
    static java.lang.Class classClass;
}
