/*
 * Upgrade runnable for the primary keys of a single entity, passing the entity name to
 * transformPrimaryKeys.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Runnable to upgrade a primary key for an entity
 */
public class UpgradePrimaryKeyRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String entityName;

	/**
	 * 
	 * @param directoryConnection
	 * @param entityName
	 */
	public UpgradePrimaryKeyRunnable(DatabaseConnection directoryConnection,
			String entityName) {
		super(directoryConnection);
		this.entityName = entityName;
	}

	/**
	 * The primary key folder name and the entity name are joined by a space, so entity ORDERS
	 * appears as the folder name followed by ORDERS in the message.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format(Messages.CommonMessage_Upgrade_Message,
						new String[] { String.format("%s %s",
								Messages.OptimPrimarykeyFolderName, entityName)
								 });
	}

	/**
	 * A null status means no transform service was available. The entity name is passed on without
	 * a check, even when it is null.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformPrimaryKeys(entityName);
		}

		return status;
	}

}
