/*
 * Upgrade runnable that UpgradeAction selects for the relationship folder node; it calls the
 * no-argument transformRelationships.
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
 * Runnable to upgrade all relationships in a directory
 */
public class UpgradeRelationshipsRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";

	/**
	 * Runnable to upgrade all relationships in a repository
	 * @param directoryConnection
	 */
	public UpgradeRelationshipsRunnable(DatabaseConnection directoryConnection) {
		super(directoryConnection);
	}

	/**
	 * The relationship folder name fills the common upgrade message, since no single relationship
	 * is named.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format( Messages.CommonMessage_Upgrade_Message,
						new String[] { Messages.OptimRelationshipFolderName });
	}

	/**
	 * Returns null when no transform service is available.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformRelationships();
		}

		return status;
	}

}
