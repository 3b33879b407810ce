/*
 * Holds the wizard's property context and turns the wizard's property values into model objects
 * for subclasses. `setContext` must be called before either helper, because both read from the
 * context and cast it to provider interfaces. `createUpdateDataAccessPlan` either creates a plan
 * from the start, related and reference entities the wizard pages stored, or looks up the existing
 * plan by name. It then attaches a reference to the service's path and saves the source model.
 * `getSelectedEntities` flattens the same page properties into one entity list for the new-plan
 * case.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public abstract class BaseServiceWizardPageProvider implements
		ServiceWizardPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Shared with subclasses. It is cast to `LogicalModelProvider`, `ProjectNameProvider` and
	 * `DataAccessPlanProvider`, so an implementation lacking one of these fails with
	 * `ClassCastException`.
	 */
	protected PropertyContext svcWizardContext;


	@Override
	public PropertyContext getContext() {
		return svcWizardContext;
	}

	@Override
	public void setContext(PropertyContext context) {
		this.svcWizardContext = context;
	}

	/**
	 * Returns the plan the service should read, after tagging it with this service's path and
	 * saving the model. Throws `CoreException` when no plan results.
	 */
	protected DataAccessPlan createUpdateDataAccessPlan() throws CoreException {

		IFile ldmFile = ((LogicalModelProvider) svcWizardContext).getLogicalModelFile();
		com.ibm.db.models.logical.Package ldm = ((LogicalModelProvider) svcWizardContext).getLogicalModelRootPackage();
		String modelPath = String.format("%s/%s",
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				ldmFile.getName());
		
		String serviceFileName = this.svcWizardContext.getStringProperty("com.ibm.nex.datatools.svc.ui.serviceFileName");
		String servicePath = String.format("%s/%s",
				((ProjectNameProvider) svcWizardContext).getProjectName(),
				serviceFileName);
		
		DataAccessPlan dataAccessPlan = null;

		// If we've selected to create a new DAP
		if (((DataAccessPlanProvider) svcWizardContext).isNewDataAccessPlan()) {
			// create a new DAP for this service
			String dapName = this.svcWizardContext
					.getStringProperty("NewDataAccessPlanNamePage.NewDAPNAME");
			Entity startEntity = null;
			List<Entity> relatedEntities = new ArrayList<Entity>();

			// Get the selections off the data tools extensions if present
			if (this.svcWizardContext.getBooleanProperty("NewDataAccessPlanNamePage.isRelated")) {
				
				startEntity = (Entity) this.svcWizardContext
						.getProperty("StartRelatedSetPage.startEntity").getValue();
				
				if (this.svcWizardContext
						.getProperty("StartRelatedSetPage.relatedEntities") != null) {
					@SuppressWarnings("unchecked")
					List<SQLObject> relatedList = (List<SQLObject>) this.svcWizardContext
					.getProperty("StartRelatedSetPage.relatedEntities").getValue();
					if (relatedList != null) {
						// add all related entities
						for (SQLObject related : relatedList) {
							// Each `SQLObject` from the page is cast to `Entity`.
							relatedEntities.add((Entity) related);
						}
					}
				}
			}
			
			List<Entity> referenceEntities = new ArrayList<Entity>();
			
			// Reference entities are collected whether or not the "isRelated" flag is set.
			if (this.svcWizardContext
					.getProperty("MultiEntitySelectorPage.referenceEntities") != null) {
				@SuppressWarnings("unchecked")
				List<SQLObject> referenceList = (List<SQLObject>) this.svcWizardContext
				.getProperty("MultiEntitySelectorPage.referenceEntities").getValue();
				if (referenceList != null) {
					for (SQLObject referenceObject : referenceList) {
						referenceEntities.add((Entity) referenceObject);
					}
				}
			}

			dataAccessPlan = ModelUIHelper.createDataAccessPlan(modelPath, ldm,
					dapName, startEntity, relatedEntities, referenceEntities);

			
			// Registers the new plan on the source model so it is saved with it and can be found
			// later by name.
			ServiceModelHelper.addDataAccessPlanExtension(ldm, dataAccessPlan);
		} else {
			// check to see if this is the data access plan wizard provider.
			if (svcWizardContext instanceof DataAccessPlanProvider) {
				String dataAccessPlanName = ((DataAccessPlanProvider) svcWizardContext)
						.getDataAccessPlan().getName();
				// Looks the plan up by name in the source model, so the model's own instance is
				// used rather than the provider's object.
				dataAccessPlan = ServiceModelHelper.getDataAccessPlan(ldm,
						dataAccessPlanName); // make sure we get the selected
												// data access plan
			}
		}

		// Reached when the name lookup finds no plan.
		if (dataAccessPlan == null) {
			// no data access plan could be created or found
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui",
					"Error getting data access plan"));
		}
		
		NamedReference serviceReference = ServiceModelHelper
				.getServiceReference(dataAccessPlan);

		// A new reference is named after the plan and typed with the simple name "Service".
		if (serviceReference == null) {
			serviceReference = SvcFactory.eINSTANCE.createNamedReference();
			serviceReference.setName(dataAccessPlan.getName());
			serviceReference.setType(Service.class.getSimpleName());
		}

		// Appends this service's path, for example "P/Service1", to the plan's references.
		serviceReference.getReferences().add(servicePath);
		AnnotationHelper.addObjectExtension(dataAccessPlan, serviceReference);

		// Saves only when the model belongs to a resource. A save `IOException` is logged, and the
		// plan is still returned.
		if (ldm.eResource() != null) {
			try {
				ModelUIHelper.saveAndRefreshResource(ldm.eResource());
			} catch (IOException e) {
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}
		}

		return dataAccessPlan;
	
	}

	/**
	 * Orders entities as start entity, then related, then reference entities, and does not remove
	 * duplicates. For example, start A, related [B] and reference [A] give [A, B, A].
	 */
	protected List<Entity> getSelectedEntities() {
		List<Entity> selectedEntities = new ArrayList<Entity>();
		Entity startEntity = null;
		// Get the selections off the data tools extensions if present
		if (this.svcWizardContext
				.getBooleanProperty("NewDataAccessPlanNamePage.isRelated")) {
			
			startEntity = (Entity) this.svcWizardContext
					.getProperty("StartRelatedSetPage.startEntity").getValue();
			// The start entity is added even if its value is null.
			selectedEntities.add(startEntity);
			
			if (this.svcWizardContext
					.getProperty("StartRelatedSetPage.relatedEntities") != null) {
				@SuppressWarnings("unchecked")
				List<SQLObject> relatedList = (List<SQLObject>) this.svcWizardContext
				.getProperty("StartRelatedSetPage.relatedEntities").getValue();
				if (relatedList != null) {
					// add all related entities
					for (SQLObject related : relatedList) {
						selectedEntities.add((Entity) related);
					}

				}
			}
		}
		
		if (this.svcWizardContext
				.getProperty("MultiEntitySelectorPage.referenceEntities") != null) {
			@SuppressWarnings("unchecked")
			List<SQLObject> referenceList = (List<SQLObject>) this.svcWizardContext
			.getProperty("MultiEntitySelectorPage.referenceEntities").getValue();
			if (referenceList != null) {
				for (SQLObject referenceObject : referenceList) {
					selectedEntities.add((Entity) referenceObject);
				}
			}
		}
		
		return selectedEntities;
	}


}
