/*
 * Implements PolicyEntry with three fields: productVersionId, policyId and source. Each typed
 * setter stores its value, then notifies listeners of a SET with the old and new values. eGet,
 * eSet, eUnset and eIsSet switch on POLICY_ENTRY feature IDs 8, 9 and 10 to reach these fields,
 * and delegate IDs 0 to 7 to SQLObjectImpl. That mapping must stay in step with PrivacyPackage.
 */
package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.Source;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PolicyEntryImpl extends SQLObjectImpl implements PolicyEntry {

	/**
	 * Both string ids start as null, so a fresh entry carries no product version or policy.
	 */
	protected static final String PRODUCT_VERSION_ID_EDEFAULT = null;

	protected String productVersionId = PRODUCT_VERSION_ID_EDEFAULT;

	protected static final String POLICY_ID_EDEFAULT = null;

	protected String policyId = POLICY_ID_EDEFAULT;

	/**
	 * SPECIFIED is the starting source and the substitute when setSource receives null.
	 */
	protected static final Source SOURCE_EDEFAULT = Source.SPECIFIED;

	protected Source source = SOURCE_EDEFAULT;

	protected PolicyEntryImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to its meta-class through the cached Literals constant.
		return PrivacyPackage.Literals.POLICY_ENTRY;
	}

	@Override
	public String getProductVersionId() {
		return productVersionId;
	}

	@Override
	public void setProductVersionId(String newProductVersionId) {
		String oldProductVersionId = productVersionId;
		productVersionId = newProductVersionId;
		// Listeners are told only if any are attached. Old and new are sent even when they are
		// equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.POLICY_ENTRY__PRODUCT_VERSION_ID,
					oldProductVersionId, productVersionId));
	}

	@Override
	public String getPolicyId() {
		return policyId;
	}

	@Override
	public void setPolicyId(String newPolicyId) {
		String oldPolicyId = policyId;
		policyId = newPolicyId;
		// Same pattern as setProductVersionId: assign first, then notify with the previous and
		// current policy id.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.POLICY_ENTRY__POLICY_ID, oldPolicyId,
					policyId));
	}

	@Override
	public Source getSource() {
		return source;
	}

	@Override
	public void setSource(Source newSource) {
		Source oldSource = source;
		// Null becomes SPECIFIED, keeping source non-null. For example,
		// eUnset(POLICY_ENTRY__SOURCE) and eSet with null end in the same state.
		source = newSource == null ? SOURCE_EDEFAULT : newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PrivacyPackage.POLICY_ENTRY__SOURCE, oldSource,
					source));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// ID 8 here is the product version id. In the other entry classes, 8 is their own id
		// attribute.
		case PrivacyPackage.POLICY_ENTRY__PRODUCT_VERSION_ID:
			return getProductVersionId();
		case PrivacyPackage.POLICY_ENTRY__POLICY_ID:
			return getPolicyId();
		// Source is ID 10 in this class, not 9, because of the extra policy id attribute.
		case PrivacyPackage.POLICY_ENTRY__SOURCE:
			return getSource();
		}
		// The eight inherited features and unknown IDs are answered by SQLObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		// Casts assume the value type matches the feature: String for the two ids, Source for
		// source.
		case PrivacyPackage.POLICY_ENTRY__PRODUCT_VERSION_ID:
			setProductVersionId((String) newValue);
			return;
		case PrivacyPackage.POLICY_ENTRY__POLICY_ID:
			setPolicyId((String) newValue);
			return;
		case PrivacyPackage.POLICY_ENTRY__SOURCE:
			setSource((Source) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PrivacyPackage.POLICY_ENTRY__PRODUCT_VERSION_ID:
			// Unsetting reuses the setters, so each reset emits a SET notification to the default.
			setProductVersionId(PRODUCT_VERSION_ID_EDEFAULT);
			return;
		case PrivacyPackage.POLICY_ENTRY__POLICY_ID:
			setPolicyId(POLICY_ID_EDEFAULT);
			return;
		case PrivacyPackage.POLICY_ENTRY__SOURCE:
			setSource(SOURCE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PrivacyPackage.POLICY_ENTRY__PRODUCT_VERSION_ID:
			// With null defaults, each id is set exactly when it is non-null.
			return PRODUCT_VERSION_ID_EDEFAULT == null ? productVersionId != null
					: !PRODUCT_VERSION_ID_EDEFAULT.equals(productVersionId);
		case PrivacyPackage.POLICY_ENTRY__POLICY_ID:
			return POLICY_ID_EDEFAULT == null ? policyId != null : !POLICY_ID_EDEFAULT.equals(policyId);
		case PrivacyPackage.POLICY_ENTRY__SOURCE:
			// Identity compare on the enum: explicitly setting SPECIFIED reads as unset.
			return source != SOURCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base string, without attribute values.
		if (eIsProxy())
			return super.toString();

		// Appends " (productVersionId: …, policyId: …, source: …)" to the base string. Null ids
		// print as null.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (productVersionId: ");
		result.append(productVersionId);
		result.append(", policyId: ");
		result.append(policyId);
		result.append(", source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

}
