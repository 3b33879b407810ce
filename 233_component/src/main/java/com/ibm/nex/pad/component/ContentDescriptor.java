package com.ibm.nex.pad.component;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class is used to describe a chunk of content stored in a scratch pad
 * area.
 * </p>
 * 
 */
public class ContentDescriptor {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/ContentDescriptor.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";

    /**
     * Defaults to the moment of construction, so a descriptor never given an explicit time starts
     * its retention period when it was built.
     */
    private long creationTime = System.currentTimeMillis();

    private String contentType;

    private String category;

    private List<String> tags = new ArrayList<String>();

    /**
     * Holds the caller's array as passed, with no copy; changes made to that array afterwards show
     * through getContent.
     */
    private byte[] content;

    /**
     * <p>
     * Creates an instance of this class.
     * <p>
     * 
     */
    public ContentDescriptor() {
    }

    /**
     * <p>
     * Set the creation time of this content to the specified value in
     * milliseconds.
     * </p>
     * 
     * @param creationTime the new creation time
     */
    public void setCreationTime(long creationTime) {
        // Zero is accepted; only values below zero are refused.
        if (creationTime < 0) {
            throw new IllegalArgumentException("The argument 'creationTime' is negative");
        }
        this.creationTime = creationTime;
    }

    /**
     * <p>
     * Return the creation time in milliseconds.
     * </p>
     * 
     * @return the creation time
     */
    public long getCreationTime() {
        return creationTime;
    }

    /**
     * <p>
     * Set the name of this content's type. Some sample type names are &quot;text/xml&quot; and
     * &quot;text/html&quot;.
     * </p>
     * 
     * @param contentType the new content type
     */
    public void setContentType(String contentType) {
        if (contentType == null) {
            throw new IllegalArgumentException("The argument 'contentType' is null");
        }
        if (contentType.length() == 0) {
            throw new IllegalArgumentException("The argument 'contentType' is empty");
        }
        this.contentType = contentType;
    }

    /**
     * <p>
     * Return the type of this content.
     * </p>
     * 
     * @return the content type
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * <p>
     * Set the category of this content to the specified value. The main purpose
     * of a category is to segregate content into separate virtual namespaces
     * within the same area.
     * </p>
     * 
     * @param category the new category
     */
    public void setCategory(String category) {
        if (category == null) {
            throw new IllegalArgumentException("The argument 'category' is null");
        }
        if (category.length() == 0) {
            throw new IllegalArgumentException("The argument 'category' is empty");
        }
        this.category = category;
    }

    /**
     * <p>
     * Return the category of this content.
     * </p>
     * 
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * <p>
     * Determine whether this content has every tag provided. That is, all the
     * provided tags are among the tags of this content.
     * </p>
     * 
     * @param tags the tags to check
     * @return true if this content has every one of the specified tags, false
     *          otherwise
     */
    public boolean hasTag(String... tags) {
        // With no tags passed the loop never runs and the result is true, so an empty query
        // matches every descriptor.
        for (String tag : tags) {
            if (!this.tags.contains(tag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Return the list of tags associated with this content.
     * </p>
     * 
     * @return the array of tags
     */
    public String[] getTags() {
        // Returns a new array, so changing it leaves this descriptor's tags as they were.
        return tags.toArray(new String[tags.size()]);
    }

    /**
     * <p>
     * Reset the list of tags associated with this content with the specified
     * values.
     * </p>
     * 
     * @param tags the array of tags
     */
    public void setTags(String... tags) {
        // Clearing first makes this a replace rather than a merge; with no arguments the
        // descriptor ends with no tags.
        this.tags.clear();
        addTags(tags);
    }

    /**
     * <p>
     * Add the following list of tags to the list of tags already associated
     * with this content. Tags already contained in this content are not added
     * to the list of tags again.
     * </p>
     * 
     * @param tags the array of tags
     */
    public void addTags(String... tags) {
        // Null tags are skipped and duplicates are ignored, so the list holds each tag at most
        // once, in the order it was first added.
        for (String tag : tags) {
            if (tag != null) {
                if (!this.tags.contains(tag)) {
                    this.tags.add(tag);
                }
            }
        }
    }

    /**
     * <p>
     * Set the content to the specified value.
     * </p>
     * 
     * @param content the byte array content
     */
    public void setContent(byte[] content) {
        if (content == null) {
            throw new IllegalArgumentException("The argument 'content' is null");
        }
        this.content = content;
    }

    /**
     * <p>
     * Return the content.
     * </p>
     * 
     * @return the byte array content
     */
    public byte[] getContent() {
        return content;
    }

}
