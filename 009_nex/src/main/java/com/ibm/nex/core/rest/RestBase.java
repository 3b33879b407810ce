package com.ibm.nex.core.rest;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is the base class for all of the server-side RESTful classes.
 * <p>
 *
 */
public abstract class RestBase extends AbstractLoggable {

   /** The copyright. */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

   /** The XML namespace prefix. */
   private String prefix;
   /** The XML namespace URI. */
   private String namespaceURI;

   /**
    * The default constructor.
    * <p>
    */
   public RestBase() {
   }

   /**
    * The constructor that specifies the XML namespace information.
    * <p>
    * @param prefix The namespace prefix
    * @param namespaceURI The namespace URI
    *
    * @throws IllegalArgumentException If <code>prefix</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>namespaceURI</code> is <code>null</code>
    */
   public RestBase(String prefix, String namespaceURI) {
      // Validate the arguments.
      if (prefix == null) throw new IllegalArgumentException("The argument 'prefix' is null");
      // Both values are required here. The default constructor leaves both fields null instead.
      if (namespaceURI == null) throw new IllegalArgumentException("The argument 'namespaceURI' is null");

      // The prefix is only stored and returned. The namespace-qualified helpers below pass
      // namespaceURI alone.
      this.prefix = prefix;
      this.namespaceURI = namespaceURI;
   }

   /**
    * Get the namespace prefix.
    * <p>
    * @return The namespace prefix
    *
    * @see #getNamespaceURI
    */
   public String getPrefix() {
      // Null when the default constructor was used.
      return prefix;
   }

   /**
    * Get the namespace URI.
    * <p>
    * @return The namespace URI
    *
    * @see #getPrefix
    */
   public String getNamespaceURI() {
      // Every NS method in this class passes this value on. After the default constructor it is
      // null.
      return namespaceURI;
   }

   /**
    * Get a new <code>javax.xml.parser.DocumentBuilderFactory</code> object to support this request.
    * <p>
    * @return The new <code>DocumentBuilderFactory</code> object
    *
    * @see #createDocumentBuilder
    * @see RestHelper#getDocumentBuilderFactory
    */
   public DocumentBuilderFactory getDocumentBuilderFactory() {
      // Delegates to RestHelper, the same class MimeInputHelper and MimeOutputHelper use for
      // parsing and writing.
      return RestHelper.getDocumentBuilderFactory();
   }

   /**
    * Get and configure a new <code>javax.xml.parser.DocumentBuilder</code> object to support this request.
    * <p>
    * @return The new <code>DocumentBuilder</code> object
    *
    * @see #getDocumentBuilderFactory
    * @see RestHelper#createDocumentBuilder
    */
   public DocumentBuilder createDocumentBuilder() throws RestException {
      // Overriding this in a subclass does not change parseDocument here, which calls RestHelper
      // directly rather than this method.
      return RestHelper.createDocumentBuilder();
   }

   /**
    * Get a new <code>javax.xml.transform.TransformerFactory</code> object to support this request.
    * <p>
    * @return The new <code>TransformerFactory</code> object
    *
    * @see #createTransformer
    * @see RestHelper#getTransformerFactory
    */
   public TransformerFactory getTransformerFactory() {
      return RestHelper.getTransformerFactory();
   }

   /**
    * Get and configure a new <code>javax.xml.transform.Transformer</code> object to support this request.
    * <p>
    * @return The new <code>Transformer</code> object
    *
    * @see #getTransformerFactory
    * @see RestHelper#createTransformer
    */
   public Transformer createTransformer() throws RestException {
      // Overriding this in a subclass does not change writeDocument here, which calls RestHelper
      // directly rather than this method.
      return RestHelper.createTransformer();
   }

   /**
    * Get and configure a new <code>javax.xml.datatype.DatatypeFactory</code> object to support this request.
    * <p>
    * @return The new <code>DatatypeFactory</code> object
    *
    * @see RestHelper#createDatatypeFactory
    */
   public DatatypeFactory createDatatypeFactory() throws RestException {
      return RestHelper.createDatatypeFactory();
   }

