package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.pod.DbAlias2;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * DS Alias wizard helper.
 *
 */
public class DataStoreAliasHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Inc. 2012"; //$NON-NLS-1$
	
	/**
	 * An 800x350 page size shared by every wizard dialog opened from this helper.
	 */
	private static Point widePageSize = new Point(800,350);
	
	/**
	 * This method displays the wizard to allow the user to fix the database connection without DS Alias. 
	 * @param shell the shell
	 * @param modelEntity the DatastoreModelEntity
	 * @return true if the database connection was edited (wizard finished with OK)
	 */
	public static boolean fixConnectionWithoutDBAlias(Shell shell, DatastoreModelEntity modelEntity) {
		return fixConnection(shell, modelEntity, false);
	}

	/**
	 * This method displays the wizard to allow the user to create DS Alias and fix the database connection.
	 *  
	 * @param shell the shell
	 * @param modelEntity the DatastoreModelEntity
	 * @return true if the database connection was fixed (wizard finished with OK)
	 */
	public static boolean fixConnectionCreatingDBAlias(Shell shell, DatastoreModelEntity modelEntity) {
		return fixConnection(shell, modelEntity, true);
	}
	
	/**
	 * This method displays the wizard to allow the user to create the DS Alias 
	 * @param shell the shell
	 * @return true if the DB Alias was created
	 */
	public static boolean createDataStoreAlias(Shell shell) {
		WizardDialog dialog = new WizardDialog(shell, new DataStoreAliasWizard());
		dialog.setPageSize(widePageSize);
		// create() builds the controls before open(). The page size must be set before this call
		// to take effect.
		dialog.create();
		
		int ret = dialog.open();
		// Any other return code, such as cancel, gives false.
		if( ret == WizardDialog.OK ) {
			return true;
		}
		
		return false;
	}
	
	

	/**
	 * This method displays the Fix Connection Wizard in a dialog, with its property context
	 * filled from the connection profile of the given model entity.
	 * If createAlias is false, the wizard is first initialized with the workbench.
	 *
	 * @param shell the shell
	 * @param modelEntity the DatastoreModelEntity
	 * @param createAlias true to create a DS Alias, false to edit an existing alias
	 * @return true if the database connection was edited (wizard finished with OK)
	 */
	private static boolean fixConnection(Shell shell, DatastoreModelEntity modelEntity, boolean createAlias) {
		FixConnectionWizard wizard = new FixConnectionWizard(createAlias);
		
		if (!createAlias) {
		    // Only the edit path initializes the wizard with the workbench, using an empty
		    // selection.
		    wizard.init(PlatformUI.getWorkbench(), null);
		}

		WizardDialog dialog = new WizardDialog(shell, wizard);

		// The context is filled after the dialog is constructed but before create(), so pages see
		// the profile values when their controls are built.
		WizardConnection.fillPropertyContextFromConnectionProfile((PropertyContext) wizard.getContext(), modelEntity);
		dialog.setPageSize(widePageSize);
		dialog.create();
		
		int ret = dialog.open();
		if( ret == WizardDialog.OK ) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Detect if a DB Alias is using a DBAlias with the same name (including from self).
	 * Case-insensitive comparisons are used.
	 * 
	 * @param context PropertyContext
	 * @param excludeSelf set to true if self is to be excluded
	 * @return true if self or other DBAlias with same name can be found
	 */
	public static boolean detectPodDbAliasName(PropertyContext context, boolean excludeSelf) {
		return detectPod(context, true, false, excludeSelf);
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
		return detectPod(context, false, true, excludeSelf);
	}
	
	/**
	 * Detect if a DB Alias is using a DBAlias with the same name and connection properties (including from self).
	 * Case insensitive comparisons are used.
	 * 
	 * @param context PropertyContext
	 * @param excludeSelf set to true if self is to be excluded
	 * @return true if self or other DBAlias with same name and connection properties can be found
	 */
	public static boolean detectPodDbAliasNameAndConnectionProperties(PropertyContext context, boolean excludeSelf) {
		return detectPod(context, true, true, excludeSelf);
	}
	
	/**
	 * Detect if a DB Alias is using a DBAlias with the same name and/or connection properties (including from self).
	 * Case insensitive comparisons are used.
	 * 
	 * @param context PropertyContext.
	 * @param checkDBAliasName true if we are comparing the DBAlias name.
	 * @param checkConnectionProperties true if we are comparing the DBAlias connection properties.
	 * @param excludeSelf set to true if self is to be excluded.
	 * @return true if a matching DBAlias was found, false otherwise. 
	 */
	
	private static boolean detectPod(PropertyContext context, boolean checkDBAliasName, boolean checkConnectionProperties, boolean excludeSelf) {
		if (context != null) {
			PersistenceManager persistenceManager = getPersistenceManager();
			
			if (persistenceManager != null) {
				try {

					// Loads every alias and compares them in memory. The cost grows with the size
					// of the directory.
					List<DbAlias2> dbAliases = persistenceManager.queryEntities(DbAlias2.class, "getAllDbAlias2"); //$NON-NLS-1$

					if (dbAliases != null) {

						String dbaliasName = context.getStringProperty("optimDataSourceName"); //$NON-NLS-1$
						String connectStr = context.getStringProperty("connectionString"); //$NON-NLS-1$
						String vendorProfileName = context.getStringProperty("vendor"); //$NON-NLS-1$
						
						// If no provider is found, dbmsType stays null, so isSameProperties can
						// never match. The name-only check still works.
						ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendorProfileName);
						String dbmsType = null;
						boolean isDatabaseNameUsedForNativeConnection = false;
						// A missing provider is logged, not thrown, and detection continues.
						if(provider == null){
							OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", String.format("ConnectionPropertyProvider for the vendor [%s] was not found.", vendorProfileName)); //$NON-NLS-1$ //$NON-NLS-2$
						}else {
							dbmsType = provider.getPSTDBA2DbmsType();
							isDatabaseNameUsedForNativeConnection = provider.isDatabaseNameUsedForNativeConnection();
						}
						
						String databaseName = context.getStringProperty("database"); //$NON-NLS-1$
						
						if (checkDBAliasName) {
							if (checkConnectionProperties) {
								// With excludeSelf set, this loop can never return true.
								for (DbAlias2 dbAlias : dbAliases) {
									// A match needs both the same name and the same properties; never matches when excluding self
									if (!excludeSelf && isSameName(dbAlias, dbaliasName)
											&& isSameProperties(dbAlias, dbmsType, connectStr, databaseName, isDatabaseNameUsedForNativeConnection)) {
										return true;
									}
								}
							}
							else {

								for (DbAlias2 dbAlias : dbAliases) {
									if (isSameName(dbAlias, dbaliasName)) {
										// Ignore equal connection properties if excluding self 
										if (!excludeSelf 
											|| !isSameProperties(dbAlias, dbmsType, connectStr, databaseName, isDatabaseNameUsedForNativeConnection)) {
										
											return true;
										}
									}
								}
							}
						}
						else {

							if (checkConnectionProperties) {
								
								for (DbAlias2 dbAlias : dbAliases) {
									if (isSameProperties(dbAlias, dbmsType, connectStr, databaseName, isDatabaseNameUsedForNativeConnection)) {
										// Ignore equal name if excluding DB alias oneself
										if (!excludeSelf 
												|| !isSameName(dbAlias, dbaliasName)) {

											return true;
										}
									}
								}
							}
							else {
								
									for (DbAlias2 dbAlias : dbAliases) {									
										// Ignore equal name if excluding DBAlias oneself	
										if (!excludeSelf || !(isSameName(dbAlias, dbaliasName) && isSameProperties(dbAlias, dbmsType, connectStr, databaseName, isDatabaseNameUsedForNativeConnection))) {
											return true;
										}
								}
							}
						}
						
						// Reached only when the query returned a list and nothing matched.
						return false;
					}

				} catch (SQLException e) {
					OptimDirectoryUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
					// A query failure is logged and reported as "no match", so duplicates go
					// undetected while the directory is unreachable.
					return false;
				}

			}
		}
		// Also reached when the context, the persistence manager or the query result is null.
		return false;
	}
	
	/**
	 * Determine if particular DB Alias has the same name. A null name causes false to be returned.
	 */
	private static boolean isSameName(DbAlias2 dbAlias, String dbaliasName) {
		// Comparison ignores case, so "ALIAS1" and "alias1" count as the same name.
		if( dbaliasName != null && dbaliasName.equalsIgnoreCase(dbAlias.getName()) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Determine if particular DB Alias has the same connection properties. Any null entry will cause false to be returned.
	 * 
	 * @param useDatabaseName true if the database name must also match the alias qualifier
	 */
	private static boolean isSameProperties(DbAlias2 dbAlias, String dbmsType, String connectStr, String databaseName, boolean useDatabaseName) {
		// The DBMS type and connect string must both be non-null and match, ignoring case. The
		// qualifier is compared only when useDatabaseName is true.
		if( dbmsType != null && dbmsType.equalsIgnoreCase(dbAlias.getDbmsType())
			&& connectStr != null && connectStr.equalsIgnoreCase(dbAlias.getConnectString())
			&& ( !useDatabaseName || (databaseName != null && databaseName.equalsIgnoreCase(dbAlias.getQualifier()))) ) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Gets an instance of a {@link PersistenceManager}
	 * @return the persistence manager of the current directory connection, or null if none is available
	 */
	private static PersistenceManager getPersistenceManager()
	{
		try {
			
			DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
			
			if (directoryConnection == null)
			{
				// No active directory connection means detection cannot run, and callers receive
				// false.
				return null;
				
			}

			return OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry() .getPersistenceManager(directoryConnection.getName());
			
		} catch (NoSuchDirectoryConnectionException e) {
			OptimDirectoryUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
			return null;
		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
			return null;
		}
	}

}
