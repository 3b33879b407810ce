/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener
 * (the workspace listener that keeps the explorer's project and model nodes in step with the projects and model files), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.ui.node.IModel;

public class ResourceListener implements IResourceChangeListener, IResourceDeltaVisitor {

	protected IDataContentProvider cp;

	public ResourceListener(IDataContentProvider contentProvider) {
		this.cp = contentProvider;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		if (delta != null) {
			try {
				delta.accept(this);
			} catch (CoreException e) {
				// the delta is no longer valid; the next change brings a new one
			}
		}
	}

	public boolean visit(IResourceDelta delta) {
		IResource resource = delta.getResource();
		if (resource == null) {
			return false;
		}
		if (resource.getType() == IResource.PROJECT) {
			updateProject(delta);
		} else if (resource.getType() == IResource.FILE && isExtensionSupported(resource)) {
			updateFile(delta);
		}
		return true;
	}

	protected boolean isExtensionSupported(IResource resource) {
		return Arrays.asList(ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions()).contains(resource.getFileExtension());
	}

	/**
	 * Shows the model node of an added model file, drops that of a removed one and has a changed
	 * one loaded again, however it was loaded.
	 */
	protected void updateFile(IResourceDelta delta) {
		if (delta.getKind() == IResourceDelta.ADDED) {
			refresh();
		} else if (delta.getKind() == IResourceDelta.REMOVED) {
			final IModel model = cp.getRegisteredModel(cp.getModels(), delta.getResource());
			if (model != null) {
				updateUI(new Runnable() {
					public void run() {
						cp.removeModel(model);
						if (cp.getViewer() != null) {
							cp.getViewer().refresh();
						}
					}
				});
			}
		} else if (delta.getKind() == IResourceDelta.CHANGED && (delta.getFlags() & IResourceDelta.CONTENT) != 0) {
			final IModel model = cp.getRegisteredModel(cp.getModels(), delta.getResource());
			if (model != null && model.isOpen()) {
				updateUI(new Runnable() {
					public void run() {
						model.close();
						refresh();
					}
				});
			} else {
				// a copy loaded otherwise, which the node opened later would take
				final IFile file = (IFile) delta.getResource();
				updateUI(new Runnable() {
					public void run() {
						EMFUtilities.cleanUpAndRemoveFromResourceSet(file);
					}
				});
			}
		}
	}

	/**
	 * Shows the projects at the workspace root anew when one is added, removed, opened, closed or
	 * given other natures.
	 */
	protected void updateProject(IResourceDelta delta) {
		if (delta.getKind() != IResourceDelta.CHANGED || (delta.getFlags() & (IResourceDelta.OPEN | IResourceDelta.DESCRIPTION)) != 0) {
			refresh();
		}
	}

	private void refresh() {
		updateUI(new Runnable() {
			public void run() {
				if (cp != null && cp.getViewer() != null && !cp.getViewer().getControl().isDisposed()) {
					cp.getViewer().refresh();
				}
			}
		});
	}

	protected IModel getUnderlyingModel(IFile file) {
		return cp.getRegisteredModel(cp.getModels(), file);
	}

	/**
	 * Runs the change on the display thread, at once when already on it.
	 */
	protected void updateUI(Runnable runnable) {
		Display display = Display.getCurrent();
		if (display != null) {
			runnable.run();
			return;
		}
		display = Display.getDefault();
		if (display != null && !display.isDisposed()) {
			display.asyncExec(runnable);
		}
	}

	public void dispose() {
		cp = null;
	}
}
