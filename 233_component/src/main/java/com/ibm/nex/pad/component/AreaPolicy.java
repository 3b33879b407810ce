package com.ibm.nex.pad.component;

/**
 * <p>
 * This interface is implemented by area policy classes. A policy is used to
 * determine whether content is allowed to be persisted based on content type,
 * category, and length.
 * </p>
 * 
 * 
 */
public interface AreaPolicy {

    /**
     * <p>
     * Determine whether the specified content type is allowed in this area.
     * </p>
     * 
     * @param contentType the content type
     * @return true if the content type is allowed, false otherwise
     */
    public boolean allowsContentType(String contentType);

    /**
     * <p>
     * Determine whether the specified category is allowed in this area.
     * </p>
     * 
     * @param category the category
     * @return true if the category is allowed, false otherwise
     */
    public boolean allowsCategory(String category);

    /**
     * <p>
     * Return the maximum length, in bytes, allowed for content in this area.
     * </p>
     * 
     * @return the maximum length of content for this area
     */
    public int getMaximumLength();

    /**
     * <p>
     * Return the period, in milliseconds, that content is retained for this
     * area. In other words, the time between the content creation time and
     * content expiration time.
     * </p>
     * 
     * @return the retention period for content in this area
     */
    public long getRetentionPeriod();

}
