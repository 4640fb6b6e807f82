/* Stand-in for the host's project loading: reads project files in the stand-in's XML format. */
package org.fortiss.af3.project.utils;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EObject;
import org.fortiss.af3.project.model.FileProject;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Loads projects. An element's namespace is the package of its class and its name the class's
 * simple name; its plain attributes go to its setters and its child elements to its contents.
 */
public class ProjectUtils {
	/**
	 * Loads the project file at the path, relative to the plug-in's root (the working
	 * directory). The plug-in's id and the flag are the host's and not used here.
	 */
	public static FileProject loadProjectFromPlugin(String pluginId, String path, boolean flag) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return (FileProject) load(factory.newDocumentBuilder().parse(new File(path)).getDocumentElement());
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot load the project file " + path + ": " + e, e);
		}
	}

	/** Creates the model element of the XML element, with its attributes and children. */
	private static EObject load(Element element) throws ReflectiveOperationException {
		Class<?> type = Class.forName(element.getNamespaceURI() + "." + element.getLocalName());
		EObject object = (EObject) type.getConstructor().newInstance();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			String name = attribute.getLocalName();
			if (attribute.getNamespaceURI() == null) {
				String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
				type.getMethod(setter, String.class).invoke(object, attribute.getValue());
			}
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				object.eContents().add(load((Element) child));
			}
		}
		return object;
	}
}
