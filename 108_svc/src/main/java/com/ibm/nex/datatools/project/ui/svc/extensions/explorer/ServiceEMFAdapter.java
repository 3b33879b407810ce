/*
 * Connects EMF resource events for service model files to the Project Explorer tree. The
 * constructor narrows the inherited adapter registration to the "svc" extension. selectNode
 * forwards a selection only for svc, isvc or tsvc files. openModel queues UI-thread work that
 * finds or builds the model node under its service folder, adds it to the viewer, can select it,
 * and sends an open event. closeModel sends a close event, closes the node, removes its virtual
 * children and root object from the viewer, and refreshes decorations. The shouldRefresh field
 * carries state from the folder-creation step to the selection step of openModel.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.services.IServiceManager;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelVirtualNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IServiceFolder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

@SuppressWarnings("restriction")
public class ServiceEMFAdapter extends ProjectExplorerEMFAdapter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Shared by all instances; openModel uses it to build a model node when the content provider
	 * has none for a file.
	 */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();

	/**
	 * Cleared before openModel posts its work and set inside that work only when the service
	 * folder had to be added to the tree.
	 */
	private boolean shouldRefresh;

	public ServiceEMFAdapter(IDataContentProvider contentProvider) {
		super(contentProvider);
		// remove the super's registration for all data model extensions
		ResourceAdapterManager.getManager().removeExplorerAdapter(this, ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		// re-register for only the svc extension
		String[] svcExtensions = new String[] { "svc" }; //$NON-NLS-1$
		ResourceAdapterManager.getManager().addExplorerAdapter(this, svcExtensions);
	}

	/**
	 * Passes the selection on to the Project Explorer only when it refers
	 * to a service resource.
	 */
	@Override
	public void selectNode(ISelection selection) {
		// Processes every pending UI event before choosing a node, so earlier queued tree updates
		// are applied first; Display.getCurrent() is only non-null on the UI thread.
		while (Display.getCurrent().readAndDispatch()) {
		}
		IFile ifile = null;
		// Only the first selected element is examined: an EMF Resource is mapped to its workspace
		// file, an IFile is used directly, and anything else leaves ifile null so nothing is
		// forwarded.
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof Resource) {
			Resource resource = (Resource) ((IStructuredSelection) selection).getFirstElement();
			ifile = EMFUtilities.getIFile(resource);
		} else if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof IFile) {
			ifile = (IFile) ((IStructuredSelection) selection).getFirstElement();
		}

		if ((ifile != null) && isServiceResource(ifile)) {
			super.selectNode(selection);
		}
	}

	@Override
	public void registerModelListenerService() {
		super.registerModelListenerService();
	}

	private boolean isServiceResource(IFile iFile) {
		String fileExtension = iFile.getFileExtension();
		// For example, "orders.isvc" gives "isvc" and returns true, while a file with no extension
		// gives null and returns false.
		if (fileExtension != null && (fileExtension.equals("svc") || fileExtension.equals("isvc") || fileExtension.equals("tsvc"))) {
			return true;
		}

		return false;
	}

	@Override
	public void unqueueOpenedModel() {
		super.unqueueOpenedModel();

		String[] svcExtensions = new String[] { "svc" }; //$NON-NLS-1$
		// Besides the inherited unqueueing, models queued for the "svc" extension are also
		// unqueued in the shared manager.
		ResourceAdapterManager.getManager().unqueueOpenedModel(svcExtensions);
	}

	public void openModel(final IFile file, final Resource emfResource, final boolean select) {
		shouldRefresh = false;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				CommonViewer viewer = getViewer();

				IModel model = getModel(file);

				if (model != null) {
					model.open();
					// If the known model is not yet shown, its grandparent is expanded when the
					// parent is collapsed, then the parent is expanded and the model added.
					if (viewer.testFindItem(model) == null) {
						if (!viewer.getExpandedState(model.getParent())) {
							viewer.expandToLevel(((IVirtualNode) model.getParent()).getParent(), 1);
						}
						viewer.expandToLevel(model.getParent(), 1);
						viewer.add(model.getParent(), model);
					}
					viewer.add(model, model.getRoots());
					viewer.refresh(model, true);
				}
				else {
					// With no model known, a parent is taken from the content provider; only an
					// IServiceFolder parent is handled, so other parents leave model null.
					Object parent = (contentProvider != null) ? contentProvider.getParent(file) : null;
					if (parent != null && parent instanceof IServiceFolder) {

						if (!viewer.getExpandedState(parent)) {
							if (viewer.testFindItem(parent) == null) {
								viewer.add(((IServiceFolder) parent).getParent(), parent);
								viewer.expandToLevel(parent, 1);
								shouldRefresh = true;
							}
							else {
								viewer.expandToLevel(parent, 1);
							}
						}
						// Looked up again after the folder expansion; a new node is made only if
						// the content provider still has none.
						model = getModel(file);

						if (model == null) {
							model = nodeFactory.makeModel(file, (IServiceFolder)parent);
						}
						
						model.open();

						// Parent is non-null here only when contentProvider is non-null, so these
						// calls cannot meet a null provider.
						if (contentProvider.addModel(contentProvider.getModels(), model) && parent != null) {

							if (!viewer.getExpandedState(parent)) {
								viewer.expandToLevel(((IModelFolder) parent).getParent(), 1);
							}

							viewer.add(parent, model);
						}
					}
				}

				// Model is still null when no service folder parent was found; then nothing is
				// selected and no open event is sent.
				IModel selection = model;
				
				if (selection != null) {
					if (select) {
						if(shouldRefresh) {
							// The whole project is refreshed only when the service folder was
							// newly added in this run.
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

	private IModel getModel(IFile file) {
		// With no content provider, the loop sees an empty list and the method returns null.
		List modelList = (contentProvider != null) ? contentProvider.getModels() : Collections.EMPTY_LIST;

		for (Iterator iterator = modelList.iterator(); iterator.hasNext();) {
			IModel model = (IModel) iterator.next();
			// Models match when their IResource adapter equals the given file.
			if (file != null && file.equals(model.getAdapter(IResource.class))) {
				return model;
			}
		}

		return null;
	}

	public void closeModel(IFile file, EObject emfResource) {
		if(contentProvider != null) {
			// Requires emfResource to be an SQLObject; any other type throws ClassCastException.
			SQLObject model = (SQLObject) emfResource;
			IModel iModel = contentProvider.getRootModel(model);
			// The close event is sent even when no root model is found.
			sendModelCloseEvent(iModel, new SQLObject[] { model });
			if (iModel != null) {
				// The children are read before close so the virtual nodes can still be removed
				// from the viewer afterwards.
				List<Object> children = iModel.getChildren();
				iModel.close();
				for (Object iModelChild : children) {
					if (iModelChild instanceof OIMModelVirtualNode) {
						getViewer().remove(iModelChild);
					}
				}
				getViewer().remove(new SQLObject[] { model });
				getViewer().refresh(iModel, true);
				getViewer().expandToLevel(iModel, 1);

				// refresh synchronization states
				IDatabaseDecorationService decorator = IDataToolsUIServiceManager.INSTANCE
						.getDatabaseModelDecorationService();
				if (decorator != null) {
					// Recomputes the synchronization decorations for the closed model.
					decorator.refreshDatabaseDecoration(iModel);
				}
			}
		}
	}
}
