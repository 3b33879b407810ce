package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;

/**
 * A global policy stored in the directory: a named entity with the id, type and kind of the
 * policy it holds as content.
 */
public abstract class AbstractGlobalPolicy<P extends DirectoryContent> extends AbstractNamedContentEntity<P> {

	/**
	 * The policy id is the only attribute marked non-nullable; type and kind may be null.
	 */
	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	private String policyId;

	@Attribute
	@Column(name = "POLICY_TYPE", trim = true)
	private String policyType;

	@Attribute
	@Column(name = "POLICY_KIND", trim = true)
	private String policyKind;

	@SuppressWarnings("rawtypes")
	public AbstractGlobalPolicy(Class directoryContentClass) {
		super(directoryContentClass);
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		// The attribute name passed here is the field's name, so the two must change together.
		setAttributeValue("policyId", policyId);
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		setAttributeValue("policyType", policyType);
	}

	public String getPolicyKind() {
		return policyKind;
	}

	public void setPolicyKind(String policyKind) {
		setAttributeValue("policyKind", policyKind);
	}
}
