package com.ibm.nex.designer.console.svc;

import java.util.EventObject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * <p>
 * WorkspaceEvent represents a create, delete, open, close or change operation on a workspace
 * project or service. The event is fired by an implementation of
 * {@link com.ibm.nex.designer.console.svc.WorkspaceService}.
 * </p>
 * 
 */
public class WorkspaceEvent extends EventObject {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

	/**
	 * The type codes are distinct ints from 1 to 8; listeners receive the matching callback, so
	 * the code mainly helps when one handler serves several kinds.
	 */
	public static final int PROJECT_CREATED = 1;

	public static final int PROJECT_DELETED = 2;

	public static final int PROJECT_OPENED = 3;

	public static final int PROJECT_CLOSED = 4;

	public static final int PROJECT_CHANGED = 5;

	public static final int SERVICE_CREATED = 6;

	public static final int SERVICE_DELETED = 7;

	public static final int SERVICE_CHANGED = 8;

	private static final long serialVersionUID = -2970553714242110244L;

	private int type;

	private IProject project;

	private IFile file;

	/**
	 * <p>
	 * Returns a new WorkspaceEvent with the specified type, project, and file.
	 * </p>
	 * 
	 * @param source
	 *            The source of the event
	 * @param type
	 *            The type of event, one of <code>PROJECT_CREATED</code>,
	 *            <code>PROJECT_DELETED</code>, <code>PROJECT_OPENED</code>, <code>PROJECT_CLOSED</code>,
	 *            <code>PROJECT_CHANGED</code>, <code>SERVICE_CREATED</code>,
	 *            <code>SERVICE_DELETED</code> or <code>SERVICE_CHANGED</code>
	 * @param project
	 *            The project affected by the event
	 * @param file
	 *            The service affected by the event
	 */
	public WorkspaceEvent(WorkspaceService source, int type, IProject project, IFile file) {
		// EventObject rejects a null source, so every event must carry the service that fired it.
		super(source);
		this.type = type;
		this.project = project;
		this.file = file;
	}

	/**
	 * <p>
	 * Returns a new WorkspaceEvent with the specified type and project.
	 * </p>
	 * 
	 * @param source
	 *            The source of the event
	 * @param type
	 *            The type of event, one of <code>PROJECT_CREATED</code>,
	 *            <code>PROJECT_DELETED</code>, <code>PROJECT_OPENED</code>, <code>PROJECT_CLOSED</code>,
	 *            <code>PROJECT_CHANGED</code>, <code>SERVICE_CREATED</code>,
	 *            <code>SERVICE_DELETED</code> or <code>SERVICE_CHANGED</code>
	 * @param project
	 *            The project affected by the event
	 */
	public WorkspaceEvent(WorkspaceService source, int type, IProject project) {
		// Project-level events carry no file, so getFile() and getServiceName() return null for
		// them.
		this(source, type, project, null);
	}

	/**
	 * <p>
	 * Returns the WorkspaceService source of the event.
	 * </p>
	 * 
	 * @return The WorkspaceService source of the event
	 */
	public WorkspaceService getWorkspaceService() {
		// The cast cannot fail because both constructors only accept a WorkspaceService as the
		// source.
		return (WorkspaceService) getSource();
	}

	/**
	 * <p>
	 * Returns the type of the event, which is one of <code>PROJECT_CREATED</code>,
	 * <code>PROJECT_DELETED</code>, <code>PROJECT_OPENED</code>, <code>PROJECT_CLOSED</code>,
	 * <code>PROJECT_CHANGED</code>, <code>SERVICE_CREATED</code>, <code>SERVICE_DELETED</code> or
	 * <code>SERVICE_CHANGED</code>
	 * </p>
	 * 
	 * @return The type of the event
	 */
	public int getType() {
		return type;
	}

	/**
	 * <p>
	 * Returns the project affected by the event.
	 * </p>
	 * 
	 * @return The project affected by the event
	 */
	public IProject getProject() {
		return project;
	}

	/**
	 * <p>
	 * Returns the service affected by the event.
	 * </p>
	 * 
	 * @return The service affected by the event
	 */
	public IFile getFile() {
		return file;
	}

	/**
	 * <p>
	 * Returns the name of the project affected by the event.
	 * </p>
	 * 
	 * @return The name of the project affected by the event
	 */
	public String getProjectName() {
		// Returns null rather than failing when the event was built without a project.
		return project != null ? project.getName() : null;
	}

	/**
	 * <p>
	 * Returns the name of the service affected by the event.
	 * </p>
	 * 
	 * @return The name of the service affected by the event
	 */
	public String getServiceName() {
		// Null for project events, which are always built without a file.
		return file != null ? file.getName() : null;
	}
}
