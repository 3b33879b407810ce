/*
 * Migrates 2.1-era XML documents to their 2.2 form: service requests, services, logical data
 * models and service responses. The string and byte-array entry points only do text substitution.
 * The stream entry points parse the input into a DOM and rewrite the root's namespace declarations
 * with migrateNamespace. They then replace each top-level child in a 2.1 namespace with a copy in
 * the 2.2 namespace. Except for responses, the rewritten DOM is serialized and reloaded as an EMF
 * model so policy-binding properties can be patched before the model is saved. DOM, REST and core
 * failures are rethrown as RuntimeException, while IOException propagates unchanged.
 */
package com.ibm.nex.core.models.migration;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.ois.executor.overrides.ExecutorOverrideDecorator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stateless holder of static migration routines; every method works only on its arguments, so
 * calls may run in any order.
 */
public class MigrationHelper21To22 extends AbstractMigrationHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	// MigrationHelper21To22 constants
	
	public static final String SERVICE_REQUEST_START_21 = "<svc:ServiceRequest"; //$NON-NLS-1$
	/**
	 * Start and end tags of the root request element; both forms in this group are rewritten to
	 * their executor-request counterparts.
	 */
	public static final String SERVICE_REQUEST_END_21 = "</svc:ServiceRequest>"; //$NON-NLS-1$
	public static final String SERVICE_REQUEST_START_22 = "<svc:ExecutorServiceRequest"; //$NON-NLS-1$
	public static final String SERVICE_REQUEST_END_22 = "</svc:ExecutorServiceRequest>"; //$NON-NLS-1$
	
	/**
	 * Version path segment; plain text replacement of this segment also rewrites any namespace URI
	 * that contains it.
	 */
	public static final String SERVICE_REQUEST_VERSION_21 = "ecore/2.1/svc"; //$NON-NLS-1$
	public static final String SERVICE_REQUEST_VERSION_22 = "ecore/2.2.0/svc"; //$NON-NLS-1$
	
	/**
	 * Namespace URIs recognized as 2.1 input, each paired with the 2.2 URI it is migrated to.
	 */
	public static final String SERVICE_NAMESPACE_URI_21 = "http://www.ibm.com/nex/ecore/2.1/svc"; //$NON-NLS-1$
	public static final String SERVICE_NAMESPACE_URI_22 = "http://www.ibm.com/nex/ecore/2.2.0/svc"; //$NON-NLS-1$
	public static final String POLICY_NAMESPACE_URI_21 = "http://www.ibm.com/nex/ecore/2.1/policy"; //$NON-NLS-1$
	public static final String POLICY_NAMESPACE_URI_22 = "http://www.ibm.com/nex/ecore/2.2.0/policy"; //$NON-NLS-1$
	
	/**
	 * Datastore property keys that are added with empty values when absent, so migrated maps
	 * always carry them.
	 */
	public static final String PROPERTY_DATABASE_TYPE = "database.type";
	public static final String PROPERTY_DATABASE_CHARSET = "database.charset";
	public static final String PROPERTY_CONNECTION_STRING = "connection.string";
	
	/**
	 * OIM namespaces map from 2.1.0 directly to 2.2.3, unlike the service and policy namespaces.
	 */
	public static final String OIM_ZOS_NAMESPACE_URI_223 = "http://www.ibm.com/nex/ecore/2.2.3/oim/zos"; //$NON-NLS-1$
	public static final String OIM_ZOS_NAMESPACE_URI_210 = "http://www.ibm.com/nex/ecore/2.1.0/oim/zos"; //$NON-NLS-1$
	public static final String OIM_DIST_NAMESPACE_URI_223 = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed"; //$NON-NLS-1$
	public static final String OIM_DIST_NAMESPACE_URI_210 = "http://www.ibm.com/nex/ecore/2.1.0/oim/distributed"; //$NON-NLS-1$
	
	/**
	 * Decodes the bytes as UTF-8, delegates to the String overload and re-encodes the result as
	 * UTF-8. The parameter and local are nulled once used so the large input buffers are no longer
	 * referenced while the output is built.
	 */
	public static final byte[] migrateServiceRequest(byte [] request) throws CoreException {
		try {
			String inputRequest = new String(request, "UTF-8");
			request = null;
			String outputRequest = migrateServiceRequest(inputRequest);
			inputRequest = null;
			return outputRequest.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by the Java platform, so this branch exists only to
			// satisfy the checked exception.
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.models.migration", "Could not obtain request as UTF-8 byte array"));
		}
	}

	/**
	 * Pure text substitution with no XML parsing: it renames the root start and end tags and
	 * replaces every occurrence of the version segment. An empty string comes back empty, and
	 * input without these substrings comes back unchanged.
	 */
	public static final String migrateServiceRequest(String request)
			throws CoreException {
		
		String migratedRequest = request.replace(SERVICE_REQUEST_START_21, SERVICE_REQUEST_START_22);
		request = null;
		
		migratedRequest = migratedRequest.replace(SERVICE_REQUEST_END_21, SERVICE_REQUEST_END_22);
		migratedRequest = migratedRequest.replace(SERVICE_REQUEST_VERSION_21, SERVICE_REQUEST_VERSION_22);
		
		return migratedRequest;
	}
	
	/**
	 * Full DOM and EMF migration of a service request. OIM requests are handed to the OIS helper,
	 * which writes the output itself. Every other request is renamed and re-namespaced in the DOM,
	 * reloaded as an ExecutorServiceRequest, has its policy properties patched and its override
	 * groups decorated, and is then saved to the output stream.
	 */
	public static void migrateServiceRequest(InputStream inputStream,
			OutputStream outputStream) throws IOException {

		try {

			// parse the document
			Document req = RestHelper.parseDocument(inputStream);
			
			// if this is an OIM request, use the OIM migration helper
			if (OISMigrationHelper21To22.isOIMModel(req)) {
				// Returning here skips all later steps, because the OIM helper has already
				// produced the complete output.
				OISMigrationHelper21To22.migrateOIMServiceRequest(req, outputStream);
				return;
			}
			
			// get the document element
			Element xmi = req.getDocumentElement();
			
			// Namespace declarations on the root are rewritten first, so copied elements resolve
			// their prefixes to the 2.2 URIs.
			migrateNamespace(xmi);
			
			// get all of the child nodes
			NodeList childNodes = xmi.getChildNodes();
			
			// iterate over all child nodes of the document element
			for ( int i = 0; i < childNodes.getLength(); i++ ) {
				
				// get the node
				Node node = childNodes.item(i);
				
				// if it is an element node
				if (node instanceof Element) {
					
					// cast it
					Element childElement = (Element) node;
					
					// if it is in a 2.1 namespace
					if (isIn21Namespace(childElement)) {
						
						// create a new element using the 2.2 namespace
						Element newElement = req.createElement(childElement.getPrefix() + ":" + childElement.getLocalName()); //$NON-NLS-1$
						
						// The root request element is renamed and stamped with a product platform.
						// Every other 2.1 element keeps its prefix and local name.
						if ("ServiceRequest".equals(childElement.getLocalName())) {
							
							// create a new element using the 2.2 namespace
							newElement = req.createElement(childElement.getPrefix() + ":" + "ExecutorServiceRequest"); //$NON-NLS-1$ //$NON-NLS-2$
							
							// set the product platform
							newElement.setAttribute("productPlatform", "com.ibm.nex.ois.runtime.productplatform.soa"); //$NON-NLS-1$ //$NON-NLS-2$
						}
						
						// Attributes and children must be copied before the swap, because the old
						// element is detached from the document once it is replaced.
						copyAttributesAndChildren(req, childElement, newElement);
						
						// The replacement takes the same position in the live NodeList, so index i
						// stays valid and the loop neither skips nor repeats a sibling.
						xmi.replaceChild(newElement, childElement);
					}
				}
			}
			
			// The DOM is serialized and reparsed as an EMF model because the remaining fixes need
			// the typed policy API rather than raw elements.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			RestHelper.writeDocument(req, baos);

			ExecutorServiceRequest requestModel = EcoreUtils.loadModel(baos.toByteArray(), ExecutorServiceRequest.class);

			// if no request type, then set it to the right one presuming
			// it is a service based on the presence or absence of target datastore policies
			String requestType = requestModel.getType();
			// Only a missing or empty type is defaulted. A request with no target datastore
			// policies becomes a transform service; otherwise it becomes a subset service.
			if (requestType == null || requestType.isEmpty()) {
				if (PolicyModelHelper.getDataStorePolicies(requestModel.getExecutionPlan().getTargetPolicyBindings()).size() == 0) {
					requestModel.setType("com.ibm.nex.datatools.svc.ui.transformService");
				}
				else {
					requestModel.setType("com.ibm.nex.datatools.svc.ui.subsetService");
				}
			}
			
			// fix up the data store policy property
			List<PolicyBinding> sourceDatastorePolicyBindings = PolicyModelHelper.getDataStorePolicies(requestModel.getExecutionPlan().getSourcePolicyBindings());
			// The same amendment runs on the source bindings and the target bindings, so both
			// sides end up with the required map keys.
			ammendDataStorePolicyProperties(sourceDatastorePolicyBindings);
			List<PolicyBinding> targetDatastorePolicyBindings = PolicyModelHelper.getDataStorePolicies(requestModel.getExecutionPlan().getTargetPolicyBindings());
			ammendDataStorePolicyProperties(targetDatastorePolicyBindings);
			
			// fix up LOOKUP datastore path
			correctLookupDatastorePath(sourceDatastorePolicyBindings);
			// Both datastore lists are computed once and reused for the lookup path fix after the
			// property amendment.
			correctLookupDatastorePath(targetDatastorePolicyBindings);

			//        fix up custom hash value path
			fixShortedHashValuePaths(PolicyModelHelper.getPolicyBindingsByType(requestModel.getExecutionPlan().getSourcePolicyBindings(), "com.ibm.nex.core.models.policy.hashValueComputationPolicy"));

			// The decorator is applied only after the service-plan override group has been
			// removed.
			ExecutorOverrideDecorator decorator = new ExecutorOverrideDecorator();
			
			// drop the service plan override group before decorating
			EList<OverrideGroupDescriptor> overrideGroupDescriptors = requestModel.getOverrideGroups();
			// Removal searches for the servicePlan group and stops at the first match. For
			// example, ids [A, servicePlan, B] record index 1 in slot 0 and remove that one entry.
			if ( overrideGroupDescriptors != null && ! overrideGroupDescriptors.isEmpty() ) {
				int index = 0;
				int [] foundIndices = new int[overrideGroupDescriptors.size()];
				// The -1 sentinel in slot 0 means no match. If a match is found, the slot is
				// overwritten with its index, so the check below can tell the two cases apart.
				foundIndices[0] = -1;
				int nextFoundIndex = 0;
				for (OverrideGroupDescriptor overrideGroupDescriptor : overrideGroupDescriptors ) {
					if ( overrideGroupDescriptor.getId().equals("com.ibm.nex.ois.executor.servicePlan" )) {
						foundIndices[nextFoundIndex++]=index;
						break;
					}
					index++;
				}
				// Recorded indices are removed from the last to the first, so earlier removals
				// cannot shift the positions of later ones.
				if ( foundIndices[0] >=0 ) {
					for(int idx=nextFoundIndex-1;idx>=0;idx--) {
						overrideGroupDescriptors.remove(foundIndices[idx]);
					}
				}
			}
			
			// Decoration runs on the cleaned model, right before it is saved, so any override
			// groups it adds are written out.
			decorator.decorate(requestModel);
			
			EcoreUtils.saveModel(requestModel, outputStream);
		} 
		catch ( DOMException e ) {	
			// These checked failures become unchecked, so callers only have to declare
			// IOException.
			throw new RuntimeException(e);
		}
		catch ( RestException e) {
			throw new RuntimeException(e);
		}
		catch ( CoreException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For each datastore binding whose property map exists, this adds the type, charset and
	 * connection-string keys with empty values, and adds a URL entry if one is missing. Keys that
	 * are already present keep their values. A null list or a missing property, binding or map is
	 * skipped.
	 */
	private static void ammendDataStorePolicyProperties(List<PolicyBinding> datastorePoliyBindings) {
		if (datastorePoliyBindings != null) {
			for (PolicyBinding policyBinding: datastorePoliyBindings) {
				PolicyProperty property = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
				if (property != null) {
					MapPropertyBinding binding = (MapPropertyBinding) property.getBinding();
					if (binding != null) {
						@SuppressWarnings("unchecked")
						EMap<String, String> propMap = binding.getValueMap();
						if (propMap != null) {
							if (!propMap.containsKey(PROPERTY_DATABASE_TYPE)) {
								propMap.put(PROPERTY_DATABASE_TYPE, "");
							}
							if (!propMap.containsKey(PROPERTY_DATABASE_CHARSET)) {
								propMap.put(PROPERTY_DATABASE_CHARSET, "");
							}
							if (!propMap.containsKey(PROPERTY_CONNECTION_STRING)) {
								propMap.put(PROPERTY_CONNECTION_STRING, "");
							}
							
							// if the URL is not in the property, put it in there
							if (!propMap.containsKey("org.eclipse.datatools.connectivity.db.URL")) {
								// When there is no dataStoreURL property, the URL entry is still
								// added with an empty value.
								String url = "";
								PolicyProperty urlProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreURL");
								if (urlProperty != null) {
									BaseJavaTypePropertyBinding urlBinding = (BaseJavaTypePropertyBinding) urlProperty.getBinding();
									// The URL is taken from the binding's current value and copied
									// into the map under the connectivity URL key.
									url = urlBinding.getValue();
								}
								propMap.put("org.eclipse.datatools.connectivity.db.URL", url);
							}
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * Migrates a standalone Service document. Unlike the request path, new elements are created
	 * with createElementNS, so each keeps its qualified tag name and gets the 2.2 URI. The Service
	 * element is then adjusted, the document is reloaded as a Service model, and datastore
	 * properties and lookup paths are patched.
	 */
	public static void migrateService(InputStream inputStream, OutputStream outputStream) throws IOException {
		
		try {

			// parse the document
			Document req = RestHelper.parseDocument(inputStream);
			
			// get the document element
			Element xmi = req.getDocumentElement();
			
			migrateNamespace(xmi);
			
			// get all of the child nodes
			NodeList childNodes = xmi.getChildNodes();
			
			// iterate over all child nodes of the document element
			for ( int i = 0; i < childNodes.getLength(); i++ ) {
				
				// get the node
				Node node = childNodes.item(i);
				
				// if it is an element node
				if (node instanceof Element) {
					
					// cast it
					Element childElement = (Element) node;
					
					// if it is in a 2.1 namespace
					if (isIn21Namespace(childElement)) {
						
		                // newElement stays null for a namespace with no mapping. In that case the
		                // element is left in place instead of being replaced.
		                Element newElement = null;
						if (SERVICE_NAMESPACE_URI_21.equals(childElement.getNamespaceURI())) {
							
							// create a new element using the 2.2 namespace
							newElement = req.createElementNS(SERVICE_NAMESPACE_URI_22, childElement.getTagName());
						}
						else if (POLICY_NAMESPACE_URI_21.equals(childElement.getNamespaceURI())) {
							// create a new element using the 2.2 namespace
							newElement = req.createElementNS(POLICY_NAMESPACE_URI_22, childElement.getTagName());
						}
						else if (OIM_ZOS_NAMESPACE_URI_210.equals(childElement.getNamespaceURI())) {
							// create a new element using the 2.2 namespace
							newElement = req.createElementNS(OIM_ZOS_NAMESPACE_URI_223, childElement.getTagName());
						}
						else if (OIM_DIST_NAMESPACE_URI_210.equals(childElement.getNamespaceURI())) {
							// create a new element using the 2.2 namespace
							newElement = req.createElementNS(OIM_DIST_NAMESPACE_URI_223, childElement.getTagName());
						}
						if (newElement != null) {
							copyAttributesAndChildren(req, childElement, newElement);
							// Replacing at the same index keeps the live child list aligned with
							// i, just as in the request migration.
							xmi.replaceChild(newElement, childElement);
						}
					}
				}
			}
			
			// The Service element can only be found under the 2.2 URI because the namespace
			// migration and element replacement have already run.
			Element service = RestHelper.getFirstChildElementNS(xmi, SERVICE_NAMESPACE_URI_22, "Service");
            if ( service != null ) {
                service.setAttribute("productPlatform", "com.ibm.nex.ois.runtime.productplatform.soa"); //$NON-NLS-1$ //$NON-NLS-2$
                // The type is set only when no datastore policy appears anywhere in the document.
                // Otherwise any existing type attribute is left as it is.
                if ( ! hasDatastorePolicy(req) ) {
                	service.setAttribute("type", "com.ibm.nex.datatools.svc.ui.transformService"); //$NON-NLS-1$ //$NON-NLS-2$
                }
                // The Service element is expected to have an accessPlan child, which is retyped
                // here so EMF loads it as a ServiceAccessPlan and the instanceof check below
                // matches.
                Element accessPlan = RestHelper.getFirstChildElement( service, "accessPlan");
                accessPlan.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "svc:ServiceAccessPlan"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			RestHelper.writeDocument(req, baos);

			Service serviceModel = EcoreUtils.loadModel(baos.toByteArray(), Service.class);

			AccessPlan ap = serviceModel.getAccessPlan();
			// Only a ServiceAccessPlan carries source and target policy bindings. Any other access
			// plan is saved without the datastore fixes.
			if (ap instanceof ServiceAccessPlan) {
				ServiceAccessPlan sap = (ServiceAccessPlan) ap;
				List<PolicyBinding> sourceDatastorePolicyBindings = PolicyModelHelper.getDataStorePolicies(sap.getSourcePolicyBindings());
				ammendDataStorePolicyProperties(sourceDatastorePolicyBindings);
				List<PolicyBinding> targetDatastorePolicyBindings = PolicyModelHelper.getDataStorePolicies(sap.getTargetPolicyBindings());
				ammendDataStorePolicyProperties(targetDatastorePolicyBindings);
				
				// fix up LOOKUP datastore path
				correctLookupDatastorePath(sourceDatastorePolicyBindings);
				correctLookupDatastorePath(targetDatastorePolicyBindings);
			}
			
			EcoreUtils.saveModel(serviceModel, outputStream);
		}
		catch ( DOMException e ) {	
			// CoreException is not caught here because nothing in this method's try block declares
			// it.
			throw new RuntimeException(e);
		}
		catch ( RestException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Scans every element whose tag name is exactly "policy", in document order. It returns true
	 * at the first one with the datastore policy id, and false if there are none.
	 */
	private static boolean hasDatastorePolicy(Document doc) {
		NodeList policies = doc.getElementsByTagName("policy"); //$NON-NLS-1$
		if ( policies != null ) {
			for(int i=0;i<policies.getLength();i++) {
				Element policy = (Element) policies.item(i);
				if ("com.ibm.nex.ois.runtime.policy.dataStorePolicy".equals(policy.getAttribute("id"))) { //$NON-NLS-1$ //$NON-NLS-2$
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Rewrites the old relative database path to the shared location in both the property map's
	 * URL entry and the dataStoreURL property. For example, ../../../../server/database/optim/x
	 * becomes ../shared/server/database/optim/x, and every occurrence in the string is replaced.
	 */
	private static void correctLookupDatastorePath(List<PolicyBinding> datastorePoliyBindings) {
		for (PolicyBinding policyBinding: datastorePoliyBindings) {
			PolicyProperty property = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
			if (property != null) {
				@SuppressWarnings("unchecked")
				MapPropertyBinding binding = (MapPropertyBinding) property.getBinding();
				String url = binding.getValueMap().get("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
				if (url != null && url.contains("../../../../server/database/optim")) { //$NON-NLS-1$
					binding.getValueMap().put("org.eclipse.datatools.connectivity.db.URL", url.replace("../../../../server/database/optim", "../shared/server/database/optim")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			// The standalone URL property is checked independently, so it is fixed even when the
			// policy has no property map.
			PolicyProperty urlProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreURL");
			if (urlProperty != null) {
				BaseJavaTypePropertyBinding urlBinding = (BaseJavaTypePropertyBinding) urlProperty.getBinding();
				String url = urlBinding.getValue();
				if (url != null && url.contains("../../../../server/database/optim")) { //$NON-NLS-1$
					urlBinding.setValue(url.replace("../../../../server/database/optim", "../shared/server/database/optim")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			
		}
	}
	
	/**
	 * True only for the four 2.1-era URIs. Elements with no namespace, or in any other namespace,
	 * are left alone by the callers.
	 */
	private static boolean isIn21Namespace(Element element) {
		String nsURI = element.getNamespaceURI();
		if (SERVICE_NAMESPACE_URI_21.equals(nsURI) ||
			POLICY_NAMESPACE_URI_21.equals(nsURI) ||
			OIM_ZOS_NAMESPACE_URI_210.equals(nsURI) ||
			OIM_DIST_NAMESPACE_URI_210.equals(nsURI)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Rewrites only declarations on this element that use the fixed prefixes svc, policy, zos and
	 * distributed, and only when their value is exactly the 2.1 URI. Declarations under other
	 * prefixes, or on descendant elements, are left unchanged.
	 */
	private static void migrateNamespace(Element element) {
		
		Attr svcNSNode = element.getAttributeNode("xmlns:svc");
		if (svcNSNode != null) {
			if (SERVICE_NAMESPACE_URI_21.equals(svcNSNode.getValue())) {
				svcNSNode.setValue(SERVICE_NAMESPACE_URI_22);
			}
		}
		
		Attr policyNSNode = element.getAttributeNode("xmlns:policy");
		if (policyNSNode != null) {
			if (POLICY_NAMESPACE_URI_21.equals(policyNSNode.getValue())) {
				policyNSNode.setValue(POLICY_NAMESPACE_URI_22);
			}
		}
		
		Attr oimZosNSNode = element.getAttributeNode("xmlns:zos");
		if (oimZosNSNode != null) {
			if (OIM_ZOS_NAMESPACE_URI_210.equals(oimZosNSNode.getValue())) {
				oimZosNSNode.setValue(OIM_ZOS_NAMESPACE_URI_223);
			}
		}

		Attr oimDistNSNode = element.getAttributeNode("xmlns:distributed");
		if (oimDistNSNode != null) {
			if (OIM_DIST_NAMESPACE_URI_210.equals(oimDistNSNode.getValue())) {
				oimDistNSNode.setValue(OIM_DIST_NAMESPACE_URI_223);
			}
		}
}

	/**
	 * Deep-copies every attribute and child of oldElement onto newElement, keeping their order.
	 * Because importNode makes copies within the same document, the originals stay attached until
	 * the caller replaces oldElement.
	 */
	private static void copyAttributesAndChildren(Document doc, Element oldElement, Element newElement) {
		NamedNodeMap attrs = oldElement.getAttributes();
		if (attrs != null) {
			for ( int j = 0; j < attrs.getLength(); j++) {
				Attr attr = (Attr)doc.importNode(attrs.item(j), true);
				// setNamedItem replaces any attribute of the same name already on newElement, such
				// as a productPlatform set earlier by the caller.
				newElement.getAttributes().setNamedItem(attr);
			}
		}
        for (Node child = oldElement.getFirstChild();
                child != null; child = child.getNextSibling()) {
            newElement.appendChild(doc.importNode(child, true));
        }
	}
	
	/**
	 * Namespace declarations are rewritten only when the document is recognized as a logical data
	 * model. The document is then always reloaded as a logical Package, has its datastore and hash
	 * policies and datastore package annotations patched, and is saved.
	 */
	public static void migrateOptimLogicalModel(InputStream inputStream,
			OutputStream outputStream) throws IOException {

		try {
			// parse the document
			Document document = RestHelper.parseDocument(inputStream);

			// if it's a logical model
			if (isOptimLogicalModel(document)) {
				// get the document element
				Element xmi = document.getDocumentElement();

				migrateNamespace(xmi);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			RestHelper.writeDocument(document, baos);

			// The model is reloaded even when no namespace change was made, so the property fixes
			// below apply to every input.
			com.ibm.db.models.logical.Package rootPackage = EcoreUtils.loadModel(baos.toByteArray(), com.ibm.db.models.logical.Package.class);

			List<DataAccessPlan> daps = ServiceModelHelper.getDataAccessPlans(rootPackage);
			if (daps != null) {
				for (DataAccessPlan dap : daps) {

					// Bindings are looked up by policy id within each data access plan, not by the
					// request-level binding lists.
					List<PolicyBinding> datastorePolicyBindings = ServiceModelHelper.getPolicyBindingsByPolicyID(dap, "com.ibm.nex.ois.runtime.policy.dataStorePolicy");
					ammendDataStorePolicyProperties(datastorePolicyBindings);

					List<PolicyBinding> hashPolicyBindings = ServiceModelHelper.getPolicyBindingsByPolicyID(dap, "com.ibm.nex.core.models.policy.hashValueComputationPolicy");
					fixShortedHashValuePaths(hashPolicyBindings);
				}
			}

			// Datastore packages get the same three empty-valued keys, but only when their UDP
			// annotation already has a schema entry.
			List<com.ibm.db.models.logical.Package> datastorePackages = ServiceModelHelper.getDataStorePackages(rootPackage);
			for (com.ibm.db.models.logical.Package pkg : datastorePackages) {
				EAnnotation annotation = pkg.getEAnnotation("UDP");
				if (annotation != null) {
					EMap<String,String> details = annotation.getDetails();
					if ( details  != null && details.containsKey("ibm.optim.Schema") ) {
						// add in the database type props if not present
						if ( ! details.containsKey(PROPERTY_DATABASE_TYPE)) {
							details.put(PROPERTY_DATABASE_TYPE, "");
						}
						if ( ! details.containsKey(PROPERTY_DATABASE_CHARSET)) {
							details.put(PROPERTY_DATABASE_CHARSET, "");
						}
						if ( ! details.containsKey(PROPERTY_CONNECTION_STRING)) {
							details.put(PROPERTY_CONNECTION_STRING, "");
						}
					}
				}
			}

			EcoreUtils.saveModel(rootPackage, outputStream);

		} catch (DOMException e) {
			throw new RuntimeException(e);
		} catch (RestException e) {
			throw new RuntimeException(e);
		}
		 catch ( CoreException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Prepends the trigger-table path prefix to the hash path and value lists. For example,
	 * "a/Package1/S/T" has "/Package1/" at index 1; searching from 11 finds "/" at 12, giving
	 * endIndex 13 and the prefix "a/Package1/S/".
	 */
	private static void fixShortedHashValuePaths(List<PolicyBinding> hashPolicyBindings) {
		if ( hashPolicyBindings != null ) {
			for(PolicyBinding policyBinding:hashPolicyBindings) {
				String prefix = ""; //$NON-NLS-1$
				PolicyProperty property = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.lookupActionTriggerTable"); //$NON-NLS-1$
				if ( property != null ) {
					@SuppressWarnings("unchecked")
					BaseJavaTypePropertyBinding triggerEntityBinding = (BaseJavaTypePropertyBinding) property.getBinding();
					if ( triggerEntityBinding != null ) {
						String triggerEntity = triggerEntityBinding.getValue();
						if ( triggerEntity != null ) {
							int index = triggerEntity.indexOf("/Package1/"); //$NON-NLS-1$
							if ( index >= 0 ) {
								// If there is no slash after the package segment, indexOf returns
								// -1, endIndex becomes 0 and the prefix stays empty.
								int endIndex = triggerEntity.indexOf("/", index+10)+1; //$NON-NLS-1$
								prefix = triggerEntity.substring(0, endIndex);
							}
						}
					}
				}
				PolicyProperty hashPathProperty = PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.hashPathListProperty"); //$NON-NLS-1$
				if ( hashPathProperty != null ) {
					@SuppressWarnings("unchecked")
					ListPropertyBinding hashPathPropertyBinding = (ListPropertyBinding) hashPathProperty.getBinding();
					if ( hashPathPropertyBinding != null ) {
						List<String> paths = hashPathPropertyBinding.getPaths();
						List<String> values = hashPathPropertyBinding.getValues();

						// Only the first entry is tested. With an empty prefix every string passes
						// startsWith, so nothing changes, and lists that already start with the
						// prefix are not prefixed a second time.
						if ( paths.size() > 0 && ! paths.get(0).startsWith(prefix) ) {
							List<String> newPaths = new ArrayList<String>(paths.size());
							for (String path : paths ) {
								newPaths.add(prefix+path);
							}
							// The contents are replaced in place, so the binding keeps the same
							// list objects.
							paths.clear();
							paths.addAll(newPaths);
						}

						if ( values.size() > 0 && ! values.get(0).startsWith(prefix) ) {
							List<String> newValues = new ArrayList<String>(values.size());
							for (String value : values ) {
								newValues.add(prefix+value);
							}
							values.clear();
							values.addAll(newValues);
						}

					}
				}
			}
		}
	}

	/**
	 * Accepts the document only if the root's local name is XMI and its first logical Package has
	 * a first eAnnotations whose first details entry marks it as a data access model. Later
	 * annotations and details entries are not examined.
	 */
	public static boolean isOptimLogicalModel(Document document) {
		
		 if (document == null) {
			 throw new IllegalArgumentException("document is null"); //$NON-NLS-1$
		 }

		 Element root = document.getDocumentElement();
		 
		 // the root element is matched by local name only
		 if (!"XMI".equals(root.getLocalName())) { //$NON-NLS-1$
			 return false;
		 }
 
		 // The Package element is matched by namespace and local name, so it is found whatever
		 // prefix the document uses.
		 Element rootPackage = RestHelper.getFirstChildElementNS(root, "http:///com/ibm/db/models/logical/logical.ecore", "Package");
		 if (rootPackage == null) {
			 return false;
		 }
		 
		 Element eAnno = RestHelper.getFirstChildElement(rootPackage, "eAnnotations");
		 if (eAnno == null) {
			 return false;
		 }
		 
		 Element details = RestHelper.getFirstChildElement(eAnno, "details");
		 if (details == null) {
			 return false;
		 }
		 
		 String key = details.getAttribute("key");
		 String value = details.getAttribute("value");
		 
		 if ("ibm.optim.DataAccessModel".equals(key) && "true".equals(value)) {
			 return true;
		 }
		 return false;
	}

	/**
	 * Same namespace rewrite and element replacement as the request migration, but with no element
	 * renaming and no EMF round trip. The migrated DOM is written straight to the output.
	 */
	public static void migrateServiceResponse(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		
		try {

			// parse the document
			Document response = RestHelper.parseDocument(inputStream);
			
			// get the document element
			Element xmi = response.getDocumentElement();
			
			migrateNamespace(xmi);
			
			// get all of the child nodes
			NodeList childNodes = xmi.getChildNodes();
			
			// iterate over all child nodes of the document element
			for ( int i = 0; i < childNodes.getLength(); i++ ) {
				
				// get the node
				Node node = childNodes.item(i);
				
				// if it is an element node
				if (node instanceof Element) {
					
					// cast it
					Element childElement = (Element) node;
					
					// if it is in a 2.1 namespace
					if (isIn21Namespace(childElement)) {
						
						// create a new element using the 2.2 namespace
						Element newChildElement = response.createElement(childElement.getPrefix() + ":" + childElement.getLocalName());
						copyAttributesAndChildren(response, childElement, newChildElement);
						// Replacing in place keeps the loop index aligned with the live child
						// list.
						xmi.replaceChild(newChildElement, childElement);
					}
				}
			}
			
			RestHelper.writeDocument(response, outputStream);
		}
		catch ( DOMException e ) {	
			throw new RuntimeException(e);
		}
		catch ( RestException e) {
			throw new RuntimeException(e);
		}
	}

}
