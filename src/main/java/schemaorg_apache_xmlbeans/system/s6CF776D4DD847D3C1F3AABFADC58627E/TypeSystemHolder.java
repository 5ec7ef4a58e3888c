/*
 * Builds one shared SchemaTypeSystem when the class initializes by reflectively constructing
 * SchemaTypeSystemImpl through this holder's class loader. The holder's own Class is passed to
 * that constructor. Class lookups go through classForName and are cached in two static fields.
 */
package schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E;

public class TypeSystemHolder
{
    
    public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem = TypeSystemHolder.loadTypeSystem();
    
    private TypeSystemHolder ()
    {
    }
    
    
    // Instantiates SchemaTypeSystemImpl reflectively through this holder's class loader
    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem ()
    {
        try {
            // The constructor taken has a single Class parameter. holderClass is filled while
            // choosing the loader, so the argument expression finds it already cached.
            return (org.apache.xmlbeans.SchemaTypeSystem) Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (TypeSystemHolder.holderClass == null ? TypeSystemHolder.holderClass = TypeSystemHolder.classForName("schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E.TypeSystemHolder") : TypeSystemHolder.holderClass).getClassLoader()).getConstructor(TypeSystemHolder.classClass == null ? TypeSystemHolder.classClass = TypeSystemHolder.classForName("java.lang.Class") : TypeSystemHolder.classClass).newInstance(TypeSystemHolder.holderClass == null ? TypeSystemHolder.holderClass = TypeSystemHolder.classForName("schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E.TypeSystemHolder") : TypeSystemHolder.holderClass);
        } catch (final ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        } catch (final java.lang.Exception e2) {
            // Covers reflection failures such as a missing constructor, or an exception raised
            // inside it.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e2.toString() + "): is the version of xbean.jar correct?", e2);
        }
    }
    
    /**
     * Both stay null until their first lookup.
     */
    static Class holderClass;
    static Class classClass;
    
    static Class classForName (final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // An Error here is not an Exception, so it escapes both catch blocks in
            // loadTypeSystem.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
