/*
 * Implements the area policy with in-memory allow lists for content types and categories, a
 * byte-length limit and a retention period, each set through its own setter. An empty allow list
 * means no restriction, so a list that was never set lets every content type or category through.
 * DefaultScratchPadProvider consults the allow checks and the length limit in putContent and the
 * allow checks in findContent. ContentRemover adds the retention period to each descriptor's
 * creation time to decide when content has expired.
 */
package com.ibm.nex.pad.component;

import java.util.ArrayList;
import java.util.List;

public class DefaultAreaPolicy implements AreaPolicy {

    /**
     * The name copyright
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    /**
     * The name header
     */
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/DefaultAreaPolicy.java,v 1.3 2008-07-01 17:02:29 devuser Exp $";

    /**
     * Stays empty until setContentTypes runs; allowsContentType reads an empty list as allow-all,
     * and the categories list below follows the same rule.
     */
    private List<String> contentTypes = new ArrayList<String>();

    private List<String> categories = new ArrayList<String>();

    /**
     * Default limit of 1,048,576 bytes; putContent refuses only content strictly longer, so an
     * array of exactly 1,048,576 bytes passes.
     */
    private int maximumLength = 1024 * 1024;

    // Default 48 hours
    private long retentionPeriod = 24 * 60 * 60 * 1000 * 2;

    /**
     * <p>
     * Creates an instance of this class.
     * </p>
     * 
     */
    public DefaultAreaPolicy() {
    }

    /**
     * @param contentTypes the contentTypes to set
     */
    public void setContentTypes(List<String> contentTypes) {
        // The list can be set only once. Because an empty argument is also refused, a configured
        // list can never be turned back into allow-all.
        if (this.contentTypes.size() > 0) {
            throw new IllegalStateException("The content types have already been set");
        }
        if (contentTypes == null) {
            throw new IllegalArgumentException("The argument 'contentTypes' is null");
        }
        if (contentTypes.size() == 0) {
            throw new IllegalArgumentException("The argument 'contentTypes' is empty");
        }
        this.contentTypes.addAll(contentTypes);
    }

    /**
     * @param categories the categories to set
     */
    public void setCategories(List<String> categories) {
        // Same set-once, non-empty rule as setContentTypes.
        if (this.categories.size() > 0) {
            throw new IllegalStateException("The categories have already been set");
        }
        if (categories == null) {
            throw new IllegalArgumentException("The argument 'categories' is null");
        }
        if (categories.size() == 0) {
            throw new IllegalArgumentException("The argument 'categories' is empty");
        }
        this.categories.addAll(categories);
    }

    /**
     * @param maximumLength the maximumLength to set
     */
    public void setMaximumLength(int maximumLength) {
        // Zero is accepted and then lets only empty content pass the length check in putContent.
        if (maximumLength < 0) {
            throw new IllegalArgumentException("The argument 'maximumLength' is negative");
        }
        this.maximumLength = maximumLength;
    }

    /**
     * @param retentionPeriod the retentionPeriod to set
     */
    public void setRetentionPeriod(long retentionPeriod) {
        // Zero is accepted; ContentRemover then treats content as expired on any scan whose
        // current time is later than its creation time.
        if (retentionPeriod < 0) {
            throw new IllegalArgumentException("The argument 'retentionPeriod' is negative");
        }
        this.retentionPeriod = retentionPeriod;
    }

    /**
     * {@inheritDoc}
     */
    public boolean allowsContentType(String contentType) {
        if (contentType == null) {
            throw new IllegalArgumentException("The argument 'contentType' is null");
        }
        // Otherwise the match is an exact, case-sensitive List.contains, e.g. "text/XML" does not
        // match a configured "text/xml".
        if (contentTypes.size() == 0) {
            return true;
        }
        return contentTypes.contains(contentType);
    }

    /**
     * {@inheritDoc}
     */
    public boolean allowsCategory(String category) {
        if (category == null) {
            throw new IllegalArgumentException("The argument 'category' is null");
        }
        if (categories.size() == 0) {
            return true;
        }
        return categories.contains(category);
    }

    /**
     * {@inheritDoc}
     */
    public int getMaximumLength() {
        return maximumLength;
    }

    /**
     * {@inheritDoc}
     */
    public long getRetentionPeriod() {
        return retentionPeriod;
    }

}
