/*
 * Supplies the project explorer tree with one virtual JCL folder under each open database design
 * project, holding the files with extension "jcl" that sit directly in the project root. Folder
 * nodes are built lazily on first expansion and cached in a static map shared by every instance of
 * this provider. After that, the provider listens for workspace POST_CHANGE events: it walks each
 * delta, adds or removes files in the cached nodes, and posts a refresh of just the touched nodes
 * to the display thread. inputChanged must run before events are handled, because it sets the
 * viewer and registers the listener; dispose unregisters it.
 */
package com.ibm.nex.datatools.project.ui.jcl.extensions.explorer;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.nex.datatools.project.ui.jcl.extensions.JCLUIPlugin;
import com.ibm.nex.datatools.project.ui.jcl.extensions.node.JCLFolderNode;
import com.ibm.nex.datatools.project.ui.jcl.extensions.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectExplorerJCLContentProvider implements
		ITreeContentProvider, IResourceChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private static final Object[] EMPTY_CHILDREN = new Object[0];

	private CommonViewer viewer;
	private Object input;
	
	/**
	 * Keyed by design project and shared by all provider instances; every lookup and insert below
	 * locks this map, since resource events and viewer calls can run on different threads.
	 */
	private static Map<IDatabaseDesignProject, JCLFolderNode> folderMap = new HashMap<IDatabaseDesignProject, JCLFolderNode>();

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (CommonViewer) viewer;
		this.input = newInput;

		ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
				IResourceChangeEvent.POST_CHANGE);

	}

	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		this.viewer = null;
		this.input = null;
	}

	@Override
	public Object[] getChildren(Object element) {
		if (element instanceof IDatabaseDesignProject) {
			IDatabaseDesignProject project = (IDatabaseDesignProject) element;
			// A closed project's members cannot be listed, so no JCL folder is shown for it.
			if (!project.getProject().isOpen()) {
				return EMPTY_CHILDREN;
			}
			
			synchronized(folderMap) {
				JCLFolderNode node = folderMap.get(project);
				// The first expansion scans the project once; later changes reach the cached node
				// only through resource deltas, not by rescanning.
				if (node == null) {
					node = new JCLFolderNode(project.getName(), Messages.ProjectExplorerJCLContentProvider_JCLNodeName, project);
					// Only top-level members are scanned: with a.jcl, b.txt and sub/c.jcl in the
					// root, the node gets a.jcl alone.
					node.addChildren(this.getChildren(project));
					folderMap.put(project, node);
				}
				
				return new Object[] { node };
			}

		} else if (element instanceof JCLFolderNode) {
			JCLFolderNode node = (JCLFolderNode) element;
			return node.getChildrenArray();
		}

		return EMPTY_CHILDREN;
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof JCLFolderNode) {
			return ((JCLFolderNode) element).getParent();
		} else if (element instanceof IFile) {
			return getParent((IFile) element);
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		// Only folder nodes report children here; files are leaves.
		if (element instanceof JCLFolderNode) {
			return ((JCLFolderNode) element).hasChildren();
		} else if (element instanceof IFile) {
			return false;
		}

		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return this.getChildren(inputElement);
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Events can arrive before inputChanged or after dispose, when there is no viewer to
		// refresh.
		if (this.viewer == null) {
			return;
		}

		final Control control = this.viewer.getControl();
		if (control == null || control.isDisposed()) {
			return;
		}

		processDelta(event.getDelta());
	}

	protected void processDelta(IResourceDelta delta) {
		// The list holds each touched node once, so a delta touching several files in one project
		// causes a single refresh.
		final List<JCLFolderNode> nodes = new ArrayList<JCLFolderNode>();
		processDelta(delta, nodes);
		if (nodes.isEmpty()) {
			return;
		}

		// Widgets may only be touched on the display thread, so the refresh is queued there
		// instead of running on the notifying thread.
		this.viewer.getControl().getDisplay()
				.asyncExec(new RefreshRunnable(nodes));
	}

	private void processDelta(IResourceDelta delta, List<JCLFolderNode> nodes) {
		IResource resource = delta.getResource();
		// Projects and folders are not handled themselves; the walk descends into their changed
		// children to reach files.
		if (!(resource instanceof IFile)) {
			for (IResourceDelta affectedChild : delta.getAffectedChildren()) {
				processDelta(affectedChild, nodes);
			}

			return;
		}

		IFile file = (IFile) resource;
		String fileExtension = file.getFileExtension();
		// The match is exact and case-sensitive, so "JCL" or "Jcl" files are ignored.
		if (fileExtension == null || !file.getFileExtension().equals("jcl")) {
			return;
		}

		JCLFolderNode node = null;
		// Only additions and removals change a node; any other kind leaves node null and triggers
		// no refresh.
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			// An addition goes to the node of the file's project; if that folder was never
			// expanded there is no node, and the later lazy scan picks the file up.
			node = getChild(file.getProject());
			if (node != null) {
				node.addChildren(resource);
			}
			break;
		case IResourceDelta.REMOVED:
			// A removal is matched by searching the cached nodes for one that already holds this
			// file.
			node = getParent(file);
			if (node != null) {
				node.removeChildren(resource);
			}
			break;
		}

		if (node != null && !nodes.contains(node)) {
			nodes.add(node);
		}
	}

	private List<IFile> getChildren(IDatabaseDesignProject project) {
		List<IFile> children = new ArrayList<IFile>();

		IResource[] members;
		try {
			members = project.getProject().members();
			for (IResource member : members) {
				if (member instanceof IFile) {
					IFile file = (IFile) member;
					String fileExtension = file.getFileExtension();
					if (fileExtension != null && fileExtension.equals("jcl")) {
						children.add((IFile) member);
					}
				}
			}
		} catch (CoreException e) {
			JCLUIPlugin.getDefault().getLog().log(e.getStatus());
		}

		return children;
	}
	
	/**
	 * Matches the node whose parent design project wraps this exact IProject instance, comparing
	 * by reference; returns null while none is cached.
	 */
	private JCLFolderNode getChild(IProject project) {
		synchronized(folderMap) {
			for (JCLFolderNode node : folderMap.values()) {
				IDatabaseDesignProject parent = (IDatabaseDesignProject) node.getParent();
				if (project == parent.getProject()) {
					return node;
				}
			}
			
			return null;
		}
	}
	
	
	/**
	 * Linear scan over all cached nodes; returns null when no node holds the file.
	 */
	private JCLFolderNode getParent(IFile file) {
		synchronized(folderMap) {
			for (JCLFolderNode node : folderMap.values()) {
				if (node.hasChild(file)) {
					return node;
				}
			}
			
			return null;
		}
	}

	private class RefreshRunnable implements Runnable {

		private List<JCLFolderNode> nodes;

		public RefreshRunnable(List<JCLFolderNode> nodes) {
			this.nodes = nodes;
		}

		@Override
		public void run() {
			for (JCLFolderNode node : nodes) {
				// The runnable runs later, so the viewer may have been closed since it was queued;
				// later nodes are skipped once it is disposed.
				if (viewer.getControl().isDisposed()) {
					return;
				}
				viewer.refresh(node);
			}
		}

	}

}
