/*
 * Wizard that resolves a target project, and optionally an .oim file, from the workbench
 * selection, shows an OIM selection page and an Optim directory selection page, and on finish
 * schedules a background pr0cmnd export job. When the chosen node is an object-type node,
 * performFinish first runs a query in the wizard container to check that the directory holds
 * definitions of that type. It refuses to finish if there are none or if the query fails. It then
 * fills a RequestProcessingContext from the export settings, points its output at a new temporary
 * file, and hands both to an ImportExportJob together with the context's OIM file.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractOptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.repository.OptimDirectoryQueryManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IImportWizard;

/**
 * This wizard exports the definitions selected in an Optim directory to a
 * temporary file and runs an import/export job on it.
 * 
 *
 */
public class DiscoverImportWizard 
        extends AbstractImportWizard
        implements IImportWizard {

    /** The copyright */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Export settings created in the constructor and given to the directory selection page;
     * performFinish reads the chosen object type and name back from this field.
     */
    private ExportContext context;
    
    private OptimDirectorySelectionPage optimDirectorySelectionPage;
    private ImportOIMSelectionPage oimSelectionPage;
    
    /**
     * Instantiates a new discover import wizard.
     */
    public DiscoverImportWizard() {
        context = new ExportContext();
        setWindowTitle(Messages.DiscoverImportWizard_WindowTitle);
        setDefaultPageImageDescriptor(OIMUIPlugin.imageDescriptorFromPlugin(
                "com.ibm.nex.datatools.project.ui.oim.extensions", 
                "/icons/wizard/optimDirectoryExport.gif")); //$NON-NLS-1$
    }
    
    @Override
    public void addPages() {
        
        IStructuredSelection selection = getSelection();
        Object element = selection.getFirstElement();
        
        // The project comes from the first selected element: a design project, a plain project, or
        // the project of a selected model or file.
        if (element instanceof IDatabaseDesignProject) {
            getContext().setProject(
                    ((IDatabaseDesignProject) element).getProject());
        } else if (element instanceof IProject) {
            getContext().setProject((IProject) element);
        } else {
            IFile file = null;
            if (element instanceof IModel) {
                file = (IFile) ((IModel) element).getModel();
            } else if (element instanceof IFile) {
                file = (IFile) element;
            }
            if (file != null) {
                getContext().setProject(file.getProject());
                // Only a file with the "oim" extension is recorded as the context file; any other
                // file just supplies the project.
                if ("oim".equals(file.getFileExtension())) { //$NON-NLS-1$
                	getContext().setFile(file);
                }
            }
        }
        
        oimSelectionPage = new ImportOIMSelectionPage("oimSelectionPage");
        oimSelectionPage.setTitle(Messages.OIMImportWizard_ImportOIMSelectionPageTitle);
        oimSelectionPage.setDescription(Messages.OIMImportWizard_ImportOIMSelectionPageMessage);
        oimSelectionPage.setContext(getContext());
        addPage(oimSelectionPage);
        
        optimDirectorySelectionPage = new OptimDirectorySelectionPage("optimDirectorySelectionPage"); //$NON-NLS-1$
        optimDirectorySelectionPage.setTitle(Messages.OptimDirectoryExportWizard_OptimDirectorySelectionPageTitle);
        optimDirectorySelectionPage.setDescription(Messages.OptimDirectoryExportWizard_OptimDirectorySelectionNoFilePageMessage);
        // The directory page asks for no output file because performFinish writes the export to a
        // temporary file instead.
        optimDirectorySelectionPage.setNeedsOutputFile(false);
        optimDirectorySelectionPage.setContext(context);
        addPage(optimDirectorySelectionPage);

    }

    @Override
    public boolean performFinish() {
        AbstractOptimDirectoryNode node = optimDirectorySelectionPage.getNode();
        // Only object-type nodes are checked for contents; other nodes go straight to building the
        // request.
        if (node instanceof ObjectTypeNode) {
            ObjectTypeNode objectTypeNode = (ObjectTypeNode) node;
            QueryObjectsOfTypeRunnable runnable = new QueryObjectsOfTypeRunnable(objectTypeNode);
            try {
                // run(false, false, ...) runs the query in the UI thread with no cancel button and
                // returns only when it has finished, so the emptiness flag is final when read
                // below.
                getContainer().run(false, false, runnable);
                if (runnable.isEmpty()) {
                    MessageDialog.openError(getShell(), 
                            Messages.DiscoverImportWizard_NoDefinitionsFoundTitle, 
                            Messages.DiscoverImportWizard_NoDefinitionsFoundMessage);
                    return false;
                }
            } catch (Exception e) {
                OIMUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, 
                        "com.ibm.nex.datatools.project.ui.oim.extensions", 
                        "Error querying definitions", e)); //$NON-NLS-1$
                MessageDialog.openError(getShell(), 
                        Messages.DiscoverImportWizard_ErrorQueryingDefinitionsTitle, 
                        Messages.DiscoverImportWizard_ErrorQueryingDefinitionsMessage);
                return false;
            }
        }
        // The request exports the chosen object type and name through the pr0cmnd launch type; the
        // executable, the type argument and the report file name come from base-class helpers.
        RequestProcessingContext requestProcessingContext = new RequestProcessingContext();
        requestProcessingContext.setAction(Action.EXPORT);
        requestProcessingContext.setLaunchConfigurationTypeId("com.ibm.nex.ois.pr0cmnd.optimPr0cmnd");
        requestProcessingContext.setExecutable(getExecutable());
        requestProcessingContext.setOptimDirectoryName(getContext().getOptimDirectoryName());
        requestProcessingContext.setType(getTypeArgument(context.getObjectType()));
        requestProcessingContext.setName(context.getObjectName());
        requestProcessingContext.setOverwrite(getContext().isOverwriteOutputFile());
        requestProcessingContext.setImportExportReportFileName(getReportFileName());
        
        File outputFile;
        
        try {
        	// Creates a uniquely named file such as oef<digits>.txt in the system temp directory;
        	// if that fails, the wizard stays open.
        	outputFile = File.createTempFile("oef", ".txt");
        } catch (IOException e) {
        	MessageDialog.openError(getShell(), Messages.DiscoverImportWizard_FileCreationFailedTitle,
        			Messages.DiscoverImportWizard_FileCreationFailedMessage);
        	return false;
        }
        
        requestProcessingContext.setFileName(outputFile.getAbsolutePath());
        
        // schedule returns at once, so the wizard closes before the export job runs.
        ImportExportJob job = new ImportExportJob("pr0cmnd", requestProcessingContext, getContext().getFile());
        job.schedule();
        return true;
    }
    
    

    /**
     * Queries the node's Optim directory for objects of the node's type and keeps only whether the
     * result was empty; the result list itself is discarded.
     */
    private class QueryObjectsOfTypeRunnable implements IRunnableWithProgress {

        private ObjectTypeNode objectTypeNode;
        /**
         * Stays false until run completes, so it is meaningful only after the container's run call
         * has returned.
         */
        private boolean empty;

        /**
         * Instantiates a QueryObjectsOfTypeRunnable.
         */
        public QueryObjectsOfTypeRunnable(ObjectTypeNode objectTypeNode) {
            this.objectTypeNode = objectTypeNode;
        }
        
        /**
         * @return whether the query result was empty
         */
        public boolean isEmpty() {
            return empty;
        }
        
        @Override
        public void run(IProgressMonitor monitor)
                throws InvocationTargetException, InterruptedException {
            monitor.beginTask(Messages.DiscoverImportWizard_QueryDefinitionsTask, 
                    IProgressMonitor.UNKNOWN);
            // Assumes the node sits under an OptimDirectoryNode. Without one, getAncestor would return
            // null and the next line would throw.
            OptimDirectoryNode optimDirectoryNode = objectTypeNode
                    .getAncestor(OptimDirectoryNode.class);
            OptimDirectoryQueryManager queryManager = optimDirectoryNode
                    .getQueryManager();
            List<?> results;
            // A query manager at version 3 uses getObjectsByType3; every other version uses
            // getObjectsByType2.
            if (queryManager.getVersion() == 3) {
                results =  queryManager.getObjectsByType3(objectTypeNode
                        .getObjectType()); 
            } else {
                results = queryManager.getObjectsByType2(objectTypeNode
                        .getObjectType());
            }
            
            empty = results.isEmpty();
            
            monitor.done();
        }
            
    }

}
