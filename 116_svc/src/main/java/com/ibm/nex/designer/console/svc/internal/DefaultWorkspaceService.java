/*
 * Tracks open projects that carry the database design nature and the files with extension "svc" at
 * their top level, answering each query by scanning the workspace root again rather than caching
 * results. Once initialized it is registered as a workspace POST_CHANGE listener, and each
 * resource change delta is walked recursively and turned into WorkspaceEvent callbacks on the
 * registered WorkspaceListeners. The listeners list is the shared state: add, remove and event
 * dispatch all lock on it. The public query and listener methods check ensureIsInitialized,
 * directly or through the overload they delegate to, and the queries read root, which only doInit
 * sets.
 */
package com.ibm.nex.designer.console.svc.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.designer.console.svc.WorkspaceEvent;
import com.ibm.nex.designer.console.svc.WorkspaceListener;
import com.ibm.nex.designer.console.svc.WorkspaceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * <p>
 * This service tracks the open data design projects of the workspace and the <code>svc</code>
 * service files they contain, and notifies registered listeners of changes to them.
 * </p>
 * 
 */
public class DefaultWorkspaceService extends AbstractLifecycle implements WorkspaceService,
		IResourceChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	/**
	 * Registered listeners, kept free of duplicates and nulls; the list is also the lock that
	 * guards both registration and event dispatch.
	 */
	private List<WorkspaceListener> listeners;

	private IWorkspace workspace;

	/**
	 * Set in doInit; every project lookup goes through it, so queries depend on initialization
	 * having run.
	 */
	private IWorkspaceRoot root;

	/**
	 * <p>
	 * Returns an instance of DefaultWorkspaceService.
	 * </p>
	 */
	public DefaultWorkspaceService() {
		listeners = new ArrayList<WorkspaceListener>();
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public void addWorkspaceListener(WorkspaceListener listener) {
		ensureIsInitialized();
		if (listener == null) {
			return;
		}
		synchronized (listeners) {
			// A duplicate registration is ignored, so a listener receives each event only once
			// however many times it is added.
			if (listeners.contains(listener) == false) {
				listeners.add(listener);
			}
		}
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public void removeWorkspaceListener(WorkspaceListener listener) {
		ensureIsInitialized();
		if (listener == null) {
			return;
		}
		synchronized (listeners) {
			if (listeners.contains(listener) == true) {
				listeners.remove(listener);
			}
		}
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<IProject> getProjects(boolean empty) {
		ensureIsInitialized();
		List<IProject> projects = new ArrayList<IProject>();
		for (IProject project : root.getProjects()) {
			// Closed projects and projects without the database design nature are skipped whatever
			// the empty flag says.
			if (project.isOpen() && isDataDesignProject(project)) {
				// With empty false, a project is kept only if hasServices finds at least one
				// top-level svc file; for example an open design project holding only notes.txt is
				// listed by getProjects(true) but not by getProjects(false).
				if (empty || hasServices(project)) {
					projects.add(project);
				}
			}
		}
		return projects;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<IProject> getProjects() {
		return getProjects(true);
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<String> getProjectNames(boolean empty) {
		ensureIsInitialized();
		List<IProject> projects = getProjects(empty);
		List<String> projectNames = new ArrayList<String>(projects.size());
		for (IProject project : projects) {
			projectNames.add(project.getName());
		}
		return projectNames;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<String> getProjectNames() {
		return getProjectNames(true);
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<IFile> getServices(IProject project) {
		ensureIsInitialized();
		if (project == null) {
			throw new IllegalArgumentException("The argument 'project' is null");
		}
		List<IFile> services = new ArrayList<IFile>();
		// A project that does not exist, is closed or lacks the design nature yields an empty list
		// rather than an error.
		if (project.exists() == true && project.isOpen() == true
				&& isDataDesignProject(project) == true) {
			try {
				// Only direct members are scanned, so svc files inside subfolders are not
				// returned; if members() throws CoreException, the files collected so far are
				// returned.
				for (IResource resource : project.members()) {
					if (resource instanceof IFile) {
						IFile file = (IFile) resource;
						String fileExtension = file.getFileExtension();
						// The extension match is exact and case-sensitive: "a.svc" matches, while
						// "a.SVC" and a file with no extension do not.
						if (fileExtension != null && fileExtension.equals("svc")) { //$NON-NLS-1$
							services.add(file);
						}
					}
				}
			} catch (CoreException e) {
			}
		}
		return services;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<String> getServiceNames(IProject project) {
		ensureIsInitialized();
		if (project == null) {
			throw new IllegalArgumentException("The argument 'project' is null");
		}
		List<IFile> services = getServices(project);
		List<String> serviceNames = new ArrayList<String>(services.size());
		for (IFile service : services) {
			serviceNames.add(service.getName());
		}
		return serviceNames;
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public List<String> getServiceNames(String projectName) {
		ensureIsInitialized();
		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null");
		}
		// The handle from getProject is passed on even for a name with no existing project, which
		// then falls through to the empty result of getServices.
		return getServiceNames(root.getProject(projectName));
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Holding the listeners lock for the whole walk keeps add and remove calls from altering
		// the list while the fire methods iterate it without locks of their own.
		synchronized (listeners) {
			// With no listeners nothing would be notified, so the delta is not walked at all.
			if (listeners.isEmpty() == true) {
				return;
			}
			processDelta(event.getDelta());
		}
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	protected void doInit() {
		workspace = ResourcesPlugin.getWorkspace();
		root = workspace.getRoot();
		// Only POST_CHANGE events are requested, so resourceChanged receives deltas describing
		// changes already applied to the workspace.
		workspace.addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	/**
	 * <p>
	 * {@inheritDoc}
	 * </p>
	 */
	protected void doDestroy() {
		workspace.removeResourceChangeListener(this);
	}

	private boolean isDataDesignProject(IProject project) {
		try {
			// Any CoreException from hasNature makes the project count as not a design project.
			return project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature");
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * Uses the same member scan and extension rule as getServices, but stops at the first match.
	 */
	private boolean hasServices(IProject project) {
		try {
			for (IResource resource : project.members()) {
				if (resource instanceof IFile) {
					IFile file = (IFile) resource;
					String fileExtension = file.getFileExtension();
					if (fileExtension != null && fileExtension.equals("svc")) { //$NON-NLS-1$
						return true;
					}
				}
			}
		} catch (CoreException e) {
		}
		return false;
	}

	/**
	 * Events fire for every project and svc file in the delta, without the nature check the
	 * queries apply. Example: adding a.svc to project P gives a root delta whose child for P is
	 * CHANGED with neither OPEN nor DESCRIPTION set, so nothing fires for P, and P's child for
	 * a.svc is ADDED, which fires serviceCreated with project P and file a.svc.
	 */
	private void processDelta(IResourceDelta delta) {
		IResource resource = delta.getResource();
		if (resource instanceof IProject) {
			IProject project = (IProject) resource;
			int type = delta.getKind();
			switch (type) {
			case IResourceDelta.ADDED:
				fireProjectCreated(project);
				break;
			case IResourceDelta.REMOVED:
				fireProjectDeleted(project);
				break;
			case IResourceDelta.CHANGED:
				// The OPEN flag marks a change of open state and the project's current isOpen
				// tells which way it went; a DESCRIPTION change only counts when OPEN is not also
				// set.
				if ((delta.getFlags() & IResourceDelta.OPEN) != 0) {
					if (project.isOpen() == true) {
						fireProjectOpened(project);
					} else {
						fireProjectClosed(project);
					}
				} else if ((delta.getFlags() & IResourceDelta.DESCRIPTION) != 0) {
					fireProjectChanged(project);
				}
				break;
			}
		} else if (resource instanceof IFile) {
			IFile file = (IFile) resource;
			String fileExtension = file.getFileExtension();
			if (fileExtension != null && fileExtension.equals("svc")) { //$NON-NLS-1$
				int type = delta.getKind();
				switch (type) {
				case IResourceDelta.ADDED:
					fireServiceCreated(file);
					break;
				case IResourceDelta.REMOVED:
					fireServiceDeleted(file);
					break;
				case IResourceDelta.CHANGED:
					fireServiceChanged(file);
					break;
				}
			}
		}
		// Recursion continues into the children of every resource, so svc files below the top
		// level of a project also raise events.
		for (IResourceDelta child : delta.getAffectedChildren()) {
			processDelta(child);
		}
	}

	private void fireProjectCreated(IProject project) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.PROJECT_CREATED, project);
		for (WorkspaceListener listener : listeners) {
			// Each listener call is wrapped so that a Throwable from one listener does not stop
			// delivery to the rest; the same pattern repeats in every fire method below.
			try {
				listener.projectCreated(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireProjectDeleted(IProject project) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.PROJECT_DELETED, project);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.projectDeleted(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireProjectOpened(IProject project) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.PROJECT_OPENED, project);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.projectOpened(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireProjectClosed(IProject project) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.PROJECT_CLOSED, project);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.projectClosed(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireProjectChanged(IProject project) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.PROJECT_CHANGED, project);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.projectChanged(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireServiceCreated(IFile file) {
		// Service events carry both the containing project and the file, so getProjectName and
		// getServiceName on them both return values.
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.SERVICE_CREATED,
				file.getProject(), file);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.serviceCreated(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireServiceDeleted(IFile file) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.SERVICE_DELETED,
				file.getProject(), file);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.serviceDeleted(event);
			} catch (Throwable t) {
			}
		}
	}

	private void fireServiceChanged(IFile file) {
		WorkspaceEvent event = new WorkspaceEvent(this, WorkspaceEvent.SERVICE_CHANGED,
				file.getProject(), file);
		for (WorkspaceListener listener : listeners) {
			try {
				listener.serviceChanged(event);
			} catch (Throwable t) {
			}
		}
	}
}
