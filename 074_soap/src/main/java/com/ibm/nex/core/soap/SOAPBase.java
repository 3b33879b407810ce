/*
 * Abstract base for SOAP message handling that stores a schema namespace and prefix and a WSDL
 * namespace and prefix, and forwards nearly every call to the static methods of SOAPHelper.
 * Overloads that take a bare local name qualify it with the schema namespace URI, so subclasses
 * read and write elements and attributes of their own schema without building QName objects.
 * Message and SOAP factories come from SOAPHelper, which creates each once and shares it across
 * all instances. createFaultException builds a SOAPFaultException from an actor, code and message,
 * and logs any SOAPException before turning it into an unchecked WebServiceException.
 */
package com.ibm.nex.core.soap;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import org.eclipse.emf.ecore.EObject;

public abstract class SOAPBase extends AbstractLoggable implements SOAPConstants
{

  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.core.soap/src/main/java/com/ibm/nex/core/soap/SOAPBase.java,v 1.7 2008-01-29 01:11:22 devuser01 Exp $"; //$NON-NLS-1$

  /**
   * Set once in the constructor and never null afterwards; schemaNamespaceURI is the namespace
   * applied by every local-name overload below.
   */
  private String schemaPrefix;
  private String schemaNamespaceURI;
  private String wsdlPrefix;
  private String wsdlNamespaceURI;

  /**
   * Arguments are checked in declaration order, so when several are null only the first one is
   * named in the IllegalArgumentException.
   */
  public SOAPBase(String schemaPrefix, String schemaNamespaceURI, String wsdlPrefix, String wsdlNamespaceURI)
  {
    super();

    if (schemaPrefix == null)
    {
      throw new IllegalArgumentException("The argument 'schemaPrefix' is null");
    }

    if (schemaNamespaceURI == null)
    {
      throw new IllegalArgumentException("The argument 'schemaNamespaceURI' is null");
    }

    if (wsdlPrefix == null)
    {
      throw new IllegalArgumentException("The argument 'wsdlPrefix' is null");
    }

    if (wsdlNamespaceURI == null)
    {
      throw new IllegalArgumentException("The argument 'wsdlNamespaceURI' is null");
    }

    this.schemaPrefix = schemaPrefix;
    this.schemaNamespaceURI = schemaNamespaceURI;
    this.wsdlPrefix = wsdlPrefix;
    this.wsdlNamespaceURI = wsdlNamespaceURI;
  }

  /**
   * Uses the default prefixes from SOAPConstants, "ns1" for the schema and "tns" for the WSDL
   * namespace.
   */
  public SOAPBase(String schemaNamespaceURI, String wsdlNamespaceURI)
  {
    this(PREFIX_NS1, schemaNamespaceURI, PREFIX_TNS, wsdlNamespaceURI);
  }

  public String getSchemaPrefix()
  {
    return schemaPrefix;
  }

  public String getSchemaNamespaceURI()
  {
    return schemaNamespaceURI;
  }

  public String getWSDLPrefix()
  {
    return wsdlPrefix;
  }

  public String getWSDLNamespaceURI()
  {
    return wsdlNamespaceURI;
  }

  /**
   * SOAPHelper creates the factory on first call inside a lock on its class, then hands the same
   * instance to every caller.
   */
  public SOAPFactory getSOAPFactory() throws SOAPException
  {
    return SOAPHelper.getSOAPFactory();
  }

  public SOAPFault createFault() throws SOAPException
  {
    return getSOAPFactory().createFault();
  }

  public MessageFactory getMessageFactory() throws SOAPException
  {
    return SOAPHelper.getMessageFactory();
  }

  public SOAPMessage createMessage() throws SOAPException
  {
    return getMessageFactory().createMessage();
  }

  /**
   * Returns the first child that is itself a SOAPElement, skipping text and other nodes, or null
   * when there is none.
   */
  public SOAPElement getFirstChildElement(SOAPElement parentElement)
  {
    return SOAPHelper.getFirstChildElement(parentElement);
  }

  /**
   * The local name is paired with schemaNamespaceURI; a null local name raises
   * IllegalArgumentException from SOAPHelper.getQualifiedName.
   */
  public SOAPElement getFirstChildElement(SOAPElement parentElement, String localName)
  {
    return SOAPHelper.getFirstChildElement(parentElement, schemaNamespaceURI, localName);
  }

  public SOAPElement getFirstChildElement(SOAPElement parentElement, QName qualifiedName)
  {
    return SOAPHelper.getFirstChildElement(parentElement, qualifiedName);
  }

  /**
   * Returns a new list, empty when nothing matches, so callers may change it without touching the
   * element.
   */
  public List<SOAPElement> getChildElements(SOAPElement parentElement, String localName)
  {
    return SOAPHelper.getChildElements(parentElement, schemaNamespaceURI, localName);
  }

  public List<SOAPElement> getChildElements(SOAPElement parentElement, QName qualifiedName)
  {
    return SOAPHelper.getChildElements(parentElement, qualifiedName);
  }

  /**
   * Adds an empty child; the text overloads below only append a text node when the text is not
   * null.
   */
  public SOAPElement addChildElement(SOAPElement parentElement, String localName) throws SOAPException
  {
    return SOAPHelper.addChildElement(parentElement, schemaNamespaceURI, localName);
  }

  public SOAPElement addChildElement(SOAPElement parentElement, QName qualifiedName) throws SOAPException
  {
    return SOAPHelper.addChildElement(parentElement, qualifiedName);
  }

  public SOAPElement addChildElement(SOAPElement parentElement, String localName, String text) throws SOAPException
  {
    return SOAPHelper.addChildElement(parentElement, schemaNamespaceURI, localName, text);
  }

