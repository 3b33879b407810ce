package com.ibm.nex.core.soap;

import com.ibm.nex.ecore.EcoreUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Stateless static utilities over SAAJ, apart from the two factories that are created lazily. Most
 * methods reject null arguments with IllegalArgumentException.
 */
public class SOAPHelper
{
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

  public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.common/com.ibm.nex.core.soap/src/main/java/com/ibm/nex/core/soap/SOAPHelper.java,v 1.5 2008-02-01 22:37:07 devuser01 Exp $"; //$NON-NLS-1$

  /**
   * Created lazily and shared. Reads and writes happen only while holding the lock on
   * SOAPHelper.class.
   */
  private static MessageFactory messageFactory;
  private static SOAPFactory soapFactory;

  public static MessageFactory getMessageFactory() throws SOAPException
  {
    // Holding the lock around both the check and the creation means concurrent first calls build
    // only one factory. If newInstance fails, the field stays null and the next call tries again.
    synchronized (SOAPHelper.class)
    {
      if (messageFactory == null)
      {
        messageFactory = MessageFactory.newInstance();
      }

      return messageFactory;
    }
  }

  public static SOAPFactory getSOAPFactory() throws SOAPException
  {
    synchronized (SOAPHelper.class)
    {
      if (soapFactory == null)
      {
        soapFactory = SOAPFactory.newInstance();
      }

      return soapFactory;
    }
  }

  /**
   * @see {@link SOAPFactory#createFault()}
   * 
   * @return
   * @throws SOAPException
   */
  public static SOAPFault createFault() throws SOAPException
  {
    return getSOAPFactory().createFault();
  }

  /**
   * @see {@link MessageFactory#createMessage()}
   * 
   * @return
   * @throws SOAPException
   */
  public static SOAPMessage createMessage() throws SOAPException
  {
    return getMessageFactory().createMessage();
  }

  /**
   * @see {@link MessageFactory#createMessage(MimeHeaders, InputStream)} and {@link MimeHeaders#MimeHeaders()}
   * 
   * @param inputStream
   * @return
   * @throws SOAPException
   * @throws IOException
   */
  public static SOAPMessage createMessage(InputStream inputStream) throws IOException, SOAPException
  {
    return createMessage(new MimeHeaders(), inputStream);
  }

  /**
   * @see {@link MessageFactory#createMessage(MimeHeaders, InputStream)}
   * 
   * @param mimeHeaders
   * @param inputStream
   * @return
   * @throws SOAPException
   * @throws IOException
   */
  public static SOAPMessage createMessage(MimeHeaders mimeHeaders, InputStream inputStream) throws IOException, SOAPException
  {
    if (mimeHeaders == null)
    {
      throw new IllegalArgumentException("The argument 'mimeHeaders' is null");
    }

    if (inputStream == null)
    {
      throw new IllegalArgumentException("The argument 'inputStream' is null");
    }

    return getMessageFactory().createMessage(mimeHeaders, inputStream);
  }

  /**
   * @see {@link SOAPElement#getChildElements()}
   * 
   * @param parentElement
   * @return
   */
  public static SOAPElement getFirstChildElement(SOAPElement parentElement)
  {
    if (parentElement == null)
    {
      throw new IllegalArgumentException("The argument 'parentElement' is null");
    }

    // Takes the first child element of any name. Returns null when there are no child elements.
    Iterator<?> iterator = parentElement.getChildElements();
    while (iterator.hasNext())
    {
      Object child = iterator.next();
      if (child instanceof SOAPElement)
      {
        return (SOAPElement) child;
      }
    }

    return null;
  }

  /**
   * Creates a new instance of a {@link QName} using the specified parameters.
   * 
   * @param namespaceURI The namespace URI of the qualified name.
   * @param localName The local part of the qualified name.
   * @return The newly created qualified name.
   */
  public static QName getQualifiedName(String namespaceURI, String localName)
  {
    if (namespaceURI == null)
    {
      throw new IllegalArgumentException("The argument 'namespaceURI' is null");
    }

    if (localName == null)
    {
      throw new IllegalArgumentException("The argument 'localName' is null");
    }

    return new QName(namespaceURI, localName);
  }

  /**
   * @see {@link SOAPHelper#getFirstChildElement(SOAPElement, QName)}
   * 
   * @param parentElement
   * @param namespaceURI
   * @param localName
   * @return
   */
  public static SOAPElement getFirstChildElement(SOAPElement parentElement, String namespaceURI, String localName)
  {
    return getFirstChildElement(parentElement, getQualifiedName(namespaceURI, localName));
  }

