/*
 * Upgrade runnable that passes an identifier together with an object type to the transform
 * service's two-argument transformIdentifier.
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

/**
 * Runnable to upgrade an identifier's object type
 */
public class UpgradeObjectTypeRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String identifier;
	private ObjectType objectType;

	/**
	 * 
	 * @param directoryConnection
	 * @param identifier
	 * @param objectType
	 */
	public UpgradeObjectTypeRunnable(DatabaseConnection directoryConnection,
			String identifier, ObjectType objectType) {
		super(directoryConnection);
		this.identifier = identifier;
		this.objectType = objectType;
	}

	/**
	 * Shows only the identifier; the object type does not appear in the task name.
	 */
	@Override
	public String getUpgradeTaskName() {
		return MessageFormat.format(Messages.CommonMessage_Upgrade_Message,
				new String[] { identifier });
	}

	/**
	 * Unlike UpgradeIdentifierRunnable, this method does not check the identifier for null. A null
	 * status results only when the transform service is unavailable.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null) {
			status = getOimTransformService().transformIdentifier(identifier, objectType);
		}

		return status;
	}
}
