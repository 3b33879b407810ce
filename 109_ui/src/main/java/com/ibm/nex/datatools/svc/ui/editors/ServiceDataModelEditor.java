/*
 * Opens a service model file in the data-model editor and picks its content from the file's root
 * Service. If that Service has a ServiceAccessPlan, createForm builds a
 * ServiceAccessPlanEditorInput so the form shows the service plan editor. Otherwise it resolves an
 * InteroperabilityAccessPlan's referenced .oim workspace file into oimFile, and from then on
 * getResource returns that file's resource instead. On save it refreshes the project and may
 * re-save a service under a trimmed name as a new .svc file. createPartControl must register the
 * resource factories before super.createPartControl and createForm run, and dispose unregisters
 * the editor and unloads the resource once.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceSetAdapter;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;

/**
 * Silences access-restriction warnings for the internal Data Tools classes this editor uses.
 */
@SuppressWarnings("restriction")
public class ServiceDataModelEditor extends DataModelEditor {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";
	
	private static final String TITLE = Messages.SVC_Editor_Title;

	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	private static IDataToolsUIServiceManager serviceProvider = IDataToolsUIServiceManager.INSTANCE;
	/**
	 * Stays null for service-plan files; once createForm sets it, getResource and closeFile work
	 * on the .oim resource instead.
	 */
	private IFile oimFile;
	private ServiceAccessPlanEditorInput input;
	/**
	 * Caches the service resource so later getResource calls skip reloading.
	 */
	private Resource emfResource;
	/**
	 * The shared Data Tools resource set; the "svc" and "oim" factory registrations below go into
	 * it.
	 */
	private ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();

