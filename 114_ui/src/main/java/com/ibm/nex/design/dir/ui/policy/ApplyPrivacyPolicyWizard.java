package com.ibm.nex.design.dir.ui.policy;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DefaultPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.PrivacyPolicyTreeContentProvider;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * Applies a privacy policy to a column of a column map: the user picks a policy of the privacy
 * classifications the directory holds and fills the pages the policy's bind page provider adds;
 * the binding the provider makes for the source column is the context's applied policy binding,
 * with the classification the policy was picked under.
 */
public class ApplyPrivacyPolicyWizard extends AbstractPropertyContextWizard {

	/**
	 * Created with the wizard and shared with its pages through getPolicyBindWizardContext.
	 */
	private Context policyBindWizardContext = new Context();

	private PrivacyPolicyTreeContentProvider treeContentProvider;

	private String attributeName;

	private PolicyBindPageProvider currentProvider;

	private List<PolicyBindPage> providerPages = new ArrayList<PolicyBindPage>();

	/**
	 * @param sourceTableName the source table of the column map, "alias.schema.table"
	 * @param sourceEntity the source table's entity, <code>null</code> when it is not known
	 * @param attributeName the source column the policy is bound to
	 * @param columnAssignment the assignment of the column map's target column
	 */
	public ApplyPrivacyPolicyWizard(String sourceTableName, Entity sourceEntity, String attributeName,
			ColumnMapEntryAssignment columnAssignment) {
		this.attributeName = attributeName;
		setWindowTitle(Messages.ColumnMapMasterBlock_ApplyPolicyAction);
		// The context gets a new, empty data access plan; Context.addPolicyBinding keeps the
		// binding in the context instead.
		policyBindWizardContext.setAccessPlan(SvcFactory.eINSTANCE.createDataAccessPlan());
		policyBindWizardContext.setPolicyTypeKind("com.ibm.nex.ois.runtime.policytypekind.privacy"); //$NON-NLS-1$
		policyBindWizardContext.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.distributed"); //$NON-NLS-1$
		// With no entity, or no column of that name, the context gets no selected attribute and no
		// mask entity.
		Attribute attribute = sourceEntity == null ? null : DatastoreModelEntity.findAttribute(sourceEntity, attributeName);
		// Set only for a column of a table in a package; otherwise the item is, for table "DS.S.T"
		// and column "COL", "DS.S.T/COL".
		String itemPath = null;
		if (attribute != null) {
			policyBindWizardContext.getSelectedAttributes().add(attribute);
			policyBindWizardContext.getValueMap().put(AbstractPolicyBindPageProvider.MASK_ENTITY_ITEM_NAME, sourceEntity);
			if (sourceEntity.getPackage() != null) {
				itemPath = ModelUIHelper.getSQLObjectPath(attribute);
			}
		}
		// a column of a table outside a model: the table's and the column's names
		policyBindWizardContext.setSelectedItem(itemPath != null ? itemPath : sourceTableName + "/" + attributeName); //$NON-NLS-1$
		policyBindWizardContext.setSelectedEntityPath(sourceTableName);
	}

	/**
	 * Set before addPages; with none, the selection page shows an internal error and can never be
	 * completed.
	 */
	public void setPrivacyPolicyTreeContentProvider(PrivacyPolicyTreeContentProvider treeContentProvider) {
		this.treeContentProvider = treeContentProvider;
	}

	public Context getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	@Override
	public void addPages() {
		// Only the selection page is added here; updatePages adds the provider's pages as a policy
		// is chosen.
		addPage(new PrivacyPolicySelectionPage(this, treeContentProvider, true));
	}

	/**
	 * Puts the pages of the chosen policy's bind page provider after the selection page (the
	 * default provider for a policy no provider names); those of a policy chosen before are
	 * skipped.
	 */
	void updatePages(Policy policy) {
		// Pages stay in the wizard once added, so those of the previous policy are only marked to
		// be skipped, which canFinish honors.
		for (PolicyBindPage page : providerPages) {
			page.setSkip(true);
		}
		providerPages.clear();
		currentProvider = null;
		// Set even when null, so clearing the selection clears the context's policy.
		policyBindWizardContext.setPolicy(policy);
		if (policy == null) {
			return;
		}
		try {
			List<PolicyUIProviderDescriptor> descriptors = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyUIDescriptors(policy.getId());
			// Only the first descriptor's provider is used; a null or empty list gives the default
			// provider for the policy's id.
			currentProvider = descriptors == null || descriptors.isEmpty() ? new DefaultPolicyBindPageProvider(policy.getId())
					: (PolicyBindPageProvider) descriptors.get(0).getBindWizardPageProvider();
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getLocalizedMessage());
			// currentProvider stays null here, so canFinish returns false.
			return;
		}
		currentProvider.setPolicyBindWizardContext(policyBindWizardContext);
		if (currentProvider.isHasPages() && currentProvider.getPolicyBindPages() != null) {
			for (PolicyBindPage page : currentProvider.getPolicyBindPages()) {
				// A page of this name added for an earlier policy is reused and unskipped instead
				// of adding a second page of that name; the provider's new page is then left out.
				IWizardPage existingPage = getPage(page.getName());
				if (existingPage instanceof PolicyBindPage) {
					page = (PolicyBindPage) existingPage;
				} else {
					page.setPolicyBindWizardContext(policyBindWizardContext);
					addPage(page);
				}
				page.setSkip(false);
				providerPages.add(page);
			}
		}
		// Tells the context whether provider pages follow the selection page.
		policyBindWizardContext.setPolicyPagesAdded(!providerPages.isEmpty());
	}

	@Override
	public boolean canFinish() {
		// No finish before a policy with a provider is chosen.
		if (currentProvider == null) {
			return false;
		}
		for (IWizardPage page : getPages()) {
			// Skipped pages need not be complete; every other page, the selection page included,
			// must be.
			if (!page.isPageComplete() && !(page instanceof SkippableWizardPage && ((SkippableWizardPage) page).shouldSkip())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Lets the provider make the binding, named after the source column.
	 */
	@Override
	public boolean performFinish() {
		// The binding is named after the source column.
		policyBindWizardContext.setBindingName(attributeName);
		try {
			currentProvider.OnBindWizardFinish();
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.CommonMessage_ErrorTitle, e.getLocalizedMessage());
			return false;
		}
		// The wizard closes only if the provider handed a binding to the context.
		return policyBindWizardContext.getAppliedPolicyBinding() != null;
	}

	/**
	 * The context of the column map's policy wizards: the classification chosen (and the one the
	 * column had), and the binding the provider made, which is kept here instead of in an access
	 * plan.
	 */
	public static class Context extends PolicyBindWizardContextImpl {

		private String classificationId;

		private String originalClassificationId;

		private PolicyBinding appliedPolicyBinding;

		public String getClassificationId() {
			return classificationId;
		}

		public void setClassificationId(String classificationId) {
			this.classificationId = classificationId;
		}

		public void setOriginalClassificationId(String originalClassificationId) {
			this.originalClassificationId = originalClassificationId;
		}

		public PolicyBinding getAppliedPolicyBinding() {
			return appliedPolicyBinding;
		}

		@Override
		public void addPolicyBinding(PolicyBinding policyBinding, boolean source) {
			// Each call replaces the previous binding and ignores the source flag, so only the
			// last binding is kept.
			appliedPolicyBinding = policyBinding;
		}
	}
}
