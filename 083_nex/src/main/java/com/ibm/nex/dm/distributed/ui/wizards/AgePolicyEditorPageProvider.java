/*
 * Builds the editor pages for an age policy binding. It always returns an aging-parameters page
 * and a semantic aging page built from the page descriptor registered for agePolicyPage2. A
 * date-format page follows unless the bound input column is known to be a date type. The provider
 * listens to the parameters page, so the multi-rule property decides whether the semantic page
 * requires a rule attribute. getPolicyBindPages must run before any such event matters, because it
 * creates both pages and registers the listener, and each call replaces them with new instances.
 */
package com.ibm.nex.dm.distributed.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.editors.wizards.AgePolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.AgingSemanticPage;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class AgePolicyEditorPageProvider extends DefaultPolicyEditorPageProvider implements IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Set by getPolicyBindPages and read by propertyChange, which checks for null in case events
	 * arrive before the pages exist.
	 */
	private AgingSemanticPage semanticAgeingPage;
	private PolicyEditorPage dateFormatPage;
	private AgePolicyEditorPage agingParametersPage;
	/**
	 * Property name fired by the parameters page; its new value is read as a "true"/"false"
	 * string.
	 */
	public static final String MULTI_RULE_BUTTON = "AgePolicyEditorPage_MultiRuleButton_Selected";

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider#getPolicyBindPages()
	 */
	public List<PolicyEditorPage> getPolicyBindPages() {
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();
		agingParametersPage = new AgePolicyEditorPage();
		// Without this registration propertyChange would never see the multi-rule button and the
		// semantic page's rule requirement would never change.
		agingParametersPage.addPropertyChangeListener(this);
		pages.add(agingParametersPage);
		
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
				.getPolicyUIInfo();
		
		PolicyWizardPageDescriptor policyWizardPageDescriptor = policyUIInfo
				.getPolicyWizardPage("com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage2"); //$NON-NLS-1$
		
		// A missing descriptor is fatal here, so the editor gets no page list at all rather than a
		// partial one.
		if (policyWizardPageDescriptor == null) {
			throw new IllegalStateException(
					"No page registered for ID com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage2"); //$NON-NLS-1$
		}
		
		String pageTitle = policyWizardPageDescriptor.getTitle();
		// Name is the policy id plus the page index, for example policy id "p" gives "p_2".
		String pageName = String.format("%s_%s", getPolicyId(), 2); //$NON-NLS-1$

		semanticAgeingPage = new AgingSemanticPage(pageName, pageTitle, null);
		semanticAgeingPage.setMessage(policyWizardPageDescriptor.getMessage());
		semanticAgeingPage.setPageId("com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage2"); //$NON-NLS-1$
		
		pages.add(semanticAgeingPage);
		
		// create date format page if not a date
		try {
			// If resolving the input column throws CoreException, the error is logged and the two
			// pages already built are still returned without a date-format page.
			if(createDateFormatPage()){
				dateFormatPage = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage3", 3, null); //$NON-NLS-1$
				pages.add(dateFormatPage);
			}
		} catch (CoreException e) {
			DistributedPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e); //$NON-NLS-1$
		}
		
		return pages;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if(event.getProperty().equals(MULTI_RULE_BUTTON)){
			// A null new value counts as false; any other value is compared to "true" ignoring
			// case, so "TRUE" also makes the rule attribute required.
			String multiRuleButtonSelectedString = (event.getNewValue()==null? "false" : event.getNewValue().toString());
			if(semanticAgeingPage != null){
				semanticAgeingPage.setRuleAttributeRequired(multiRuleButtonSelectedString.equalsIgnoreCase("true"));
			}			
		}	
	}

	/**
	 * Defaults to true, so the date-format page is shown. It returns false only when the current
	 * binding's input entity property resolves to a logical Attribute whose data type is a date
	 * type. A missing context, binding node, binding or property value, or an object that is not
	 * an Attribute, all lead to showing the page.
	 */
	private boolean createDateFormatPage() throws CoreException {
		
		if (getPolicyBindEditorContext() != null) {
						
			PolicyBindingNode bindingNode = getPolicyBindEditorContext().getCurrentBindingNode();
			if(bindingNode != null && bindingNode.getPolicyBinidng() != null){
				PolicyBinding bind = bindingNode.getPolicyBinidng();
				String value =PolicyModelHelper.getPropertyValue(bind.getPolicy(), "com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
				if(value != null){
					SQLObject column = ModelUIHelper.getLogicalModelObject(value);				
					if (column instanceof Attribute) {
						String dataType = ((Attribute) column).getDataType();
						return (!ModelUIHelper.isDateType(dataType)); 
					} 
				}								
			} 
		} 
		return true;		
	}
	


}