	/**
	 * Guards dispose so that repeated calls do nothing.
	 */
	private boolean disposed = false;
	/**
	 * The constructor.
	 */
	public ServiceDataModelEditor() {
		super();

	}
    @Override
	public void createPartControl(Composite parent) {
    	// Touching the package forces the svc metamodel to initialise before any .svc file is
    	// loaded.
    	SvcPackage.eINSTANCE.eClass();
    	// Registered before super.createPartControl so the superclass can load .svc files through
    	// this factory.
    	set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
    			"svc", new DataModelResourceFactory());
    	super.createPartControl(parent);
    	createForm(parent);

    }
    
	protected String getEditorTitle() {
		return TITLE;
	}


	protected void createForm(Composite parent) {
		// On the first call oimFile is still null, so this returns the service resource itself.
		Resource resource = getResource();
		input = null;
		if (resource != null && isSOAResource(resource)){
			Service svc = getRootPakcage(resource);
			if (svc != null){
				IFile file = getEclipseFile();
				if (file != null){
					IProject project = file.getProject();
					String projectName = null;
					if (project.isAccessible()){
						// The full path of a project is "/P", so dropping the first character
						// gives "P"; projectName stays null if the project is not accessible.
						String path = project.getFullPath().toString();
						projectName = path.substring(1, path.length());
					}
					input = new ServiceAccessPlanEditorInput(svc,  (ServiceAccessPlan)svc.getAccessPlan(),MessageFormat.format(Messages.OpenServiceAccessPlanAction_ServiceAccessPlan_Name, new Object[]{svc.getName()}));
					input.setProjectName(projectName);
				}
			}
		} else {
			// Reached both for a null resource and for a Service whose plan is not a
			// ServiceAccessPlan; either way a null result leaves oimFile unset.
			oimFile = getInteroperabilityAccessPlan(resource);
			if (oimFile != null)
			{
				((EditorService) serviceProvider.getEditorService()).registerEditor(this, oimFile);
				// Lets the referenced .oim model be loaded into the shared resource set.
				set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
						"oim", new DataModelResourceFactory());
			}
		}
		// With a null input the form falls back to its default data-model content instead of the
		// service plan editor.
		form = new ServiceDataModelEditorForm(this, parent, getEditorTitle(), input);
		
		form.createFormContent();
	}

	@Override
	public Resource getResource() {
		// Lookup order is the cache, then the superclass, then a fresh session load from the
		// file's file-system location; a CoreException is logged and null is returned.
		if (oimFile == null){
			if (emfResource == null)
				emfResource = super.getResource();
			
			if (emfResource == null){
				ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();
				Session session = modelManager.createSession();
				IFile resourceFile = this.getEclipseFile();

				if (resourceFile != null) {
					URI fileURI = URI.createFileURI(resourceFile.getLocation()
							.toOSString());
					try {
						emfResource = session.load(fileURI);
					} catch (CoreException e) {
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
					}
				}
			}
			return emfResource;
		} else {
			// The .oim resource is fetched on every call and never cached in emfResource.
			return EMFUtilities.getEMFResource(oimFile);
		}
	}

	public Image getTitleImage(){
		return ServiceUIPlugin.getImage(ImageDescription.SERVICE_ICON);
	}
	
	
	/**
	 * True when any root element is a Service with a ServiceAccessPlan; a null resource or no
	 * roots give false.
	 */
	private boolean isSOAResource(Resource resource) {
		if (resource != null) {
			EObject[] elements = ResourceUtil.getRootElements(resource);
			if (elements != null) {
				for (EObject root : elements) {
					if (root instanceof Service) {
						AccessPlan svcPlan = ((Service) root).getAccessPlan();
						if (svcPlan instanceof ServiceAccessPlan) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	private IFile getInteroperabilityAccessPlan(Resource resource) {
		if (resource != null) {
			EObject[] elements = ResourceUtil.getRootElements(resource);
			if (elements != null) {
				for (EObject root : elements) {
					if (root instanceof Service) {
						AccessPlan svcPlan = ((Service) root).getAccessPlan();
						if (svcPlan instanceof InteroperabilityAccessPlan) {
							String modelPath = (((InteroperabilityAccessPlan) svcPlan).getReferencedModelPath());
							// Percent-escapes are undone before the path is split into project and
							// file.
							modelPath = URI.decode(modelPath);
							if (modelPath != null){
								// The decoded path has the form "project/path", so "P/m.oim" or
								// "/P/d/m.oim" gives project P and the rest as the file path; a
								// path with fewer than two segments names no file.
								String trimmed = modelPath.startsWith("/") ? modelPath.substring(1) : modelPath;
								int slash = trimmed.indexOf('/');
								if (slash > 0 && slash < trimmed.length() - 1) {
									// getProject and getFile only build handles, so the returned
									// file need not exist.
									IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(trimmed.substring(0, slash));
									return project.getFile(trimmed.substring(slash + 1));
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first Service among the root elements, or null when there is none.
	 */
	private Service getRootPakcage(Resource resource) {
		if (resource != null) {
			EObject[] elements = ResourceUtil.getRootElements(resource);
			if (elements != null) {
				for (EObject root : elements) {
					if (root instanceof Service) {
						return (Service) root;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		super.doSave(monitor);
		try {
				// A depth-infinite refresh makes the workspace see every file the save wrote; a
				// CoreException here is ignored.
				if (getEclipseFile() != null && getEclipseFile().getProject() != null)
				{
					getEclipseFile().getProject().refreshLocal(IProject.DEPTH_INFINITE, null);
				}
			} catch (CoreException e) {
		}
		// Only a service-plan editor has input, so .oim editors skip the rename step.
		if (input != null) {
			manager.runCommand(new Runnable() {
				public void run() {
					try {
						if (oimFile == null){
							Service service = (Service) input.getModel();
							String svcName = ((Service) input.getModel()).getName();
							
							// The rename below runs only when the name holds the incomplete-file
							// suffix and the plan has a source-to-target map.
							int index = svcName.indexOf(Messages.NewServiceWizardPage_fileNameIncompleteSuffix);
							
							if (index != -1 && ((ServiceAccessPlan) input.getAccessPlan()).getSourceToTargetMap() != null) {
								try {
									// For project "P" and name "abc" this gives "P/abc.svc", the
									// path of the file being replaced.
									String servicePath = String.format("%s/%s%s",
											input.getProjectName(), svcName,
											".svc");
		
									// Drops the suffix and the one character before it: with the
									// suffix at index 5 the new name keeps characters 0 to 3.
									String newSvcName = svcName.substring(0, index - 1);
									String newServicePath = String.format(
											"%s/%s%s", input.getProjectName(),
											newSvcName,
											".svc");
									// createPlatformResourceURI takes a workspace path, so a
									// leading slash is added; false leaves the path unencoded.
									String pathName = "/";
									pathName += newServicePath;
		
									// The service is given the trimmed name alone.
									service.setName(newSvcName);
		
									ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();
									Session session = modelManager.createSession();
									
									URI fileURI = URI.createPlatformResourceURI(pathName, false);
									
									Resource resource = session.createResource(fileURI);
									resource.getContents().add(service);

									EcoreUtils.addToResource(service, resource,
											new ArrayList<>());
									// The new file is written before the old one is deleted, so
									// the service is never left without a file.
									session.save(resource);
		
									IFile incompleteFile = ServiceModelUIHelper
											.getFileByPath(servicePath);
									// The editor on the old file is closed without saving before
									// the file is deleted.
									if (incompleteFile.exists()) {
										IDataToolsUIServiceManager.INSTANCE
										.getEditorService().closeFile(
												incompleteFile, false);
										incompleteFile.delete(true, false, null);
									}
		
									IDataToolsUIServiceManager.INSTANCE
											.getEditorService().openFile(resource);
		
								} catch (CoreException e) {
									ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
								}
		
							}
		
							// Asks the workbench to re-read this editor's dirty state after the
							// save.
							firePropertyChange(IEditorPart.PROP_DIRTY);
						}
					} catch (Exception e) {
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.toString(), e);
					}
				}
			});

		}
	}

	
	@Override
	public void dispose() {
		if (!disposed){
			disposed = true;
			super.dispose();
			
			
			// Runs after super.dispose but still reads getEclipseFile, which setInput(null) clears
			// only at the end.
			EMFUtilities.cleanUpAndRemoveFromResourceSet(getEclipseFile());
			((EditorService) serviceProvider.getEditorService()).unregisterEditor(this, getEclipseFile());
			if (oimFile != null){
				((EditorService) serviceProvider.getEditorService()).unregisterEditor(
						this, oimFile);
			}
			// Must come before setInput(null) because closeFile reaches the resource through the
			// editor's file.
			closeFile();
	
			super.setInput(null);
		}		
	}
	
	private void closeFile() {

		// Returns the .oim resource when oimFile is set, so that resource is the one unloaded.
		final Resource resource = getResource();

		if (resource != null) {
			if (resource.isLoaded()) {
				DataToolsPlugin.getDefault().getCommandManager()
						.runCommand(new Runnable() {
							public void run() {
								try {
									// Notifications are muted while the adapter is removed and the
									// resource unloaded; the finally block unloads and re-enables
									// them even if removal throws.
									ResourceSetAdapter.INSTANCE.disallowNotifications();
									Iterator<?> i = resource.eAdapters().iterator();
									while (i.hasNext()) {
										Object obj = i.next();
										//
										// The first CrossReferenceAdapter found
										// on the resource is removed.
										//
										if (obj instanceof CrossReferenceAdapter) {
											CrossReferenceAdapter crossAdapter = 
												(CrossReferenceAdapter) obj;
											crossAdapter.unsetTarget(resource);
											i.remove();
											break;
										}
									}
								} finally {
									resource.unload();
									ResourceSetAdapter.INSTANCE.allowNotifications();
								}
							}
						});
			}
			// Removed from the resource set whether or not it was loaded.
			EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
		}
	}
	
}
