/*
 * Runs a single column mapper page that pairs lookup attributes with domain types, then stores the
 * pairs in the shared wizard context as a map from attribute path to type name. performFinish
 * turns each mapped Attribute into its SQL object path and each AtomicDomain into its name. It
 * refills the lookupMappings field and puts that map into the context's value map under the lookup
 * bindings property key.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyColumnMapperPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.HashMap;
import java.util.Map;

/**
 * This wizard is used to configured the Lookup Service policy.
 *
 */
public class EditLookupPolicyMapWizard extends AbstractPropertyContextWizard {
   
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010"; //$NON-NLS-1$
    
	private PolicyColumnMapperPage lookupColumnMapper;

	private PolicyBindWizardContext policyBindWizardContext;

    /**
     * Used as the page name of the column mapper page.
     */
    public final String POLICY_COLUMN_MAPPER = "Policy Column Mapper"; //$NON-NLS-1$

    /**
     * Reused across finishes: it is cleared and refilled each time, and the context holds this
     * same map instance afterwards.
     */
    private  Map<String, String> lookupMappings = new HashMap<String, String>();

    public EditLookupPolicyMapWizard(PolicyBindWizardContext wizardContext) {
        policyBindWizardContext = wizardContext;
        setWindowTitle(Messages.EditLookupPolicyMapWizard_Title);
        setDefaultPageImageDescriptor(DataAccessPlanUIPlugin.getImageDescriptor(ImageDescription.BINDING_WIZARD));
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {

    	 // The mapper page takes its title, message and group labels from the legacy privacy
    	 // policy wizard's message texts.
    	 lookupColumnMapper = new PolicyColumnMapperPage(POLICY_COLUMN_MAPPER,
                 Messages.LegacyPrivacyPolicyWizard_mapperPageTitle, null);
        
    	 lookupColumnMapper.setMessage(Messages.LegacyPrivacyPolicyWizard_mapperPageMessage);
    	 lookupColumnMapper.setLeftGroupText(Messages.LegacyPrivacyPolicyWizard_mapperLeftGroupPrefix);
    	 lookupColumnMapper.setRightGroupText(Messages.LegacyPrivacyPolicyWizard_mapperRightGroupPrefix);
    	 lookupColumnMapper.setMapGroupText(Messages.LegacyPrivacyPolicyWizard_mapperMapGroupText);
    	 // Gives the mapper the same context that performFinish later writes the result into.
    	 lookupColumnMapper.setPolicyBindWizardContext(policyBindWizardContext);
    	 addPage(lookupColumnMapper);
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {

       Map<Object, Object> mappings = lookupColumnMapper.getMappings();
       
       lookupMappings.clear();
       // Keys must be Attribute and values AtomicDomain, or the casts throw ClassCastException;
       // two attributes with the same path collapse into one entry, and the last one iterated
       // wins.
       for (Map.Entry<Object, Object> entry : mappings.entrySet()) {
    	   Attribute attribute = (Attribute)entry.getKey();
    	   String attributePath = ModelUIHelper.getSQLObjectPath(attribute);
    	   AtomicDomain domainType = (AtomicDomain)entry.getValue();
    	   String domainTypeName = domainType.getName();
    	   lookupMappings.put(attributePath, domainTypeName);
       }
  
       policyBindWizardContext.getValueMap().put("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty", lookupMappings); //$NON-NLS-1$

       return true;
    }
    
    /**
     * Return the PolicyBindWizardContext object for the wizard
     * @return
     */

    public PolicyBindWizardContext getPolicyBindWizardContext() {
        return policyBindWizardContext;
    }

 
}
