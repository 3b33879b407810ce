package com.ibm.nex.core.models.migration;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a base class for common OIS migration helper functions.
 * 
 *
 */
public class AbstractMigrationHelper {

	/**
	 * Leading character is U+FFFD, the Unicode replacement character.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";	

	/**
	 * Performs URI migration for an OIS service request, result assignment, policy, or command document
	 * 
	 * @param request The request input stream for the API request
	 * @param response The respose output stream for the API response
	 * @param uriMap The mapping from old to new URI names
	 * @throws IOException 
	 */
	public static void migrateURIs(
			InputStream request, 
			OutputStream response, 
			Map<String, String>uriMap) 
			throws IOException {
		try {
			
			// The whole document first passes through text replacement; then only direct child
			// elements of the root have their attributes migrated below.
			Document document = RestHelper.parseDocument(request);
			
			document = RestHelper.parseDocument(new ByteArrayInputStream(migrateDocumentElementURIs(document, uriMap)));
			
			Element docElement = document.getDocumentElement();
			
			NodeList nodeList = docElement.getChildNodes();
			int length = nodeList.getLength();
			
			// Renaming an attribute in place leaves the child list the same, so the length read
			// once above stays valid.
			for (int i = 0; i < length; i++) {
				Node node = nodeList.item(i);
				
				if(node instanceof Element) {
					
					Element element = (Element) node;
					
					migrateAttributes(element, uriMap);
				}
			}
			
			// The stream is written from the DOM, so it carries the attribute renames made in the
			// loop.
			RestHelper.writeDocument(document, response);

		} catch (DOMException e) {
			throw new RuntimeException(e);
		} catch (RestException e) {
			throw new RuntimeException(e);
		}

	}
	
	/**
	 * Performs a URI migration for an OIS service request, result assignment, policy, or command document.
	 * This migration only takes into account document-level namespace URIs.
	 * 
	 * @param document The document containing XML migration data
	 * @param uriMap The mapping from old to new URI names
	 * @return the URI migrated document as a byte[] (UTF-8 encoding)
	 */
	public static byte[] migrateDocumentElementURIs(Document document, Map<String, String> uriMap) {
		// The Document is serialized to a separate buffer and is never changed; callers must use
		// the returned bytes.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		try {
			RestHelper.writeDocument(document, baos);
			return replaceURIMap(baos.toByteArray(), uriMap);	
		} catch (RestException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
		
	}
	
	private static void migrateAttributes(
			Element element, 
			Map<String, String> uriMap) {

		NamedNodeMap nodeMap = element.getAttributes();
		
		int attributeCount = nodeMap.getLength();
		
		// renameNode may return a new node, so the loop relies on the rename keeping the attribute
		// count unchanged.
		for (int i = 0; i < attributeCount; i++) {
			
			Node node = nodeMap.item(i);
			
			if(node instanceof Attr) {
				Attr attr = (Attr) node;
				
				migrateAttribute(attr, uriMap);
			}
		}
	}
	
	/**
	 * A mapped namespace URI takes priority; the attribute value is looked up only when the
	 * namespace has no mapping. An empty replacement counts as no mapping.
	 */
	private static void migrateAttribute(Attr attribute, Map<String, String> uriMap) {

		String attrURI = attribute.getNamespaceURI();
		String replacementURI = uriMap.get(attrURI);
		
		if (replacementURI != null && !replacementURI.isEmpty()) {
			Document document = attribute.getOwnerDocument();
			
			document.renameNode(attribute, replacementURI, attribute.getNodeName());
		} else {
			
			String value = attribute.getValue();
			
			replacementURI = uriMap.get(value);
			
			if (replacementURI != null && !replacementURI.isEmpty()) {
				
				Document document = attribute.getOwnerDocument();
				
				// The namespace is kept as it was, so only the value changes, e.g. a value equal
				// to an old URI becomes the new URI.
				Attr newNode = (Attr) document.renameNode(attribute, attrURI, attribute.getNodeName());
				
				newNode.setValue(replacementURI);
			}
		}
	}
	
	/**
	 * Performs map-based string replacements on a byte[].  This has limited use, and is generally
	 * used as a way to deal with namespace replacements being performed without changing a
	 * document object model container.
	 * 
	 * @param document The document, as the byte[] (UTF-8 encoding)
	 * @param uriMap the mapping from old value to new value to be used in replacement operations
	 * @return string replaced document, as byte[] (UTF-8 encoding)
	 * @throws CoreException
	 */
	public static byte[] replaceURIMap(byte[] document, Map<String, String> uriMap) throws CoreException {
		String documentLiteral = null;
		
		try {
			// The bytes must be UTF-8; other encodings would be decoded wrongly before the
			// replacements run.
			documentLiteral = new String(document, "UTF-8");
			
			Set<Entry<String, String>> mapEntries = uriMap.entrySet();
			
			// Replacement is plain substring replacement in map order. When one key is a prefix of
			// another, the shorter key may rewrite the longer one's matches first. Matches inside
			// text content are replaced as well.
			for (Entry<String, String> entry : mapEntries) {
				documentLiteral = documentLiteral.replace(
						entry.getKey(), 
						entry.getValue());
			}
			
			return documentLiteral.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new CoreException(new Status(
					IStatus.ERROR, 
					CoreMigrationPlugin.PLUGIN_ID, 
					"Could not obtain request as UTF-8 byte array"));
		}
	}
}