   /**
    * Create a <code>org.w3c.dom.Document</code> object with no root element.
    * <p>
    * @return The <code>Document</code> object
    *
    * @see RestHelper#createDocument
    */
   public Document createDocument() throws RestException {
      // No root element is added. The caller must append one before the document is written.
      return RestHelper.createDocument();
   }

   /**
    * Create a <code>org.w3c.dom.Document</code> object with the specified root element.
    * <p>
    * @param tagName The name of the root element to be added to the document (optional)
    * <p>
    * @return The <code>Document</code> object
    *
    * @see #createDocument()
    * @see RestHelper#createDocument
    */
   public Document createDocument(String tagName) throws RestException {
      // The tag name is optional, as documented above. How a null name is handled is decided by
      // RestHelper.
      return RestHelper.createDocument(tagName);
   }

   /**
    * Create a <code>org.w3c.dom.Document</code> object with the namespace-qualified root element.
    * <p>
    * @param qualifiedName The unqualified name of the root element to be added to the document (optional)
    * <p>
    * @return The <code>Document</code> object
    *
    * @see #createDocument
    * @see #createElementNS(Document, String)
    * @see RestHelper#createDocumentNS
    */
   public Document createDocumentNS(String qualifiedName) throws RestException {
      // Uses this instance's namespaceURI. The prefix field is not passed on.
      return RestHelper.createDocumentNS(namespaceURI, qualifiedName);
   }

   /**
    * Parse an XML input stream and return a DOM document.
    * <p>
    * @param inputStream The <code>InputStream</code> to be used
    * <p>
    * @return The parsed <code>Document</code> object
    *
    * @see RestHelper#parseDocument
    */
   public Document parseDocument(InputStream inputStream) throws IOException, RestException {
      // Nothing here closes the input stream; any closing is left to RestHelper or the caller.
      return RestHelper.parseDocument(inputStream);
   }

   /**
    * Parse an XML reader and return a DOM document.
    * <p>
    * @param reader The <code>Reader</code> to be used
    * <p>
    * @return The parsed <code>Document</code> object
    *
    * @see RestHelper#parseDocument
    */
   public Document parseDocument(Reader reader) throws IOException, RestException {
      return RestHelper.parseDocument(reader);
   }

   /**
    * Write a DOM document to an output stream.
    * <p>
    * @param document The <code>Document</code> object to be written
    * @param outputStream The <code>OutputStream</code> to be written
    *
    * @see RestHelper#writeDocument
    */
   public void writeDocument(Document document, OutputStream outputStream) throws IOException, RestException {
      // No flush happens here. MimeOutputHelper flushes the stream itself after calling
      // RestHelper.
      RestHelper.writeDocument(document, outputStream);
   }

   /**
    * Write a DOM document to an writer.
    * <p>
    * @param document The <code>Document</code> object to be written
    * @param writer The <code>Writer</code> to be written
    *
    * @see RestHelper#writeDocument
    */
   public void writeDocument(Document document, Writer writer) throws IOException, RestException {
      RestHelper.writeDocument(document, writer);
   }

   /**
    * Create a new element in the specified document.
    * <p>
    * @param document The <code>Document</code> in which to create the element
    * @param tagName The tag name of the element
    * <p>
    * @return The created <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>document</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>tagName</code> is <code>null</code> or blank
    *
    * @see #createElementNS
    * @see #appendElement
    * @see RestHelper#createElement
    */
   public Element createElement(Document document, String tagName) {
      // The argument checks documented above are performed by RestHelper, not by this class.
      return RestHelper.createElement(document, tagName);
   }

