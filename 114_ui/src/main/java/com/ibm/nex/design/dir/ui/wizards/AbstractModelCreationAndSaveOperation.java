package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The operation that a wizard's pages provider runs on finish to create its model and save it to
 * the design directory. While it saves, the entity service posts no notifications, so the
 * explorer is not refreshed for each of the many entities one model is saved as.
 */
public abstract class AbstractModelCreationAndSaveOperation implements IRunnableWithProgress {

	private DesignDirectoryEntityService suspendedEntityService;

	private NotificationCenter suspendedNotificationCenter;

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			// A null monitor is replaced, so execute never gets null.
			execute(monitor != null ? monitor : new NullProgressMonitor());
		} catch (CoreException e) {
			// Wrapped because run may throw only InvocationTargetException and
			// InterruptedException.
			throw new InvocationTargetException(e);
		}
	}

	/**
	 * Creates the model and saves it.
	 */
	protected abstract void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
			InterruptedException;

	/**
	 * The entity service the model is saved through: the design directory's current one.
	 */
	protected DesignDirectoryEntityService getEntityService() {
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		// Null when the plugin or its manager is missing; disabling then does nothing.
		return plugin != null && plugin.getModelEntityServiceManager() != null
				? plugin.getModelEntityServiceManager().getEntityService() : null;
	}

	/**
	 * Stops the entity service's notifications until {@link #enableNotificationProcessing()}.
	 */
	protected void disableNotificationProcessing() {
		DesignDirectoryEntityService entityService = getEntityService();
		// Only the first call saves the center. A second call before enabling would otherwise save
		// null and lose the original.
		if (entityService != null && suspendedEntityService == null) {
			suspendedEntityService = entityService;
			suspendedNotificationCenter = entityService.getNotificationCenter();
			entityService.setNotificationCenter(null);
		}
	}

	/**
	 * Gives the entity service its notifications back.
	 */
	protected void enableNotificationProcessing() {
		// Restores the service saved when disabling, even if the current service has since
		// changed. Without this call that service stays silent, so it belongs after the save in a
		// finally.
		if (suspendedEntityService != null) {
			suspendedEntityService.setNotificationCenter(suspendedNotificationCenter);
			suspendedEntityService = null;
			suspendedNotificationCenter = null;
		}
	}
}
