/*
 * Metadata for the privacy model, with integer IDs and meta-object accessors. Each class gets a
 * classifier ID and its features get consecutive feature IDs. The impl classes switch on these IDs
 * in eGet, eSet, eUnset and eIsSet to reach their own fields, and hand the rest to SQLObjectImpl.
 * The nested Literals interface caches the same meta-objects as constants, read from eINSTANCE. So
 * the package must be built before Literals is first used.
 */
package com.ibm.nex.model.privacy;

import com.ibm.nex.model.privacy.impl.PrivacyPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PrivacyPackage extends EPackage {

	/**
	 * Name, namespace URI and prefix identify this package. Documents saved under the URI resolve
	 * to this package through it, so changing the URI stops older documents from resolving.
	 */
	public static final String eNAME = "privacy";

	public static final String eNS_URI = "http://www.ibm.com/nex/ecore/2.1.0/prv";

	public static final String eNS_PREFIX = "privacy";

	/**
	 * Reading eINSTANCE runs PrivacyPackageImpl.init(). Literals and the impl classes'
	 * eStaticClass depend on that having happened.
	 */
	public static final PrivacyPackage eINSTANCE = PrivacyPackageImpl.init();

	/**
	 * Classifier IDs run from PRIVACY_INFORMATION at 0 to PROGRAM_AGENT_INFORMATION at 4. The
	 * Source enum takes 5.
	 */
	public static final int PRIVACY_INFORMATION = 0;

	/**
	 * IDs 0 to 7 are the inherited SQLObject features, in the same order in every class here. So,
	 * for example, ID 1 means name for each class.
	 */
	public static final int PRIVACY_INFORMATION__EANNOTATIONS = 0;

	public static final int PRIVACY_INFORMATION__NAME = 1;

	public static final int PRIVACY_INFORMATION__DEPENDENCIES = 2;

	public static final int PRIVACY_INFORMATION__DESCRIPTION = 3;

	public static final int PRIVACY_INFORMATION__LABEL = 4;

	public static final int PRIVACY_INFORMATION__COMMENTS = 5;

	public static final int PRIVACY_INFORMATION__EXTENSIONS = 6;

	public static final int PRIVACY_INFORMATION__PRIVILEGES = 7;

	/**
	 * ID 8 is the sqlObject feature that comes with ObjectExtension. That is why this class's own
	 * references start at 9, not 8 as in the entry classes.
	 */
	public static final int PRIVACY_INFORMATION__SQL_OBJECT = 8;

	/**
	 * The five own references take IDs 9 to 13, in the order the interface declares its getters.
	 */
	public static final int PRIVACY_INFORMATION__CLASSIFICATION_ENTRIES = 9;

	public static final int PRIVACY_INFORMATION__ENFORCEMENT_ENTRY = 10;

	public static final int PRIVACY_INFORMATION__POLICY_ENTRY = 11;

	public static final int PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY = 12;

	public static final int PRIVACY_INFORMATION__PROGRAM_AGENT = 13;

	/**
	 * The feature count is the last ID plus one: 13 + 1 = 14. Adding a feature means shifting this
	 * count.
	 */
	public static final int PRIVACY_INFORMATION_FEATURE_COUNT = 14;

	public static final int CLASSIFICATION_ENTRY = 1;

	public static final int CLASSIFICATION_ENTRY__EANNOTATIONS = 0;

	public static final int CLASSIFICATION_ENTRY__NAME = 1;

	public static final int CLASSIFICATION_ENTRY__DEPENDENCIES = 2;

	public static final int CLASSIFICATION_ENTRY__DESCRIPTION = 3;

	public static final int CLASSIFICATION_ENTRY__LABEL = 4;

	public static final int CLASSIFICATION_ENTRY__COMMENTS = 5;

	public static final int CLASSIFICATION_ENTRY__EXTENSIONS = 6;

	public static final int CLASSIFICATION_ENTRY__PRIVILEGES = 7;

	/**
	 * The two own attributes follow the eight inherited IDs: classificationId is 8 and source is
	 * 9, which gives a count of 10.
	 */
	public static final int CLASSIFICATION_ENTRY__CLASSIFICATION_ID = 8;

	public static final int CLASSIFICATION_ENTRY__SOURCE = 9;

	public static final int CLASSIFICATION_ENTRY_FEATURE_COUNT = 10;

	public static final int ENFORCEMENT_ENTRY = 2;

	public static final int ENFORCEMENT_ENTRY__EANNOTATIONS = 0;

	public static final int ENFORCEMENT_ENTRY__NAME = 1;

	public static final int ENFORCEMENT_ENTRY__DEPENDENCIES = 2;

	public static final int ENFORCEMENT_ENTRY__DESCRIPTION = 3;

	public static final int ENFORCEMENT_ENTRY__LABEL = 4;

	public static final int ENFORCEMENT_ENTRY__COMMENTS = 5;

	public static final int ENFORCEMENT_ENTRY__EXTENSIONS = 6;

	public static final int ENFORCEMENT_ENTRY__PRIVILEGES = 7;

	/**
	 * Same layout as ClassificationEntry: enforcementId is 8, source is 9, count is 10.
	 */
	public static final int ENFORCEMENT_ENTRY__ENFORCEMENT_ID = 8;

	public static final int ENFORCEMENT_ENTRY__SOURCE = 9;

	public static final int ENFORCEMENT_ENTRY_FEATURE_COUNT = 10;

	public static final int POLICY_ENTRY = 3;

	public static final int POLICY_ENTRY__EANNOTATIONS = 0;

	public static final int POLICY_ENTRY__NAME = 1;

	public static final int POLICY_ENTRY__DEPENDENCIES = 2;

	public static final int POLICY_ENTRY__DESCRIPTION = 3;

	public static final int POLICY_ENTRY__LABEL = 4;

	public static final int POLICY_ENTRY__COMMENTS = 5;

	public static final int POLICY_ENTRY__EXTENSIONS = 6;

	public static final int POLICY_ENTRY__PRIVILEGES = 7;

	/**
	 * PolicyEntry has three own attributes. Source therefore lands at 10 and the count is 11,
	 * unlike the 9 and 10 of the other entry classes.
	 */
	public static final int POLICY_ENTRY__PRODUCT_VERSION_ID = 8;

	public static final int POLICY_ENTRY__POLICY_ID = 9;

	public static final int POLICY_ENTRY__SOURCE = 10;

	public static final int POLICY_ENTRY_FEATURE_COUNT = 11;

	public static final int PROGRAM_AGENT_INFORMATION = 4;

	public static final int PROGRAM_AGENT_INFORMATION__EANNOTATIONS = 0;

	public static final int PROGRAM_AGENT_INFORMATION__NAME = 1;

	public static final int PROGRAM_AGENT_INFORMATION__DEPENDENCIES = 2;

	public static final int PROGRAM_AGENT_INFORMATION__DESCRIPTION = 3;

	public static final int PROGRAM_AGENT_INFORMATION__LABEL = 4;

	public static final int PROGRAM_AGENT_INFORMATION__COMMENTS = 5;

	public static final int PROGRAM_AGENT_INFORMATION__EXTENSIONS = 6;

	public static final int PROGRAM_AGENT_INFORMATION__PRIVILEGES = 7;

	/**
	 * One own attribute, id at 8, gives a count of 9.
	 */
	public static final int PROGRAM_AGENT_INFORMATION__ID = 8;

	public static final int PROGRAM_AGENT_INFORMATION_FEATURE_COUNT = 9;

	/**
	 * Only a classifier ID. Source is an enum and has no structural features, so there are no
	 * feature constants for it.
	 */
	public static final int SOURCE = 5;

	/**
	 * The accessors below return the meta-objects for each class, reference, attribute and the
	 * enum. The int constants above are those features' IDs within their classes.
	 */
	public EClass getPrivacyInformation();

	public EReference getPrivacyInformation_ClassificationEntries();

	public EReference getPrivacyInformation_EnforcementEntry();

	public EReference getPrivacyInformation_PolicyEntry();

	public EReference getPrivacyInformation_DefaultPolicyEntry();

	public EReference getPrivacyInformation_ProgramAgent();

	public EClass getClassificationEntry();

	public EAttribute getClassificationEntry_ClassificationId();

	public EAttribute getClassificationEntry_Source();

	public EClass getEnforcementEntry();

	public EAttribute getEnforcementEntry_EnforcementId();

	public EAttribute getEnforcementEntry_Source();

	public EClass getPolicyEntry();

	public EAttribute getPolicyEntry_ProductVersionId();

	public EAttribute getPolicyEntry_PolicyId();

	public EAttribute getPolicyEntry_Source();

	public EClass getProgramAgentInformation();

	public EAttribute getProgramAgentInformation_Id();

	public EEnum getSource();

	/**
	 * Returns the factory paired with this package, the counterpart of
	 * PrivacyFactory.getPrivacyPackage.
	 */
	public PrivacyFactory getPrivacyFactory();

	/**
	 * Constants equal to the accessor results, each read from eINSTANCE when Literals is
	 * initialized. Impl classes use them in eStaticClass.
	 */
	public interface Literals {

		public static final EClass PRIVACY_INFORMATION = PrivacyPackage.eINSTANCE.getPrivacyInformation();

		public static final EReference PRIVACY_INFORMATION__CLASSIFICATION_ENTRIES = PrivacyPackage.eINSTANCE
				.getPrivacyInformation_ClassificationEntries();

		public static final EReference PRIVACY_INFORMATION__ENFORCEMENT_ENTRY = PrivacyPackage.eINSTANCE
				.getPrivacyInformation_EnforcementEntry();

		public static final EReference PRIVACY_INFORMATION__POLICY_ENTRY = PrivacyPackage.eINSTANCE
				.getPrivacyInformation_PolicyEntry();

		public static final EReference PRIVACY_INFORMATION__DEFAULT_POLICY_ENTRY = PrivacyPackage.eINSTANCE
				.getPrivacyInformation_DefaultPolicyEntry();

		public static final EReference PRIVACY_INFORMATION__PROGRAM_AGENT = PrivacyPackage.eINSTANCE
				.getPrivacyInformation_ProgramAgent();

		public static final EClass CLASSIFICATION_ENTRY = PrivacyPackage.eINSTANCE.getClassificationEntry();

		public static final EAttribute CLASSIFICATION_ENTRY__CLASSIFICATION_ID = PrivacyPackage.eINSTANCE
				.getClassificationEntry_ClassificationId();

		public static final EAttribute CLASSIFICATION_ENTRY__SOURCE = PrivacyPackage.eINSTANCE
				.getClassificationEntry_Source();

		public static final EClass ENFORCEMENT_ENTRY = PrivacyPackage.eINSTANCE.getEnforcementEntry();

		public static final EAttribute ENFORCEMENT_ENTRY__ENFORCEMENT_ID = PrivacyPackage.eINSTANCE
				.getEnforcementEntry_EnforcementId();

		public static final EAttribute ENFORCEMENT_ENTRY__SOURCE = PrivacyPackage.eINSTANCE
				.getEnforcementEntry_Source();

		public static final EClass POLICY_ENTRY = PrivacyPackage.eINSTANCE.getPolicyEntry();

		public static final EAttribute POLICY_ENTRY__PRODUCT_VERSION_ID = PrivacyPackage.eINSTANCE
				.getPolicyEntry_ProductVersionId();

		public static final EAttribute POLICY_ENTRY__POLICY_ID = PrivacyPackage.eINSTANCE.getPolicyEntry_PolicyId();

		public static final EAttribute POLICY_ENTRY__SOURCE = PrivacyPackage.eINSTANCE.getPolicyEntry_Source();

		public static final EClass PROGRAM_AGENT_INFORMATION = PrivacyPackage.eINSTANCE.getProgramAgentInformation();

		public static final EAttribute PROGRAM_AGENT_INFORMATION__ID = PrivacyPackage.eINSTANCE
				.getProgramAgentInformation_Id();

		/**
		 * Meta-object of the Source enum. The entry impls default their source field to its
		 * SPECIFIED literal.
		 */
		public static final EEnum SOURCE = PrivacyPackage.eINSTANCE.getSource();

	}

}
