/*
 * Holds the state shared across the data access plan wizard pages: the chosen logical model file,
 * its root package, the project name and the selected project. Setting a non-null model file loads
 * its root package through ModelUIHelper. getLogicalModelRootPackage therefore returns the root
 * from the last file that loaded, or else the root given at construction.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * The <code>NewDataAccessPlanWizardContext</code> class is the wizard context for
 * the data access plan wizard(s).
 * 
 * 
 */
public class NewDataAccessPlanWizardContext extends PropertyContext implements LogicalModelProvider, ProjectNameProvider {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

    /**
     * Either the root passed to the constructor or the one loaded from the last model file. With
     * the empty constructor it is null until a file loads.
     */
    private com.ibm.db.models.logical.Package root;
    private String projectName;
    private IFile ldmFile;
    private IProject project;

    /**
     * Construct a new empty <code>NewDataAccessPlanWizardContext</code>
     */
    public NewDataAccessPlanWizardContext() {
        super();
    }

    /**
     * Construct a new <code>NewDataAccessPlanWizardContext</code> with the specified
     * root.
     * 
     * @param root the root package
     */
    public NewDataAccessPlanWizardContext(com.ibm.db.models.logical.Package root) {
        super();
        this.root = root;
    }

    /**
     * {@inheritDoc}
     */
    public IFile getLogicalModelFile() {
        return ldmFile;
    }

    /**
     * {@inheritDoc}
     */
    public com.ibm.db.models.logical.Package getLogicalModelRootPackage() {
        return root;
    }

    /**
     * {@inheritDoc}
     */
    public void setLogicalModelFile(IFile modelFile) {
        this.ldmFile = modelFile;

        // A null file clears the stored file but keeps the current root, because the reload is
        // skipped.
        if (ldmFile != null) {

            try {
                root = ModelUIHelper.getRootPackage(ldmFile);

            } catch (CoreException e) {
                // If loading fails, the previous root stays while ldmFile already points at the
                // new file.
                DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions",
                        "Error loading " + ldmFile.getName(), e); //$NON-NLS-1$

            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * {@inheritDoc}
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
    
    /**
     * Stored apart from projectName. Nothing in this class keeps the two in step.
     */
    public void setSelectedProject (IProject project) {
    	this.project = project;
    }
    
    public IProject getSelectedProject() {
    	return this.project;
    }


}
