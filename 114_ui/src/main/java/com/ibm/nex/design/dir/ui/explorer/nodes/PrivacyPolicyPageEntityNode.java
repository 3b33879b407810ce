/*
 * Renders one PrivacyInformation as a row of a tree table by mapping column indexes to text.
 * Column 0 is the owning attribute's name, column 1 is the label of the policy resolved from
 * CorePolicyPlugin, and column 2 is the enforcement label. Images, tooltips and renaming are not
 * supported: the getters return null and the setters do nothing.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * The is the entity node for the privacy policy page that lists the privacy
 * information for tables and columns
 *
 *
 */
public class PrivacyPolicyPageEntityNode extends AbstractTableNode<PrivacyInformation> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private PrivacyInformation privacyInformation;

	/**
	 * Create a PrivacyPolicyPageEntityNode
	 * @param privacyInformation The model element that is represented by this tree table item
	 */
	public PrivacyPolicyPageEntityNode(PrivacyInformation privacyInformation) {
		super();
		this.privacyInformation = privacyInformation;
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	public String getName() {
		// Unlike getText, this does not check privacyInformation, so it needs a non-null value
		// from the constructor.
		return privacyInformation.getName();
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setName(java.lang.String)
	 */
	public void setName(String name) {
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getImage(int)
	 */
	public Image getImage(int columnIndx) {
		return null;
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setImage(org.eclipse.swt.graphics.Image, int)
	 */
	public void setImage(Image image, int columnIndex) {
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	public String getText(int columnIndx) {
		if (privacyInformation != null) {
			switch (columnIndx) {
			case 0:
				// Column 0 has text only when the information is contained in an Attribute; any
				// other container, or none, gives null.
				if (privacyInformation.eContainer() != null
						&& privacyInformation.eContainer() instanceof Attribute) {
					Attribute attribute = (Attribute) privacyInformation
							.eContainer();
					return attribute.getName();
				} else {
					return null;
				}
			case 1:
				// The policy id is looked up in the plugin's PolicyInfo; a missing entry, an empty
				// id, a missing PolicyInfo or an unknown id each give null.
				if (privacyInformation.getPolicyEntry() != null) {
					String policyId = privacyInformation.getPolicyEntry()
							.getPolicyId();
					if (policyId != null && !policyId.isEmpty()) {
						PolicyInfo policyInfo = CorePolicyPlugin.getDefault()
								.getPolicyInfo();
						if (policyInfo != null) {
							Policy policy = policyInfo
									.getPolicyById(policyId);
							if (policy != null) {
								return policy.getLabel();
							}
						}
					}
				}
				return null;
			case 2:
				// Column 2 shows the enforcement entry's label, or null when there is no entry.
				if (privacyInformation.getEnforcementEntry() != null) {
					return privacyInformation.getEnforcementEntry().getLabel();
				}
				return null;
			}
		}
		// Indexes other than 0, 1 and 2, and a null privacyInformation, all end here with null.
		return null;
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getToolTipsString(int)
	 */
	public String getToolTipsString(int columnIndex) {
		return null;
	}

}
