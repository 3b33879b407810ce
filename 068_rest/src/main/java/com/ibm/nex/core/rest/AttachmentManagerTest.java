/*
 * Exercises the attachment registry in three ways. Null arguments must raise
 * IllegalArgumentException. Adding the same attachment again, or another one whose content id is
 * already in use, must raise IllegalStateException. Normal additions must appear both in the
 * collection view and in the lookup by content id. Each test method builds its own manager, so no
 * state carries over between them.
 */
package com.ibm.nex.core.rest;

import java.util.Collection;

import junit.framework.TestCase;

/**
 * Test for the {@link AttachmentManager} class.
 * 
 * 
 */
public class AttachmentManagerTest extends TestCase {

  public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

  /**
   * Each call sits in its own try block, so a missing exception is reported for that call alone
   * and later checks still run.
   */
  public void testArgumentValidation() {

    AttachmentManager attachmentManager = new AttachmentManager();

    try {
      attachmentManager.addAttachment(null);
      fail("AttachmentManager failed to reject null attachment");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

    try {
      attachmentManager.hasAttachment(null);
      fail("AttachmentManager failed to reject null content id");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

    try {
      attachmentManager.getAttachment(null);
      fail("AttachmentManager failed to reject null content id");
    } catch (IllegalArgumentException e) {
      // expected exception
    }

  }

  public void testStateValidation() {

    AttachmentManager attachmentManager = new AttachmentManager();

    Attachment attachment = new Attachment("text/plain", "text", null, new byte[0]);
    // The content id here is null, yet adding this same object a second time must still fail with
    // IllegalStateException.
    attachmentManager.addAttachment(attachment);

    try {
      attachmentManager.addAttachment(attachment);
      fail("AttachmentManager failed to reject duplicate attachment");
    } catch (IllegalStateException e) {
      // expected exception
    }

    attachment = new Attachment("text/plain", "text", "foo", new byte[0]);
    attachmentManager.addAttachment(attachment);

    // This is a separate object that only shares the content id foo with the one already added. It
    // must also be refused, so content ids have to be unique within one manager.
    attachment = new Attachment("text/plain", "text", "foo", new byte[0]);

    try {
      attachmentManager.addAttachment(attachment);
      fail("AttachmentManager failed to reject duplicate content id");
    } catch (IllegalStateException e) {
      // expected exception
    }

  }

  public void testNormalOperation() {

    AttachmentManager attachmentManager = new AttachmentManager();

    // An empty manager reports no attachments and returns an empty but non-null collection. It
    // answers an unknown id such as ding with null rather than throwing.
    assertFalse(attachmentManager.hasAttachments());

    Collection<Attachment> attachments = attachmentManager.getAttachments();
    assertNotNull(attachments);
    assertTrue(attachments.isEmpty());

    assertNull(attachmentManager.getAttachment("ding"));

    Attachment attachment1 = new Attachment("text/plain", "text", null, new byte[0]);
    // This attachment has no content id, but it still counts toward hasAttachments and the
    // collection size checked next.
    attachmentManager.addAttachment(attachment1);

    assertTrue(attachmentManager.hasAttachments());

    attachments = attachmentManager.getAttachments();
    assertEquals(1, attachments.size());
    assertTrue(attachments.contains(attachment1));

    Attachment attachment2 = new Attachment("text/plain", "text", "foo", new byte[0]);
    attachmentManager.addAttachment(attachment2);

    attachments = attachmentManager.getAttachments();
    assertEquals(2, attachments.size());
    assertTrue(attachments.contains(attachment1));
    assertTrue(attachments.contains(attachment2));

    assertTrue(attachmentManager.hasAttachment("foo"));
    // assertSame requires the stored object itself to come back from the lookup, not an equal
    // copy.
    assertSame(attachment2, attachmentManager.getAttachment("foo"));

    Attachment attachment3 = new Attachment("text/plain", "text", "bar", new byte[0]);
    attachmentManager.addAttachment(attachment3);

    attachments = attachmentManager.getAttachments();
    assertEquals(3, attachments.size());
    assertTrue(attachments.contains(attachment1));
    assertTrue(attachments.contains(attachment2));
    assertTrue(attachments.contains(attachment3));

    assertTrue(attachmentManager.hasAttachment("foo"));
    assertTrue(attachmentManager.hasAttachment("bar"));
    assertSame(attachment3, attachmentManager.getAttachment("bar"));

  }

}
