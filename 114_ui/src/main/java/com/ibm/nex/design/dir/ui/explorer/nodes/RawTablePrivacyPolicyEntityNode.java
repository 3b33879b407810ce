package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.swt.graphics.Image;

/**
 * A row of the privacy policies of a table of a data store: the column the privacy information
 * belongs to (none for the table's own), the type of its policy and the policy.
 */
public class RawTablePrivacyPolicyEntityNode extends AbstractTableNode<PrivacyInformation> {

	private PrivacyInformation privacyInformation;

	public RawTablePrivacyPolicyEntityNode(PrivacyInformation privacyInformation) {
		this.privacyInformation = privacyInformation;
	}

	@Override
	public String getName() {
		return privacyInformation.getName();
	}

	/**
	 * Rows are read-only: setName and setImage do nothing, while images and tooltips are always
	 * null.
	 */
	@Override
	public void setName(String name) {
	}

	public Image getImage(int columnIndex) {
		return null;
	}

	public void setImage(Image image, int columnIndex) {
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			// Privacy information held by a column sits inside an Attribute. Any other container,
			// such as the table itself, leaves this column empty.
			if (privacyInformation.eContainer() instanceof Attribute) {
				return ((Attribute) privacyInformation.eContainer()).getName();
			}
			return null;
		case 1:
			Policy policy = getPolicy();
			// Null when the policy cannot be resolved or has no type.
			return policy == null || policy.getPolicyType() == null ? null : policy.getPolicyType().getLabel();
		case 2:
			policy = getPolicy();
			return policy == null ? null : policy.getLabel();
		}
		return null;
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

	/**
	 * The policy of the privacy information, as the policy plug-in knows it.
	 */
	private Policy getPolicy() {
		// Gives null rather than an error when there is no policy entry, when the id is null or
		// empty, or when the plug-in has no policy info.
		if (privacyInformation.getPolicyEntry() == null) {
			return null;
		}
		String policyId = privacyInformation.getPolicyEntry().getPolicyId();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		if (policyId == null || policyId.isEmpty() || policyInfo == null) {
			return null;
		}
		return policyInfo.getPolicyById(policyId);
	}
}
