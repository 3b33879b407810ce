/*
 * Upgrade runnable for one named relationship of an entity, passing both names to
 * transformRelationship.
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
 * Runnable to upgrade a relationship for an entity
 * 
 */
public class UpgradeRelationshipRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String entityName;
	private String name;

	/**
	 * 
	 * @param directoryConnection
	 * @param entityName
	 * @param name
	 */
	public UpgradeRelationshipRunnable(DatabaseConnection directoryConnection,
			String entityName, String name) {
		super(directoryConnection);
		this.entityName = entityName;
		this.name = name;
	}

	/**
	 * Only the relationship name appears in the task name; the entity name is used only in the
	 * upgrade call.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format(
				Messages.CommonMessage_Upgrade_Message, new String[] { name });
	}

	/**
	 * Returns null when no transform service is available. Neither name is checked for null.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformRelationship(entityName,
					name);
		}

		return status;
	}

}
