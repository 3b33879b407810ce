/*
 * Extends the generic data source page for the lookup policy wizard. When the user moves forward,
 * it opens the selected profile's active connection and publishes that connection's
 * DatabaseMetaData under DATASOURCE_CONNECTION_METADATA, which the schema, table and column mapper
 * pages read. On the SOA platform it also requires a schema named EXTENDED_LOOKUP; without one the
 * page sets an error and returns itself. The wizard context must be injected through
 * setPolicyBindWizardContext before getNextPage runs.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * This class provides the select data source page for the distributed database lookup policy
 *
 */
public class SelectDataSourcePolicyPage extends SelectDataSourcePage implements
		PolicyBindPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Matched case-sensitively against the first column of getSchemas, the schema name.
	 */
	public static final String EXTENDED_LOOKUP_SCHEMA = "EXTENDED_LOOKUP"; //$NON-NLS-1$

	private PolicyBindWizardContext policyBindWizardContext;

	protected DatabaseMetaData metaData = null;

	public static final String DATASOURCE_CONNECTION_METADATA = "com.ibm.nex.datatools.policy.ui.distributed.dataSourceConnectionMetadata"; //$NON-NLS-1$

	/**
	 * Compared case-insensitively with the context's product platform.
	 */
	public static final String SOA_ID = "com.ibm.nex.ois.runtime.productplatform.soa";

	/**
	 * @param pageName
	 */
	public SelectDataSourcePolicyPage(String pageName) {
		super(pageName);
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

	/**
	 * This method overrides {@link SelectDataSourcePage#getNextPage()} in order
	 * to check for the existence of the EXTENDED_LOOKUP schema in the database.
	 */
	@Override
	public IWizardPage getNextPage() {

		// Stays false only on the SOA path when no matching schema is found.
		boolean isSchemaExtendedLookup = false;

		IConnectionProfile connectionProfile = getSelectedConnection();

		// With no selected profile or no active connection, nothing is published, no check runs,
		// and navigation continues normally.
		if (connectionProfile != null) {

			Connection connection = getActiveConnection(connectionProfile);
			try {

				if (connection != null) {
					// The metadata is published before the schema check, so it is in the value map
					// even when the page then blocks.
					getPolicyBindWizardContext()
							.getValueMap()
							.put(
									DATASOURCE_CONNECTION_METADATA,
									connection.getMetaData());
					metaData = connection.getMetaData();
					ResultSet rs = null;
					if (metaData != null) {
						rs = metaData.getSchemas();
						if (getPolicyBindWizardContext().getProductPlatform()
								.equalsIgnoreCase(SOA_ID)) {
							while (rs.next()) {
								if (rs.getString(1).equals(
										EXTENDED_LOOKUP_SCHEMA)) {
									isSchemaExtendedLookup = true;
									break;
								}
							}
						}
						else if (!getPolicyBindWizardContext()
								.getProductPlatform().equalsIgnoreCase(SOA_ID)) {
							isSchemaExtendedLookup = true;
						}
						rs.close();
						if (!isSchemaExtendedLookup) {
							setErrorMessage(Messages.DistributedLookup_ExtendedLookupErrorMessage);
							// Returning this page's own instance keeps the wizard on it with the
							// error shown.
							return super.getPage(SelectDataSourcePolicyPage.class);
						}
					}
				}
			} catch (Exception e) {
				// Any failure, such as a schema query error or a null product platform, is only
				// logged; execution then falls through and the wizard still advances.
				DistributedPolicyUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e); //$NON-NLS-1$
			}
		}

		return super.getNextPage();
	}
}
