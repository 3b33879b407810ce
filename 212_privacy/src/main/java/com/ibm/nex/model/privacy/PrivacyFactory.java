/*
 * Factory for the privacy model, with one create method per model class and access to the matching
 * package.
 */
package com.ibm.nex.model.privacy;

import com.ibm.nex.model.privacy.impl.PrivacyFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface PrivacyFactory extends EFactory {

	/**
	 * The shared instance comes from PrivacyFactoryImpl.init(), which runs when this interface is
	 * first touched.
	 */
	public static final PrivacyFactory eINSTANCE = PrivacyFactoryImpl.init();

	public PrivacyInformation createPrivacyInformation();

	public ClassificationEntry createClassificationEntry();

	public EnforcementEntry createEnforcementEntry();

	public PolicyEntry createPolicyEntry();

	public ProgramAgentInformation createProgramAgentInformation();

	public PrivacyPackage getPrivacyPackage();

}
