/*
 * Reacts to workspace resource deltas for the data project explorer and keeps logical data model
 * (.ldm) files, the service files they reference and the data source repository in step when
 * models or projects are added, changed, moved, renamed or deleted. resourceChanged walks the
 * delta tree through visit, which posts project deltas to updateProject and qualifying .ldm file
 * deltas to updateFile on the display thread, and refreshes the viewer for other changed
 * resources. Path rewriting happens in two ways: model edits through the model helpers
 * (annotations, references, data source migration), and raw text replacement on file contents.
 * updateFile shares state with LogicalModelListener through its savedModels set and modelModifyMap
 * history lists, consuming and clearing them after a save.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.explorer;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.datatools.project.ui.ext.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Migration211To220Util;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * A resource listener for data project explorer.
 * 
 */
public class DataAccessPlanResourceListener extends ResourceListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    /**
     * The associated content provider
     */
    protected IDataContentProvider cp;

    /**
     * Create a instance of ResourceListener with given IDataContentProvider.
     * 
     * @param contentProvider
     *            the given IDataContentProvider
     */
    public DataAccessPlanResourceListener(IDataContentProvider contentProvider) {
        super(contentProvider);
        // The provider is also kept in cp because this class calls getParent and getViewer on it
        // directly when refreshing and expanding tree nodes.
        this.cp = contentProvider;
    }

    /**
     * Check if a resource(file) is supported.
     * 
     * @param resource
     *            the given resource
     * @return true if the resource is supported
     */
    public boolean isExtensionSupported(IResource resource) {
        // getFileExtension returns null for resources without an extension, such as folders or
        // extensionless files, so it is checked first; the match is case-sensitive, so "model.LDM"
        // is not supported.
        if (resource.getFileExtension() != null
                && resource.getFileExtension().equals("ldm")) //$NON-NLS-1$
            return true;
        return false;
    }

    /**
     * The return value tells the delta traversal whether to descend into this resource's children:
     * false stops the walk while the workbench is missing or closing, or when the delta has no
     * resource. Model updates are not done inline but posted with asyncExec, so they run later on
     * the display thread with the captured final delta.
     */
    @Override
    public boolean visit(final IResourceDelta delta) {
        //if there is no workbench or it is shutting down then abort this operation
        if (PlatformUI.getWorkbench() == null || PlatformUI.getWorkbench().isClosing()) {
            return false;
        }
        IResource resource = delta.getResource();
        if(resource==null) return false;

        // A project delta is not exclusive with the checks below: a project is never a FILE, so a
        // CHANGED project delta also reaches the viewer refresh branch after its asynchronous
        // update is posted.
        if (resource.getType() == IResource.PROJECT) {
            Display d = Display.getDefault();
            // When the display is missing or already disposed, nothing is posted and the update
            // for this delta is dropped.
            if (d != null && !d.isDisposed()) {
                d.asyncExec(new Runnable() {
                    public void run() {
                        updateProject(delta);
                    }
                });
            }
        }
        // Only .ldm files inside open projects with the database design nature get model
        // processing; any other resource whose delta kind is CHANGED, including .ldm files outside
        // such projects, only gets a viewer refresh.
        if (resource.getType() == IResource.FILE
                && isExtensionSupported(resource)
                && hasProjectDesignNature(resource.getProject())) {
            Display d = Display.getDefault();
            if (d != null && !d.isDisposed()) {
                d.asyncExec(new Runnable() {
                    public void run() {
                        updateFile(delta);
                    }
                });
            }
        } else if (delta.getKind() == IResourceDelta.CHANGED) {
            // Change
            viewer_refresh(resource);
        }

        // Returning true lets the traversal continue into child deltas, so every file under a
        // changed folder or project is visited.
        return true;
    }

    @Override
    public void resourceChanged(IResourceChangeEvent event) {
        // getDelta is null for events that carry no delta, in which case there is nothing to walk.
        IResourceDelta delta = event.getDelta();
        if (delta != null) {
            try {
                // Visiting may throw CoreException; it is logged and not rethrown, so one failing
                // walk does not disturb other workspace listeners.
                delta.accept(this);
            } catch (CoreException e) {
                DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
            }
        }
    }

    /**
     * Update the logical data model based on changes in Project Explorer view.
     * 
     * @param delta
     */
    protected void updateFile(IResourceDelta delta) {
        IResource resource = delta.getResource();

        // Each delta kind has its own handling; kinds other than ADDED, REMOVED and CHANGED are
        // ignored.
        switch (delta.getKind()) {

        /*
         * Add.
         */

        case IResourceDelta.ADDED:
            if (resource.getType() == IResource.FILE) {
                try {
                    // Workspace full paths start with "/", which is stripped below before
                    // comparing with stored annotation values, e.g. "/proj/models/a.ldm" becomes
                    // "proj/models/a.ldm".
                    IPath newResourcePath = resource.getFullPath();
                    
                    //migrate 2.1.1 logical data models
                    if (Migration211To220Util.isNeedMigration((IFile)resource)) {
                        // Migration runs before the root package is read so that the annotations
                        // and references below come from the migrated content.
                        Migration211To220Util.migrateLogicalModel((IFile)resource);
                    }
                    
                    com.ibm.db.models.logical.Package dataAccessModel = ModelUIHelper
                            .getRootPackage((IFile) resource);
                    // The path annotation is looked up under the primary key first; a null or
                    // empty value falls back to the older key.
                    String path = ServiceModelHelper.getAnnotation(
                            dataAccessModel,
                            "ibm.optim.DataAccessModelPath"); //$NON-NLS-1$
                    if (path == null || path.equals("")) { //$NON-NLS-1$
                        path = ServiceModelHelper.getAnnotation(
                                dataAccessModel, "DataAccessModelPath"); //$NON-NLS-1$
                    }

                    // Only a non-empty stored path that differs from the file's current location
                    // triggers an update: annotation "proj/old/a.ldm" with new location
                    // "/proj/new/a.ldm" differs and is rewritten, while a file whose annotation
                    // already matches, or has none, is left alone.
                    if (path != null && !path.equals("") && !path.equals(newResourcePath.toString().substring(1))) { //$NON-NLS-1$
                        // MOVED_FROM is set when this addition is the target side of a move or
                        // rename; without it, for example when the file was copied, the false
                        // branch clears the model's service references.
                        boolean isModelMoved = (delta.getFlags() & IResourceDelta.MOVED_FROM) != 0;
                        if (isModelMoved) {
                            updateLogicalDataModel(newResourcePath, dataAccessModel, path, true);
                        } else {
                            updateLogicalDataModel(newResourcePath, dataAccessModel, path, false);
                        }
                    }
                    
                    //migrate data source connection info for 2.1.1 ldm files
                    if(needDataSourceMigration(dataAccessModel)) {
                        // The save happens only when migration ran; needDataSourceMigration
                        // returns false for a null package, so eResource is only reached on a
                        // loaded model.
                        ModelUIHelper.migrateDataSources(dataAccessModel); 
                    ModelUIHelper.saveAndRefreshResource(dataAccessModel.eResource());
                    }
                } catch (Exception e) {
                    // Any failure while reading, migrating or rewriting the added model is logged
                    // so that the other queued updates still run.
                    DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
                }
            }
            break;

        /*
         * Remove.
         */
        case IResourceDelta.REMOVED:
            // A removal that is half of a move is skipped because the matching ADDED delta
            // repoints the references through updateLogicalDataModel; a plain deletion drops them
            // by passing a null new path.
            if((delta.getFlags() & IResourceDelta.MOVED_TO) == 0) {
                // The leading "/" is stripped so the path has the same form as the model
                // references stored in the repository.
                String originalResourcePath = resource.getFullPath().toString().substring(1);
                try {
                    removeOrUpdateOptimDataSourceReference(originalResourcePath, null);
                } catch (CoreException ex) {
                    DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", ex.getMessage(), ex);
                }
            }
            break;

        /*
         * Change.
         */

        case IResourceDelta.CHANGED:
            // The file's parent node is refreshed and expanded two levels; this code already runs
            // on the display thread, since updateFile is only posted through asyncExec, so the
            // viewer can be touched directly.
            Object parent = cp.getParent(resource);
            viewer_refresh(parent);
            cp.getViewer().expandToLevel(parent, 2);

            /*
             * Do the migration again in case the data access model file cached
             * by Eclipse is not updated.
             */
            String filePath = resource.getFullPath().toString().substring(1);
            // When the cached file still needs migration, it is migrated and the reference
            // rewriting below is skipped for this delta.
            if (Migration211To220Util.isNeedMigration((IFile) resource)) {
                Migration211To220Util.migrateLogicalModel((IFile) resource);
                return;
            }

            /*
             * Update the service references in LDM.
             */

            if (LogicalModelListener.savedModels.contains(filePath)) {
                // Only files recorded by LogicalModelListener as saved and having a modification
                // history are rewritten; the file is taken out of savedModels first, so the change
                // delta caused by the rewrite below does not repeat this work.
                if (LogicalModelListener.modelModifyMap.containsKey(filePath)) {
                    LogicalModelListener.savedModels.remove(filePath);
                    List<ResourceChangeHistory> changedHistoryList = LogicalModelListener.modelModifyMap.get(filePath);
                    // An empty history returns before the try block, so the finally that clears
                    // the list is not reached, though the savedModels entry is already removed.
                    if(changedHistoryList.size()==0) return;
                    try {
                        String fileContent = ModelUIHelper
                                .getFileContentString((IFile) resource);
                        if(fileContent!=null) {
                            String newFileContent = fileContent;
                            for(ResourceChangeHistory changedHistory : changedHistoryList) {
                               // Each history entry replaces its old value wherever it starts
                               // element text (after ">") or an attribute value (after a quote),
                               // in list order so later entries see earlier results; e.g. old
                               // "proj/a.ldm", new "proj/b.ldm" turns path="proj/a.ldm" into
                               // path="proj/b.ldm" and >proj/a.ldm< into >proj/b.ldm<.
                               newFileContent = newFileContent.replaceAll(">" + changedHistory.getOldValue(), ">" + changedHistory.getNewValue());
                               newFileContent = newFileContent.replaceAll("\"" + changedHistory.getOldValue(), "\"" + changedHistory.getNewValue());
                            }

                        // The rewritten text is written back as UTF-8 with force set, so it
                        // overwrites even if the local file is out of sync, without keeping local
                        // history, and the file is then refreshed.
                        ByteArrayInputStream newFileBytes = new ByteArrayInputStream(
                                newFileContent.getBytes("UTF-8")); //$NON-NLS-1$
                        ((IFile) resource).setContents(newFileBytes, true, false,
                                null);
                        ((IFile) resource).refreshLocal(IResource.DEPTH_ONE,
                                null);
                       
                        
                        // The model is reloaded by path after the rewrite; if any data access
                        // plan, or the model itself, still references service files, the user is
                        // asked to save the model.
                        com.ibm.db.models.logical.Package dataLogicalModel = ModelUIHelper.getRootPackage(filePath);
                        List<DataAccessPlan> daps = ServiceModelHelper.getDataAccessPlans(dataLogicalModel);
                        for(DataAccessPlan dap : daps) {
                            NamedReference svcReference = ServiceModelHelper.getNamedReference(dap, Service.class);
                            if(svcReference!=null) {
                                List<String> svcPaths = svcReference.getReferences();
                                if(svcPaths.size()>0) {
                                    // Returning after the first hit shows the dialog at most once
                                    // per delta; the finally block still clears the history.
                                    openSaveModelMessage();
                                    return;
                                }
                            }
                        }

                        NamedReference targetSvcReference = ServiceModelHelper.getServiceReference(dataLogicalModel);
                        if(targetSvcReference!=null && targetSvcReference.getReferences().size()>0) {
                            openSaveModelMessage();
                        }
                        }
                    } catch (Exception e) {
                        DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
                    } finally {
                        // The history is cleared on both success and failure so that the same
                        // renames are not replayed on the next save of this file.
                        LogicalModelListener.modelModifyMap.get(filePath).clear();
                    }
                    

                }
            }
        default:
            break;
        }
    }

    /**
     * Check to see if we need to update models after project name changed.
     * 
     */
    protected void updateProject(IResourceDelta delta) {
        // The cast holds because visit only posts this method for deltas whose resource is a
        // PROJECT.
        IProject project = (IProject) delta.getResource();

        switch (delta.getKind()) {
        /*
         * Remove.
         */
        case IResourceDelta.REMOVED:
            // A project rename or move reaches the old project as REMOVED with MOVED_TO; the ADDED
            // delta for the new project falls into the default case and does nothing.
            if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
                IPath path = delta.getMovedToPath();
                // The new project handle is taken from the last segment of the moved-to path, e.g.
                // "/newProj" gives "newProj".
                IProject newProject = delta.getResource().getWorkspace()
                        .getRoot().getProject(path.lastSegment());
                if (newProject != null) {
                    try {
                        // The trailing "/" limits replacement to a whole leading segment:
                        // "oldProj/" matches "oldProj/models/a.ldm" but not
                        // "oldProjX/models/a.ldm".
                        String newProjectName = newProject.getName() + "/"; //$NON-NLS-1$
                        String oldProjectName = project.getName() + "/"; //$NON-NLS-1$

                        // members() returns only the direct children of the project, so .ldm files
                        // inside folders are not examined here.
                        IResource members[] = newProject.members();
                        if (members != null)
                            for (IResource member : members) {
                                if (member instanceof IFile
                                        && member.getFileExtension() != null
                                        && member.getFileExtension().equals(
                                                "ldm") && member.exists()) { //$NON-NLS-1$
                                    IFile resoruceFile = (IFile) member;
                                    
                                    // Migration runs first so the annotation lookups and text
                                    // rewrite work on migrated content.
                                    if (Migration211To220Util.isNeedMigration(resoruceFile)) {
                                        Migration211To220Util.migrateLogicalModel(resoruceFile);
                                    }
                                    com.ibm.db.models.logical.Package dataAccessModel = ModelUIHelper
                                            .getRootPackage(resoruceFile);
                                    String ldmPath = ServiceModelHelper
                                            .getAnnotation(
                                                    dataAccessModel,
                                                    "ibm.optim.DataAccessModelPath"); //$NON-NLS-1$
                                    // A file with no value under either path annotation key is
                                    // skipped entirely, including data source migration.
                                    if (ldmPath == null) {
                                        ldmPath = ServiceModelHelper
                                                .getAnnotation(dataAccessModel,
                                                        "DataAccessModelPath"); //$NON-NLS-1$
                                        if (ldmPath == null) {
                                            continue;
                                        }
                                    }
                                    
                                    try {                                    
                                        // The data source migration is saved before the text is
                                        // read, so the rewrite below starts from the saved file
                                        // and does not discard the migration.
                                        if(needDataSourceMigration(dataAccessModel))  {
                                            ModelUIHelper.migrateDataSources(dataAccessModel); 
                                        ModelUIHelper.saveAndRefreshResource(dataAccessModel.eResource());
                                        }
                                        String fileContent = ModelUIHelper
                                                .getFileContentString(resoruceFile);
                                        if (fileContent != null) {
                                            String newString = "";
                                            String oldString = "";
                                            String newFileContent;
                                            // Project prefixes are replaced where they start an
                                            // attribute value or element text, e.g.
                                            // "oldProj/models/a.ldm" in quotes becomes
                                            // "newProj/models/a.ldm", and the same under ">".
                                            oldString = "\"" + oldProjectName; //$NON-NLS-1$
                                            newString = "\"" + newProjectName; //$NON-NLS-1$  
                                            newFileContent = fileContent
                                                    .replaceAll(oldString,
                                                            newString);
                                            
                                            oldString = ">" + oldProjectName; //$NON-NLS-1$
                                            newString = ">" + newProjectName; //$NON-NLS-1$  
                                            newFileContent = newFileContent
                                                    .replaceAll(oldString,
                                                            newString);
    
                                            // The rewritten content is written back as UTF-8 with
                                            // force set and no local history.
                                            ByteArrayInputStream newFileBytes = new ByteArrayInputStream(
                                                    newFileContent
                                                            .getBytes("UTF-8")); //$NON-NLS-1$
                                            resoruceFile.setContents(
                                                    newFileBytes, true, false,
                                                    null);
                                        }
                                    } catch (IOException e) {
                                        // Read or encoding failures for one file are logged and
                                        // the loop moves on to the next member.
                                        DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
                                    } 
                                }                                
                            }
                    } catch (CoreException e) {
                        // A CoreException from any member lands here, outside the loop, and ends
                        // processing of the remaining members.
                        DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
                    }
                }
            }
            break;

        default:
            break;
        }

    }

    /**
     * make the update of viewer to UI thread because viewer is a graphical
     * component
     * 
     * @param object
     */
    private void viewer_refresh(final Object object) {
        // The refresh is handed to the inherited updateUI; the viewer is fetched inside the
        // runnable and skipped when it is null at the time the runnable runs.
        updateUI(new Runnable() {
            public void run() {
                CommonViewer viewer = getNavigatorViewer();
                if (viewer != null)
                    viewer.refresh(object);
            }
        });
    }

    /**
     * @return the viewer of the content provider, or null if there is no
     *         content provider
     */
    private CommonViewer getNavigatorViewer() {
        // Null when no content provider is set; callers must check.
        return cp != null ? cp.getViewer() : null;
    }

    /**
     * Check if a specified project has a specified nature.
     * 
     * @param project
     *            the given project
     * @param nature
     *            the nature to be identified
     * @return true if the project has the specified nature
     */
    private boolean hasProjectDataNature(IProject project, String nature) {
        // hasNature fails on a closed project, so isOpen is checked first; any other failure is
        // logged and treated as the project not having the nature.
        try {
            if (project.isOpen() && project.hasNature(nature))
                return true;
        } catch (CoreException e) {
            DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
        }
        return false;
    }

    /**
     * Check if the given project has Project Design Nature.
     * 
     * @param project
     *            the given project
     * @return true if the specified project has Project Design Nature
     */
    private boolean hasProjectDesignNature(IProject project) {
        // Used by visit to restrict model processing to files inside database design projects.
        return hasProjectDataNature(project,
                "com.ibm.datatools.core.ui.DatabaseDesignNature"); //$NON-NLS-1$
    }

    /**
     * Update the data access model file after rename/moving.
     * 
     * @param newResourcePath
     *            the path of the file after it was moved/renamed
     * @param dataAccessModel
     *            the data access model file
     * @param originalResourcePath
     *            the original path before the file moved/renamed
     * @param move
     *            true if the file was moved, false if it was renamed
     */
    public static void updateLogicalDataModel(IPath newResourcePath,
            com.ibm.db.models.logical.Package dataAccessModel,
            String originalResourcePath, boolean move) {
        // Runs the full relocation of one model: rewrite its path annotation, then either clear or
        // repoint service references depending on move, then update data source repository
        // references, and finally rewrite the old path inside the model file itself. Any exception
        // is logged and ends the remaining steps.
        try {
           
            // The leading "/" is removed so the stored path has the same form as annotation and
            // reference values, e.g. "/proj/new/a.ldm" becomes "proj/new/a.ldm".
            String newPath = newResourcePath.toString().substring(1);
            String path = ServiceModelHelper.getAnnotation(dataAccessModel,
                    "ibm.optim.DataAccessModelPath"); //$NON-NLS-1$
            // The new path is written back under whichever key currently holds a value; when
            // neither key has a value, the primary key is used.
            String annotationName = "ibm.optim.DataAccessModelPath"; //$NON-NLS-1$
            if (path == null) {
                path = ServiceModelHelper.getAnnotation(dataAccessModel,
                        "DataAccessModelPath"); //$NON-NLS-1$
                if (path != null) {
                    annotationName = "DataAccessModelPath"; //$NON-NLS-1$
                }
            }
            AnnotationHelper.updateAnnotation(dataAccessModel,
                    annotationName, newPath);
            List<DataAccessPlan> dapList = ServiceModelHelper
                    .getDataAccessPlans(dataAccessModel);
            // Without a move, the file is treated as a separate model, e.g. a copy, so every data
            // access plan's service reference list and the model-level one are emptied and the
            // model saved, detaching it from the original's services.
            if (!move) {
                // not a move: clear the service references.
                for (DataAccessPlan dap: dapList) {
                    NamedReference serviceReference = ServiceModelHelper.getServiceReference(dap);
                    if(serviceReference!=null) {
                       serviceReference.getReferences().clear();
                    }
                }
                NamedReference targetSvcReference = ServiceModelHelper.getServiceReference(dataAccessModel);
                if(targetSvcReference!=null) {
                    targetSvcReference.getReferences().clear();
                }
              
                ModelUIHelper.saveAndRefreshResource(dataAccessModel.eResource());
            } else {
                /*
                 * Moved to another location. Update the logical model path in
                 * the referenced service files.
                 */
               
                for (DataAccessPlan dap : dapList) {
                    // After a move, every service file referenced by a data access plan has the
                    // old model path replaced by the new one in its text.
                    NamedReference serviceReference = ServiceModelHelper
                            .getServiceReference(dap);
                    if (serviceReference != null) {
                        List<String> svcPaths = serviceReference
                                .getReferences();
                        for (String svcPath : svcPaths) {
                            // Reference paths that no longer resolve to a file are skipped.
                            IFile svcFile = ModelUIHelper.getFileByPath(svcPath);
                            if (svcFile != null) {
                                updateLogicalModelPaths(svcFile, originalResourcePath, newPath);
                            }

                        }
                    }
                }

              
               //Update the service files referenced by the LDM itself.
                NamedReference targetSvcReference = ServiceModelHelper.getServiceReference(dataAccessModel);
                // Service files referenced by the model itself are repointed the same way.
                if(targetSvcReference!=null && targetSvcReference!=null) {
                List<String> svcPaths = targetSvcReference.getReferences();
                for(String svcPath: svcPaths) {    
                    IFile svcFile = ModelUIHelper.getFileByPath(svcPath);
                    if(svcFile!=null ) {
                        updateLogicalModelPaths(svcFile, originalResourcePath, newPath);
                    }
                }
                }
            }
           
          //update data source references 
            try {
              // Data source references follow the model to its new path; a repository failure is
              // logged and does not stop the final step.
              removeOrUpdateOptimDataSourceReference(originalResourcePath, newPath);
            } catch (CoreException ex) {
                DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", ex.getMessage(), ex);
            }
            
            /*
             * Update paths within the moved/renamed ldm.
             */
            IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace()
                    .getRoot();
            // The moved file is refreshed before its content is read, so the text rewrite sees the
            // current disk state.
            IFile newResoruceFile = workspaceRoot.getFile(newResourcePath);
            newResoruceFile.refreshLocal(IResource.DEPTH_ONE, null);
            updateLogicalModelPaths(newResoruceFile, originalResourcePath, newPath);

        } catch (Exception e) {
            DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
        }

    }

    //replace the original path with the new path in the given file
    public static void updateLogicalModelPaths(IFile file, String originalPath, String newPath)
            throws CoreException, IOException {
        // Replaces every occurrence of originalPath with newPath in the file's text, e.g.
        // "proj/a.ldm" to "proj/sub/a.ldm", writes it back as UTF-8 and refreshes the file. Null
        // content leaves the file untouched; read and write failures go to the caller.
        String fileContent = ModelUIHelper
                .getFileContentString(file);
        if (fileContent != null) {
            String newFileContent; 
            newFileContent = fileContent
                    .replaceAll(originalPath,
                            newPath);
            ByteArrayInputStream newFileBytes = new ByteArrayInputStream(
                    newFileContent
                            .getBytes("UTF-8")); //$NON-NLS-1$
            // Force is set so the write succeeds even if the workspace copy is out of sync; no
            // local history is kept.
            file.setContents(
                    newFileBytes, true, false,
                    null);
            file.refreshLocal(IResource.DEPTH_ONE,
                    null);
        }
    }

    /**
     * Update service model references associated with the data access plan file
     * after it is re-located or renamed.
     * 
     * @param servicePath
     *            the path of the service file
     * @param changeRecords
     *            the changes to apply
     * @param mapPolicyOnly
     *            true to also update the target policy property maps
     */
    private void updateSerivceMapping(String servicePath,
            List<ResourceChangeHistory> changeRecords, boolean mapPolicyOnly) {
        // Loads the service file into a new model session, expands the mapping's MSL paths from
        // resource aliases into full root package paths, applies each change record to those paths
        // and to the collected policy property maps, collapses the paths back to aliases, updates
        // both root package names and saves. Any failure is logged.
        try {
            IFile svcFile = ModelUIHelper.getFileByPath(servicePath);
            // A service path that does not resolve to an existing file is silently ignored.
            if(!ModelUIHelper.fileExists(svcFile)) return;
            // The model is loaded through a file-system URI built from the file's local location.
            URI fileURI = URI.createFileURI(svcFile.getLocation().toOSString());
            ModelManager modelManager = ModelsUIPlugin.getDefault()
                    .getModelManager();
            Session session = modelManager.createSession();
            Service svcRoot = session.load(fileURI, Service.class);

            if (svcRoot != null) {
                ServiceAccessPlan accessPlan = (ServiceAccessPlan) svcRoot
                        .getAccessPlan();
                List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
                // Only when mapPolicyOnly is true are target policy bindings of these three types
                // collected; otherwise the list stays empty and only the mapping paths are
                // updated.
                if (mapPolicyOnly) {
                    policyBindings.addAll(PolicyModelHelper
                            .getPolicyBindingsByType(
                                    accessPlan.getTargetPolicyBindings(),
                                    "com.ibm.nex.ois.runtime.policy.updatePolicy"));
                    policyBindings.addAll(PolicyModelHelper
                            .getPolicyBindingsByType(
                                    accessPlan.getTargetPolicyBindings(),
                                    "com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy"));
                    policyBindings.addAll(PolicyModelHelper
                            .getPolicyBindingsByType(
                                    accessPlan.getTargetPolicyBindings(),
                                    "com.ibm.nex.ois.runtime.policy.javaScriptPolicy"));
                }

                // The first output of the mapping root is taken as the target resource and the
                // first input as the source.
                MappedPolicy mappedPolicy = (MappedPolicy) accessPlan
                        .getSourceToTargetMap().getPolicy();
                MappingRoot mappingRoot = mappedPolicy.getMap()
                        .getMappingRoot();

                MSLResourceSpecification targetResource = ((MSLResourceSpecification) mappingRoot
                        .getOutputs().get(0));
                String targetLocation = targetResource.getLocation();
                // A root package path joins location and root name, e.g. location "proj/t.ldm" and
                // root "Pkg" give "proj/t.ldm/Pkg".
                String targetRootPackagePath = targetLocation + "/"
                        + targetResource.getRoot();

                MSLResourceSpecification sourceResource = ((MSLResourceSpecification) mappingRoot
                        .getInputs().get(0));
                String sourceLocation = sourceResource.getLocation();
                String sourceRootPackagePath = sourceLocation + "/"
                        + sourceResource.getRoot();

                // MSL path values refer to the source and target through these aliases; they are
                // expanded to full paths first so change records, which hold full paths, can match
                // them.
                String sourceRes = "_resource1";
                String targetRes = "_resource0";
                // Update MSLPaths
                List<Mapping> mappings = mappedPolicy.getMap().getNested();
                List<MSLPath> mslPaths = new ArrayList<MSLPath>();
                for (Mapping mapping : mappings) {
                    EList<EObject> inputs = mapping.getInputs();
                    for (EObject object : inputs) {
                        if (object instanceof MSLPath) {
                            String mslPathValue = ((MSLPath) object).getValue();
                            // Every occurrence of the source alias is replaced literally, e.g.
                            // "/_resource1/T/C" becomes "/proj/s.ldm/Pkg/T/C" with source root
                            // "proj/s.ldm/Pkg".
                            if (mslPathValue.indexOf(sourceRes) != -1) {
                                mslPathValue = mslPathValue.replace(sourceRes,
                                        sourceRootPackagePath);
                                ((MSLPath) object).setValue(mslPathValue);
                            }
                            // Every MSL input and output is collected, expanded or not, so the
                            // later passes visit all of them.
                            mslPaths.add(((MSLPath) object));
                        }
                    }
                    EList<EObject> outputs = mapping.getOutputs();
                    for (EObject output : outputs) {
                        if (output instanceof MSLPath) {
                            String mslPathValue = ((MSLPath) output).getValue();
                            if (mslPathValue.indexOf(targetRes) != -1) {
                                mslPathValue = mslPathValue.replace(targetRes,
                                        targetRootPackagePath);
                                ((MSLPath) output).setValue(mslPathValue);
                            }
                            mslPaths.add(((MSLPath) output));

                        }
                    }
                }
                    // Records are applied in list order; a record without an SQL object gets an
                    // empty new value and is treated as a removal.
                    for (ResourceChangeHistory changeRecord : changeRecords) {
                        String oldValue = changeRecord.getOldValue();
                        String newValue = changeRecord.getSqlObject() != null ? changeRecord
                                .getNewValue() : "";

                        // update mapping file
                        if (sourceRootPackagePath.equals(oldValue)) {
                            sourceRootPackagePath = newValue;
                        }
                        if (targetRootPackagePath.equals(oldValue)) {
                            targetRootPackagePath = newValue;
                        }
                        for (MSLPath mslPath : mslPaths) {
                            String mslPathValue = mslPath.getValue();
                            // substring(1) skips the leading character of the path value, so old
                            // "proj/s.ldm/Pkg/T1" with new "proj/s.ldm/Pkg/T2" turns
                            // "/proj/s.ldm/Pkg/T1/C" into "/proj/s.ldm/Pkg/T2/C".
                            if (mslPathValue.substring(1).startsWith(oldValue)) {
                                mslPathValue = mslPathValue.replaceFirst(oldValue,
                                        newValue);
                                mslPath.setValue(mslPathValue);
                            }
                        }
                        // update target policy
                        for (PolicyBinding policyBinding : policyBindings) {
                            // The input property to update is picked by policy id; bindings with
                            // any other id leave propertyMap null and are not changed.
                            String policyId = policyBinding.getPolicy().getId();
                            PolicyProperty propertyMap = null;
                            if (policyId.equals("com.ibm.nex.core.models.policy.updatePropertyMap")) {
                                propertyMap = PolicyModelHelper.getInputProperty(
                                        policyBinding.getPolicy(),
                                        "com.ibm.nex.core.models.policy.updatePropertyMap");
                            } else if (policyId.equals("com.ibm.nex.ois.runtime.policy.javaScriptPolicy")) {
                                propertyMap = PolicyModelHelper.getInputProperty(
                                        policyBinding.getPolicy(),
                                        "com.ibm.nex.core.models.policy.javaScriptPropertyMap");
                            } else if (policyId.equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {
                                propertyMap = PolicyModelHelper.getInputProperty(
                                        policyBinding.getPolicy(),
                                        "com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
                            }
                            if (propertyMap != null) {
                                EMap<String, String> mapValue = ((MapPropertyBinding) propertyMap
                                        .getBinding()).getValueMap();
                                // Keys starting with the old value are rewritten; a rewritten
                                // entry is kept only when the new value is non-empty, and the
                                // binding is replaced by a literal map binding holding only these
                                // kept entries.
                                List<Map.Entry<String, String>> links = new ArrayList<Map.Entry<String, String>>();
                                Iterator<Map.Entry<String, String>> mapEntryIterator = mapValue
                                        .iterator();
                                // generate links based on mapping links
                                while (mapEntryIterator.hasNext()) {
                                    Map.Entry<String, String> mapEntry = mapEntryIterator
                                            .next();
                                    String key = mapEntry.getKey();
                                    String value = mapEntry.getValue();
                                    if (key.startsWith(oldValue)) {
                                        key = key.replaceFirst(oldValue, newValue);
                                        if (!newValue.equals("")) {
                                            links.add(ServiceModelHelper
                                                    .createStringToStringMapEntry(
                                                            key, value));
                                        }
                                    }
                                    propertyMap
                                            .setBinding(PolicyModelHelper
                                                    .createMapPropertyBinding(
                                                            PropertyBindingType.LITERAL,
                                                            links));
                                }
                            }
                        }
                    }
                    // Paths are collapsed back to aliases using the possibly updated root paths;
                    // the source root is checked before the target, so a path matching both gets
                    // the source alias.
                    for (MSLPath mslPath : mslPaths) {
                        String mslPathValue = mslPath.getValue();
                        if (mslPathValue.substring(1).startsWith(
                                sourceRootPackagePath)) {
                            mslPathValue = mslPathValue.replace(
                                    sourceRootPackagePath, sourceRes);
                            mslPath.setValue(mslPathValue);
                        } else if (mslPathValue.substring(1).startsWith(
                                targetRootPackagePath)) {
                            mslPathValue = mslPathValue.replaceFirst(
                                    targetRootPackagePath, targetRes);
                            mslPath.setValue(mslPathValue);
                        }
                    }

                /*
                 * Update the root package name.
                 */
                targetResource
                        .setRoot(targetRootPackagePath
                                .substring(targetRootPackagePath.lastIndexOf("/") + 1));
                // Each root name becomes the last segment of its root package path, e.g.
                // "proj/t.ldm/Pkg2" gives "Pkg2"; a path with no "/" is used whole, as lastIndexOf
                // returns -1.
                sourceResource
                        .setRoot(sourceRootPackagePath
                                .substring(sourceRootPackagePath.lastIndexOf("/") + 1));

                // Saving through the helper writes the updated mapping and policies back to the
                // service file.
                ModelUIHelper.saveAndRefreshResource(svcRoot.eResource());
            }
        } catch (Exception e) {
            DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
        }
    }

    /**
     * Tell the user to save the logical data model.
     */
    private void openSaveModelMessage() {
        // Called from updateFile on the display thread, so the dialog can be opened directly on
        // the active shell.
        String messages = Messages.Save_LogicalDataModel_Message;
        String title = Messages.Save_LogicalDataModel_Title;
        MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                title, messages);
    }

    public static boolean isDataAccessModel(com.ibm.db.models.logical.Package rootPackage) {
        // The model counts as a data access model only when the annotation value equals "TRUE"
        // ignoring case; a missing value gives false.
        String damValue = AnnotationHelper.getAnnotation(rootPackage,"ibm.optim.DataAccessModel");
        if(damValue!=null && damValue.equalsIgnoreCase("TRUE")) return true;
        return false;
    }
    
    
    /**
     * Returns true when the model holds data source connection information to migrate that does
     * not use a URL starting with "mds". The data store binding is searched among the package
     * extensions, then among the data access plan's source policy bindings, and failing both the
     * child schema packages' URL annotations decide. A null package returns false.
     */
    public static boolean needDataSourceMigration(com.ibm.db.models.logical.Package rootPackage) {
        if(rootPackage!=null) {
            String ldmName = ServiceModelHelper.getDataAccessModelPath(rootPackage);
            EList<SQLObject> extensions = rootPackage.getExtensions();
            PolicyBinding dataStorePolicyBinding = null;
            DataAccessPlan dataAccessPlan = null;
            // The loop stops at the first data store binding; if none is found it runs to the end,
            // leaving dataAccessPlan as the last plan among the extensions.
            for(SQLObject extension : extensions) {
                if(!(PolicyBinding.class.isAssignableFrom(extension.getClass()))) {
                    if(DataAccessPlan.class.isAssignableFrom(extension.getClass())) {
                        dataAccessPlan = (DataAccessPlan)extension;
                    }
                    continue;
                }
                PolicyBinding policyBinding = (PolicyBinding)extension;
                String policyId = policyBinding.getPolicy().getId();
                if(policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")||policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
                    dataStorePolicyBinding = policyBinding;
                    break;
                }
            }
            if((dataStorePolicyBinding==null)&&dataAccessPlan!=null) {
                List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
                for(PolicyBinding binding : bindings) {
                    String policyId = binding.getPolicy().getId();
                    if(policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")||policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
                        dataStorePolicyBinding = binding;
                        break;
                    }
                }
            }
            if(dataStorePolicyBinding==null) {

                // Without a binding, the first child package with a non-empty schema annotation
                // and a non-empty URL annotation decides: a URL not starting with "mds" means
                // migration is needed, one starting with it is logged and refused. Packages
                // without a URL are skipped, and if none decides, the method ends with false.
                List<SQLObject> children = rootPackage.getChildren();
                for(SQLObject sqlObject: children) {
                    if(!(sqlObject instanceof com.ibm.db.models.logical.Package)) continue;
                    com.ibm.db.models.logical.Package schemaPackage = (com.ibm.db.models.logical.Package)sqlObject;
                    String schemaAnnotation = AnnotationHelper.getAnnotation(sqlObject,"ibm.optim.Schema");
                    if (schemaAnnotation != null && !schemaAnnotation.isEmpty()) {
                        String url = AnnotationHelper.getAnnotation(schemaPackage, "org.eclipse.datatools.connectivity.db.URL");
                        if (url == null || url.isEmpty()) {
                            continue; // continue if the URL value is not found 
                        }
                        if (!url.startsWith("mds")) {
                            return true;
                        } else {
                            // mds model found.
                            String message = String
                                    .format("%s uses a "
                                            + "mds data source. " //$NON-NLS-1$ 
                                            + "Mds is not supported in 2.2.2. Can't migrate the data stores.",
                                            ldmName); //$NON-NLS-1$
                            DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", message);
                            return false;
                        }
                    }
                }
            }
            // With a binding, its URL property decides: an "mds" prefix is logged and refused, a
            // null or empty URL needs no migration, and any other URL does; a failure reading the
            // property is logged and gives false.
            if(dataStorePolicyBinding!=null) {
                //check if the data source is an mds relation source
                try {
                    String urlProperty = PolicyModelHelper.getPropertyValue(dataStorePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreURL");
                    if(urlProperty!=null&&urlProperty.startsWith("mds")) {
                        String message = String
                                .format("%s is a mds data store policy binding. " //$NON-NLS-1$ 
                                        + "Mds is not supported in 2.2.2. Can't migrate data stores for %s.",
                                        dataStorePolicyBinding.getName(),ldmName);
                        DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", message);
                        return false;
                    } else if(urlProperty==null||urlProperty.isEmpty()) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (CoreException e) {
                    DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", e.getMessage(), e);
                }
            }
            return false;
        } else {
            return false;
        }
        
    }
    
    /**
     * For each data source whose model references include the original path, the reference is
     * removed and, when a non-empty new path is given, re-added under the new path together with
     * its schema references; a null or empty new path, as on deletion, only removes. A null
     * original path does nothing.
     */
    private static void removeOrUpdateOptimDataSourceReference(String originalResourcePath, String newResourcePath) throws CoreException {
        if(originalResourcePath==null) return;
        //update data source references 
        OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
        List<PolicyBinding> dataSources = repository.getDataSourcePolicies();
        for(PolicyBinding dataSource : dataSources) {
            String dataSourceName = dataSource.getName();
            List<String> modelList = repository.getModelReferences(dataSource.getName());
            if(modelList.contains(originalResourcePath)) {
                // The schema references are read before the model reference is removed so they can
                // be attached again under the new path, e.g. "proj/a.ldm" with schema S becomes
                // "proj/sub/a.ldm" with S.
                List<String> schemaList = repository.getSchemaReferences(dataSourceName, originalResourcePath);
                repository.removeModelReference(dataSourceName, originalResourcePath);
                if (newResourcePath!=null && !newResourcePath.isEmpty()) {
                    repository.addModelReference(dataSourceName, newResourcePath);
                    for(String schema: schemaList) {
                        repository.addSchemaReference(dataSourceName, newResourcePath, schema);
                    }
                }
            }
        }
    }
    
}
