package com.ibm.nex.runservice.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class provides a set of utility methods designed to
 * facilitate simpler implementations using the JAXP API
 * 
 */
public abstract class AbstractHelper extends Loggable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	// To be used to get DocumentBuilders for parsing XML documents
	private DocumentBuilderFactory documentBuilderFactory;

	// To be used to get Transformers to convert XML to different formats
	private TransformerFactory transformerFactory;
	
	public AbstractHelper() {
		
		documentBuilderFactory =
			DocumentBuilderFactory.newInstance();
		
		// We will be parsing XML docs that are
		// namespace aware, so set it
		documentBuilderFactory.setNamespaceAware(true);
		
		transformerFactory =
			TransformerFactory.newInstance();
		
	}

	/**
	 * This method provides access to the DocumentBuilderFactory
	 * instance
	 * 
	 * @return the DocumentBuilderFactory instance
	 */
	protected DocumentBuilderFactory getDocumentBuilderFactory() {
		return documentBuilderFactory;
	}

	/**
	 * This method provides access to the TransformerFactory
	 * instance
	 * 
	 * @return the TransformerFactory instance
	 */
	protected TransformerFactory getTransformerFactory() {
		return transformerFactory;
	}

	protected void copy(File file, OutputStream outputStream) throws IOException {
		// If copy throws, close is never reached and the file handle stays open until collected.
		FileInputStream inputStream = new FileInputStream(file);
		copy(inputStream, outputStream);
		inputStream.close();
	}
	
	protected void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
		// Copies in 4096-byte chunks, so a 10000-byte file takes three reads of 4096, 4096 and
		// 1808.
		byte[] buffer = new byte[4096];
		int count;
		do {
			// read returns -1 at end of stream; a zero count also ends the loop, so a stream that
			// returns 0 stops early.
			count = inputStream.read(buffer);
			if (count > 0) {
				outputStream.write(buffer, 0, count);
			}
		} while (count > 0);
		// Flushes but never closes outputStream; the caller keeps ownership of both streams.
		outputStream.flush();
	}

	/**
	 * Find an element beneath the given element whose <code>id</code> attribute
	 * matches a particular value.
	 * 
	 * @param element The element to search under
	 * @param tagName The tag name of candidates to search
	 * @param id The value of the <code>id</code> attribute to match
	 * 
	 * @return The matching element, or <code>null</code> if one is not found.
	 * 
	 * @see Element#getElementsByTagName(String)
	 */
	protected Element findElementById(
			Element element,
			String tagName,
			String id) {
		
		// Searches all descendants in document order, not only direct children, and returns the
		// first id match.
		NodeList nodeList =
			element.getElementsByTagName(tagName);
		for (int i = 0; i < nodeList.getLength(); i++) {
			// The cast assumes every match is an Element, which holds for getElementsByTagName
			// results.
			Element currentElement = (Element) nodeList.item(i);
			String currentId = currentElement.getAttribute("id");
			// Comparing from id means a null id throws here; a missing attribute yields an empty
			// string, so it never matches a non-empty id.
			if (id.equals(currentId)) {
				return currentElement;
			}
		}
		
		return null;
	}

	/**
	 * This method will return the first matching descendant of
	 * the specified element, matching a tag name with the
	 * specified namespace and name
	 * 
	 * @param element the element to search within
	 * 
	 * @param namespaceUri the namespace's URI
	 * 
	 * @param name the name
	 * 
	 * @return the first matching element, or <code>null</code> if none
	 */
	protected Element getElementByTagNameNS(Element element,
			String namespaceUri, String name) {
		
		// Works only because the factory is namespace aware; otherwise elements would lack
		// namespace URIs and never match.
		NodeList nodeList =
			element.getElementsByTagNameNS(namespaceUri, name);
		
		if (nodeList.getLength() > 0) {
			return (Element) nodeList.item(0);
		} else {
			return null;
		}
			
	}

	/**
	 * This method will return the first matching descendant of
	 * the specified element, matching a tag name
	 * 
	 * @param element the element to search within
	 * 
	 * @param tagName the tag name of the element
	 * 
	 * @return the first matching element, or <code>null</code> if none
	 */
	protected Element getElementByTagName(Element element,
			String tagName) {
		
		NodeList nodeList =
			element.getElementsByTagName(tagName);
		
		if (nodeList.getLength() > 0) {
			return (Element) nodeList.item(0);
		} else {
			return null;
		}
	}

}
