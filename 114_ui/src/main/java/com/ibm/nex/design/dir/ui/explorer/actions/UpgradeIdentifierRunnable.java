/*
 * Upgrade runnable that hands a single identifier to the transform service's one-argument
 * transformIdentifier.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class UpgradeIdentifierRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String identifier;
	/**
	 * Runnable to upgrade an identifier
	 * 
	 * @param directoryConnection
	 * @param identifier
	 */
	public UpgradeIdentifierRunnable(DatabaseConnection directoryConnection, String identifier) {
		super(directoryConnection);
		this.identifier = identifier;
	}

	/**
	 * Returns null when no identifier was given. Otherwise the identifier fills the common upgrade
	 * message.
	 */
	@Override
	public String getUpgradeTaskName() {
		String upgradeMsg = null;
		if (identifier != null) {
			upgradeMsg = MessageFormat.format(Messages.CommonMessage_Upgrade_Message,
							new String[] { identifier });
			
		}
		
		return upgradeMsg;
	}

	/**
	 * Returns a null status, without calling the service, when the transform service is
	 * unavailable or the identifier is null.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null && identifier != null) {
			status = getOimTransformService().transformIdentifier(identifier);
		}

		return status;
	}

}
