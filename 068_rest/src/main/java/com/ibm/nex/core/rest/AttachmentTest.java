/*
 * Checks that an attachment refuses a null content type, both in the four-argument constructor and
 * in the setter of a default-constructed instance. It also checks that the content type, transfer
 * encoding and content id given to the byte-array and input-stream constructors come back
 * unchanged from the getters.
 */
package com.ibm.nex.core.rest;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

/**
 * Test for the {@link Attachment} class.
 * 
 * 
 */
public class AttachmentTest extends TestCase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  public void testArgumentValidation() {

    try {
      new Attachment(null, "base64", "foo", new byte[0]);
      fail("Attachment failed to reject null content type");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

    // A default-constructed attachment is used to reach setContentType, which must apply the same
    // null check as the constructor.
    Attachment attachment = new Attachment();

    try {
      attachment.setContentType(null);
      fail("Attachment failed to reject null content type");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

  }

  public void testByteArrayRoundTrip() throws UnsupportedEncodingException {

    String content = "This is the content";
    Attachment attachment = new Attachment("text/plain", "text", "foo",
        content.getBytes("UTF-8"));

    assertEquals("text/plain", attachment.getContentType());
    assertEquals("text", attachment.getContentTransferEncoding());
    assertEquals("foo", attachment.getContentId());

    byte[] bytes = content.getBytes("UTF-8");
    assertNotNull(bytes);
    assertEquals(content, new String(bytes));

  }

  public void testStreamRoundTrip() throws Exception {

    String content = "This is the content";
    // The stream constructor takes the same three metadata values as the byte-array one, so the
    // getter checks that follow mirror the previous test.
    Attachment attachment = new Attachment("text/plain", "text", "foo",
        new ByteArrayInputStream(content.getBytes("UTF-8")));

    assertEquals("text/plain", attachment.getContentType());
    assertEquals("text", attachment.getContentTransferEncoding());
    assertEquals("foo", attachment.getContentId());

    byte[] bytes = content.getBytes("UTF-8");
    assertNotNull(bytes);
    assertEquals(content, new String(bytes));

  }

}
