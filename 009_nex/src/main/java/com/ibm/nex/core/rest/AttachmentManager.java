package com.ibm.nex.core.rest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class keeps track of the attachments associated with a multi-part MIME message.
 * <p>
 *
 */
public class AttachmentManager {

   /** The copyright. */
   public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009";

   /**
    * Both collections are guarded by the lock on this list and must only be read or changed while
    * holding it.
    */
   private List<Attachment> attachments = new ArrayList<Attachment>();
   /**
    * Holds only attachments that carry a content ID. Attachments without one appear in the list
    * alone.
    */
   private Map<String, Attachment> contentIds = new HashMap<String, Attachment>();

   /**
    * Add an attachment to the collection of attachments managed by this object.
    * <p>
    * @param attachment The <code>Attachment</code> object to be added
    *
    * @throws IllegalArgumentException If <code>attachment</code> is <code>null</code>
    * @throws IllegalStateException If <code>attachment</code> is already in the managed collection
    * @throws IllegalStateException If <code>attachment</code> contains a content id that is already in the managed collection
    */
   public void addAttachment(Attachment attachment) {
      // Validate the arguments.
      if (attachment == null) {
         // Rejected before the lock is taken, so neither collection is touched.
         throw new IllegalArgumentException("The argument 'attachment' is null");
      }

      // The duplicate checks and both inserts run under one lock, so two threads cannot register
      // the same attachment or content ID.
      synchronized (attachments) {
         // Verify that 'attachment' is not already managed by this object.
         if (attachments.contains(attachment)) {
            // List.contains compares with the attachment's equals method.
            throw new IllegalStateException("The specified attachment already exists");
         }

         // If the 'attachment' specifies content ID, we must verify that it is not already managed.
         String contentId = attachment.getContentId();
         // A null content ID is allowed and is never checked against other attachments.
         if (contentId != null) {
            if (contentIds.containsKey(contentId)) {
               throw new IllegalStateException(String.format("An attachment with content id '%s' already exists", contentId));
            }
            // Add the attachment's content ID.
            contentIds.put(contentId, attachment);
         }

         // Add the 'attachment' to the managed collection.
         attachments.add(attachment);
      }
   }

   /**
    * Check to see if this object is managing attachments.
    * <p>
    * @return <code>true</code> if this object is managing attachments; <code>false</code> otherwise
    */
   public boolean hasAttachments() {
      synchronized (attachments) {
         return !attachments.isEmpty();
      }
   }

   /**
    * Get the list of attachments managed by this object.
    * <p>
    * @return The list of attachments
    *
    * @see #hasAttachments
    */
   public Collection<Attachment> getAttachments() {
      // A copy is taken under the lock. Callers may iterate it while others add attachments, and
      // changes to the copy do not reach this manager.
      List<Attachment> attachments = new ArrayList<Attachment>();

      synchronized (this.attachments) {
         attachments.addAll(this.attachments);
      }

      return attachments;
   }

   /**
    * Check to see if this object is managing an attachment with the specified <code>contentId</code>.
    * <p>
    * @param contentId The identifier to be checked
    * <p>
    * @return <code>true</code> if the <code>contentId</code> exists; <code>false</code> otherwise
    *
    * @throws IllegalArgumentException If <code>contentId</code> is <code>null</code>
    */
   public boolean hasAttachment(String contentId) {
      // Validate the arguments.
      if (contentId == null) {
         throw new IllegalArgumentException("The argument 'contentId' is null");
      }

      synchronized (attachments) {
         // Locked because contentIds is a plain HashMap written under the same lock in
         // addAttachment.
         return contentIds.containsKey(contentId);
      }
   }

   /**
    * Get the attachment with the specified <code>contentId</code>.
    * <p>
    * @param contentId The identifier to retrieve
    * <p>
    * @return return The <code>Attachment</code> object having the specified <code>contentId</code>; <code>null</code> if no attachment is found
    *
    * @throws IllegalArgumentException If <code>contentId</code> is <code>null</code>
    *
    * @see #hasAttachment
    */
   public Attachment getAttachment(String contentId) {
      // Validate the arguments.
      if (contentId == null) {
         throw new IllegalArgumentException("The argument 'contentId' is null");
      }

      synchronized (attachments) {
         return contentIds.get(contentId);
      }
   }

}
