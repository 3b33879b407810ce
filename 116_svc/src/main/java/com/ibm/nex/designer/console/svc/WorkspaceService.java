package com.ibm.nex.designer.console.svc;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * <p>
 * WorkspaceService represents a service that tracks the Eclipse workspace projects and services.
 * </p>
 * 
 */
public interface WorkspaceService {

	/**
	 * <p>
	 * Adds the specified listener to the service.
	 * </p>
	 * 
	 * @param listener An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceListener}
	 */
	public void addWorkspaceListener(WorkspaceListener listener);

	/**
	 * <p>
	 * Removes the specified listener from the service.
	 * </p>
	 * 
	 * @param listener An instance of {@link com.ibm.nex.designer.console.svc.WorkspaceListener}
	 */
	public void removeWorkspaceListener(WorkspaceListener listener);

	/**
	 * <p>
	 * Returns an {@link java.util.List} of {@link org.eclipse.core.resources.IProject} managed by
	 * the service.
	 * </p>
	 * 
	 * @param empty If <code>true</code> also return projects that contain no service; otherwise
	 *            return only projects that contain at least one service.
	 * @return An {@link java.util.List} of {@link org.eclipse.core.resources.IProject} managed by
	 *         the service.
	 */
	public List<IProject> getProjects(boolean empty);

	/**
	 * <p>
	 * Returns an {@link java.util.List} of all {@link org.eclipse.core.resources.IProject} managed
	 * by the service.
	 * </p>
	 * 
	 * @return An {@link java.util.List} of all {@link org.eclipse.core.resources.IProject} managed
	 *         by the service.
	 */
	public List<IProject> getProjects();

	/**
	 * <p>
	 * Returns an {@link java.util.List} of {@link org.eclipse.core.resources.IProject} names
	 * managed by the service.
	 * </p>
	 * 
	 * @param empty If <code>true</code> also return projects that contain no service; otherwise
	 *            return only projects that contain at least one service.
	 * @return An {@link java.util.List} of {@link org.eclipse.core.resources.IProject} names
	 *         managed by the service.
	 */
	public List<String> getProjectNames(boolean empty);

	/**
	 * <p>
	 * Returns an {@link java.util.List} of all {@link org.eclipse.core.resources.IProject} names
	 * managed by the service.
	 * </p>
	 * 
	 * @return An {@link java.util.List} of all {@link org.eclipse.core.resources.IProject} names
	 *         managed by the service.
	 */
	public List<String> getProjectNames();

	/**
	 * <p>
	 * Returns an {@link java.util.List} of {@link org.eclipse.core.resources.IFile} representing
	 * acquired services tracked by the service.
	 * </p>
	 * 
	 * @param project The project that contains the services
	 * @return An {@link java.util.List} of {@link org.eclipse.core.resources.IFile} representing
	 *         acquired services tracked by the service.
	 */
	public List<IFile> getServices(IProject project);

	/**
	 * <p>
	 * Returns an {@link java.util.List} of {@link org.eclipse.core.resources.IFile} names
	 * representing acquired services tracked by the service.
	 * </p>
	 * 
	 * @param project The project that contains the services
	 * @return An {@link java.util.List} of {@link org.eclipse.core.resources.IFile} names
	 *         representing acquired services tracked by the service.
	 */
	public List<String> getServiceNames(IProject project);

	/**
	 * <p>
	 * Returns an {@link java.util.List} of {@link org.eclipse.core.resources.IFile} names
	 * representing acquired services tracked by the service.
	 * </p>
	 * 
	 * @param projectName The project name that contains the services
	 * @return An {@link java.util.List} of {@link org.eclipse.core.resources.IFile} names
	 *         representing acquired services tracked by the service.
	 */
	public List<String> getServiceNames(String projectName);
}
