package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * This class provides the basics required for properties of a design directory
 * node, to include getting the properties itself and getting and setting values
 * of the properties.
 * 
 * @see IPropertySource
 * 
 */
public class DesignDirecotryNodePropertySource implements IPropertySource {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    private DesignDirectoryNode node;

    /**
     * Built lazily on the first request and reused afterwards.
     */
    private PropertyDescriptor[] propertyDescriptors;

    /**
     * The method instantiates the class and sets the node.
     * 
     * @param node
     *            the design directory node
     */
    public DesignDirecotryNodePropertySource(DesignDirectoryNode node) {
        this.node = node;
    }

    /**
     * The method returns null.
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
     */
    public Object getEditableValue() {
        // Together with isPropertySet and the empty reset and set methods, this keeps every
        // property read only.
        return null;
    }

    /**
     * The method returns the object associated with the node if the node is an
     * instance or subtype of an abstract audit entity.
     * 
     * @return the audit entity or null
     * 
     * @see AbstractAuditEntity
     */
    public AbstractAuditEntity getObject() {
        if (node == null) {
            return null;
        }
        // The check uses the node's declared type, not the element, so the cast below relies on
        // getElement matching getType.
        Class entityType = node.getType();

        // True for AbstractAuditEntity itself and any subtype. Other node types give null, so
        // their properties show no values.
        if (AbstractAuditEntity.class.isAssignableFrom(entityType)) {
            return (AbstractAuditEntity)node.getElement();
        }
        return null;
    }

    /**
     * The method returns an array of property descriptors, initializing the
     * array if it is null with name, description, create time, create user,
     * update time and update user.
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
     */
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        // Built once; later calls return the same array, so callers must not modify it.
        if (propertyDescriptors == null) {
            propertyDescriptors = new PropertyDescriptor[6];

            // Each id is the attribute name later passed to getAttributeValue, so ids must match
            // the entity's attribute keys.
            propertyDescriptors[0] = new PropertyDescriptor("name",
                    Messages.CommonMessage_NameColumn);
            propertyDescriptors[1] = new PropertyDescriptor("description",
                    Messages.CommonMessage_DescriptionColumn);
            propertyDescriptors[2] = new PropertyDescriptor("createTime",
                    Messages.Property_CreateTime);
            propertyDescriptors[3] = new PropertyDescriptor("createUser",
                    Messages.Property_CreatedBy);
            propertyDescriptors[4] = new PropertyDescriptor("updateTime",
                    Messages.Property_LastModified);
            propertyDescriptors[5] = new PropertyDescriptor("updateUser",
                    Messages.Property_modifiedBy);
        }

        return propertyDescriptors;
    }

    /*
     * This method returns the value of the property of the given name in the
     * design directory object.
     * 
     * it casts object with the abstract audit entity interface if the object
     * contains an instance of the interface and then returns the attribute
     * value of the propertyName key
     * 
     * @param propertyName The member name associated with the table entry
     * 
     * @return the value of the object's property
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
     */
    @Override
    public Object getPropertyValue(Object propertyName) {
        if (node != null) {
            AbstractAuditEntity element = getObject();
            /* make sure we have an abstract audit entity */
            if (element != null) {
                // Ids come from getPropertyDescriptors and are Strings; an id of any other type
                // throws ClassCastException.
                return element.getAttributeValue((String)propertyName);
            }
        }

        return null;
    }

    /**
     * The method returns false.
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
     */
    public boolean isPropertySet(Object propertyId) {
        return false;
    }

    /**
     * The method does nothing.
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
     */
    public void resetPropertyValue(Object propertyId) {

    }

    /**
     * The method does nothing.
     * 
     * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object,
     *      java.lang.Object)
     */
    public void setPropertyValue(Object propertyId, Object value) {

    }

    /**
     * The method sets the design directory node to the object.
     * 
     * @param object The design directory node to use as object
     * 
     * @see DesignDirectoryNode
     * 
     */
    public void setObject(DesignDirectoryNode object) {
        // Unlike setNode, this rejects null. A null node otherwise makes getObject and
        // getPropertyValue return null.
        if (object == null) {
            throw new IllegalArgumentException(
                    "The argument 'object' is null"); //$NON-NLS-1$
        }
        this.node = object;
    }

    /**
     * The method returns the design directory node.
     * 
     * @return node The design directory node
     */
    public DesignDirectoryNode getNode() {
        return node;
    }

    /**
     * The method sets the node to the design directory node.
     * 
     * @param node
     *            The design directory node
     */
    public void setNode(DesignDirectoryNode node) {
        this.node = node;
    }
}
