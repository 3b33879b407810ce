/*
 * Upgrade runnable behind the column map procedure folder in UpgradeAction, handing the work to
 * transformColumnMapProcedures.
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
 * Runnable to upgrade all procedures in a directory
 */
public class UpgradeProceduresRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";

	/**
	 * 
	 * @param directoryConnection
	 */
	public UpgradeProceduresRunnable(DatabaseConnection directoryConnection) {
		super(directoryConnection);
	}

	/**
	 * The task name uses the column map procedures folder name, because no identifier is involved.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format(Messages.CommonMessage_Upgrade_Message,
				new String[] { Messages.ColumnMapProceduresFolderName });
	}

	/**
	 * Returns null, without calling the service, when no transform service is available.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformColumnMapProcedures();
		}

		return status;
	}

}
