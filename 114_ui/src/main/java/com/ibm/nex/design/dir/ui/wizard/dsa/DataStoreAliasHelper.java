package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.ConnectionPropertyProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.PersistenceManagerProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.VendorInfoManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.DbAlias2;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

/**
 * DS Alias wizard helper of the design directory.
 */
public class DataStoreAliasHelper {

	/**
	 * An 800x350 page size shared by every wizard dialog opened from this helper.
	 */
	private static Point widePageSize = new Point(800, 350);

	/**
	 * Displays the data store alias wizard, filled from the connection information, so that the
	 * user creates the DS Alias and fixes the database connection. The alias's name is not
	 * editable, so that the existing alias does not collide with itself.
	 * 
	 * @param shell the shell
	 * @param connectionInformation the connection information of the data store
	 * @param entityService the entity service of the design directory holding the data store
	 * @return true if the database connection was fixed (wizard finished with OK)
	 */
	public static boolean fixConnectionCreatingDBAlias(Shell shell, ConnectionInformation connectionInformation,
			DesignDirectoryEntityService entityService) {
		// The name stays fixed, so the alias being fixed is not renamed.
		DataStoreAliasWizard wizard = new DataStoreAliasWizard() {

			@Override
			protected boolean isDsaNameEditable() {
				return false;
			}
		};
		PropertyContext context = wizard.getContext();
		// Stored in the context so this wizard, and getEntityService below, use this directory,
		// not the one of the default connection.
		context.addProperty(new PersistenceManagerProperty(PersistenceManagerProperty.PERSISTENCEMANAGER, entityService));
		context.addProperty(new ConnectionInformationProperty(ConnectionInformationProperty.CONNECTIONINFORMATION,
				connectionInformation));
		WizardConnection.fillPropertyContextFromConnectionInformation(context, connectionInformation);

		WizardDialog dialog = new WizardDialog(shell, wizard);
		// Set before create(), which builds the dialog's controls, so every page gets this size.
		dialog.setPageSize(widePageSize);
		dialog.create();
		// Cancel or closing the dialog returns false.
		return dialog.open() == WizardDialog.OK;
	}

	/**
	 * Detect if a DB Alias is using a DBAlias with the same connection properties (including from self).
	 * Case insensitive comparisons are used.
	 * 
	 * @param context PropertyContext
	 * @param excludeSelf set to true if self is to be excluded
	 * @return true if self or other DBAlias with same connection properties can be found
	 */
	public static boolean detectPodConnectionProperties(PropertyContext context, boolean excludeSelf) {
		// A null context, no entity service, a null query result or a logged SQLException all
		// answer false.
		if (context == null) {
			return false;
		}
		DesignDirectoryEntityService entityService = getEntityService(context);
		if (entityService == null) {
			return false;
		}
		try {
			List<DbAlias2> dbAliases = entityService.queryEntities(DbAlias2.class, DbAlias2.GET_ALL_DBALIAS2);
			if (dbAliases == null) {
				return false;
			}
			String dbaliasName = context.getStringProperty("optimDataSourceName"); //$NON-NLS-1$
			String connectStr = context.getStringProperty("connectionString"); //$NON-NLS-1$
			String databaseName = context.getStringProperty("database"); //$NON-NLS-1$
			String vendorProfileName = context.getStringProperty("vendor"); //$NON-NLS-1$

			// Without a provider the DBMS type stays null, so no alias can match.
			ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendorProfileName);
			String dbmsType = null;
			boolean useDatabaseName = false;
			if (provider == null) {
				DesignDirectoryUI.getDefault().logMessage(
						String.format("ConnectionPropertyProvider for the vendor [%s] was not found.", vendorProfileName)); //$NON-NLS-1$
			} else {
				dbmsType = provider.getPSTDBA2DbmsType();
				// The database name is compared only for vendors whose native connection uses it;
				// other vendors match on DBMS type and connect string.
				useDatabaseName = provider.isDatabaseNameUsedForNativeConnection();
			}

			for (DbAlias2 dbAlias : dbAliases) {
				if (isSameProperties(dbAlias, dbmsType, connectStr, databaseName, useDatabaseName)) {
					// Ignore equal name if excluding DB alias oneself
					if (!excludeSelf || !isSameName(dbAlias, dbaliasName)) {
						return true;
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return false;
	}

	/**
	 * Detect if a DB Alias with the same name exists (including self). Case insensitive.
	 */
	public static boolean detectPodDbAliasName(PropertyContext context, boolean excludeSelf) {
		// With excludeSelf the answer is false without any query.
		if (context == null || excludeSelf) {
			return false;
		}
		DesignDirectoryEntityService entityService = getEntityService(context);
		if (entityService == null) {
			return false;
		}
		try {
			List<DbAlias2> dbAliases = entityService.queryEntities(DbAlias2.class, DbAlias2.GET_ALL_DBALIAS2);
			String dbaliasName = context.getStringProperty("optimDataSourceName"); //$NON-NLS-1$
			if (dbAliases != null) {
				for (DbAlias2 dbAlias : dbAliases) {
					if (isSameName(dbAlias, dbaliasName)) {
						return true;
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return false;
	}

	/**
	 * Determine if particular DB Alias has the same name. A null name causes false to be returned.
	 */
	private static boolean isSameName(DbAlias2 dbAlias, String dbaliasName) {
		// Case is ignored: "Sales" and "SALES" are the same alias.
		return dbaliasName != null && dbaliasName.equalsIgnoreCase(dbAlias.getName());
	}

	/**
	 * Determine if particular DB Alias has the same connection properties. Any null entry will cause false to be returned.
	 */
	private static boolean isSameProperties(DbAlias2 dbAlias, String dbmsType, String connectStr, String databaseName,
			boolean useDatabaseName) {
		// Every comparison ignores case; the database name is compared with the alias's qualifier.
		return dbmsType != null && dbmsType.equalsIgnoreCase(dbAlias.getDbmsType()) && connectStr != null
				&& connectStr.equalsIgnoreCase(dbAlias.getConnectString())
				&& (!useDatabaseName || (databaseName != null && databaseName.equalsIgnoreCase(dbAlias.getQualifier())));
	}

	/**
	 * The entity service kept in the wizard context, else the one of the default connection.
	 */
	private static DesignDirectoryEntityService getEntityService(PropertyContext context) {
		// The context's service comes first. Without one the default manager's service is used,
		// and without a manager there is none.
		PersistenceManagerProperty property = context.getProperty(
				PersistenceManagerProperty.PERSISTENCEMANAGER, PersistenceManagerProperty.class);
		if (property != null && property.getValue() != null) {
			return property.getValue();
		}
		ModelEntityServiceManager manager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
		return manager == null ? null : manager.getEntityService();
	}
}
