package com.ibm.nex.console.common.views;

import com.ibm.nex.ecore.EcoreUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Renders the EMF EObject under "model" as XML, either on its own or inserted into a
 * JAXB-marshalled "wrapper" document.
 */
public class EcoreXmlView extends XmlView {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/* (non-Javadoc)
	 * @see org.springframework.web.servlet.view.AbstractView#renderMergedOutputModel(java.util.Map, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void renderMergedOutputModel(Map modelMap, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
				
		//Get the ecore object from the map
		Object ecoreObject = modelMap.get("model");
		
		if(ecoreObject == null){
			throw new ViewException(super.getBeanName(),"Cannot render view.  Unable to find object in the map with the key \"model\"");
		}
		
		
		//If the object is not of EObject type, we throw an exception
		if(!(ecoreObject instanceof EObject)){
			throw new ViewException(this.getBeanName(),"Ecore Object passed in is not of EObject type");
		}
		/*
		 * The Root Element:
		 * null - the ecore object is written as it is, unless a wrapper is given.
		 * not null - the caller must also provide a wrapper object; the ecore object
		 * is placed in an element of this name under the root of the wrapper document.
		 */
		String ecoreObjectRootElementName = (String) modelMap.get("ecore.object.root.element");
		
		// Null when the map has no "wrapper"; the ecore object is then written on its own.
		Document wrapperDocument = getWrapperDOM(modelMap);
		