  public SOAPElement addChildElement(SOAPElement parentElement, QName qualifiedName, String text) throws SOAPException
  {
    return SOAPHelper.addChildElement(parentElement, qualifiedName, text);
  }

  /**
   * Null when no child matches; otherwise the text of that child as described for getElementText.
   */
  public String getFirstChildElementText(SOAPElement parentElement, String localName)
  {
    return SOAPHelper.getFirstChildElementText(parentElement, schemaNamespaceURI, localName);
  }

  public String getFirstChildElementText(SOAPElement parentElement, QName qualifiedName)
  {
    return SOAPHelper.getFirstChildElementText(parentElement, qualifiedName);
  }

  /**
   * Only the first Text child node is returned, so for <a>x<b/>y</a> the result is "x"; an element
   * without text gives null.
   */
  public String getElementText(SOAPElement element)
  {
    return SOAPHelper.getElementText(element);
  }

  public String getAttributeValue(SOAPElement element, String localName)
  {
    return SOAPHelper.getAttributeValue(element, schemaNamespaceURI, localName);
  }

  public String getAttributeValue(SOAPElement element, QName qualifiedName)
  {
    return SOAPHelper.getAttributeValue(element, qualifiedName);
  }

  /**
   * A null value raises IllegalArgumentException instead of adding an empty attribute.
   */
  public void addAttribute(SOAPElement element, String localName, String value) throws SOAPException
  {
    SOAPHelper.addAttribute(element, schemaNamespaceURI, localName, value);
  }

  public void addAttribute(SOAPElement element, QName qualifiedName, String value) throws SOAPException
  {
    SOAPHelper.addAttribute(element, qualifiedName, value);
  }

  public List<AttachmentPart> getAttachments(SOAPMessage message)
  {
    return SOAPHelper.getAttachments(message);
  }

  /**
   * Keys are content ids in a HashMap, so when two attachments share an id the later one replaces
   * the earlier.
   */
  public Map<String, AttachmentPart> getAttachmentsAsMap(SOAPMessage message)
  {
    return SOAPHelper.getAttachmentsAsMap(message);
  }

  /**
   * Scans attachments in message order and returns the first whose content id equals contentId, or
   * null.
   */
  public AttachmentPart getAttachment(SOAPMessage message, String contentId)
  {
    return SOAPHelper.getAttachment(message, contentId);
  }

  /**
   * The string becomes bytes through String.getBytes() with the platform default charset, then
   * flows through the byte-array and stream overloads; the attachment is added to the message and
   * also returned.
   */
  public AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, String content) throws SOAPException
  {
    return SOAPHelper.addAttachment(message, contentId, contentType, content);
  }

  public AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, byte[] content) throws SOAPException
  {
    return SOAPHelper.addAttachment(message, contentId, contentType, content);
  }

  public AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, InputStream inputStream)
      throws SOAPException
  {
    return SOAPHelper.addAttachment(message, contentId, contentType, inputStream);
  }

  /**
   * A null element raises SOAPException rather than IllegalArgumentException; a name mismatch
   * raises SOAPException naming both the expected and actual namespace and local name.
   */
  public void validateElement(SOAPElement element, String localName) throws SOAPException
  {
    SOAPHelper.validateElement(element, schemaNamespaceURI, localName);
  }

  public void validateElement(SOAPElement element, QName qualifiedName) throws SOAPException
  {
    SOAPHelper.validateElement(element, qualifiedName);
  }

  /**
   * Model loading and saving pass straight through SOAPHelper to EcoreUtils.
   */
  public EObject loadModel(InputStream inputStream) throws IOException
  {
    return SOAPHelper.loadModel(inputStream);
  }

  public EObject loadModel(InputStream inputStream, Map<String, String> loadOptions) throws IOException
  {
    return SOAPHelper.loadModel(inputStream, loadOptions);
  }

  public <T extends EObject> T loadModel(InputStream inputStream, Class<T> type) throws IOException
  {
    return SOAPHelper.loadModel(inputStream, type);
  }

  public <T extends EObject> T loadModel(InputStream inputStream, Map<String, String> loadOptions, Class<T> type)
      throws IOException
  {
    return SOAPHelper.loadModel(inputStream, loadOptions, type);
  }

  public byte[] saveModel(EObject model) throws IOException
  {
    return SOAPHelper.saveModel(model);
  }

  public void saveModel(EObject model, OutputStream outputStream) throws IOException
  {
    SOAPHelper.saveModel(model, outputStream);
  }

  public void saveModel(EObject model, OutputStream outputStream, Map<String, String> saveOptions) throws IOException
  {
    SOAPHelper.saveModel(model, outputStream, saveOptions);
  }

  /**
   * The exception is returned, not thrown, so callers must throw it themselves.
   */
  public SOAPFaultException createFaultException(String actor, String code, String message)
  {
    debug("Creating SOAP fault: actor = '%s', code = '%s', message = '%s", actor, code, message);

    try
    {
      SOAPFault fault = createFault();
      // All three setters run on a fresh fault, and any of them or the factory may throw the
      // SOAPException caught below.
      fault.setFaultActor(actor);
      fault.setFaultCode(code);
      fault.setFaultString(message);

      return new SOAPFaultException(fault);
    }
    catch (SOAPException e)
    {
      // The SOAPException is logged first and then wrapped, so callers see only the unchecked
      // WebServiceException.
      error("Unexpected SOAP exception while creating SOAP fault", new Object[] {e});

      throw new WebServiceException("Unable to create SOAP fault", e);
    }
  }
}
