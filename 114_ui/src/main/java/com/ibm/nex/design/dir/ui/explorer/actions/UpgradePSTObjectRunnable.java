/*
 * Upgrade runnable for one named object of a given type under an identifier, handed to
 * transformPSTObject.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class UpgradePSTObjectRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String identifier;
	private ObjectType objectType;
	private String name;

	public UpgradePSTObjectRunnable(DatabaseConnection directoryConnection,
			String identifier, String name, ObjectType objectType) {
		super(directoryConnection);
		this.identifier = identifier;
		this.name = name;
		this.objectType = objectType;
	}

	/**
	 * The object appears as identifier.name; identifier ABC and name T1 give ABC.T1 in the upgrade
	 * message.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format( Messages.CommonMessage_Upgrade_Message,
						new String[] { String.format("%s.%s", identifier, name) });
	}

	/**
	 * Returns null, without calling the service, when no transform service is available.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformPSTObject(identifier,
					name, objectType);
		}

		return status;
	}

}
