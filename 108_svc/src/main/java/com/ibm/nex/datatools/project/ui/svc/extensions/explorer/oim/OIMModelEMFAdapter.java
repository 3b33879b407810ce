/*
 * Keeps the project explorer tree in step with the EMF resources of oim files. The constructor
 * registers the adapter with the shared resource adapter manager for the oim extension only.
 * openFile loads a file's EMF resource through its resource listener. openModel then finds the
 * matching model in the content provider and, on the UI thread, reveals, refreshes and optionally
 * selects it. closeModel sends a close event and removes the model's nodes from the viewer. The
 * content provider passed to the constructor supplies the model list that both openModel and
 * closeModel search.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer.oim;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelVirtualNode;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.OISServiceUtil;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * OIM Model EMF Explorer Adapter
 * 
 * 
 */
@SuppressWarnings("restriction")
public class OIMModelEMFAdapter extends ProjectExplorerEMFAdapter {

	/**
	 * The Copyright Statement
	 */
	public static final String	COPYRIGHT	= "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Cleared at the start of each openModel call and read inside its UI runnable to decide
	 * whether the whole project node is refreshed before selecting.
	 */
	private boolean				shouldRefresh;

	/**
	 * Constructor.
	 * 
	 * @param contentProvider
	 *            The data content provider.
	 */
	public OIMModelEMFAdapter(IDataContentProvider contentProvider) {
		// Removing first and adding afterwards leaves this adapter registered under the oim
		// extension and not under the default model extension set.
		super(contentProvider);
		// remove this adapter from the default model extensions and register it for oim model
		// resources only.
		ResourceAdapterManager.getManager().removeExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		ResourceAdapterManager.getManager().addExplorerAdapter(this,
				new String[] { ProjectExplorerOIMContentProvider.OIM_MODEL_FILE_EXTENSION });
	}

	@Override
	public void registerModelListenerService() {
		super.registerModelListenerService();
	}

	@Override
	public void unqueueOpenedModel() {
		super.unqueueOpenedModel();
		// Besides the superclass queue, the manager is also asked to unqueue opened models for the
		// oim extension.
		ResourceAdapterManager.getManager().unqueueOpenedModel(
				new String[] { ProjectExplorerOIMContentProvider.OIM_MODEL_FILE_EXTENSION });
	}

	/**
	 * The work is posted with asyncExec, so this method returns before the tree changes and may be
	 * called from a non-UI thread; emfResource is not read here.
	 */
	public void openModel(final IFile file, final Resource emfResource, final boolean select) {
		shouldRefresh = false;
		// process the runnable logic in the UI thread.
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {

				CommonViewer viewer = getViewer();
				IModel model = getModel(file);

				if (model != null) {
					model.open();
					// When the model item is not in the tree yet, its parent is expanded one level
					// first; a virtual parent is reached by expanding the virtual node's own
					// parent.
					if (viewer.testFindItem(model) == null) {
						if (!viewer.getExpandedState(model.getParent())) {
							if (model.getParent() instanceof IVirtualNode) {
								viewer.expandToLevel(((IVirtualNode) model.getParent()).getParent(), 1);
							} else {
								viewer.expandToLevel(model.getParent(), 1);
							}
						}
						viewer.expandToLevel(model.getParent(), 1);
					}
					// Adds the model's roots under the parent and refreshes with label updates, so
					// the opened content appears even when the parent was already expanded.
					viewer.add(model.getParent(), model.getRoots());
					viewer.refresh(model.getParent(), true);
				}
				
				IModel selection = model;

				// Selection happens only when the caller asked for it, and the open-model event is
				// sent only when the model reports itself open after model.open().
				if (selection != null) {
					if(select) {
						if (shouldRefresh) {
							viewer.refresh(file.getProject());
						}
						viewer.expandToLevel(selection, 1);
						viewer.setSelection(new StructuredSelection(selection), true);
					}
					if (model != null && model.isOpen()) {
						sendOpenModelEvent(model);
					}
				}
			}
		});
	}

	/**
	 * Linear search of the content provider's models, matching on the IResource each model adapts
	 * to; it returns null for a null file, a missing provider or no match.
	 */
	private IModel getModel(IFile file) {
		List modelList = null;
		if (contentProvider != null) {
			modelList = contentProvider.getModels();
		} else {
			modelList = Collections.EMPTY_LIST;
		}
		for (Iterator iterator = modelList.iterator(); iterator.hasNext();) {
			IModel model = (IModel) iterator.next();
			if (file != null && file.equals(model.getAdapter(IResource.class))) {
				return model;
			}
		}
		return null;
	}

	/**
	 * Returns true only when a listener was found, was not already open and was loaded; an open
	 * resource, a null listener or a logged NullResourceException all give false.
	 */
	public boolean openFile(IFile fileToOpen) {
		try {
			Resource resource = EMFUtilities.getEMFResource(fileToOpen);
			// No EMF resource exists yet, so one is created in the shared resource set from a
			// platform resource URI built from the file's full path.
			if (resource == null) {
				// if the resource is null, it needs to be created.
				ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();
				URI resourceURI = URI.createPlatformResourceURI(OISServiceUtil.convertPath(fileToOpen.getFullPath()
						.toOSString()), OISServiceUtil.ENCODE_PLATFORM_RESOURCE_URIS);
				resource = set.createResource(resourceURI);
			}
			IResourceListener listener = ResourceAdapterManager.getManager().adapt(resource);
			if (listener != null && !listener.isAlreadyOpen()) {
				listener.load();
				return true;
			}
		} catch (ResourceAdapterManager.NullResourceException e) {
			DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", //$NON-NLS-1$
					e.getMessage(), e);
		}
		return false;
	}

	/**
	 * root must be an SQLObject, because it is cast without a check.
	 */
	public void closeModel(IFile file, EObject root) {
		if (contentProvider != null) {
			SQLObject db = (SQLObject) root;

			IModel model = contentProvider.getRootModel(db);
			sendModelCloseEvent(model, new SQLObject[] { db });
			// Only OIMModel models are closed here; for one under a virtual node, that node is
			// removed too, and the service node above it is refreshed and expanded one level.
			if (model instanceof OIMModel) {
				Object parent = ((OIMModel) model).getParent();
				model.close();
				getViewer().remove(new SQLObject[] { db });
				if (parent instanceof OIMModelVirtualNode) {
					Object serivceNode = ((OIMModelVirtualNode) parent).getParent();
					getViewer().remove(parent);
					getViewer().refresh(serivceNode, true);
					getViewer().expandToLevel(serivceNode, 1);
				}
			}
		}
	}
}
