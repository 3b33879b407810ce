/*
 * Keeps the explorer's OIM model nodes in step with workspace changes. updateFile handles two
 * kinds of file delta. For an added file it creates a node under an OIM folder. For a removed file
 * it rebinds the node if the file was moved, reparenting it across projects, or unregisters it if
 * the file was deleted. Each viewer change is wrapped in a Runnable handed to updateUI, and
 * viewer_testFindItem reads its answer back from such a runnable. updateProject passes project
 * moves on to the content provider.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * OIM Resource listener implementation.
 * 
 */
public class OIMResourceListener extends ResourceListener {

	public static final String COPYRIGHT =
		  "\ufffd Copyright IBM Corp. 2008, 2009"; 
	
	public OIMResourceListener(IDataContentProvider contentProvider) {
		super(contentProvider);
	}

	/**
	 * A file has been added/modified/removed
	 * @param delta the delta resource
	 */
	protected void updateFile(IResourceDelta delta) {
		IResource resource = delta.getResource();
		IModel model;
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			// An add that comes from a move is skipped here, because the matching REMOVED delta
			// with MOVED_TO rebinds the existing node.
			boolean isModelMoved = ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0);
			if (!isModelMoved) {
				model = cp.getRegisteredModel(cp.getModels(), resource);
				Object parent = cp.getParent(resource);
				// A node is made only when none is registered for the resource and its parent is
				// an OIM model folder.
				if (model == null && parent != null && parent instanceof IOIMModelFolder) {
					model = OIMModelFactory.INSTANCE.makeModel(resource, (IOIMModelFolder)parent);
					// If registration fails, the new node is taken back out of the folder's
					// children and nothing is added to the viewer.
					if (cp.addModel(cp.getModels(), model)) {
						// The folder is not shown yet, so refresh the project first; otherwise the
						// add would have no parent item.
						if (!viewer_testFindItem(parent)) {
							viewer_refresh(resource.getProject());
						}
						viewer_add(parent, model);
					} else {
						((IOIMModelFolder)parent).removeChildren(model);
					}
				}
			}
			break;
		case IResourceDelta.REMOVED:
			model = cp.getRegisteredModel(cp.getModels(), resource);
			if (model != null) {
				boolean isModelMovedTo = ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0);
				if (isModelMovedTo) {
					// The moved-to path is a full workspace path, resolved to a file through the
					// workspace root.
					IPath path = delta.getMovedToPath();
					IFile newFile = delta.getResource().getWorkspace().getRoot()
							.getFile(path);
					if (newFile != null) {

						try {
							Resource emfResource = EMFUtilities.getEMFResource(resource);
							
							if (emfResource != null) {
								// If an EMF resource exists, its registered listener is pointed at
								// the new file. A NullResourceException is logged, not rethrown,
								// so the node is still rebound below.
								IResourceListener resourceListener = ResourceAdapterManager
								.getManager().adapt(resource);
								if (resourceListener != null) {
								
									resourceListener.updateResource(
										resource, newFile);
								}
							}
						} catch (ResourceAdapterManager.NullResourceException error) {
							OIMUIPlugin.getDefault().log(OIMUIPlugin.PLUGIN_ID, error.getMessage(), error);
						}
						
						// Within the same project the node keeps its folder and is only rebound
						// and refreshed. Across projects it is rebound, detached from the old
						// folder, removed from the viewer and added under the parent the content
						// provider reports for the new file.
						if (newFile.getProject().equals(((IFile) resource).getProject())) {
							// Here we rebind the current model to the new path
							model.setResource(newFile);
							viewer_refresh(model);
						} else {
							// rebind this model to newFile and move it under its new parent
							model.setResource(newFile);
							((IOIMModelFolder)model.getParent()).removeChildren(model);
							// remove element
							viewer_remove(model);
							
							final Object parent = cp.getParent(newFile);
							
							viewer_add(parent, model);
													
						}
						
					}
				} else {
					// Plain deletion: unregister the node, remove it from the viewer if it sat in
					// an OIM folder, and refresh the project unless isDPE is true.
					if (cp != null) {
						cp.removeModel(model);
						if (model.getParent() != null && model.getParent() instanceof IOIMModelFolder) {
							viewer_remove(model);
							if (!cp.isDPE() && model.getModel().getProject() != null) {
								viewer_refresh(model.getModel().getProject());
							}
						}
							
					}
				}
			}
			break;
		}

	}

	/**
	 * Skips a child already in the tree, so adding the same node twice never creates a duplicate
	 * item.
	 */
	private void viewer_add(final Object parent, final Object child){
		Runnable run = new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null && viewer.testFindItem(child) == null) {
					viewer.add(parent, child);
				}
			}
		};
		updateUI(run);
	}

	private void viewer_remove(final Object toRemove){
		Runnable run = new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					viewer.remove(toRemove);
				}
			}
		};
		updateUI(run);

	}
	
	private void viewer_refresh(final Object object){
		Runnable run = new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					viewer.refresh(object);
				}
			}
		};
		updateUI(run);

	}
	
	private CommonViewer getNavigatorViewer() {
		return cp != null ? cp.getViewer() : null;
	}
	
	/**
	 * getResult is read right after updateUI, so this gives true only if updateUI has already run
	 * the runnable and the item was found; with no viewer the result stays null and false is
	 * returned.
	 */
	private boolean viewer_testFindItem(final Object object){
		RunnableWithResult.Impl run = new RunnableWithResult.Impl() {

			@Override
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					setResult(viewer.testFindItem(object));
				}
			}

		};

		updateUI(run);
		if(run.getResult() == null){
			return false;
		}
		return true;
	}
	
	/**
	 * Accepts only the exact extension "oim"; equals is case-sensitive, so "OIM" is rejected, as
	 * is a resource with no extension.
	 */
	protected boolean isExtensionSupported(IResource resource) {

		if (resource == null) {
			return false;
		}

		String fileExtension = resource.getFileExtension();

		if (fileExtension == null || !fileExtension.equals("oim")) {
			return false;
		}

		return true;
	}

	/**
	 * A project has been modified in the workspace
	 * 
	 * @param delta
	 */
	protected void updateProject(IResourceDelta delta) {
		// Only a REMOVED delta flagged MOVED_TO has an effect; plain removals and other kinds are
		// ignored.
		IProject project = (IProject) delta.getResource();
		switch (delta.getKind()) {
		case IResourceDelta.REMOVED:
			// A moved project: rebind its content to the project at the new path
			if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
				IPath path = delta.getMovedToPath();
				// The new project is looked up by the last segment of the moved-to path, which is
				// the new project's name.
				IProject newProject = delta.getResource().getWorkspace()
						.getRoot().getProject(path.lastSegment());

				if (newProject != null){
					cp.maintainProjectIntegrity(project, newProject);
				}
			}
			break;
		}
	}
}
