package com.ibm.nex.core.models.migration;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Migration helper functions for OIS models from 2.1 to 2.2.
 * 
 *
 */
public class OISMigrationHelper21To22 extends AbstractMigrationHelper {

	/**
	 * Leading character is U+FFFD, the Unicode replacement character.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";	

	/**
	 * The 2.1.0 OIM URI is a prefix of the distributed and zos URIs. Replacing it alone already
	 * turns ".../2.1.0/oim/zos" into ".../2.2.3/oim/zos", so whatever the map order, the result is
	 * the same.
	 */
	public static final String OIM_NAMESPACE_URI_210 = "http://www.ibm.com/nex/ecore/2.1.0/oim";
	public static final String OIM_NAMESPACE_URI_223 = "http://www.ibm.com/nex/ecore/2.2.3/oim";
	
	public static final String DISTRIBUTED_NAMESPACE_URI_210 = "http://www.ibm.com/nex/ecore/2.1.0/oim/distributed";
	public static final String DISTRIBUTED_NAMESPACE_URI_223 = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed";
	
	public static final String ZOS_NAMESPACE_URI_210 = "http://www.ibm.com/nex/ecore/2.1.0/oim/zos";
	public static final String ZOS_NAMESPACE_URI_223 = "http://www.ibm.com/nex/ecore/2.2.3/oim/zos";
	
	/** Distributed platform identifier */
	public static final String DISTRIBUTED_PLATFORM_ID = "com.ibm.nex.ois.runtime.productplatform.distributed";
	/** Zos platform identifier */
	public static final String ZOS_PLATFORM_ID = "com.ibm.nex.ois.runtime.productplatform.zos";
	
	/**
	 * Performs URI migration for an OIS service request, result assignment, policy, or command document
	 * 
	 * @param document The document containing an OIM model
	 * @param response The respose output stream for the API response
	 * @throws IOException
	 */
	public static void migrateOIMServiceRequest(
			Document document, 
			OutputStream response) 
			throws IOException {
		
		try {
			
			// Initial capacity 3 matches the three URI pairs added below.
			Map<String, String> uriMap = new HashMap<String, String>(3);
			
			uriMap.put(
					OIM_NAMESPACE_URI_210, 
					OIM_NAMESPACE_URI_223);
			
			uriMap.put(
					DISTRIBUTED_NAMESPACE_URI_210, 
					DISTRIBUTED_NAMESPACE_URI_223);
			
			uriMap.put(
					ZOS_NAMESPACE_URI_210, 
					ZOS_NAMESPACE_URI_223);
			
			// Only the bytes written to response are migrated; the passed Document keeps the 2.1.0
			// URIs.
			byte[] migratedRequest = migrateDocumentElementURIs(document, uriMap);
			
			response.write(migratedRequest);

		} catch (DOMException e) {
			throw new RuntimeException(e);
		} 
	}
	
	/**
	 * Determine if the current model is an OIM model or not
	 * 
	 * @param document The model, as a Document
	 * 
	 * @return true if the document is an OIM model, false otherwise
	 */
	public static boolean isOIMModel(Document document) {
		try {
			Element xmi = document.getDocumentElement();
			
			NodeList childNodes = xmi.getChildNodes();
			
			// Only direct children of the root are checked, and the first element with a
			// recognised platform decides the result.
			for (int i = 0; i < childNodes.getLength(); i++) {
				
				Node node = childNodes.item(i);
				
				if (node instanceof Element) {
					Element childElement = (Element) node;
					
					// DOM returns an empty string, not null, when the attribute is absent, so the
					// empty check is the one that matters.
					String productPlatform = childElement.getAttribute("productPlatform");
					
					if (productPlatform != null && !productPlatform.isEmpty()) {
						if (productPlatform.equals(DISTRIBUTED_PLATFORM_ID) ||
								productPlatform.equals(ZOS_PLATFORM_ID)) {
							return true;
						}
					} 
				}
			}
			
			return false;
			
		} catch (DOMException e) {
			throw new RuntimeException(e);
		}
	}
}
