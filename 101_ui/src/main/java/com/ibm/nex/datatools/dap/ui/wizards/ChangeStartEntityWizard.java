/*
 * Collects a new start entity, related entities and reference entities for an existing logical
 * model through five wizard pages, then writes the choice into a
 * StartRelatedEntitiesSelectionContext. addPages builds the pages and keeps them in fields, so it
 * must run before performFinish reads them. The wizard hands itself to the package selector as
 * model and schema package provider and to the summary page as data source. It also exposes the
 * start/related and reference pages through provider getters.
 */
package com.ibm.nex.datatools.dap.ui.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectorPageProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.MultiEntitySelectorPage;
import com.ibm.nex.datatools.models.u.wizards.PackageSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.SchemaPackageProvider;
import com.ibm.nex.datatools.models.u.wizards.SelectionPolicyTypePage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPage;
import com.ibm.nex.datatools.models.u.wizards.StartRelatedSetPageProvider;

import java.util.List;

import org.eclipse.core.resources.IFile;

public class ChangeStartEntityWizard extends AbstractWizard implements
		SchemaPackageProvider, StartRelatedSetPageProvider,
		LogicalModelProvider,EntitySelectorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	private SummaryWizardPage summaryPage;
	/**
	 * Root package of the logical model passed in; performFinish also records this model's data
	 * access model path.
	 */
	private Package root;
	private PackageSelectorPage packageSelectorPage;
	/**
	 * Stays null until setSchemaPackage is called; nothing in this class sets it itself.
	 */
	private Package schemaPackage;
	private SelectionPolicyTypePage selectionPolicyTypePage;
	private StartRelatedSetPage startRelatedSetPage;
	private MultiEntitySelectorPage referenceEntitySelector;
	/**
	 * Receives the result at finish; when null, performFinish records nothing and still returns
	 * true.
	 */
	private StartRelatedEntitiesSelectionContext entitiesSelectionContext;
	
	public ChangeStartEntityWizard(Package model,StartRelatedEntitiesSelectionContext entitiesContext) {
		super();
		setWindowTitle(Messages.ChangeStartEntityWizard_Title);
		this.setDefaultPageImageDescriptor(DAPUIPlugin.getImageDescriptor(ImageDescription.DATA_ACCESS_PLAN_WIZARD));
		this.root = model;
		this.entitiesSelectionContext = entitiesContext;
	}

	@Override
	public boolean performFinish() {
		// Registers the root's data access model path on the root via ServiceModelHelper before
		// any page value is read.
		String modelPath = ServiceModelHelper.getDataAccessModelPath(this.root);
		ServiceModelHelper.addDataAccessModelPath(this.root, modelPath);

		Entity startEntity = null;
		List<Entity> relatedEntities = null;
	
		// The start entity is read only when the policy page selects related entities; otherwise
		// it stays null and the reference list must supply one.
		if (selectionPolicyTypePage.isRelatedEntities()){
			startEntity = startRelatedSetPage.getStartEntity();
			relatedEntities = startRelatedSetPage.getRelatedEntities();
		}
			relatedEntities = startRelatedSetPage.getRelatedEntities();
			
			List<Entity> referenceEntities = referenceEntitySelector
							.getSelectedEntities();	
			
	     if (this.entitiesSelectionContext!=null){
	    	 if (startEntity!=null) {	    			    		  	
	    		 this.entitiesSelectionContext.setStartEntity(startEntity);   			
	    	 }
	    	 else {
	    			// Without a start entity, the first reference entity becomes the start entity
	    			if (referenceEntities !=null&& referenceEntities.size() > 0) {
						startEntity = referenceEntities.get(0);
						referenceEntities.remove(0);
						this.entitiesSelectionContext.setStartEntity(startEntity);
					} else {
						// With no start entity and no reference entity, returning false keeps the
						// wizard open and leaves the context unchanged.
						return false;
					}
	    		}
	    	 // The lists are stored even if null or empty; only the start entity is required.
	    	 this.entitiesSelectionContext.setRelatedEntites(relatedEntities);
	    	 this.entitiesSelectionContext.setReferenceEntites(referenceEntities);
	     }
	     	return true;
	}

 /**
  * Page order is the step order: package, selection policy type, start and related set, reference
  * entities, then summary.
  */
 public void addPages() {
		packageSelectorPage = new PackageSelectorPage(
				PackageSelectorPage.class.getName(),
				Messages.Package_Selector_Title, null);
		packageSelectorPage.setMessage(Messages.Package_Selector_Message);
		packageSelectorPage.setLogicalModelProvider(this);
		packageSelectorPage.setSchemaPackageProvider(this);
		addPage(packageSelectorPage);

		selectionPolicyTypePage = new SelectionPolicyTypePage(SelectionPolicyTypePage.class.getName(), com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorTitle, null);
		selectionPolicyTypePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.SelectionPolicyTypePage_entitySelectorMessage);
		addPage(selectionPolicyTypePage);

		startRelatedSetPage = new StartRelatedSetPage(StartRelatedSetPage.class.getName(),com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_title, null);
		startRelatedSetPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.StartRelatedSetPage_selectStartTable);
		addPage(startRelatedSetPage);

		referenceEntitySelector = new MultiEntitySelectorPage(MultiEntitySelectorPage.class.getName(),com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_title, null);
		referenceEntitySelector.setMessage(com.ibm.nex.datatools.models.ui.Messages.MultiEntitySelectorPage_msg);
		this.addPage(referenceEntitySelector);
	
		summaryPage = new SummaryWizardPage("SummaryWizardPage"); //$NON-NLS-1$
		summaryPage.setTitle(com.ibm.nex.datatools.policy.ui.utils.Messages.SummaryWizardPage_SummaryTitle);
		summaryPage.setDescription(com.ibm.nex.datatools.policy.ui.utils.Messages.SummaryWizardPage_SummaryDescription);
		summaryPage.setSummaryDataSource(this);		
		addPage(summaryPage);
	}


	public Package getSchemaPackage() {
		return schemaPackage;
	}


	public void setSchemaPackage(Package schemaPackage) {
		this.schemaPackage = schemaPackage;
	}
	
	public StartRelatedSetPage getStartRelatedSetPage() {
		return startRelatedSetPage;
	}
	/**
	 * The model comes only from the root package: this always answers null, and
	 * setLogicalModelFile discards its argument.
	 */
	public IFile getLogicalModelFile() {
		return null;
	}

	public Package getLogicalModelRootPackage() {
		return root;
	}

	public void setLogicalModelFile(IFile modelFile) {
		
	}

	public StartRelatedEntitiesSelectionContext getEntitiesSelectionContext() {
		return entitiesSelectionContext;
	}
	
	public void setEntitiesSelectionContext(StartRelatedEntitiesSelectionContext entitiesSelectionContext) {
		this.entitiesSelectionContext = entitiesSelectionContext;
	}
	/**
	 * Satisfies EntitySelectorPageProvider with the reference entity page, whose selection
	 * performFinish reads as the reference list.
	 */
	public EntitySelectorPage getEntitySelectorPage() {
		return referenceEntitySelector;
	}
	
}
