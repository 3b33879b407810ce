/*
 * Lists the database's schema names for the lookup policy wizard. On each display it re-reads the
 * DatabaseMetaData that SelectDataSourcePolicyPage published and lists schemas from getSchemas.
 * Next is enabled only while a schema is selected. getNextPage stores that schema under
 * SELECTED_SCHEMA_NAME, where SelectTablePolicyPage and DatabaseLookupPolicyColumnMapper read it.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.core.ui.wizard.ListSelectorPage;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the Select Schema page for the distributed database lookup policy
 *
 */
public class SelectSchemaPolicyPage extends ListSelectorPage implements
		PolicyBindPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Value-map key for the chosen schema name.
	 */
	public static String SELECTED_SCHEMA_NAME = "com.ibm.nex.datatools.policy.ui.distributed.schemaName";

	private PolicyBindWizardContext policyBindWizardContext;

	protected DatabaseMetaData metaData = null;

	private Composite descriptionPanel;

	/**
	 * @param pageName
	 */
	public SelectSchemaPolicyPage(String pageName) {
		super(pageName);
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		// Adds a one-column composite to the base page's panel that grabs the spare width and
		// height.
		descriptionPanel = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		descriptionPanel.setLayout(layout);

		GridData descriptionPanelGD = new GridData(SWT.FILL,
				SWT.FILL, true, false);
		descriptionPanelGD.grabExcessHorizontalSpace = true;
		descriptionPanelGD.grabExcessVerticalSpace = true;
		descriptionPanel.setLayoutData(descriptionPanelGD);
	}

	@Override
	protected void onVisible() {
		// Read again on every display, so going back and picking another data source changes the
		// listed schemas.
		metaData = (DatabaseMetaData) policyBindWizardContext
				.getValueMap()
				.get(
						com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA);
		// The list is replaced before the base class's onVisible runs.
		super.setList(listObjects());
		super.onVisible();
		super.setSort(true);
	}

	/**
	 * This operation retrieves a list of schema names from the database.
	 *
	 * @return A {@link List} of the schema names
	 */
	@SuppressWarnings("rawtypes")
	protected List listObjects() {
		// With no metadata an empty list is returned; on any failure while reading schemas the
		// error is logged and null is returned.
		try {

			List<Object> schemaNames = new ArrayList<Object>();
			ResultSet rs = null;
			if (metaData != null) {
				rs = metaData.getSchemas();

				while (rs.next()) {
					// Column 1 of getSchemas is the schema name.
					schemaNames.add(rs.getObject(1));
				}
				rs.close();
				return schemaNames;
			}
			return schemaNames;
		} catch (Exception e) {
			DistributedPolicyUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * @return the policyBindWizardContext
	 */
	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	/**
	 * @param policyBindWizardContext
	 *            the policyBindWizardContext to set
	 */
	public void setPolicyBindWizardContext(
			PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
	}

	@Override
	public boolean canFlipToNextPage() {
		if (getSelectedItem() != null) {
			return true;
		}
		return false;
	}

	@Override
	public IWizardPage getNextPage() {
		// Saved before delegating, so the following table page finds the schema when it lists
		// tables.
		policyBindWizardContext.getValueMap().put(SELECTED_SCHEMA_NAME,
				getSelectedItem());
		return super.getNextPage();
	}
}
