package com.ibm.nex.datatools.models.ui;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.model.privacy.PrivacyInformation;

/**
 * 
 * The <code>SQLObjectTreeNode</code> implementation for an 
 * {@link com.ibm.db.models.logical.Attribute} object.  
 *
 */
public class AttributeTreeNode extends AbstractSQLObjectTreeNode<Attribute> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	/**
	 * Constructor
	 * 
	 * @param attribute
	 */
	public AttributeTreeNode(Attribute attribute) {
		super(attribute, Attribute.class);
	}
	
	@Override
	public Attribute getSQLObject() {
		return super.getSQLObject();
	}

	@Override
	public void setSQLObject(Attribute sqlObject) {
		super.setSQLObject(sqlObject);
	}

	/**
     * Return the privacy information for the attribute.
     * 
     * @return The privacy information
     */
    public PrivacyInformation getPrivacyInformation() {
        // The cast assumes the helper returns a PrivacyInformation for this class key; the result
        // may be null when the attribute has no such extension.
        return (PrivacyInformation) PrivacyInformationHelper.getExtension(
        		getSQLObject(), PrivacyInformation.class);
    }
}