  /**
   * @see {@link SOAPElement#getChildElements(QName)}
   * 
   * @param parentElement
   * @param qualifiedName
   * @return
   */
  public static SOAPElement getFirstChildElement(SOAPElement parentElement, QName qualifiedName)
  {
    if (parentElement == null)
    {
      throw new IllegalArgumentException("The argument 'parentElement' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    // Only the first match is returned. Later siblings with the same name are ignored.
    Iterator<SOAPElement> iterator = parentElement.getChildElements(qualifiedName);

    if (iterator.hasNext())
    {
      return iterator.next();
    }

    return null;
  }

  /**
   * @see {@link SOAPHelper#getChildElements(SOAPElement, QName)} and {@link SOAPHelper#getQualifiedName(String, String)}
   * 
   * @param parentElement
   * @param namespaceURI
   * @param localName
   * @return
   */
  public static List<SOAPElement> getChildElements(SOAPElement parentElement, String namespaceURI, String localName)
  {
    return getChildElements(parentElement, getQualifiedName(namespaceURI, localName));
  }

  /**
   * @see {@link SOAPElement#getChildElements(QName)}
   * 
   * @param parentElement
   * @param qualifiedName
   * @return
   */
  public static List<SOAPElement> getChildElements(SOAPElement parentElement, QName qualifiedName)
  {
    if (parentElement == null)
    {
      throw new IllegalArgumentException("The argument 'parentElement' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    List<SOAPElement> childElements = new ArrayList<SOAPElement>();

    Iterator<SOAPElement> iterator = parentElement.getChildElements(qualifiedName);

    while (iterator.hasNext())
    {
      childElements.add(iterator.next());
    }

    return childElements;
  }

  /**
   * @see {@link SOAPHelper#getQualifiedName(String, String)} and {@link SOAPHelper#getFirstChildElement(SOAPElement, QName)}
   * 
   * @param parentElement
   * @param namespaceURI
   * @param localName
   * @return
   */
  public static String getFirstChildElementText(SOAPElement parentElement, String namespaceURI, String localName)
  {
    return getFirstChildElementText(parentElement, getQualifiedName(namespaceURI, localName));
  }

  /**
   * @see {@link SOAPHelper#getFirstChildElement(SOAPElement, QName)} and {@link SOAPHelper#getElementText(SOAPElement)}
   * 
   * @param parentElement
   * @param qualifiedName
   * @return
   */
  public static String getFirstChildElementText(SOAPElement parentElement, QName qualifiedName)
  {
    SOAPElement childElement = getFirstChildElement(parentElement, qualifiedName);
    if (childElement == null)
    {
      return null;
    }

    return getElementText(childElement);
  }

  /**
   * @see {@link Text#getData()}
   * 
   * @param element
   * @return
   */
  public static String getElementText(SOAPElement element)
  {
    if (element == null)
    {
      throw new IllegalArgumentException("The argument 'element' is null");
    }

    // Returns the data of the first Text child only. For example, in <a>x<b/>y</a> the result is
    // "x". An element with no text children gives null, not an empty string.
    NodeList nodeList = element.getChildNodes();

    for (int i = 0; i < nodeList.getLength(); i++)
    {
      Node node = nodeList.item(i);
      if (node instanceof Text)
      {
        Text text = (Text) node;
        return text.getData();
      }
    }

    return null;
  }

  /**
   * @see {@link SOAPElement#addChildElement(QName)}
   * 
   * @param parentElement
   * @param qualifiedName
   * @return
   * @throws SOAPException
   */
  public static SOAPElement addChildElement(SOAPElement parentElement, QName qualifiedName) throws SOAPException
  {
    return addChildElement(parentElement, qualifiedName, null);
  }

  /**
   * @see {@link SOAPHelper#getQualifiedName(String, String)} and {@link SOAPHelper#addChildElement(SOAPElement, QName)}
   * 
   * @param parentElement
   * @param namespaceURI
   * @param localName
   * @return
   * @throws SOAPException
   */
  public static SOAPElement addChildElement(SOAPElement parentElement, String namespaceURI, String localName) throws SOAPException
  {
    return addChildElement(parentElement, namespaceURI, localName, null);
  }

  /**
   * @see {@link SOAPHelper#getQualifiedName(String, String)} and {@link SOAPHelper#addChildElement(SOAPElement, QName, String)}
   * 
   * @param parentElement
   * @param namespaceURI
   * @param localName
   * @param text
   * @return
   * @throws SOAPException
   */
  public static SOAPElement addChildElement(SOAPElement parentElement, String namespaceURI, String localName, String text)
      throws SOAPException
  {
    return addChildElement(parentElement, getQualifiedName(namespaceURI, localName), text);
  }

  /**
   * @see {@link SOAPElement#addChildElement(QName)} and {@link SOAPElement#addTextNode(String)}
   * 
   * @param parentElement
   * @param qualifiedName
   * @param text
   * @return
   * @throws SOAPException
   */
  public static SOAPElement addChildElement(SOAPElement parentElement, QName qualifiedName, String text) throws SOAPException
  {
    if (parentElement == null)
    {
      throw new IllegalArgumentException("The argument 'parentElement' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    SOAPElement childElement = parentElement.addChildElement(qualifiedName);
    // A null text gives an empty element. An empty string still adds a text node.
    if (text != null)
    {
      childElement.addTextNode(text);
    }

    return childElement;
  }

  /**
   * @see {@link SOAPHelper#getAttributeValue(SOAPElement, QName)} and {@link SOAPHelper#getQualifiedName(String, String)}
   * 
   * @param element
   * @param namespaceURI
   * @param localName
   * @return
   */
  public static String getAttributeValue(SOAPElement element, String namespaceURI, String localName)
  {
    return getAttributeValue(element, getQualifiedName(namespaceURI, localName));
  }

  /**
   * @see {@link SOAPElement#getAttributeValue(QName)}
   * 
   * @param element
   * @param qualifiedName
   * @return
   */
  public static String getAttributeValue(SOAPElement element, QName qualifiedName)
  {
    if (element == null)
    {
      throw new IllegalArgumentException("The agument 'element' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    return element.getAttributeValue(qualifiedName);
  }

  public static void addAttribute(SOAPElement element, String namespaceURI, String localName, String value) throws SOAPException
  {
    addAttribute(element, getQualifiedName(namespaceURI, localName), value);
  }

  public static void addAttribute(SOAPElement element, QName qualifiedName, String value) throws SOAPException
  {
    if (element == null)
    {
      throw new IllegalArgumentException("The agument 'element' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    if (value == null)
    {
      throw new IllegalArgumentException("The agument 'value' is null");
    }

    element.addAttribute(qualifiedName, value);
  }

  public static List<AttachmentPart> getAttachments(SOAPMessage message)
  {
    if (message == null)
    {
      throw new IllegalArgumentException("The argument 'message' is null");
    }

    List<AttachmentPart> attachments = new ArrayList<AttachmentPart>();
    Iterator<AttachmentPart> iterator = message.getAttachments();

    while (iterator.hasNext())
    {
      AttachmentPart attachmentPart = iterator.next();
      attachments.add(attachmentPart);
    }

    return attachments;
  }

  public static Map<String, AttachmentPart> getAttachmentsAsMap(SOAPMessage message)
  {
    List<AttachmentPart> attachments = getAttachments(message);
    Map<String, AttachmentPart> map = new HashMap<String, AttachmentPart>();
    for (AttachmentPart attachment : attachments)
    {
      // The key is null for an attachment without a Content-ID.
      map.put(attachment.getContentId(), attachment);
    }

    return map;
  }

  public static AttachmentPart getAttachment(SOAPMessage message, String contentId)
  {
    // Checked before the message, so a null contentId is reported first. A null message is then
    // rejected by getAttachments.
    if (contentId == null)
    {
      throw new IllegalArgumentException("The argument 'contentId' is null");
    }

    List<AttachmentPart> attachments = getAttachments(message);
    for (AttachmentPart attachmentPart : attachments)
    {
      // contentId goes on the left of equals, so attachments that have no Content-ID never match
      // and never throw.
      if (contentId.equals(attachmentPart.getContentId()))
      {
        return attachmentPart;
      }
    }

    return null;
  }

  public static AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, String content)
      throws SOAPException
  {
    if (content == null)
    {
      throw new IllegalArgumentException("The argument 'content' is null");
    }

    // Uses the platform default charset, so the bytes stored for non-ASCII text depend on the JVM.
    return addAttachment(message, contentId, contentType, content.getBytes());
  }

  public static AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, byte[] content)
      throws SOAPException
  {
    if (content == null)
    {
      throw new IllegalArgumentException("The argument 'content' is null");
    }

    return addAttachment(message, contentId, contentType, new ByteArrayInputStream(content));
  }

  public static AttachmentPart addAttachment(SOAPMessage message, String contentId, String contentType, InputStream inputStream)
      throws SOAPException
  {
    if (message == null)
    {
      throw new IllegalArgumentException("The argument 'message' is null");
    }

    if (contentId == null)
    {
      throw new IllegalArgumentException("The argument 'contentId' is null");
    }

    if (contentType == null)
    {
      throw new IllegalArgumentException("The argument 'contentType' is null");
    }

    if (inputStream == null)
    {
      throw new IllegalArgumentException("The argument 'inputStream' is null");
    }

    // The part is created from this message and added to it before being returned. Content-ID and
    // Content-Type are both required.
    AttachmentPart attachment = message.createAttachmentPart();
    attachment.setContentId(contentId);
    attachment.setRawContent(inputStream, contentType);
    message.addAttachmentPart(attachment);

    return attachment;
  }

  /**
   * Validates the 'element' against the qualified name specified by the 'namespaceURI' and 'localName' parameters.
   * 
   * @param element The element to validate.
   * @param namespaceURI The namespace URI qualified name of the element.
   * @param localName The local part of the qualified name of the element.
   * @throws IllegalArgumentException if the 'qualifiedName' argument is null.
   * @throws SOAPException if the 'element' argument is null or if the qualified name does not match.
   */
  public static void validateElement(SOAPElement element, String namespaceURI, String localName) throws SOAPException
  {
    validateElement(element, getQualifiedName(namespaceURI, localName));
  }

  /**
   * Validates the 'element' against the qualified name specified by the 'qualifiedName' parameter.
   * 
   * @param element The element to validate.
   * @param qualifiedName The qualified name of the element.
   * @throws IllegalArgumentException if the 'qualifiedName' argument is null.
   * @throws SOAPException if the 'element' argument is null or if the qualified name does not match.
   */
  public static void validateElement(SOAPElement element, QName qualifiedName) throws SOAPException
  {
    // A null element throws SOAPException, unlike the other methods, so callers see it as a
    // validation failure. A null name still throws IllegalArgumentException.
    if (element == null)
    {
      throw new SOAPException("The agument 'element' is null");
    }

    if (qualifiedName == null)
    {
      throw new IllegalArgumentException("The argument 'qualifiedName' is null");
    }

    // The comparison covers the namespace URI and the local part; QName equality ignores the
    // prefix.
    if (!element.getElementQName().equals(qualifiedName))
    {
      throw new SOAPException(String.format(
        "Expected '%s:%s' element but got '%s:%s'", qualifiedName.getNamespaceURI(),
        qualifiedName.getLocalPart(), element.getNamespaceURI(), element.getLocalName()));
    }
  }

  public static EObject loadModel(InputStream inputStream) throws IOException
  {
    return EcoreUtils.loadModel(inputStream);
  }

  public static EObject loadModel(InputStream inputStream, Map<String, String> loadOptions) throws IOException
  {
    return EcoreUtils.loadModel(inputStream, loadOptions);
  }

  /**
   * The unchecked cast is not checked at this point; a model of a different type fails with
   * ClassCastException where the caller assigns it.
   */
  @SuppressWarnings("unchecked")
  public static <T extends EObject> T loadModel(InputStream inputStream, Class<T> type) throws IOException
  {
    return EcoreUtils.loadModel(inputStream, type);
  }

  @SuppressWarnings("unchecked")
  public static <T extends EObject> T loadModel(InputStream inputStream, Map<String, String> loadOptions, Class<T> type)
      throws IOException
  {
    return EcoreUtils.loadModel(inputStream, loadOptions, type);
  }

  public static byte[] saveModel(EObject model) throws IOException
  {
    return EcoreUtils.saveModel(model);
  }

  public static void saveModel(EObject model, OutputStream outputStream) throws IOException
  {
    EcoreUtils.saveModel(model, outputStream);
  }

  public static void saveModel(EObject model, OutputStream outputStream, Map<String, String> saveOptions) throws IOException
  {
    EcoreUtils.saveModel(model, outputStream, saveOptions);
  }

  /**
   * Not instantiable; all members are static.
   */
  private SOAPHelper()
  {
    super();
  }
}
