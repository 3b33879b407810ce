/*
 * Builds a new selection policy binding for a data access plan from a name and a chosen start
 * entity. addPages creates a name page, an entity selection page rooted at the input's model, and
 * a summary page fed by this wizard. performFinish runs the work as one command through the shared
 * command manager. That command creates the binding and policy, binds the start entity path, the
 * paths of the start entity's parent and child entities, and an AND operator, then appends the
 * binding to the plan's source policy bindings and updates the plan's data store binding
 * references. Errors are logged and shown in a dialog.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;

public class NewSelectionPolicyWizard extends AbstractWizard {
	
	private PolicyBindingNamePage namePage;
	private SummaryWizardPage summaryPage;
	private EntitySelectionWithFilterPage entitySelectionPage;
	/**
	 * Supplies the access plan that receives the binding and the model used as the root of the
	 * selection page.
	 */
	private DataAccessPlanEditorInput input; 
	
	/**
	 * Shared command manager; performFinish hands it a Runnable so the model changes run as a
	 * command.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	/**
	 * Both fields are set at the start of performFinish's command, so they hold the name and
	 * binding even when the command stops early or fails.
	 */
	private String newPolicyBindingName;
	private PolicyBinding newPolicyBinding;

	
	public NewSelectionPolicyWizard(DataAccessPlanEditorInput input) {
		setWindowTitle(Messages.NewSelectionPolicyWizard_WizardTitle);
		setDefaultPageImageDescriptor
		(DataAccessPlanUIPlugin.getImageDescriptor
				(ImageDescription.BINDING_WIZARD));
		this.input = input; 
	}
	@Override
	public boolean performFinish() {
		// performFinish returns true whatever happens inside the command, so the wizard closes
		// even after an error or an early return.
		manager.runCommand(new Runnable() {
			public void run() {
				
				PolicyProperty startEntityProperty;
				PolicyProperty relateEntities;
				PolicyProperty entityOperator;
				
				try {
					newPolicyBindingName = namePage.getNameText();
					newPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
					newPolicyBinding.setName(newPolicyBindingName);
						
					Policy selectionPolicy = PolicyModelHelper.createPolicy(
							"com.ibm.nex.ois.runtime.policy.selectionPolicy");
					newPolicyBinding.setPolicy(selectionPolicy);
					
					// Without a selected Entity the command stops here: the binding and policy
					// exist but are never added to the access plan.
					if (entitySelectionPage.getLastSelectedObject() == null ||
						!(entitySelectionPage.getLastSelectedObject() 
								instanceof Entity) )
						return;
					Entity startEntity = (Entity) entitySelectionPage.getLastSelectedObject();
						
					// set the Start Entity property
					startEntityProperty = PolicyModelHelper.getInputProperty(
							selectionPolicy, 
							"com.ibm.nex.core.models.policy.startEntity");
					startEntityProperty.setBinding(
						PolicyModelHelper.createPropertyBinding(
							PropertyBindingType.MODEL_PATH, 
							ModelUIHelper.getSQLObjectPath(startEntity)
						)
					);
	
					// set the relateEntities property
					relateEntities = PolicyModelHelper.getInputProperty(
							selectionPolicy,
							"com.ibm.nex.core.models.policy.relatedEntities");
					List<String> relatedPaths = new ArrayList<String>();
					List<Entity> relatedEntities = new ArrayList<Entity>();
								
					// Fills relatedEntities with entities linked to the start entity as parent or
					// child; the two flags are OR-ed into one mask.
					DataAccessPlanHelper.populateRelatedEntities
						(startEntity, relatedEntities, null, 
								DataAccessPlanHelper.parent |
								DataAccessPlanHelper.child);
					
					// set the "entityOperator" property to be ANDed the 
					// first time around...
					entityOperator = 
						PolicyModelHelper.getInputProperty
							(selectionPolicy,
							"com.ibm.nex.core.models.policy.entityOperator");
					entityOperator.setBinding
						(PolicyModelHelper.createPropertyBinding
							(PropertyBindingType.LITERAL, "AND"));

					// The start entity is skipped by identity, so only other entities' paths are
					// bound as related entities.
					for (Entity entity : relatedEntities) {
						if (entity == startEntity)
							continue;
						relatedPaths.add
							(ModelUIHelper.getSQLObjectPath(entity));
					}
					relateEntities.setBinding(
						PolicyModelHelper.createListPropertyBinding(
							PropertyBindingType.MODEL_PATH, 
								relatedPaths));
					newPolicyBinding.setPolicy(selectionPolicy);
					newPolicyBinding.setBindingOrder(0);
					// The binding gets order 0 and is appended to the plan before the data store
					// references are updated from the start entity's root package.
					input.getAccessPlan().getSourcePolicyBindings().add(newPolicyBinding);
					
					// update the Data Access Plan's Data Object Bindings
					ModelUIHelper.updateSelectionPolicyDataStoreBindingReferences(
							ServiceModelHelper.getRootPackage(startEntity),
							input.getAccessPlan());
				}
				catch (Exception e) {
					
					// Any exception, including one from the property lookups, is logged under the
					// plugin id and then shown with its message.
					DataAccessPlanUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.policy.ui", e.getMessage(), e
							);
					MessageDialog.openError(
							getShell(),
							Messages.NewSelectionPolicyWizard_errorCreatingSelectionPolicyTitle, e
							.getMessage());
				}
				
			}
		});
		return true;
	}

	@Override
	public void addPages() {
		
		// When there is no editor input, the name page gets a null access plan.
		DataAccessPlan accessPlan = null;
		if (input != null) {
			accessPlan = input.getAccessPlan();
		}
		
		namePage = new PolicyBindingNamePage("PolicyBindingNamePage", //$NON-NLS-1$
				accessPlan);
		namePage.setTitle(Messages.NewSelectionPolicyNamePage_title);
		namePage.setDescription(Messages.NewDataAccessPlanNamePage_description);
		addPage(namePage);

		entitySelectionPage = new 
			EntitySelectionWithFilterPage("StartEntitySelectionPage");
		entitySelectionPage.setTitle
			(Messages.StartEntitySelectionPage_PageTitle);
		entitySelectionPage.setDescription
			(Messages.StartEntitySelectionPage_PageDescription);
		// The selection page is rooted at the input's model, so the start entity is picked from
		// that model.
		EntitySelectionWithFilterPageRoot root = 
			new EntitySelectionWithFilterPageRoot(new Object[] {input.getModel()});
		entitySelectionPage.setRoot(root);
		addPage(entitySelectionPage);

		summaryPage = new SummaryWizardPage("SummaryWizardPage"); //$NON-NLS-1$
		summaryPage.
			setTitle(Messages.SummaryWizardPage_SummaryTitle);
		summaryPage.setDescription
			(Messages.SummaryWizardPage_SummaryDescription);
		// The wizard itself supplies the summary page's data.
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
		
	}
	public void setNewPolicyBinding(PolicyBinding newPolicyBinding) {
		this.newPolicyBinding = newPolicyBinding;
	}
	public String getNewPolicyBindingName() {
		return newPolicyBindingName;
	}
	public void setNewPolicyBindingName(String newPolicyBindingName) {
		this.newPolicyBindingName = newPolicyBindingName;
	}
	public PolicyBinding getNewPolicyBinding() {
		return newPolicyBinding;
	}
}
