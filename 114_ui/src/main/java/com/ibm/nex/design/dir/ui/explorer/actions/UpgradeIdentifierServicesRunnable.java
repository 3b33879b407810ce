/*
 * Upgrade runnable that upgrades the requests of one type under an identifier through
 * transformIdentifierRequests. The request type is not a constructor argument and must be set with
 * setRequestType before the upgrade runs; otherwise the service receives null.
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

public class UpgradeIdentifierServicesRunnable extends UpgradeRunnable {

	public static final String COPYRIGHT = "COPYRIGHT_NOTICE";
	private String identifier;
	/**
	 * Name of the selected service folder node, used only to choose the task name.
	 */
	private String actionNodeName = null;
	private ObjectType requestType;

	/**
	 * 
	 * @param directoryConnection
	 * @param identifier
	 * @param actionNodeName
	 */
	public UpgradeIdentifierServicesRunnable(DatabaseConnection directoryConnection, String identifier, String actionNodeName) {
		super(directoryConnection);
		this.identifier = identifier;		
		this.actionNodeName = actionNodeName;		
	}

	/**
	 * A non-empty node name takes precedence and selects the with-dependents message. For example,
	 * node name E gives that message filled with E rather than with the identifier. Without a node
	 * name the identifier is used, and the result is null if both are missing.
	 */
	@Override
	public String getUpgradeTaskName() {
		String upgradeMsg = null;

		if (actionNodeName != null && !actionNodeName.isEmpty()) { // 'upgrade with dependencies' option for folder Node
			upgradeMsg = MessageFormat.format(
					Messages.CommonMessage_Upgrade_With_Dependents_Message,
					new String[] { actionNodeName });
		} else if (identifier != null) {
			upgradeMsg = MessageFormat.format(
					Messages.CommonMessage_Upgrade_Message,
					new String[] { identifier });
		}

		return upgradeMsg;
	}

	/**
	 * Returns a null status, without calling the service, when the service is unavailable or the
	 * identifier is null.
	 */
	@Override
	protected IStatus upgrade() throws CoreException, SQLException, IOException {
		IStatus status = null;

		if (getOimTransformService() != null && identifier != null) {
			status = getOimTransformService().transformIdentifierRequests(identifier, requestType);
		}

		return status;
	}
	
	public ObjectType getRequestType() {
		return requestType;
	}

	public void setRequestType(ObjectType requestType) {
		this.requestType = requestType;
	}
}
