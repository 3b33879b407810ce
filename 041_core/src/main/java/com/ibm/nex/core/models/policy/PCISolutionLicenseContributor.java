/*
 * Contributes licence information for a data privacy solution holding one custom product whose
 * single module is PCI, building the tree top down with LicFactory: solution, then product, then
 * module, each added to its parent's list right after it is created.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.lic.AbstractLicenseContributor;
import com.ibm.nex.model.lic.CustomModule;
import com.ibm.nex.model.lic.CustomModuleEnum;
import com.ibm.nex.model.lic.LicFactory;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.ProductEnum;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;

import java.util.List;

public class PCISolutionLicenseContributor extends
        AbstractLicenseContributor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.lic.AbstractLicenseContributor#populateLicenseInformation(com.ibm.nex.model.lic.LicenseInfoType)
     */
    @Override
    protected void populateLicenseInformation(LicenseInfoType licenseInformation) {
        
        // a single data privacy solution with one custom product
        Solution solution = LicFactory.eINSTANCE.createSolution();
        solution.setName(SolutionEnum.DATA_PRIVACY_LITERAL);
        
        List<Solution> solutions = licenseInformation.getSolution();
        // The solution is appended before its product is filled in, and the product and module are
        // then reached through this same solution object.
        solutions.add(solution);
        
        Product product = LicFactory.eINSTANCE.createProduct();
        product.setName(ProductEnum.CUSTOM_LITERAL);
        solution.getProduct().add(product);

        // the PCI module of the custom product
        CustomModule customModule = LicFactory.eINSTANCE.createCustomModule();
        customModule.setName(CustomModuleEnum.PCI_LITERAL);
        // The module goes under the product, not the solution, and each call builds a fresh
        // solution, product and module with no check for existing ones.
        product.getModule().add(customModule);
    }

}
