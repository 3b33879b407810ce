/*
 * Runs a three-page wizard for hash value arguments, their order and an expression for each, then
 * stores the expressions as a list in argument order. Every page gets the same
 * PolicyBindWizardContext, whose value map is the shared store between pages and the caller.
 * performFinish reads the ordered argument paths the map holds under the hashValueArguments key
 * and writes the result back under the normalizationArgumentsList key.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsOrderPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueArgumentsPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.HashValueExpressionMapperPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditLookupPolicyHashMapWizard extends AbstractPropertyContextWizard
{
	 public static final String COPYRIGHT = "\ufffd Copyright Example Company 2010"; //$NON-NLS-1$
	 /**
	  * Shared context handed to every page; its value map carries data between the pages and out
	  * of the wizard.
	  */
	 private PolicyBindWizardContext policyBindWizardContext; 
	 private HashValueArgumentsPage hashValueArgumentsPage;
	 private HashValueArgumentsOrderPage hashValueArgumentsOrderPage;
	 private HashValueExpressionMapperPage hashValueExpressionMapperPage;
	 
	 public EditLookupPolicyHashMapWizard(PolicyBindWizardContext wizardContext) {
	        policyBindWizardContext = wizardContext;
	        setWindowTitle(Messages.EditLookupPolicyEditorHashMapWizard_Title);
	        setDefaultPageImageDescriptor(DataAccessPlanUIPlugin.getImageDescriptor(ImageDescription.BINDING_WIZARD));
	 }
	 
	 public void addPages() {
		 
		 // Hash Value Arguments Select Page
		 
		 hashValueArgumentsPage = new HashValueArgumentsPage();
		 hashValueArgumentsPage.setPolicyBindWizardContext(getPolicyBindWizardContext());
		 hashValueArgumentsPage.setSkip(false);
	     addPage(hashValueArgumentsPage);
	     
	     // Hash Value Arguments Order Page
	     
	     hashValueArgumentsOrderPage = new HashValueArgumentsOrderPage();
	     hashValueArgumentsOrderPage.setPolicyBindWizardContext(getPolicyBindWizardContext());
	     hashValueArgumentsOrderPage.setSkip(false);
	     addPage(hashValueArgumentsOrderPage);
	     
	     // Hash Value Expressions Page
	     
	     hashValueExpressionMapperPage = new HashValueExpressionMapperPage();
	     hashValueExpressionMapperPage.setPolicyBindWizardContext(getPolicyBindWizardContext());
	     hashValueExpressionMapperPage.setSkip(false);
	     addPage(hashValueExpressionMapperPage);

	 }
	 
	 @SuppressWarnings("unchecked")
	 public boolean performFinish()
	 {
		 // Maps each argument path to its expression, as collected by the expression mapper page.
		 Map<Object, String> normalizationMap = hashValueExpressionMapperPage.getMappings();
		 
		 // With no mappings the wizard still finishes successfully, leaving the value map
		 // untouched.
		 if (normalizationMap == null || normalizationMap.isEmpty()) {
		 	return true;
		 }	
		 
		 // Unchecked cast: the value under this key is taken to be a list of path strings in the
		 // chosen order.
		 List<String> orderedHashValueArgumentPaths = (List<String>)getPolicyBindWizardContext().getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments");
		 
		 if (orderedHashValueArgumentPaths == null || orderedHashValueArgumentPaths.isEmpty()) {
			return true; 
		 }
		 
		 // The result is presized to the number of paths, since exactly one entry is added for
		 // each path.
		 List<String> normalizationArgumentsList = new ArrayList<String>(orderedHashValueArgumentPaths.size());

		 // Entries follow path order, so position i of the result matches argument i, and a path
		 // with no mapping adds null. Example: paths [a, b] with mappings {b=x} give [null, x].
		 for (String path : orderedHashValueArgumentPaths) {
			String hashValueArgument = normalizationMap.get(path);
		 	normalizationArgumentsList.add(hashValueArgument);
		 }
		 
		 // The list replaces any earlier value stored under this key.
		 getPolicyBindWizardContext().getValueMap().put("com.ibm.nex.datatools.policy.ui.normalizationArgumentsList", normalizationArgumentsList); //$NON-NLS-1$
		 return true;
	 }

	 public PolicyBindWizardContext getPolicyBindWizardContext() {
	        return policyBindWizardContext;
	 }


}