   /**
    * Create a new element in the specified document with optional text content.
    * <p>
    * @param document The <code>Document</code> in which to create the element
    * @param tagName The tag name of the element
    * @param textContent The text content of the element (optional)
    * <p>
    * @return The created <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>document</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>tagName</code> is <code>null</code> or blank
    *
    * @see #createElement(Document, String)
    * @see #createElementNS
    * @see #appendElement
    * @see RestHelper#createElement
    */
   public Element createElement(Document document, String tagName, String textContent) {
      return RestHelper.createElement(document, tagName, textContent);
   }

   /**
    * Create a new namespace-qualified element in the specified document.
    * <p>
    * @param document The <code>Document</code> in which to create the element
    * @param qualifiedName The unqualified name of the element to be added to the document
    * <p>
    * @return The created <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>document</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>qualifiedName</code> is <code>null</code> or blank
    *
    * @see #createElement(Document, String)
    * @see #appendElementNS
    * @see RestHelper#createElementNS
    */
   public Element createElementNS(Document document, String qualifiedName) {
      // The namespace comes from this instance, so callers supply only the name.
      return RestHelper.createElementNS(document, namespaceURI, qualifiedName);
   }

   /**
    * Create a new namespace-qualified element in the specified document with optional text content.
    * <p>
    * @param document The <code>Document</code> in which to create the element
    * @param qualifiedName The unqualified name of the element to be added to the document
    * @param textContent The text content of the element (optional)
    * <p>
    * @return The newly created <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>document</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>qualifiedName</code> is <code>null</code> or blank
    *
    * @see #createElement(Document, String, String)
    * @see #createElementNS(Document, String)
    * @see #appendElementNS(Element, String, String)
    * @see RestHelper#createElementNS
    */
   public Element createElementNS(Document document, String qualifiedName, String textContent) {
      return RestHelper.createElementNS(document, namespaceURI, qualifiedName, textContent);
   }

   /**
    * Append a new element to the specified parent element.
    * <p>
    * @param parentElement The parent <code>Element</code> in which to append the element
    * @param tagName The tag name of the element
    * <p>
    * @return The appended <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>parentElement</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>tagName</code> is <code>null</code> or blank
    *
    * @see #createElement(Document, String)
    * @see RestHelper#appendElement
    */
   public Element appendElement(Element parentElement, String tagName) {
      // The new element is created in the parent's document and appended as its last step by
      // RestHelper.
      return RestHelper.appendElement(parentElement, tagName);
   }

   /**
    * Append a new element to the specified parent element with optional text content.
    * <p>
    * @param parentElement The parent <code>Element</code> in which to append the element
    * @param tagName The tag name of the element
    * @param textContent The text content of the element (optional)
    * <p>
    * @return The appended <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>parentElement</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>tagName</code> is <code>null</code> or blank
    *
    * @see #createElement
    * @see RestHelper#appendElement
    */
   public Element appendElement(Element parentElement, String tagName, String textContent) {
      return RestHelper.appendElement(parentElement, tagName, textContent);
   }

   /**
    * Append a new namespace-qualified element to the specified parent element.
    * <p>
    * @param parentElement The parent <code>Element</code> in which to append the element
    * @param qualifiedName The unqualified name of the element to be appended
    * <p>
    * @return The appended <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>parentElement</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>qualifiedName</code> is <code>null</code> or blank
    *
    * @see #createElementNS
    * @see RestHelper#appendElementNS
    */
   public Element appendElementNS(Element parentElement, String qualifiedName) {
      // Same as appendElement, but qualified with this instance's namespaceURI.
      return RestHelper.appendElementNS(parentElement, namespaceURI, qualifiedName);
   }

