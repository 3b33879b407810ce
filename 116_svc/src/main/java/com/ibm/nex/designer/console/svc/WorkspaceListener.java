package com.ibm.nex.designer.console.svc;

import java.util.EventListener;

/**
 * <p>
 * WorkspaceListener represents an Eclipse workspace listener. Listeners of this type will be
 * notified of create, delete, open, close and change events on workspace projects and services.
 * </p>
 * 
 */
public interface WorkspaceListener extends EventListener {

	/**
	 * <p>
	 * Invoked when a project is added to the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void projectCreated(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a project is deleted from the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void projectDeleted(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a project is opened in the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void projectOpened(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a project is closed in the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void projectClosed(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a project is changed in the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void projectChanged(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a service is added to the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void serviceCreated(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a service is deleted from the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void serviceDeleted(WorkspaceEvent event);

	/**
	 * <p>
	 * Invoked when a service is changed in the workspace.
	 * </p>
	 * 
	 * @param event
	 *            An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceEvent}
	 */
	public void serviceChanged(WorkspaceEvent event);
}
