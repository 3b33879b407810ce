/*
 * Keeps the data project explorer tree, and the models that point at service models, in step with
 * workspace changes to .svc files and their projects. resourceChanged walks each change delta with
 * this object as visitor, and visit hands project deltas to updateProject and .svc file deltas (in
 * projects with the database design nature) to updateFile, both queued on the UI thread.
 * updateFile registers, moves, removes or refreshes service model nodes through the content
 * provider cp and the viewer helpers, and calls updateReferencedModel to rename the Service and
 * rewrite the stored service path in referenced data access plan, logical and OIM models.
 * updateProject rewrites project-name prefixes inside top-level .svc and .oim files when a project
 * is moved, or drops the project when it is deleted.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Migration211To220Util;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IServiceFolder;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.ServiceFactory;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class ServiceResourceListener extends ResourceListener {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * The same content provider handed to the superclass, kept here as the model registry and as
	 * the source of the navigator viewer.
	 */
	protected IDataContentProvider cp;
	
	public ServiceResourceListener(IDataContentProvider contentProvider) {
		super(contentProvider);
		cp = contentProvider;
	}
	
	/**
	 * Matches only the exact, case-sensitive extension "svc", so "A.SVC" is not handled; resources
	 * without an extension, such as folders and projects, return false.
	 */
	public boolean isExtensionSupported(IResource resource) {
		
		if (resource.getFileExtension()!=null && (resource.getFileExtension().equals("svc"))) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean visit(final IResourceDelta delta) {
		// Returning false stops the visitor from descending into this delta's children, so nothing
		// is processed while the workbench is missing or shutting down.
		if (PlatformUI.getWorkbench() == null || PlatformUI.getWorkbench().isClosing())
			return false;

		IResource resource = delta.getResource();
		if (resource == null)
			return false;

		// query is it supported file extension
		if (resource.getType() == IResource.PROJECT) {
			// Work is queued with asyncExec so viewer updates run on the UI thread after this
			// callback returns; if the default display is null or disposed the change is dropped
			// without processing. Returning true below lets the visitor still reach the files
			// inside the project.
			Display d = Display.getDefault();
			if (d != null && !d.isDisposed()) {
				d.asyncExec(new Runnable() {
					public void run() {
						updateProject(delta);
					}
				});
			}
		}
		else if ((resource.getType() == IResource.FILE) && isExtensionSupported(resource) && hasProjectDesignNature(resource.getProject())) {
			Display d = Display.getDefault();
			if (d != null && !d.isDisposed()) {
				d.asyncExec(new Runnable() {
					public void run() {
						updateFile(delta);
					}
				});
			}
		}
		return true;
	}
	
	/**
	 * Entry point for workspace events; some event kinds carry no delta, hence the null check, and
	 * a CoreException from the walk is logged rather than rethrown.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta delta = event.getDelta();
		try {
			if (delta != null) {
				delta.accept(this);
			}
		}
		catch (CoreException e) {
			DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
		}
	}
	
	/**
	 * @param delta the change on a service model file
	 */
	protected void updateFile(final IResourceDelta delta) {
		IResource resource = delta.getResource();
		
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			// MOVED_FROM marks this addition as the destination half of a move or rename, which is
			// handled in the else branch by rewriting references.
			boolean isModelMoved = (delta.getFlags() & IResourceDelta.MOVED_FROM) != 0;
			
			if (!isModelMoved) {
				IModel model = cp.getRegisteredModel(cp.getModels(), resource);
				
				// this model has not been registered in the content provider yet
				Object parent = cp.getParent(resource);
				
				// A new node is built only for a file that is not yet registered and whose parent
				// in the tree is a service folder.
				if (null==model && (parent!=null && parent instanceof IServiceFolder)){
					// Migration runs before the node is built so the node reflects the migrated
					// content.
					if (Migration211To220Util.isNeedMigration((IFile) resource)) {
						Migration211To220Util.migrateServiceModel((IFile) resource);
					}
					
					model = ServiceFactory.INSTANCE.makeServiceModel(resource, (IServiceFolder) parent);
					// If the content provider refuses the model, it is detached from the folder
					// again so the folder's children match the registry.
					if (cp.addModel(cp.getModels(), model)) {
						// When the service folder itself is not yet shown, the project is
						// refreshed first so the folder appears with its expand indicator before
						// the child is added.
						if (!viewer_testFindItem(parent)) {
							//force a project refresh, cause we need to show expando
							viewer_refresh(resource.getProject());
						}
						viewer_add(parent, model);
					} else
						((IServiceFolder) parent).removeChildren(model);
				}

				try {
					// Runs for every plain addition with no previous path; updateReferencedModel
					// then returns early when the Service name already equals the file name.
					updateReferencedModel(resource, null);
				} catch (Exception e) {
					DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
				}
			}
			else {
				// the model has been moved - need to update the model reference
				
				try {		
					// The moved-from path is workspace-absolute, e.g. "/ProjA/old.svc", and
					// becomes "ProjA/old.svc" to match the "project/file" form that
					// updateReferencedModel stores and removes.
					String originalPath = delta.getMovedFromPath().toString();
					if (originalPath != null) {
						if (originalPath.startsWith("/")) {
							originalPath = originalPath.substring(1);
						}
					}
					updateReferencedModel(resource, originalPath);
				} catch (Exception e) {
					DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
				}
			}
			break;
		// A removal is either the source half of a move (MOVED_TO set) or a real delete; only
		// files already registered as models are handled.
		case IResourceDelta.REMOVED:
			// resource move from project A -> project B - old deleted
			
			IModel model = cp.getRegisteredModel(cp.getModels(), resource);
			if (model != null) {
				if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) 
				{					
					IPath path = delta.getMovedToPath(); 
					IFile newFile = delta.getResource().getWorkspace().getRoot().getFile(path);				

					if (newFile != null) {
						
						try {
							// update referenced model(s) by moved model
							Resource emfResource = EMFUtilities.getEMFResource(resource);
							if (emfResource != null) {
								// The EMF resource adapter is told about the new file so listeners
								// on the loaded model follow it; a missing EMF resource is logged
								// and the viewer update still proceeds.
								IResourceListener resourceListener = ResourceAdapterManager.getManager().adapt(resource);
								if (resourceListener != null) {
									resourceListener.updateResource(resource, newFile);
								}
							}
						} catch (ResourceAdapterManager.NullResourceException e) {
							DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
						}
						
						// Within the same project the existing node just points at the new file
						// and is refreshed; across projects it is removed from the old service
						// folder and the tree, then added under the parent resolved for the new
						// file.
						if (newFile.getProject().equals(((IFile)resource).getProject())){
							// move inside same project - refresh project
							model.setResource(newFile);
							viewer_refresh(model);
						}
						else
						{
							// move to different project - 
							model.setResource(newFile);
							((IServiceFolder) model.getParent()).removeChildren(model);
							viewer_remove(model);
							
							// Move to new Service Folder and refresh so new connection entry is shown
							Object parent = cp.getParent(newFile);
							viewer_add(parent,model);
						}
					}
				}
				else {
					// Remove the model from the list of registered models
					if (cp != null) {
						// A real delete unregisters the model; the tree is touched only when the
						// node sat under a service folder.
						cp.removeModel(model);
						
						if (model.getParent() != null && model.getParent() instanceof IServiceFolder) {							
							viewer_remove(model);
							
							// Outside DPE mode the project is refreshed so its expand indicator is
							// redrawn after the removal.
							if (!cp.isDPE() && model.getModel().getProject() != null) {
								viewer_refresh(model.getModel().getProject()); // called so the expando gets drawn
							}
						}	
					}
				}
			}
			break;
		case IResourceDelta.CHANGED:

			// Only files the content provider already knows are refreshed; content changes may
			// bring an older service model, so migration is checked before the refresh.
			IModel changedModel = cp.getModel((IFile) resource);
			if (changedModel != null) {
				
				// Migration needed if this service model is earlier than 2.2.0 version.
				if (Migration211To220Util.isNeedMigration((IFile) resource)) {
					Migration211To220Util.migrateServiceModel((IFile) resource);
				}
				viewer_refresh(changedModel);
			}
			break;
		}
	}
	
	/**
	 * Only REMOVED deltas are acted on: a move rewrites references and reconciles the project,
	 * anything else deletes the project from the tree. The delete path casts cp, so it requires a
	 * ProjectExplorerContentProviderExt.
	 */
	protected void updateProject(final IResourceDelta delta) {
		IProject project = (IProject) delta.getResource();
		
		switch (delta.getKind()) {
		case IResourceDelta.REMOVED:
			if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) 
			{			
				IPath path = delta.getMovedToPath(); 
				String prevProjectName = project.getName();
				// The new project handle comes from the last segment of the moved-to path, e.g.
				// "/ProjB" gives "ProjB".
				IProject newProject = delta.getResource().getWorkspace().getRoot().getProject(path.lastSegment());				
				if (newProject != null) {
					
					// Updated all OIM/SVC models contained within this project
					try {
						String projectPartialName = newProject.getName() + "/";
						String previousProjectPartialName = prevProjectName + "/";
						// members() returns only direct children of the project, so .svc or .oim
						// files inside subfolders are not rewritten here.
						IResource[] resources = newProject.members();
						if (resources != null) {
							for (IResource resource : resources) {
								if ((resource instanceof IFile) && (resource.getFileExtension() != null) && 
										(resource.getFileExtension().equals("svc") || resource.getFileExtension().equals("oim")) &&
										(resource.exists())) {
											
									// Service models are migrated first so the text replacement
									// below works on migrated content.
									if (resource.getFileExtension().equals("svc")) {
										//Migration from 2.1.1 to 2.2.0.
										if (Migration211To220Util.isNeedMigration((IFile) resource)) {
											Migration211To220Util.migrateServiceModel((IFile) resource);
										}
									}
									
									IFile resoruceFile = (IFile) resource;
									try {
										String fileContent = ModelUIHelper.getFileContentString(resoruceFile);
										if (fileContent != null) {
											// Store the full path (project name included) wrapped by double quote marks (")
											String oldString = "\"" + previousProjectPartialName;
											String newString = "\"" + projectPartialName;
											String newFileContent = fileContent.replace(oldString, newString);
											oldString = ">" + previousProjectPartialName;
											newString = ">" + projectPartialName;
											newFileContent = newFileContent.replace(oldString, newString);
											// The rewritten text is encoded as UTF-8 and written
											// with force set and no local history, then the file
											// is refreshed so the workspace sees the new contents.
											ByteArrayInputStream newFileBytes = new ByteArrayInputStream(newFileContent.getBytes("UTF-8"));
											resoruceFile.setContents(newFileBytes, true, false, null);
											resoruceFile.refreshLocal(IResource.DEPTH_ONE, null);
										}
									}catch (IOException e) {
										DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
									}
								}
							}
						}
					} catch (CoreException e) {
						DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
					}
					
					
					// Project-level bookkeeping is reconciled only after the files are rewritten,
					// and the root data project node, when found, is refreshed last.
					cp.maintainProjectIntegrity(project, newProject);
					

					IDatabaseProject dataProject = cp.getRootProject(newProject);
					if (dataProject != null)
						viewer_refresh(dataProject);
				}
			}
			else {
				// Delete
				((ProjectExplorerContentProviderExt) cp).removeProject(project);
			}
			break;
		}
	}

	/**
	 * The result is read right after updateUI returns, so this reflects the viewer only when
	 * updateUI has run the runnable by then; a null viewer or an item not in the tree gives false.
	 */
	private boolean viewer_testFindItem(final Object object) {
		RunnableWithResult.Impl runnable = new RunnableWithResult.Impl() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					setResult(viewer.testFindItem(object));
				}
			}
		};
		updateUI(runnable);
		if (runnable.getResult() != null)
			return true;
		return false;
	}

	/**
	 * Adds each child that is not already in the tree, so repeated calls do not create duplicate
	 * items.
	 */
	private  void viewer_add(final Object parent, final Object[] children) {
		updateUI(new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					int n = children.length;
					for (int i = 0; i < n; i++) {
						if (viewer.testFindItem(children[i]) == null)
							viewer.add(parent, children[i]);
					}
				}
			}
		});
	}

	/**
	 * Adds the child only if it is not already shown, then expands the parent one level so the new
	 * node is visible.
	 */
	private void viewer_add(final Object parent, final Object child) {
		updateUI(new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null && viewer.testFindItem(child) == null) {
					viewer.add(parent, child);
					viewer.expandToLevel(parent, 1);
				}
			}
		});
	}

	private void viewer_remove(final Object toRemove) {
		updateUI(new Runnable() {
			public void run() {
				CommonViewer viewer = getNavigatorViewer();
				if (viewer != null) {
					viewer.remove(toRemove);
				}
			}
		});
	}
	
	/**
	 * Refreshes the element and its subtree in the viewer from the content provider.
	 */
	private void viewer_refresh(final Object object) {
		updateUI(new Runnable() {
			public void run() {
				getNavigatorViewer().refresh(object);
			}
		});
	}

	/**
	 * Null when there is no content provider, which the add and remove helpers check for.
	 */
	private CommonViewer getNavigatorViewer() {
		return (cp != null ? cp.getViewer() : null);
	}
	
	/**
	 * A closed project yields false without calling hasNature; a CoreException is logged and also
	 * yields false.
	 */
	private boolean hasProjectDataNature(IProject project, String nature) {
		try {
		    return ((project.isOpen() && project.hasNature(nature)));
		} catch (CoreException e) {
			DataProjectExplorerSvcUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e);
		}
		
		return false;
	}
	
	private boolean hasProjectDesignNature(IProject project) {
		return hasProjectDataNature(project, "com.ibm.datatools.core.ui.DatabaseDesignNature");
	}
	
	/**
	 * Renames the root Service to match its file name and writes the service's "project/file" path
	 * into every model that refers back to it, removing moveFromPath first when the file was
	 * moved. Each changed model, and finally the service model itself, is saved and refreshed.
	 */
	private void updateReferencedModel(IResource svcResource, String moveFromPath) throws CoreException, IOException{
		
		if (svcResource instanceof IFile) {
			
			// Update the name of this Service in SVC as the file name seems to be 
			// changed but the name property of Service not.
			Service svcRoot = ModelUIHelper.getRootService((IFile) svcResource);
			if (svcRoot == null) {
				return;
			}
			
			// Example: "orders.svc" in project "ProjA" gives "ProjA/orders.svc" and the name
			// "orders"; the file name must contain ".svc", which visit's extension filter
			// provides.
			String svcPath = String.format("%s/%s", 
					svcResource.getProject().getName(), 
					svcResource.getName());
			String svcResourceNameWithoutExtension = svcResource.getName().substring(0, svcResource.getName().lastIndexOf(".svc"));
			String originalSvcName = svcRoot.getName();
			
			// Nothing is saved when the name already matches and this is not a move; an empty
			// moveFromPath counts as no move.
			if (originalSvcName != null && originalSvcName.equals(svcResourceNameWithoutExtension) && 
					(moveFromPath==null || moveFromPath.isEmpty())){
				return;
			}
			svcRoot.setName(svcResourceNameWithoutExtension);			
			
			// Update the referenced DAP/LDM/OIM model(s) location.
			AccessPlan accessPlan = svcRoot.getAccessPlan();
			if (accessPlan instanceof ServiceAccessPlan) {
				ServiceAccessPlan svcPlan = (ServiceAccessPlan) accessPlan;
				
				// Update the Service reference in referenced DAP model.
				DataAccessPlan dataAccessPlan = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);
				if (dataAccessPlan != null) {
					NamedReference serviceReference = ServiceModelHelper.getServiceReference(dataAccessPlan);
					
					if (serviceReference != null) {
						if (moveFromPath != null) {
							// The SVC model has been moved 
							// update the model reference by removing the original model reference
							serviceReference.getReferences().remove(moveFromPath);
						}
						serviceReference.getReferences().add(svcPath);
				
						// Save changes in referenced DAP model.
						ModelUIHelper.saveAndRefreshResource(dataAccessPlan.eResource());
					}	
				}
			
				// Update the Service reference in the source LDM models of this SVC.
				String dapPath = ServiceModelUIHelper.getReferencedDataAccessPlanPath(svcPlan);
				String sourceLdmPath = null;
				
				if (dapPath != null) {
					// The source logical model path is the DAP path up to its last slash, e.g.
					// "a/b/c" gives "a/b"; with no slash it stays null and no model is skipped.
					int index = dapPath.lastIndexOf("/");
					if (index != -1) {
						sourceLdmPath = dapPath.substring(0, index);
					}
				}
				
				List<String> referencedModels = svcPlan.getReferencedModelPaths();
				// The first referenced path equal to the source logical model is skipped once; any
				// later equal entry is processed like the others.
				boolean skipSourceLDM = true; // Now we ignore the updates for ldm model that is equal to the source ldm of selected DAP.
				for (String referencedModel : referencedModels) {
					if (sourceLdmPath != null && sourceLdmPath.equals(referencedModel) && skipSourceLDM) {
						skipSourceLDM = false;
						continue;
					}
					
					com.ibm.db.models.logical.Package ldmModel = ModelUIHelper.getRootPackage(referencedModel);
					NamedReference targetSvcReference = ServiceModelHelper.getServiceReference(ldmModel);
					if (targetSvcReference != null) {
						if (moveFromPath != null) {
							// The SVC model has been moved 
							// update the model reference by removing the original model reference
							targetSvcReference.getReferences().remove(moveFromPath);
						}
						targetSvcReference.getReferences().add(svcPath);
						
						// Save changes in referenced LDM model(s).
						ModelUIHelper.saveAndRefreshResource(ldmModel.eResource());
					}
				}
			}
			// Update the referenced OIM model of the Interoperability Service (Service Adapter Case)
			else if (accessPlan instanceof InteroperabilityAccessPlan) {
				InteroperabilityAccessPlan interoperabilityAccessPlan = (InteroperabilityAccessPlan)accessPlan;
				String referencedModelPath = interoperabilityAccessPlan.getReferencedModelPath();
				
				// The OIM request is found by the plan's URI fragment; unlike the other branches,
				// the path is added only if absent, so repeated calls do not duplicate it.
				if (referencedModelPath != null && !referencedModelPath.isEmpty()) {
					Resource oimResource = ModelUIHelper.loadResource(referencedModelPath);
					
					if (oimResource != null && interoperabilityAccessPlan.getUriFragment() != null) {
						EObject eObject = oimResource.getEObject(interoperabilityAccessPlan.getUriFragment());
						if (eObject instanceof Request) {
							NamedReference serviceReference = ModelUIHelper.getServiceReference((Request)eObject);
							if (serviceReference != null) {
								if (moveFromPath != null) {
									// The SVC model has been moved 
									// update the model reference by removing the original reference
									serviceReference.getReferences().remove(moveFromPath);
								}
								if (!serviceReference.getReferences().contains(svcPath)) {
									serviceReference.getReferences().add(svcPath);
								}
								
								// Save changes in the referenced OIM model of this Interoperability Service
								ModelUIHelper.saveAndRefreshResource(oimResource);
							}
						}
					}
				}
			}
			
			// Save changes in SVC model.
			ModelUIHelper.saveAndRefreshResource(svcRoot.eResource());
		}
	}
}