   /**
    * Append a new namespace-qualified element to the specified parent element with optional text content.
    * <p>
    * @param parentElement The parent <code>Element</code> in which to append the element
    * @param qualifiedName The unqualified name of the element to be appended
    * @param textContent The text content of the element (optional)
    * <p>
    * @return The newly appended <code>Element</code> object
    *
    * @throws IllegalArgumentException If <code>parentElement</code> is <code>null</code>
    * @throws IllegalArgumentException If <code>qualifiedName</code> is <code>null</code> or blank
    *
    * @see #createElementNS
    * @see #appendElement(Element, String, String)
    * @see RestHelper#appendElementNS
    */
   public Element appendElementNS(Element parentElement, String qualifiedName, String textContent) {
      return RestHelper.appendElementNS(parentElement, namespaceURI, qualifiedName, textContent);
   }

   /**
    * Get a list of child elements matching the specified tag name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param tagName The tag name of the child elements
    * <p>
    * @return The <code>List</code> of child elements
    *
    * @see #getFirstChildElement
    * @see #getChildElementsNS
    * @see RestHelper#getChildElements
    */
   public List<Element> getChildElements(Element parentElement, String tagName) {
      // Matches on tag name only. The NS variant below also passes this instance's namespace.
      return RestHelper.getChildElements(parentElement, tagName);
   }

   /**
    * Get a list of namespace-qualified child elements matching the specified qualified name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param qualifiedName The unqualified name of the child elements
    * <p>
    * @return The <code>List</code> of child elements
    *
    * @see #getChildElements
    * @see #getFirstChildElementNS(Element, String)
    * @see RestHelper#getChildElementsNS
    */
   public List<Element> getChildElementsNS(Element parentElement, String qualifiedName) {
      // With the default constructor the namespace passed is null.
      return RestHelper.getChildElementsNS(parentElement, namespaceURI, qualifiedName);
   }

   /**
    * Get the first child element matching the specified tag name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param tagName The tag name of the child element
    * <p>
    * @return The first child <code>Element</code> if found; <code>null</code> otherwise
    *
    * @see #getChildElements
    * @see #getFirstChildElementTextContent
    * @see RestHelper#getFirstChildElement
    */
   public Element getFirstChildElement(Element parentElement, String tagName) {
      // Returns null when no child matches, so callers must check before use.
      return RestHelper.getFirstChildElement(parentElement, tagName);
   }

   /**
    * Get the first namespace-qualified child element matching the specified qualified name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param qualifiedName The unqualified name of the child element
    * <p>
    * @return The first child <code>Element</code> if found; <code>null</code> otherwise
    *
    * @see #getFirstChildElement
    * @see #getChildElementsNS
    * @see #getFirstChildElementTextContentNS
    * @see RestHelper#getFirstChildElementNS
    */
   public Element getFirstChildElementNS(Element parentElement, String qualifiedName) {
      return RestHelper.getFirstChildElementNS(parentElement, namespaceURI, qualifiedName);
   }

   /**
    * Get the text content of the first child element with the specified tag name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param tagName The tag name of the child element
    * <p>
    * @return The text content of the first matching child element; <code>null</code> otherwise
    *
    * @see #getFirstChildElement
    * @see RestHelper#getFirstChildElementTextContent
    */
   public String getFirstChildElementTextContent(Element parentElement, String tagName) {
      // Null both when no child matches and when RestHelper finds no content.
      return RestHelper.getFirstChildElementTextContent(parentElement, tagName);
   }

   /**
    * Get the text content of the first namespace-qualified child element having the specified qualified name.
    * <p>
    * @param parentElement The parent <code>Element</code> to be searched
    * @param qualifiedName The unqualified name of the child element
    * <p>
    * @return The text content the first matching namespace-qualified child element; <code>null</code> otherwise
    *
    * @see #getFirstChildElementTextContent
    * @see #getFirstChildElementNS
    * @see RestHelper#getFirstChildElementTextContentNS
    */
   public String getFirstChildElementTextContentNS(Element parentElement, String qualifiedName) {
      // Uses this instance's namespaceURI, which is null after the default constructor.
      return RestHelper.getFirstChildElementTextContentNS(parentElement, namespaceURI, qualifiedName);
   }

}
