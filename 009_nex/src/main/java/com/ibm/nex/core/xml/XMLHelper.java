package com.ibm.nex.core.xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * A class that provides shared instances of JAXP's DocumentBuilder and
 * Transformer, and helpers for building and writing documents.
 */
public class XMLHelper {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Company 2007, 2008, 2009";

	/**
	 * The singleton instance of the class
	 */
	private final static XMLHelper helper = new XMLHelper();
	
	/**
	 * A singleton DocumentBuilder instance
	 */
	private DocumentBuilder documentBuilder;
	
	/**
	 * A singleton transformer instance
	 */
	private Transformer transformer;
	
	/**
	 * Answers the single instance of the class.
	 * 
	 * @return the single instance of the class.
	 */
	public static XMLHelper getSharedInstance() {
		return helper;
	}
	
	/**
	 * Creates a new document node
	 * 
	 * @return a new document node
	 */
	public Document createDocument() {
		
		// The lazy creation is not synchronized, so concurrent first calls may each build a
		// DocumentBuilder; the last assignment wins.
		if (documentBuilder == null) {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			try {
				documentBuilder = documentBuilderFactory.newDocumentBuilder();
			}
			catch (ParserConfigurationException e) {
				throw new RuntimeException("Unable to create document builder", e);
			}
		}
		
		// Every document comes from the same shared DocumentBuilder instance.
		return documentBuilder.newDocument();
	}
	
	/**
	 * Creates an XML element with the given namespace and prefix
	 * 
	 * @param document The document owner of the new element
	 * @param namespaceURI The element namespace 
	 * @param prefix The element namespace prefix
	 * @param localName The element name
	 * @return The new element
	 */
	public Element createElementNS(
			Document document,
			String namespaceURI,
			String prefix,
			String localName) {
		
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		
		if (namespaceURI == null) {
			throw new IllegalArgumentException("The argument 'namespaceURI' is null");
		}
		
		if (prefix == null) {
			throw new IllegalArgumentException("The argument 'prefix' is null");
		}
		
		if (localName == null) {
			throw new IllegalArgumentException("The argument 'localName' is null");
		}
		
		// For example, prefix "ns" and localName "item" give the qualified name "ns:item". An
		// empty prefix yields ":item".
		String qualifiedName = String.format("%s:%s", prefix, localName);
		return document.createElementNS(namespaceURI, qualifiedName);
	}
	
	/**
	 * Appends a text node to the given element
	 * 
	 * @param element The owner element
	 * @param data The node data content as a string
	 */
	public void appendTextNode(Element element, String data) {
		
		if (element == null) {
			throw new IllegalArgumentException("The argument 'element' is null");
		}
		
		if (data == null) {
			throw new IllegalArgumentException("The argument 'data' is null");
		}
		
		// The text node is created by the element's own owner document, so it can be appended
		// without importing.
		Text text = element.getOwnerDocument().createTextNode(data);
		element.appendChild(text);
	}
	
	/**
	 * Appends a text node to the given element
	 * 
	 * @param element The owner element
	 * @param data The node data content as a boolean
	 */
	public void appendTextNode(Element element, boolean data) {
		
		String stringData = Boolean.toString(data);
		
		appendTextNode(element, stringData);
	}
	
	/**
	 * Appends a text node to the given element
	 * 
	 * @param element The owner element
	 * @param data The node data content as an integer
	 */
	public void appendTextNode(Element element, int data) {
		
		String stringData = Integer.toString(data);
		
		appendTextNode(element, stringData);
	}
	
	/**
	 * Writes the given document to the given writer
	 * @param document The given document
	 * @param writer The given writer
	 * @throws IOException 
	 */
	public synchronized void writeDocument(Document document, Writer writer) throws IOException {
		
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		
		if (writer == null) {
			throw new IllegalArgumentException("The argument 'writer' is null");
		}
		
		// The transformer is created once and reused for every call, with the same output
		// properties; unlike the builder, its creation and use are synchronized.
		if (transformer == null) {
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			try {
				transformer = transformerFactory.newTransformer();
				// The declared encoding is utf-8 whatever the writer's real encoding is, since
				// characters go straight to the writer.
				transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8"); 
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			}
			catch (TransformerConfigurationException e) {
				// The message says document builder, although this failure comes from creating the
				// transformer.
				throw new RuntimeException("Unable to create document builder", e);
			}
		}
		
		Source source = new DOMSource(document);
		Result result = new StreamResult(writer);
		
		try {
			transformer.transform(source, result);
		}
		catch (TransformerException e) {
			// Transform failures are wrapped unchecked, so the declared IOException is not thrown
			// from this point.
			throw new RuntimeException("Unable to transform DOM to writer", e);
		}
	}
	
	/**
	 * Answers the given document serialized as an XML string
	 * 
	 * @param document The given document
	 * @return the document as XML
	 */
	public String asXML(Document document) {
		StringWriter writer = new StringWriter();
		try {
			writeDocument(document, writer);
		}
		catch (IOException e) {
			// The IOException is not passed on as the cause.
			throw new RuntimeException("Unable to write document to string writer");
		}
		return writer.toString();
	}
	
	/**
	 * Creates an instance of the class
	 */
	private XMLHelper() {
		super();
	}
	
}