		renderXmlOutput(ecoreObjectRootElementName, wrapperDocument, ecoreObject, response);
		
	}
	

	/**
	 * Get the xml document wrapper from the model map
	 * @param modelMap
	 * @return the wrapper document, or null if the map has no wrapper
	 * @throws ViewException 
	 */
	private Document getWrapperDOM(Map modelMap) throws ViewException {
		
		//Get the wrapper object
		Object wrapperObject = modelMap.get("wrapper");
		
		//If the model map doesn't have the wrapper, just return
		if(wrapperObject == null){
			return null;
		}
		
		//Else get the QName of the wrapper root
		QName rootQname = getRootElement(modelMap, wrapperObject, null);
		
		// Marshall the wrapper object into output stream
		
		ByteArrayOutputStream xmlOutputStream = new ByteArrayOutputStream();
		// The wrapper is marshalled through XmlView with no model class, then parsed back into a
		// DOM so that the ecore node can be appended to it.
		this.renderXmlOutput(rootQname, wrapperObject, null, xmlOutputStream, null);

		// Build the xml DOM document from the output 
		return parseXmlDocument(new ByteArrayInputStream(xmlOutputStream.toByteArray()));
	}


	@SuppressWarnings("unchecked")
	protected void renderXmlOutput(String ecoreObjectRootElementName, Document wrapperDOM, Object ecoreObject, HttpServletResponse response) throws ViewException{
		

		//An element name requires a wrapper DOM
		if(ecoreObjectRootElementName != null && wrapperDOM == null){
			// An element name is only meaningful inside a wrapper, so that combination is
			// rejected.
			throw new ViewException(this.getBeanName(),"You cannot specify an ecore element name without also providing a wrapper DOM.");
			
		}
		
		//If we don't have a wrapper DOM, and there is not ECore Object Root Element,
		//we simply dump the ecoreObject to the output stream.
		if(wrapperDOM == null && ecoreObjectRootElementName == null){
		
			try {
				// The EMF output goes straight to the response with no DOM round trip.
				transformEcoreObject(ecoreObject, response.getOutputStream());
			} catch (IOException e) {
				throw new ViewException(this.getBeanName(),"Unable to get HttpServletResponse.getOutputStream()");
			}
			
			//We are done
			return;
		}
		
		//If we get here, we are either passing in a wrapper Document with no
		//ecore object root element, or we got both.
		
		//First we Marshall the ecore Object into a stream
		ByteArrayOutputStream ecoreObjectOutputStream = new ByteArrayOutputStream();
		transformEcoreObject(ecoreObject, ecoreObjectOutputStream);
		
		
		// Past the two checks above, wrapperDOM is never null, so rootNode is always set before
		// writeXmlData uses it.
		Node rootNode = null;
		
		//Get the root node of the Wrapper DOM in the case there is one
		if(wrapperDOM != null){
			//We are going to add the ecore object to the first child
			rootNode = wrapperDOM.getFirstChild();
		}
		

		
		// The ecore XML is parsed into its own DOM so that its root can be imported into the
		// wrapper.
		Document ecoreXmlDoc = parseXmlDocument(new ByteArrayInputStream(ecoreObjectOutputStream.toByteArray()));

		// The document's first child is the root element only if no comment or processing
		// instruction comes before it.
		Node ecoreXmlRootNode = ecoreXmlDoc.getFirstChild();
		
		if(wrapperDOM != null) {
			Node ecoreObjectNode = null;
			
			// importNode with deep=true copies the whole subtree, because a node owned by another
			// document cannot be appended directly.
			try {
				//Create a new node using the provided name, if one was given
				if(ecoreObjectRootElementName != null) {
					ecoreObjectNode = wrapperDOM.createElement(ecoreObjectRootElementName);
				}
				
				//Import the root node from the ecore xml document we built previously
				//into the wrapper document
				Node ecoreRootNode = wrapperDOM.importNode(ecoreXmlRootNode, true);
				
				//Append the root node as a child of the node that was just created with the name from above,
				//or use the root node itself when no name was given
				if(ecoreObjectNode != null) {
					ecoreObjectNode.appendChild(ecoreRootNode);
				} else {
					ecoreObjectNode = ecoreRootNode;
				}
				
				//Append the child object node to the wrapper documents root
				rootNode.appendChild(ecoreObjectNode);
				
			} catch (Exception e) {
				throw new ViewException(getBeanName(),"Could not add Node for Ecore Object", e);
			}					
		}
		
		// Only the wrapper's first child and its subtree are serialized, not the Document node
		// itself.
		writeXmlData(response, rootNode);
		
	}

	private void writeXmlData(HttpServletResponse response, Node rootNode)
			throws TransformerFactoryConfigurationError, ViewException {
		// Create a new transformer factory to manipulate the output xml
		TransformerFactory transformerFactory = TransformerFactory.newInstance();

		Transformer transformer;
		try {
			transformer = transformerFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			throw new ViewException(getBeanName(),
					"Transformer Configuration Exception  Exception from JAXB marshalling",
					e);
		}

		// Transform the document
		DOMSource source = new DOMSource(rootNode);

		StreamResult result;
		try {
			result = new StreamResult(response.getOutputStream());
		} catch (IOException e) {
			throw new ViewException(getBeanName(),
					"IO Exception getting response outputStream", e);
		}

		// Write the XML data to the response stream
		try {
			transformer.transform(source, result);
		} catch (TransformerException e) {
			throw new ViewException(getBeanName(),
					"TransformerException transforming xml to output stream", e);
		}
	}

	/**
	 * Uses a default factory, which is not namespace-aware; prefixed names are kept as plain
	 * names.
	 */
	private Document parseXmlDocument(ByteArrayInputStream xmlInputStream) throws ViewException {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {

			throw new ViewException(getBeanName(),"Document Factory failed to create document builder instance", e);
		}
		
        
		try {
			return docBuilder.parse(xmlInputStream);
		} catch (SAXException e) {
			throw new ViewException(getBeanName(),"Failed to parse marshalled output xml", e);
		} catch (IOException e) {
			throw new ViewException(getBeanName(),"IOException while parsing marshalled output xml", e);
		}

	}



	private void transformEcoreObject(Object ecoreObject, OutputStream outputStream) throws ViewException {
		

		try {
			Map<String, String> options = new HashMap<String, String>();
			// UTF-8 matches the charset XmlView declares for the response.
			options.put("ENCODING", "UTF-8");
			EcoreUtils.saveModel((EObject)ecoreObject, outputStream, options);

		} catch (IOException e) {
			throw new ViewException(this.getBeanName(),"IO Exception from XMIResource ecore object conversion", e);
		}
				
	}

}
