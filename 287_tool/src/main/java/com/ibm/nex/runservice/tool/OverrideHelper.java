package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class OverrideHelper extends AbstractHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010"; //$NON-NLS-1$
	
	private File overrideFile; 
	private boolean valid = false;
	private Document document;
	
	/**
	 * The file is parsed and validated here. Check isValid() before relying on the document.
	 */
	public OverrideHelper(File overrideFile) {
		if (overrideFile == null) {
			throw new IllegalArgumentException("The argument 'overrideFile' is null");
		}
		
		// Cache the overrides file
		this.overrideFile = overrideFile;

		load();
	}
	
	public File getOverrideFile() {
		return overrideFile;
	}
	
	public boolean isValid() {
		return valid;
	}
	
	/**
	 * Returns null if the overrides are invalid or building fails. Every element with a value
	 * attribute, at any depth, becomes a flat OverrideValue directly under the XMI root, and the
	 * group structure is dropped.
	 */
	public Document createOverrideDocument() {
		Document document = null;
		if (valid) {
			try {
				DocumentBuilderFactory documentBuilderFactory = getDocumentBuilderFactory();
				DocumentBuilder documentBuilder = 
					documentBuilderFactory.newDocumentBuilder();
				document = documentBuilder.newDocument();
				Element xmiElement = document.createElementNS("http://www.omg.org/XMI", "XMI");
				document.appendChild(xmiElement);
				// The xmlns declarations are added as plain attributes so the serialized output
				// carries the prefixes.
				xmiElement.setAttribute("xmlns:xmi", "http://www.omg.org/XMI");
				xmiElement.setAttribute("xmlns:svc", "http://www.ibm.com/nex/ecore/2.2.0/svc");
				addOverrideValues(this.document.getDocumentElement(), xmiElement);
			} catch (Exception ex) {
				severe(Messages.getMessage("OverrideHelper_UnableToCreateDocument"));
			}
		}
		return document;
	}
	
	private void load() {
		// Log the override document's name
		fine(Messages.getMessage("OverrideHelper_LoadingOverrides"), overrideFile.getAbsolutePath());
		
		try {
			// Parse the document
			DocumentBuilderFactory documentBuilderFactory = getDocumentBuilderFactory();
			DocumentBuilder documentBuilder = 
				documentBuilderFactory.newDocumentBuilder();
			document = documentBuilder.parse(new InputSource(new FileInputStream(overrideFile)));
			
			// First check that the namespace and local name for the
			// override's root element are correct
			Element rootElement = document.getDocumentElement();
			String namespaceURI = rootElement.getNamespaceURI();
			fine(Messages.getMessage("OverrideHelper_NamespaceURI"), namespaceURI);
			String localName = rootElement.getLocalName();
			fine(Messages.getMessage("OverrideHelper_LocalName"), localName);
			// The root must be svc:Overrides in this exact namespace. The first invalid group
			// stops validation and valid stays false.
			if ("http://www.ibm.com/nex/ecore/2.2.0/svc".equals(namespaceURI)
					&& "Overrides".equals(localName)) {
				
				// OK so far - now iterate over the override elements and validate them
				NodeList childElements = rootElement.getChildNodes();
				for (int i = 0; i < childElements.getLength(); i++) {
					Node childNode = childElements.item(i);
					if (childNode instanceof Element) {
						if (!validateOverrideGroupElement((Element) childNode)) {
							// Validation failed
							return;
						}
					}
				}
				
				// All validation has passed
				valid = true;
			} else {
				// Root element is invalid
				severe(Messages.getMessage("OverrideHelper_InvalidOverridesDocument"), overrideFile.getAbsolutePath());
			}
		} catch (Exception ex) {
			// Log an error
			severe(Messages.getMessage("OverrideHelper_InvalidXMLDocument"));
		}
	}
	
	private boolean validateOverrideGroupElement(Element element) {
		String namespaceURI = element.getNamespaceURI();
		String localName = element.getLocalName();
		if ("http://www.ibm.com/nex/ecore/2.2.0/svc".equals(namespaceURI)) {
			if (element.hasAttribute("uuid")) {
				// Continue to validate the group's child elements
				// Must have at least one 'attribute' or group-valued override
				NodeList childElements = element.getChildNodes();
				// Only element children are counted, so whitespace or comments alone still make
				// the group empty and invalid.
				int childCount = 0;
				for (int i = 0; i < childElements.getLength(); i++) {
					Node childNode = childElements.item(i);
					if (childNode instanceof Element) {
						Element childElement = (Element) childNode;
						childCount++;
						boolean childValid = false;
						// An element is classed by whether it has a value attribute, not by its
						// name. Elements without one are checked as groups.
						if (childElement.hasAttribute("value")) {
							// An attribute override
							childValid = validateOverrideAttributeElement(childElement);
						} else {
							// Assume a group-valued override
							childValid = validateOverrideGroupElement(childElement);
						}
						
						if (!childValid) {
							// An invalid child element
							return false;
						}
					}
				}
				
				if (childCount == 0) {
					// No valid child elements within the group
					severe(Messages.getMessage("OverrideHelper_ChildlessGroupElementEncountered"), namespaceURI, localName);
					return false;
				}
			} else {
				// Child element is missing 'uuid' attribute
				severe(Messages.getMessage("OverrideHelper_GroupElementMissingUUID"), namespaceURI, localName);
				return false;
			}
		} else {
			// Unknown element found!
			severe(Messages.getMessage("OverrideHelper_UnknownElementEncountered"), namespaceURI, localName);
			return false;
		}
		
		// Validation passed
		return true;
	}

	private boolean validateOverrideAttributeElement(Element element) {
		String namespaceURI = element.getNamespaceURI();
		String localName = element.getLocalName();
		if ("http://www.ibm.com/nex/ecore/2.2.0/svc".equals(namespaceURI)) {
			if (!element.hasAttribute("uuid")) {
				// Attribute element is missing 'uuid' attribute
				severe(Messages.getMessage("OverrideHelper_AttributeElementMissingUUID"), namespaceURI, localName);
				return false;
			}
			// This check can never fail, because the caller only routes elements that have a value
			// attribute here.
			if (!element.hasAttribute("value")) {
				// Attribute element is missing 'value' attribute
				severe(Messages.getMessage("OverrideHelper_AttributeElementMissingValue"), namespaceURI, localName);
				return false;
			}
		} else {
			// Unknown element found!
			severe(Messages.getMessage("OverrideHelper_UnknownElementEncountered"), namespaceURI, localName);
			return false;
		}
		
		// Validation passed
		return true;
	}
	
	public void addOverrideValues(Element source, Element target) {
		// Get the list of child elements and iterate through them
		NodeList childElements = source.getChildNodes();
		for (int i = 0; i < childElements.getLength(); i++) {
			Node childNode = childElements.item(i);
			if (childNode instanceof Element) {
				Element element = (Element) childNode;
				if (element.hasAttribute("value")) {
					// Put out an override element
					String uuid = element.getAttribute("uuid");
					String value = element.getAttribute("value");
					
					Element overrideValue = 
						target.getOwnerDocument().createElementNS("http://www.ibm.com/nex/ecore/2.2.0/svc", "OverrideValue");
					overrideValue.setPrefix("svc");
					overrideValue.setAttribute("uuid", uuid);
					overrideValue.setAttribute("value", value);
					target.appendChild(overrideValue);
				} else {
					// Recurse into the child element
					addOverrideValues(element, target);
				}
			}
		}
	}
}
