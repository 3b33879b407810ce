package com.ibm.nex.design.dir.ui.policy;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.ui.explorer.PrivacyPolicyTreeContentProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * Chooses the privacy classification of a target column of a column map, from the
 * classifications the directory holds; the choice is the context's classification id.
 */
public class SelectClassificationWizard extends AbstractPropertyContextWizard {

	/**
	 * The context only carries the classification ids and the item path; no policy is chosen.
	 */
	private ApplyPrivacyPolicyWizard.Context policyBindWizardContext = new ApplyPrivacyPolicyWizard.Context();

	private PrivacyPolicyTreeContentProvider treeContentProvider;

	/**
	 * @param targetTableName the target table of the column map, "alias.schema.table"
	 * @param sourceEntity the source table's entity
	 * @param attributeName the target column
	 * @param classificationId the column's classification, <code>null</code> for none
	 */
	public SelectClassificationWizard(String targetTableName, Entity sourceEntity, String attributeName, String classificationId) {
		setWindowTitle(Messages.ColumnMapMasterBlock_ApplyClassificationAction);
		policyBindWizardContext.setSelectedEntityPath(targetTableName);
		// For table "DS.S.T" and column "COL", the item is "DS.S.T/COL".
		policyBindWizardContext.setSelectedItem(targetTableName + "/" + attributeName); //$NON-NLS-1$
		policyBindWizardContext.setClassificationId(classificationId);
		// Both start as the column's classification; the selection page then replaces the current
		// one.
		policyBindWizardContext.setOriginalClassificationId(classificationId);
	}

	public void setPrivacyPolicyTreeContentProvider(PrivacyPolicyTreeContentProvider treeContentProvider) {
		this.treeContentProvider = treeContentProvider;
	}

	public ApplyPrivacyPolicyWizard.Context getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	@Override
	public void addPages() {
		// false: the page chooses a classification and needs no apply wizard.
		addPage(new PrivacyPolicySelectionPage(policyBindWizardContext, treeContentProvider, false));
	}

	@Override
	public boolean performFinish() {
		// False when the selection lies outside every classification, which clears the id.
		return policyBindWizardContext.getClassificationId() != null;
	}
}
