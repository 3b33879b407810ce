/*
 * Covers the writing side of MIME handling. MimeOutputHelper must reject null inputs and emit a
 * bare XML document with content type text/xml when the attachment list is empty. Once attachments
 * are present, it must switch to multipart/related with a generated boundary. The simple case is
 * verified by reparsing the written bytes with a DOM parser, while the multipart output is only
 * printed.
 */
package com.ibm.nex.core.rest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Test for the {@link MimeOutputHelper} class.
 * 
 * 
 */
public class MimeOutputHelperTest extends TestCase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  public void testArgumentValidation() throws Exception {

    Document document = RestHelper.createDocument("foo");
    List<Attachment> attachments = new ArrayList<Attachment>();

    try {
      new MimeOutputHelper(null, attachments);
      fail("MimeOutputHelper failed to reject null document");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

    try {
      new MimeOutputHelper(document, null);
      fail("MimeOutputHelper failed to reject null attachments");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

    // Construction succeeds only with a non-null document and a non-null list, even an empty one,
    // which is what lets the null check in writeContent be reached.
    MimeOutputHelper helper = new MimeOutputHelper(document, attachments);

    try {
      helper.writeContent(null);
      fail("MimeOutputHelper failed to reject null output stream");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

  }

  public void testSimplePayload() throws Exception {

    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    Document document = RestHelper.createDocument("foo");
    Element documentElement = document.getDocumentElement();
    RestHelper.appendElement(documentElement, "bar", "baz");

    List<Attachment> attachments = new ArrayList<Attachment>();
    MimeOutputHelper helper = new MimeOutputHelper(document, attachments);

    // With no attachments, the helper reports no boundary and a plain text/xml content type.
    assertFalse(helper.isMultiPart());
    assertNull(helper.getBoundary());
    assertEquals("text/xml", helper.getContentType());

    helper.writeContent(outputStream);

    // ByteArrayOutputStream keeps every written byte in memory, so toByteArray below sees the full
    // output whether or not the stream is flushed or closed.
    outputStream.flush(); // could just do outputStream.close()

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder = factory.newDocumentBuilder();

    // Reparsing shows that the output is well-formed XML, with root foo and exactly one bar child
    // whose first child is the text baz, as built through RestHelper.
    document = builder.parse(new ByteArrayInputStream(outputStream.toByteArray()));

    documentElement = document.getDocumentElement();
    assertEquals("foo", documentElement.getTagName());

    NodeList nodeList = documentElement.getElementsByTagName("bar");
    assertEquals(1, nodeList.getLength());

    Element element = (Element) nodeList.item(0);
    Node node = element.getFirstChild();

    assertTrue(node instanceof Text);
    Text text = (Text) node;
    assertEquals("baz", text.getData());

  }

  public void testMultiPartPayload() throws Exception {

    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    Document document = RestHelper.createDocument("foo");
    Element documentElement = document.getDocumentElement();
    RestHelper.appendElement(documentElement, "bar", "baz");

    List<Attachment> attachments = new ArrayList<Attachment>();
    attachments.add(new Attachment("text/plain", null, "attachment1",
        "Attachment 1".getBytes("UTF-8")));
    attachments.add(new Attachment("text/plain", null, "attachment2",
        "Attachment 2".getBytes("UTF-8")));

    MimeOutputHelper helper = new MimeOutputHelper(document, attachments);

    // Two attachments put the helper into multipart mode. The content type must embed the same
    // generated boundary in double quotes, the same format that MimeInputHelper is given in its
    // own test.
    assertTrue(helper.isMultiPart());

    String boundary = helper.getBoundary();
    assertNotNull(boundary);
    assertEquals(String.format("multipart/related; boundary=\"%s\"", boundary),
        helper.getContentType());

    helper.writeContent(outputStream);

    outputStream.flush();

    String content = new String(outputStream.toByteArray());

    // The multipart body is only printed for inspection, and no assertion checks its individual
    // parts.
    System.out.println(content);

  }

}
