/*
 * Writes a multipart/related file to the temporary directory with one XML part followed by nine
 * plain-text parts. It then parses the file back with MimeInputHelper, using a matching
 * Content-Type header. The XML part must become the DOM document, and only the nine text parts may
 * come back as attachments, in write order, each with all 1000 of its lines intact.
 */
package com.ibm.nex.core.rest;

import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.UUID;

import junit.framework.TestCase;

import org.w3c.dom.Document;

/**
 * Test for the {@link MimeInputHelper} class.
 * 
 * 
 */
public class MimeInputHelperTest extends TestCase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  public void testLargeContent() throws Exception {

    File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
    File file = new File(tempDirectory, "multipart.txt");

    // A random UUID gives a boundary string that is very unlikely to appear inside the repeated
    // line text of any part.
    String boundary = UUID.randomUUID().toString();
    MultiPartOutputStream outputStream = new MultiPartOutputStream(new FileOutputStream(file),
        boundary);

    String contentType = "text/xml";
    String contentTransferEncoding = null;
    String contentId = "payload";
    outputStream.newBoundary(contentType, contentTransferEncoding, contentId);
    String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<foo>\n<bar>baz</bar>\n</foo>\n";
    outputStream.write(content.getBytes("UTF-8"));

    for (int i = 0; i < 9; ++i) {

      contentType = "text/plain";
      contentId = String.format("attachment_%d", i);
      outputStream.newBoundary(contentType, null, contentId);

      for (int j = 0; j < 1000; ++j) {

        // Each line is about 130 ASCII bytes, so the nine parts add up to over a megabyte. The
        // part and line numbers at the end of each line let the reader side check ordering.
        String line = String.format(
            "This is a somewhat useless and long-ish, uninteresting line of worthless stuff... "
                + "-- and oh, by the way it's part # %d line # %d\r\n", i, j);
        outputStream.write(line.getBytes("ASCII"));

      }

    }

    outputStream.endBoundary();
    // Closing the wrapped file stream finishes writing before the same file is reopened for
    // reading below.
    outputStream.getOutputStream().close();

    FileInputStream inputStream = new FileInputStream(file);
    String contentTypeHeader = String.format("multipart/related; boundary=\"%s\"", boundary);

    MimeInputHelper helper = new MimeInputHelper(contentTypeHeader);

    // The helper must extract the quoted boundary from the header and recognise the media type as
    // multipart.
    assertEquals(boundary, helper.getBoundary());
    assertTrue(helper.isMultiPart());

    helper.readContent(inputStream);

    Document document = helper.getDocument();
    assertNotNull(document);
    assertEquals("foo", document.getDocumentElement().getTagName());

    Collection<Attachment> attachments = helper.getAttachments();
    assertEquals(9, attachments.size());

    int i = 0;
    for (Attachment attachment : attachments) {

      String type = attachment.getContentType();
      assertEquals("text/plain", type);

      String id = attachment.getContentId();
      assertEquals(String.format("attachment_%d", i), id);

      byte[] bytes = attachment.getContent();
      assertNotNull(bytes);
      assertTrue(bytes.length > 0);

      String string = new String(bytes, "UTF-8");

      // CR and LF act as separate delimiters, and empty tokens between them are skipped, so each
      // CRLF-terminated line yields exactly one token. For example, token 5 of attachment_2 must
      // end with part # 2 line # 5.
      StringTokenizer tokenizer = new StringTokenizer(string, "\r\n");
      int count = 0;
      while (tokenizer.hasMoreTokens()) {
        String line = tokenizer.nextToken();
        assertTrue(line.startsWith("This is"));
        assertTrue(line.endsWith(String.format("part # %d line # %d", i, count)));
        ++count;
      }

      assertEquals(1000, count);

      ++i;

    }

    inputStream.close();

  }

}
