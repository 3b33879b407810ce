/*
 * Upgrade runnable that calls the no-argument transformPrimaryKeys; UpgradeAction uses it when the
 * primary key folder node is selected.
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
 * Runnable to upgrade all primary keys in the design directory
 */
public class UpgradePrimaryKeysRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";

	/**
	 * 
	 * @param directoryConnection
	 */
	public UpgradePrimaryKeysRunnable(DatabaseConnection directoryConnection) {
		super(directoryConnection);
	}

	/**
	 * The task name refers to the primary key folder rather than to any particular entity.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format(Messages.CommonMessage_Upgrade_Message,
				new String[] { Messages.OptimPrimarykeyFolderName });
	}

	/**
	 * Returns null when no transform service is available.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformPrimaryKeys();
		}

		return status;
	}

}
