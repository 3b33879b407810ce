/*
 * Builds the column-mapping page of the lookup policy bind wizard from live database metadata.
 * Each time the columns are requested, it reads the schema name, table name and DatabaseMetaData
 * that earlier pages put in the wizard context's value map. It asks CustomSQLHelper for that
 * table's columns and stores the result under COLUMN_LIST, where SelectColumnPolicyPage reads it.
 * Once shown, the page listens on the context, so a later SELECTED_TABLE_NAME event naming another
 * table resets the inherited initialized flag. Completion is decided by validate, which needs a
 * mapped logical attribute whose name ends the selected item's attribute name.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datastore.ui.CustomSQLHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.wizards.ColumnMapperPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.ois.runtime.Policy;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * This class provides the column mapping page for the database lookup policy bind page
 *
 */
public class DatabaseLookupPolicyColumnMapper extends ColumnMapperPage implements
		IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Value-map key for the fetched column list; SelectColumnPolicyPage fills its combo from the
	 * entry stored under it.
	 */
	public static final String COLUMN_LIST = "com.ibm.nex.datatools.policy.ui.distributed.lookup.columnList"; //$NON-NLS-1$

	/**
	 * Both names are cached on each column fetch and stay null until the first fetch;
	 * propertyChange compares the cached tableName with a newly chosen table.
	 */
	private String schemaName = null;
	private String tableName = null;

	/**
	 * Holds DatabaseMetaData, not a java.sql.Connection, despite its name.
	 */
	protected DatabaseMetaData connection = null;

	/**
	 * @param pageName
	 */
	public DatabaseLookupPolicyColumnMapper(String pageName) {
		super(pageName);
	}

	/**
	 * On SQLException the failure is logged and the empty list created above is stored and
	 * returned, so later pages get an empty list rather than null.
	 */
	protected List<Object> getDomainTypeList(Policy policy) {

		List<Object> columns = new ArrayList<Object>();

		// These entries are written by the schema, table and data source pages in their
		// getNextPage or selection step; before that they are null.
		schemaName = (String) getPolicyBindWizardContext().getValueMap()
				.get(SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME);

		tableName = (String) getPolicyBindWizardContext().getValueMap().get(
				com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectTablePolicyPage.SELECTED_TABLE_NAME);

		// This key is filled by SelectDataSourcePolicyPage with the JDBC DatabaseMetaData object.
		connection = (DatabaseMetaData) getPolicyBindWizardContext()
				.getValueMap()
				.get(com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA);

		try {
			columns = CustomSQLHelper.getColumns(schemaName, tableName,
					connection);
		} catch (SQLException e) {
			DistributedPolicyUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e); //$NON-NLS-1$
		}

		// The column list is stored even when empty, replacing any list fetched for a previously
		// chosen table.
		getPolicyBindWizardContext().getValueMap()
				.put(COLUMN_LIST, columns);

		return columns;
	}

	/**
	 * Registers this page as a property change listener on the wizard context
	 * before showing it.
	 */
	@Override
	protected void onVisible() {
		((PolicyBindWizardContextImpl)getPolicyBindWizardContext()).addPropertyChangeListener(this);
		super.onVisible();
	}

	/**
	 * Resolves the wizard's selected item to a logical Attribute, then scans the mapping keys and
	 * ignores any key that is not an Attribute; the first key whose name is a suffix of the
	 * selected name clears the error and passes. For example, selected "CUST_ID" with mapped "ID"
	 * passes, and mapped "NAME" does not.
	 */
	private boolean validate() {
		Iterator it = getMappings().keySet().iterator();
		try {
			String selectedItem = ((Attribute) ModelUIHelper
					.getLogicalModelObject(getPolicyBindWizardContext()
							.getSelectedItem())).getName();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof Attribute) {
					String name = ((Attribute) o).getName();
					if (selectedItem.endsWith(name)) {
						setErrorMessage(null);
						return true;
					}
				}
			}
			setErrorMessage(MessageFormat.format(
					Messages.DistributedLookupPolicy_MapColumnsError,
					new Object[] { selectedItem }));
			return false;
		} catch (CoreException e) {
			// If resolving the logical model object fails, the error message quotes the raw
			// selected item, because no attribute name is available.
			setErrorMessage(MessageFormat
					.format(Messages.DistributedLookupPolicy_MapColumnsError,
							new Object[] { getPolicyBindWizardContext().getSelectedItem() }));
			return false;
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// A reset needs three things: a table-name event, an earlier fetch (tableName non-null)
		// and a different new value. The cached name is compared because SelectTablePolicyPage
		// sends the same value as both old and new.
		if (SelectTablePolicyPage.SELECTED_TABLE_NAME.equals(event.getProperty())
				&& tableName != null && !tableName.equals(event.getNewValue())) {
			initialized = false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// Completion is recomputed on every query, and each query also sets or clears the page's
		// error message.
		return validate();
	}

}
