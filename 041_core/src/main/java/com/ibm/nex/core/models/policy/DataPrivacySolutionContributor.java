/*
 * Contributes licence information naming one data privacy solution with no products, by overriding
 * the populate hook of AbstractLicenseContributor and appending to the solution list of the given
 * LicenseInfoType.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.lic.AbstractLicenseContributor;
import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;

import java.util.List;

public class DataPrivacySolutionContributor extends
        AbstractLicenseContributor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.lic.AbstractLicenseContributor#populateLicenseInformation(com.ibm.nex.model.lic.LicenseInfoType)
     */
    @Override
    protected void populateLicenseInformation(LicenseInfoType licenseInformation) {
        
        // a single data privacy solution, has no products
        Solution solution = LicFactory.eINSTANCE.createSolution();
        // The name is the only field set, so the solution carries no products, unlike the PCI
        // contributor.
        solution.setName(SolutionEnum.DATA_PRIVACY_LITERAL);
        
        List<Solution> solutions = licenseInformation.getSolution();
        // Appends without checking for an existing data privacy entry, so each call adds one more
        // solution.
        solutions.add(solution);
    }

}
