package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A caller of the three holders: prints each type system's name and document types, then parses
 * each XML file named on the command line with it and prints whether the document is valid.
 */
public class ValidateDocuments {
    public static void main(String[] args) throws Exception {
        SchemaTypeSystem[] typeSystems = {
                schemaorg_apache_xmlbeans.system.s6CF776D4DD847D3C1F3AABFADC58627E.TypeSystemHolder.typeSystem,
                schemaorg_apache_xmlbeans.system.s79C3B2B69EC284E09C4C15EC13540DE6.TypeSystemHolder.typeSystem,
                schemaorg_apache_xmlbeans.system.sAC7A4D68E92F83330EB8FF8C7ED832FA.TypeSystemHolder.typeSystem};
        for (SchemaTypeSystem typeSystem : typeSystems) {
            System.out.println(typeSystem.getName());
            for (SchemaType documentType : typeSystem.documentTypes()) {
                System.out.println("  document type: " + documentType.getDocumentElementName());
            }
            for (String fileName : args) {
                XmlObject document = typeSystem.parse(new File(fileName), null, null);
                List<XmlError> errors = new ArrayList<>();
                if (document.validate(new XmlOptions().setErrorListener(errors))) {
                    System.out.println("  " + fileName + ": valid");
                } else {
                    System.out.println("  " + fileName + ": invalid " + errors);
                }
            }
        }
    }
}
