/*
 * Supplies bind-wizard pages for the distributed masking policies and turns the finished wizard
 * into a PolicyBinding. getPolicyBindPages fills the inherited page list once, by policy id:
 * shuffle, age, random number or sequence number. OnBindWizardFinish then reads those pages to
 * bind input and output entities, then the age or shuffle values, then every generic page's
 * values, and registers the binding with the wizard context. addDefaultPolicyBindings and the
 * createPropertyBinding override cover binding without the wizard, where the shuffle destination
 * becomes a one-element list binding. The age and shuffle pages are kept in fields because finish
 * reads their widgets.
 */
package com.ibm.nex.dm.distributed.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.AgingDateFormatPage;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.AgingParametersPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.MultiAttributeSelectorPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * Provides the bind wizard pages for the distributed masking policies.
 *
 */
public class DistributedMaskPageProvider extends AbstractPolicyBindPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	protected static final String RANDOM_SHUFFLE_PAGE_ID = "com.ibm.nex.datatools.policy.ui.distributed.randomShufflePolicyPage";
	protected static final String AGE_POLICY_PAGE_ID_2 = "com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage2"; 
	protected static final String AGE_POLICY_PAGE_ID_3 = "com.ibm.nex.datatools.policy.ui.distributed.agePolicyPage3";
	private static final String RANDOM_POLICY_PAGE_ID  = "com.ibm.nex.datatools.policy.ui.distributed.randomPolicyWizardPage"; //$NON-NLS-1$
	private static final String SEQUENCE_POLICY_PAGE_ID  = "com.ibm.nex.datatools.policy.ui.distributed.sequencePolicyWizardPage"; //$NON-NLS-1$
	
	public static final String AGING_NONE_OPTION = "com.ibm.nex.datatools.policy.ui.distributed.ageNone"; //$NON-NLS-1$

 	/**
 	 * Non-null only after the age policy built its pages; OnBindWizardFinish reads the selected
 	 * aging mode and text fields from it.
 	 */
 	private AgingParametersPage agingParametersPage;
	/**
	 * Non-null only after the shuffle policy built its pages; OnBindWizardFinish turns its
	 * selected table rows into destination attributes.
	 */
	private MultiAttributeSelectorPage multiAttributeSelectorPage;
	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPolicyBindPageProvider#getPolicyBindPages()
	 */
	public List<PolicyBindPage> getPolicyBindPages() {
		// Pages are added to the list getPages returns, and the isEmpty check stops a repeated
		// call from appending a second set.
		List<PolicyBindPage> pages = getPages();
		String policyId = getPolicyId();
		// A policy id matching none of the branches gets an empty list, which later makes
		// OnBindWizardFinish return false.
		if (policyId != null && pages.isEmpty()) {
			if (policyId.equals("com.ibm.nex.ois.runtime.policy.shuffle")) { //$NON-NLS-1$
				multiAttributeSelectorPage = new MultiAttributeSelectorPage("MultiAttributeSelectorPage",
						Messages.MultiAttributeSelectorPage_Title, null,
						getPolicyBindWizardContext().getSelectedItem());
				multiAttributeSelectorPage
						.setDescription(Messages.MultiAttributeSelectorPage_Description);
				pages.add(multiAttributeSelectorPage);
			} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.age")) { //$NON-NLS-1$
				agingParametersPage = new AgingParametersPage("AGING_PARAMETERS_PAGE",
						Messages.DistributedMaskPageProvider_AgingParametersPageTitle,
						null);
				agingParametersPage
						.setDescription(Messages.DistributedMaskPageProvider_AgingParametersPageDescription);
				
				PolicyBindWizardContext context = getPolicyBindWizardContext();
				pages.add(agingParametersPage);
				if (context != null) {
					List<Attribute> selectedColumns = context.getSelectedAttributes();
					// The date-format page is added only when exactly one column is selected and
					// its data type is known and not a date type; with zero or several columns
					// only the parameters page is shown.
					if (selectedColumns != null && selectedColumns.size() == 1) {
						Attribute selectedColumn = selectedColumns.get(0);
						String dataType = selectedColumn.getDataType();
						if ( dataType != null && ! ModelUIHelper.isDateType(dataType)) {
							AgingDateFormatPage dateFormatPage = createAgingDataFormatPage();
							if (dateFormatPage != null) {
								pages.add(dateFormatPage);
							}
						}
					} 
				} 
			} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.randomNumber")) {
				// Random number and sequence number both use a single descriptor-driven page at
				// index 1, whose values OnBindWizardFinish collects through the
				// GenericPolicyWizardPage loop.
				PolicyBindPage page = createPolicyWizardPage(RANDOM_POLICY_PAGE_ID, 1);
				
				pages.add(page);
			} else if(policyId.equals("com.ibm.nex.ois.runtime.policy.sequenceNumber")){
				PolicyBindPage page = createPolicyWizardPage(SEQUENCE_POLICY_PAGE_ID, 1);
				pages.add(page);
			}

			return pages;
		}
		return pages;
	}

	/**
	 * @throws CoreException
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.IPolicyBindPageProvider#OnBindWizardFinish()
	 */
	public boolean OnBindWizardFinish() throws CoreException {
		// Only the first selected aging mode is written, and values are copied from the text
		// fields exactly as typed.
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE
				.createPolicyBinding();
		policyBinding.setName(policyBindWizardContext.getBindingName());
		policyBinding.setLabel(policyBindWizardContext.getBindingName());
		// The order equals the number of existing source bindings, so a plan that already has 3
		// bindings gives the new one order 3 and places it last.
		policyBinding.setBindingOrder(policyBindWizardContext
				.getAccessPlan().getSourcePolicyBindings().size());
		Policy policy = PolicyModelHelper.createPolicy(getPolicyId());
		policyBinding.setPolicy(policy);
		// Returns false before any target or property is set when no pages were built, and nothing
		// is added to the context.
		if (getPages().isEmpty()) {
			return false;
		}

		policyBinding.getPolicyTargets().add(
				policyBindWizardContext.getSelectedItem());

		// Configure the binding for the input entity and output entity.

		PolicyProperty inputEntityProperty = PolicyModelHelper
				.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.inputEntity"); //$NON-NLS-1$
		// Both entity properties are bound as record paths to the same selected item; a policy
		// without one of them simply skips it.
		if (inputEntityProperty != null) {
			inputEntityProperty
					.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.RECORD_PATH,
							policyBindWizardContext
									.getSelectedItem()));
		}
		PolicyProperty outputEntityProperty = PolicyModelHelper
				.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.outputEntity"); //$NON-NLS-1$
		if (outputEntityProperty != null) {
			outputEntityProperty
					.setBinding(PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.RECORD_PATH,
							policyBindWizardContext
									.getSelectedItem()));
		}

		// Checks incremental first, then specific year, then multiple rule; if none is selected,
		// no age property is bound here.
		if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.age")) {
			if (agingParametersPage != null) {
				if (agingParametersPage.getPanel().getIncrementalButton()
						.getSelection()) {
					PolicyProperty agePolicyProperty = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getYearsText().getText()));

					agePolicyProperty = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getMonthsText().getText()));

					agePolicyProperty = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getWeeksText().getText()));

					agePolicyProperty = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getDaysText().getText()));
				} else if (agingParametersPage.getPanel()
						.getSpecificYearButton().getSelection()) {

					PolicyProperty agePolicyProperty = PolicyModelHelper
							.getInputProperty(
									policy,
									"com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getSpecificYearText().getText()));
				} else if(agingParametersPage.getPanel()
						.getMultipleRuleButton().getSelection()){
					PolicyProperty agePolicyProperty = PolicyModelHelper.getInputProperty(policy,
					"com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule"); //$NON-NLS-1$
					agePolicyProperty.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL,
									agingParametersPage.getPanel()
											.getMultipleRuleText().getText())); 
				}
			}
		}
		if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.shuffle")) {
			if (multiAttributeSelectorPage != null) {
				PolicyProperty destinationAttributes = PolicyModelHelper.getInputProperty(
						policy, "com.ibm.nex.core.models.policy.destinationAttributes");
				TableViewer selectedTableViewer = multiAttributeSelectorPage
						.getPanel().getSelectedTableViewer();
				org.eclipse.swt.widgets.Table widget = selectedTableViewer
						.getTable();
				TableItem[] items = widget.getItems();
				List<String> attributeNames = new ArrayList<String>();
				List<String> attributePaths = new ArrayList<String>();
				// Each row gives a name and a path under the selected entity path, for example
				// entity path "E" and row "AGE" give "E/AGE".
				for (TableItem item : items) {
					attributeNames.add(item.getText());
					attributePaths.add(policyBindWizardContext
							.getSelectedEntityPath() + "/" + item.getText());
				}
				destinationAttributes.setBinding(PolicyModelHelper
						.createListPropertyBinding(
								PropertyBindingType.RECORD_PATH,
								attributePaths, attributeNames));
			}
		}
		// Descriptor-driven page values are applied after the policy-specific bindings above,
		// keyed by property reference.
		for (PolicyBindPage page : getPages()) {
			if (page instanceof GenericPolicyWizardPage) {
				GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage) page;
				Map<PropertyReference, String> value = wizardPage.getValueMap();
				Set<PropertyReference> keySet = value.keySet();

				for (PropertyReference propertyId : keySet) {
					PolicyProperty policyProperty = PolicyModelHelper
							.getInputProperty(policy, propertyId.getReference());
					// A reference is looked up as an input property first, then as an output
					// property; if neither exists, the whole finish fails with CoreException
					// before the binding is registered.
					if (policyProperty == null) {
						policyProperty = PolicyModelHelper.getOutputProperty(
								policy, propertyId.getReference());
					}

					if (policyProperty == null) {
						throw new CoreException(new Status(Status.ERROR,
								"com.ibm.nex.datatools.policy.ui",
								"Unable to locate property "
										+ propertyId.getReference()));
					}
					PropertyType propertyType = policyProperty
							.getPropertyType();
					// A property type value of 1 gets a record-path binding, and 0 gets a literal
					// binding that passes the value twice; other type values leave the property
					// unbound.
					if (propertyType.getValue() == 1) {
						policyProperty.setBinding(PolicyModelHelper
								.createPropertyBinding(
										PropertyBindingType.RECORD_PATH, value
												.get(propertyId)));
					} else if (propertyType.getValue() == 0) {
						policyProperty
								.setBinding(PolicyModelHelper
										.createPropertyBinding(
												PropertyBindingType.LITERAL,
												value.get(propertyId),
												value.get(propertyId)));
					}
				}
			}
		}
		// Default value preservation is added before the binding is handed to the context, so the
		// registered binding already carries it.
		super.addDefaultValuePreservation(policyBinding);
		policyBindWizardContext.addPolicyBinding(policyBinding,
				true);
		return true;
	}
	
	/**
	 * Both arguments are required, and a null one raises CoreException. Shuffle passes the
	 * column's SQL object path as its destination, which createPropertyBinding below turns into a
	 * list binding; every other policy id passes no extra properties.
	 */
	public void addDefaultPolicyBindings(DataAccessPlan accessPlan,
			Attribute inputColumn) throws CoreException {

		if (accessPlan == null || inputColumn == null) {
			Status status = new Status(Status.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", "Add default policy binding null pointer exception.");
			throw new CoreException(status);
		}
		
		String policyID = getPolicyId();
				
		if (policyID.equals("com.ibm.nex.ois.runtime.policy.shuffle")) {
						
			HashMap<String, String> policyProperties = new HashMap<String, String>();  
			policyProperties.put("com.ibm.nex.core.models.policy.destinationAttributes", 
					ModelUIHelper.getSQLObjectPath(inputColumn)); 			
			addDefaultPolicyBindings(accessPlan, inputColumn, policyProperties);
		} else {
			// no extra properties for the other policies
			addDefaultPolicyBindings(accessPlan, inputColumn, null);
		}
				
		
	}
	
	@Override
	protected void createPropertyBinding(PolicyBinding binding,
			PolicyProperty bindingProperty, String value) {
		// Only the shuffle destination property is handled here; every other property, and a null
		// property, goes to the superclass.
		if( bindingProperty != null && bindingProperty.getId().equals("com.ibm.nex.core.models.policy.destinationAttributes")) {

			PropertyBindingType bindingType = PropertyBindingType.RECORD_PATH;
			List<String> parameterNames = new ArrayList<String>(1);
			parameterNames.add(value);
			List<String> values = new ArrayList<String>(1);
			// Remove the logical model context path, keeping only the attribute name
			int index = value.lastIndexOf("/"); //$NON-NLS-1$
			if (index != -1 && index < value.length() - 1) {
				value = value.substring(index + 1);
			}
			values.add(value);
			PropertyBinding propertyBinding = PolicyModelHelper
			.createListPropertyBinding(bindingType, parameterNames, values);
			bindingProperty.setBinding(propertyBinding);
			
		} else {
			super.createPropertyBinding(binding, bindingProperty, value);
		}
	}

	/**
	 * Builds the date-format page from the descriptor registered under AGE_POLICY_PAGE_ID_3 and
	 * throws IllegalStateException if none is registered. The name uses index 2 like the aging
	 * page in the editor provider, so for the age policy it is
	 * "com.ibm.nex.ois.runtime.policy.age_2".
	 */
	private AgingDateFormatPage createAgingDataFormatPage() {

		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
				.getPolicyUIInfo();
		PolicyWizardPageDescriptor policyWizardPageDescriptor = policyUIInfo
				.getPolicyWizardPage(AGE_POLICY_PAGE_ID_3);
		
		if (policyWizardPageDescriptor == null) {
			throw new IllegalStateException(
					"No page registered for ID " + AGE_POLICY_PAGE_ID_3); //$NON-NLS-1$
		}
		String pageTitle = policyWizardPageDescriptor.getTitle();
		String pageName = String.format("%s_%s", getPolicyId(), 2); //$NON-NLS-1$

		AgingDateFormatPage page = new AgingDateFormatPage(pageName, pageTitle,
				null);
		page.setMessage(policyWizardPageDescriptor.getMessage());
		page.setPageId(AGE_POLICY_PAGE_ID_3);
		page.setSkip(true);

		return page;
	}
	
}
