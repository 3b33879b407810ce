package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.directory.AbstractDirectoryContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;

/**
 * Abstract entity class for content entities that includes attributes and methods required by the
 * persistence layer for directory entries with their datatypes
 * 
 * @param <P>
 *        The directory content type
 */
public abstract class AbstractDirectoryContentTestEntity<P extends DirectoryContent> extends
        AbstractDirectoryContentEntity<P> {

    /** Copyright */
    public static final String COPYRIGHT = "\ufffd Copyright Acme\ufffd Widgets, Ltd. 2017"; //$NON-NLS-1$

    /**
     * Required primary key mapped to the ID column; the id getter reads this field, while the
     * setter goes through setAttributeValue instead of assigning it.
     */
    @Attribute(nullable = false)
    @Column(name = "ID", id = true)
    @PrimaryKey
    private String id;

    /**
     * Creates the entity for the given directory content type.
     * 
     * @param directoryContentClass
     *        The content class of the directory
     */
    public AbstractDirectoryContentTestEntity(Class directoryContentClass) {
        super(directoryContentClass);
    }

    /**
     * @return the id
     */
    public String getId() {
        return this.id;
    }

    /**
     * @param id
     *        the id to set
     */
    public void setId(String id) {
        // The value goes through setAttributeValue under the attribute name "id", so the string
        // must match the field name exactly or getId will not see the change.
        setAttributeValue("id", id);
    }

}
