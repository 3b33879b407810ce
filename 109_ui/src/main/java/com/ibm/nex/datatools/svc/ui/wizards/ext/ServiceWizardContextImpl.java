/*
 * Keeps the service wizard's choices as named properties in the inherited property context and
 * exposes them through typed getters and setters for several provider interfaces. Setters wrap
 * each value in a property object under a fixed key, and the object getters read that key back,
 * returning null when it is missing or holds the wrong type. Setting a source or target model file
 * also loads that file's root package through ServiceModelUIHelper and stores it under a companion
 * key. Source getters delegate to the logical-model ones. The context also holds the wizard and a
 * list of DAP creation pages whose skip flag it can set.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.IResourceProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.wizard.Wizard;

/**
 * Default implementation of <code>ServiceWizardContext</code>.
 * 
 */
public class ServiceWizardContextImpl extends PropertyContext implements
		ServiceWizardContext, ProjectNameProvider, LogicalModelProvider,
		SchemaPackageProvider, DataAccessPlanProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	/**
	 * Null until setDapCreationPages is called; while it is null, skipDAPCreationPages does
	 * nothing.
	 */
	private List<AbstractWizardPage> dapCreationPages;
	/**
	 * Set only by setServiceWizard and returned unchanged by getServiceWizard.
	 */
	private Wizard svcWizard;
	
	@Override
	public ServiceTypeDescriptor getSelectedServiceType() {
		// Reads the key that setSelectedServiceType writes; a null lookup gives null rather than
		// an exception.
		Property<ServiceTypeDescriptor> prop = this
				.getProperty("com.ibm.nex.datatools.svc.ui.svcType");
		
		if (prop != null) {
			return prop.getValue();
		}
		
		return null;
	}
	

	@Override
	public TemplateTypeDescriptor getSelectedTemplateType() {
		// Reads the key written by setSelectedTemplateType, with the same null handling as the
		// service type.
		Property<TemplateTypeDescriptor> prop = this
				.getProperty("com.ibm.nex.datatools.svc.ui.templateType");
		
		if (prop != null) {
			return prop.getValue();
		}
		
		return null;
	}

	@Override
	public String getServiceName() {
		return getStringProperty("com.ibm.nex.datatools.svc.ui.serviceName");
	}

	@Override
	public void setSelectedServiceType(ServiceTypeDescriptor serviceType) {
		// Wraps the descriptor in a ServiceTypeProperty under the key that getSelectedServiceType
		// reads.
		addProperty(new ServiceTypeProperty("com.ibm.nex.datatools.svc.ui.svcType", serviceType));
	}
	
	@Override
	public void setSelectedTemplateType(TemplateTypeDescriptor templateType) {
		addProperty(new TemplateTypeProperty("com.ibm.nex.datatools.svc.ui.templateType", templateType));
	}
	
	@Override
	public void setServiceName(String serviceName) {
		addStringProperty("com.ibm.nex.datatools.svc.ui.serviceName", serviceName);
	}
	
	@Override
	public String getProjectName() {
		// getProjectName and setProjectName share this key, which has no com.ibm prefix, so any
		// other code that reads the project must use the same string.
		return getStringProperty("selected.optim.project");
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider#setProjectName(String)
	 * 
	 * @param projectName
	 */
	@Override
	public void setProjectName(String projectName) {
		addStringProperty("selected.optim.project", projectName);
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider#getLogicalModelFile()
	 * 
	 * @return
	 */
	@Override
	public IFile getLogicalModelFile() {
		Property<IResource> prop = this.getProperty("com.ibm.nex.datatools.svc.ui.sourceFile");
       // The instanceof test returns a value only when the stored resource is a file. A null value
       // or any other resource type yields null.
       if (prop != null && prop.getValue() instanceof IFile) {
           return (IFile) prop.getValue();
       }
       
       return null;
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider#getLogicalModelRootPackage()
	 * 
	 * @return
	 */
	@Override
	public com.ibm.db.models.logical.Package getLogicalModelRootPackage() {
		// Reads the source root package that setLogicalModelFile stores next to the source file
		// key.
		SQLObject targetRoot = getWizardSQLPropertyValue("com.ibm.nex.datatools.svc.ui.sourceRootPackage");
		if (targetRoot instanceof com.ibm.db.models.logical.Package) {
			return (com.ibm.db.models.logical.Package) targetRoot;
		}
		
		return null;
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider#setLogicalModelFile(org.eclipse.core.resources.IFile)
	 * 
	 * @param modelFile
	 */
	@Override
	public void setLogicalModelFile(IFile modelFile) {
		if (modelFile != null) {
			// The file key is written before the root package is loaded, so the file stays
			// recorded even if loading throws.
			try {
				 // Source Model File
	            addProperty(new IResourceProperty("com.ibm.nex.datatools.svc.ui.sourceFile", modelFile));
	            
	            // Root Package
	            com.ibm.db.models.logical.Package sourceModelRootPackage = 
	                    ServiceModelUIHelper.getRootPackage(modelFile);
	            
	            // The root package is wrapped by the same helper that getWizardSQLPropertyValue
	            // checks for, so getLogicalModelRootPackage can find it again.
	            SQLObjectProperty property = createWizardSQLProperty("com.ibm.nex.datatools.svc.ui.sourceRootPackage", sourceModelRootPackage);
	            addProperty(property);
			} catch (CoreException e) {
				 // The CoreException is logged with the file name and is not rethrown, so the
				 // caller gets no sign that loading failed.
				 ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", "Error loading " + modelFile.getName(), e);
			}
		} else {
			removeProperty("com.ibm.nex.datatools.svc.ui.sourceFile");
		}
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider#getSchemaPackage()
	 * 
	 * @return
	 */
	public com.ibm.db.models.logical.Package getSchemaPackage() {
		// Returns null when the key is absent or holds an SQLObject that is not a logical Package.
		SQLObject schemaPackage = getWizardSQLPropertyValue("com.ibm.nex.datatools.svc.ui.schemaPackage");
		if (schemaPackage instanceof com.ibm.db.models.logical.Package) {
			return (com.ibm.db.models.logical.Package) schemaPackage;
		}
		
		return null;
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider#setSchemaPackage(com.ibm.db.models.logical.Package)
	 * 
	 * @param schemaPackage
	 */
	public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage) {
		 // Goes through createWizardSQLProperty so that getSchemaPackage can read the value back
		 // as an SQLObjectProperty.
		 addProperty(createWizardSQLProperty("com.ibm.nex.datatools.svc.ui.schemaPackage", schemaPackage));
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider#getDataAccessPlan()
	 * 
	 * @return
	 */
	@Override
	public DataAccessPlan getDataAccessPlan() {
		// Any SQLObject stored under this key that is not a DataAccessPlan is reported as null.
		SQLObject dap = getWizardSQLPropertyValue("com.ibm.nex.datatools.svc.ui.dap");
		if (dap instanceof DataAccessPlan) {
			return (DataAccessPlan) dap;
		}
		
		return null;
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider#setDataAccessPlan(com.ibm.nex.model.svc.DataAccessPlan)
	 * 
	 * @param dataAccessPlan
	 */
	@Override
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		// Built directly as an SQLObjectProperty, which is the type getWizardSQLPropertyValue
		// expects, so getDataAccessPlan can read it.
		addProperty(new SQLObjectProperty("com.ibm.nex.datatools.svc.ui.dap", dataAccessPlan));
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider#isNewDataAccessPlan()
	 * 
	 * @return
	 */
	@Override
	public boolean isNewDataAccessPlan() {
		// Reads the flag under the same key that setNewDataAccessPlan writes through
		// addBooleanProperty.
		return getBooleanProperty("com.ibm.nex.datatools.svc.ui.newDAP");
	}

	/**
	 * @see com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider#setNewDataAccessPlan(boolean)
	 * 
	 * @param newDataAccessPlan
	 */
	@Override
	public void setNewDataAccessPlan(boolean newDataAccessPlan) {
		addBooleanProperty("com.ibm.nex.datatools.svc.ui.newDAP", newDataAccessPlan);
	}
	
	/**
	 * Returns the source to target policy binding on the wizard.
	 * 
	 * @return
	 */
	@Override
	public PolicyBinding getSourceToTargetMap() {
		// Reads the policy binding that setSourceToTargetMap stores under the same runtime policy
		// key.
		Property<PolicyBinding> property = this
				.getProperty("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy");
		if (property != null) {
			return property.getValue();
		}

		return null;
	}

	/**
	 * Sets the source to target policy binding on the wizard.
	 * 
	 * @param sourceToTargetMap
	 */
	@Override
	public void setSourceToTargetMap(PolicyBinding sourceToTargetMap) {
		PolicyBindingProperty sourceToTargetMapProperty = new PolicyBindingProperty(
				"com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy", sourceToTargetMap);
		this.addProperty(sourceToTargetMapProperty);
	}

	@Override
	public ProjectNameProvider getProjectNameProvider() {
		// The context implements ProjectNameProvider itself. The setter below ignores its
		// argument, so this getter always returns this object.
		return this;
	}

	@Override
	public void setProjectNameProvider(
			ProjectNameProvider projectNameProvider) {
	}
	
    @Override
    public boolean isSourceOptimModel() {
    	// Always true. setSourceOptimModel stores nothing, so the answer never changes.
    	return true;
    }

	@Override
	public IFile getSourceLogicalModelFile() {
        // Source and logical model are the same slot, so this returns exactly what
        // getLogicalModelFile returns.
        return getLogicalModelFile();
	}


	@Override
	public com.ibm.db.models.logical.Package getSourceLogicalModelRootPackage() {
		return getLogicalModelRootPackage();
	}

	@Override
	public IFile getTargetLogicalModelFile() {
		// Works like getLogicalModelFile but reads the target file key that
		// setTargetLogicalModelFile writes.
		Property<IResource> prop = this.getProperty("com.ibm.nex.datatools.svc.ui.targetFile");
		if (prop != null && prop.getValue() instanceof IFile) {
			return (IFile) prop.getValue();
		}
		return null;
	}

	@Override
	public com.ibm.db.models.logical.Package getTargetLogicalModelRootPackage() {
		// Returns null unless setTargetLogicalModelFile stored a logical Package under the target
		// root key.
		SQLObject targetRoot = getWizardSQLPropertyValue("com.ibm.nex.datatools.svc.ui.targetRootPackage");
		if (targetRoot instanceof com.ibm.db.models.logical.Package) {
			return (com.ibm.db.models.logical.Package) targetRoot;
		}
		
		return null;
	}

	/**
	 * Sets all of the pages involved in the DAP creation.
	 * 
	 * @param dapCreationPages
	 */
	public void setDapCreationPages(List<AbstractWizardPage> dapCreationPages) {
		this.dapCreationPages = dapCreationPages;
	}
	
	@Override
	public void setSourceLogicalModelFile(IFile file) {
		setLogicalModelFile(file);
	}

	@Override
	public void setTargetLogicalModelFile(IFile file) {
		// Remains null if neither branch below produces a package, and in that case no root
		// property is written.
		com.ibm.db.models.logical.Package targetRootModel = null;
		
       if (file != null) {
			try {
					// Target Model File
					addProperty(new IResourceProperty(
							"com.ibm.nex.datatools.svc.ui.targetFile", file));
					// Root Package
					IFile sourceFile = getLogicalModelFile();

					// The source is matched by its full resource path, so a target that is the same
					// file reuses the source root package rather than loading it again.
					if (sourceFile != null
							&& sourceFile.equals(file)) {
						// When the source root package was never stored, this gives null and the
						// target root key is left as it was.
						targetRootModel = getSourceLogicalModelRootPackage();
					} else {
						targetRootModel = ServiceModelUIHelper
								.getRootPackage(file);
					}

					// Guards against a null root from either branch, so a null value is never
					// stored as the target root.
					if (targetRootModel != null) {
						SQLObjectProperty property =

						createWizardSQLProperty(
								"com.ibm.nex.datatools.svc.ui.targetRootPackage",
								targetRootModel);
						addProperty(property);
					}

				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.svc.ui",
							"Error loading " + file.getName(), e);
					// On a load failure both target keys are removed, so the context does not keep
					// a target file without its root package.
					removeProperty("com.ibm.nex.datatools.svc.ui.targetFile");
					removeProperty("com.ibm.nex.datatools.svc.ui.targetRootPackage");
				}
		} else {
			// A null file clears both the target file and its root package.
			removeProperty("com.ibm.nex.datatools.svc.ui.targetFile");
			removeProperty("com.ibm.nex.datatools.svc.ui.targetRootPackage");
		}
	}

	/**
	 * Skips all DAP creation pages depending on the given boolean.
	 * 
	 * @param skip
	 */
	public void skipDAPCreationPages(boolean skip) {
		if (dapCreationPages != null) {
			// Every page in the list gets the same skip flag. Passing false un-skips pages that
			// were skipped earlier.
			for (AbstractWizardPage dapCreationPage : dapCreationPages) {
				dapCreationPage.setSkip(skip);
			}
		}
	}

	/**
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext#getServiceWizard()
	 * 
	 * @return
	 */
	@Override
	public Wizard getServiceWizard() {
		// Returns null until setServiceWizard has been called.
		return svcWizard;
	}

	/**
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext#setServiceWizard(org.eclipse.jface.wizard.Wizard)
	 * 
	 * @param svcWizard
	 */
	@Override
	public void setServiceWizard(Wizard svcWizard) {
		this.svcWizard = svcWizard;
	}


	@Override
	public void setSourceOptimModel(boolean optimModel) {
		
	}


	@Override
	public IFile getOriginalSourceModelFile() {
		// Always null, because setOriginalSourceModelFile below discards its argument.
		return null;
	}


	@Override
	public void setOriginalSourceModelFile(IFile sourceLogicalModelFile) {
	}
	
	private SQLObjectProperty createWizardSQLProperty(String propertyName, SQLObject propertyValue) {
		// All SQL-valued properties in this class are created as SQLObjectProperty, the one type
		// getWizardSQLPropertyValue can read back.
		return new SQLObjectProperty(propertyName, propertyValue);
	}
	
	private SQLObject getWizardSQLPropertyValue(String propertyName) {
		Object property = getProperty(propertyName);
		// A null lookup or a property of another class, such as an IResourceProperty stored under
		// the key, fails this test and gives null. For example, asking for the data access plan
		// before setDataAccessPlan has run returns null.
		if (property instanceof SQLObjectProperty) {
			return ((SQLObjectProperty) property).getValue();
		}
		
		return null;
	}
}
