/*
 * Builds the master side of a master/details form block where the user picks a selection policy's
 * start entity and the related and reference entities around it, and sees a details page for the
 * chosen row. The rows live in startRelatedMap, keyed by data access model path. Each list holds
 * StartRelatedTableEntity rows typed 0 for start, 1 for related and 2 for reference, with one row
 * per relationship of an entity, or one plain row when it has none. init loads these rows from the
 * bound policy's properties, and the browse, add and remove buttons rebuild or edit them through
 * wizards and dialogs. After each change populateRelatedSection maps the model paths onto the
 * panel's table sections, with the first section always showing the start entity's model, and
 * policy-updated listeners are notified. createContent must run before any handler, because it
 * creates the widgets that init and the handlers use.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizard;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.StartEntitySelectionWizard;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.NamedReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Section;

public class SelectStartRelatedEntitiesSection extends MasterDetailsBlock implements SelectionListener, ISelectionChangedListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * The form page hosting this block; its editor input is cast to SelectionPolicyEditorInput
	 * wherever the policy binding, model or access plan is needed.
	 */
	private FormPage page;
	/**
	 * Built lazily from the editor's model on the first browse or add, then reused by both
	 * wizards.
	 */
	private EntitySelectionWithFilterPageRoot root;
	/**
	 * Resolved from the policy's start entity property in init or set by the browse wizard;
	 * addEntity and removeEntity read it to find the start model path and the entities still
	 * related to it.
	 */
	private Entity startEntity;
	/**
	 * Shared by all instances; used to find an attribute's container entity and an entity's root
	 * package.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();;
	private Button browseButton;
	private Text startEntityText;
	private IManagedForm managedForm;
	private Button addEntityButton;
	private Button addRelButton;
	private Button removeButton;
	private SelectStartRelatedEntitiesPanel panel;

	public static String TYPE_COLUMN_PROPERTY = "Type";
	public static String NAME_COLUMN_PROPERTY = "Name";
	public static String RELATONSHIP_COLUM_PROPERTY = "Relationship";

	/**
	 * Maps a model path to the rows shown in that path's section; an entity repeats once per
	 * relationship, so a lookup by entity can match several rows.
	 */
	private HashMap<String, List<StartRelatedTableEntity>> startRelatedMap;
	/**
	 * Re-read from the panel on populate and on selection change; index 0 is always the start
	 * model's section.
	 */
	private List<StartRelatedSectionViewerPair> sectionList;
	
	/**
	 * Caches capabilities per schema package, so the package walk in getPageKey runs once for each
	 * package that has a known descriptor.
	 */
	private Map<com.ibm.db.models.logical.Package, DataStoreCapabilitiesDescriptor> dataStoreCapabilitiesMap;
	/**
	 * Taken from the editor input in init, attached to rows and wizards, and passed to the
	 * policy-updated listeners on every change.
	 */
	private PolicyBinding selectionBinding;
	
	/**
	 * Only the data maps are created here; the widget fields stay null until createMasterPart
	 * runs.
	 */
	public SelectStartRelatedEntitiesSection(FormPage page) {
		this.page = page;
		startRelatedMap = new HashMap<String, List<StartRelatedTableEntity>>();
		sectionList = new ArrayList<StartRelatedSectionViewerPair>();

		startRelatedMap = new HashMap<String, List<StartRelatedTableEntity>>();
		dataStoreCapabilitiesMap =  new HashMap<com.ibm.db.models.logical.Package, DataStoreCapabilitiesDescriptor>();
	}

	@Override
	protected void createMasterPart(IManagedForm managedForm, Composite parent) {
		// The panel owns the widgets and the table sections; this block keeps references to them
		// and registers itself as the listener for every button.
		panel = new SelectStartRelatedEntitiesPanel(managedForm, parent);
		startEntityText = panel.getStartEntityText();		
		this.managedForm = panel.getManagedForm();
		browseButton = panel.getBrowseButton();
		addEntityButton = panel.getAddEntityButton();
		addRelButton = panel.getAddRelButton();
		// Kept hidden; widgetDefaultSelected has no branch for this button, so its clicks do
		// nothing.
		addRelButton.setVisible(false);
		removeButton = panel.getRemoveButton(); 
		browseButton.addSelectionListener(this);
		addEntityButton.addSelectionListener(this);
		addRelButton.addSelectionListener(this);
		removeButton.addSelectionListener(this);
		// Attaches the editor's context help id to the master composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.nex.datatools.policy.ui.SelectionPolicyEditor");

	}

	@Override
	public void createContent(IManagedForm managedForm) {
		// super.createContent builds the master part and registers the details pages, so the panel
		// and buttons exist before init fills them from the policy.
		super.createContent(managedForm);
		init();
	}

	/*
	 * If selection policy already exists, init main tab.
	 */
	private void init() {
		// Clearing first keeps rows from an earlier load out of the rebuilt sections.
		startRelatedMap.clear();
		SelectionPolicyEditorInput input = (SelectionPolicyEditorInput)page.getEditor().getEditorInput();
		selectionBinding = input.getPolicyBinding();
		Policy selectionPolicy = selectionBinding.getPolicy();
		// Only a policy with the selection-policy id is read; any other policy leaves the sections
		// empty.
		if (selectionPolicy != null && selectionPolicy.getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
			try {
				String startEntityPath = PolicyModelHelper.getPropertyPath(selectionPolicy, "com.ibm.nex.core.models.policy.startEntity");
				// An absent or empty start entity property means nothing has been chosen yet, so
				// no sections are built at all.
				if ((startEntityPath != null) && (!startEntityPath.equals(""))) {
					if (startEntityPath != null) {
						startEntityText.setText(startEntityPath);	
						startEntity = (Entity)ModelUIHelper.getLogicalModelObject(startEntityPath);
						//only allow editing of start entity if not have an access service associated with it
						if (!isAssociatedWithServices()) {
							//disable browse button if other source policies are already bound to the access plan
							List<PolicyBinding>policyBindings = input.getAccessPlan().getSourcePolicyBindings();
							// Editing the start entity stays possible only when no service
							// references the access plan; here any other source policy binding
							// that is neither a selection nor a data store policy also disables
							// browse.
							for (PolicyBinding binding : policyBindings) {
								String policyId = binding.getPolicy().getId();
								if (policyId != null && !policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy") && !policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
									browseButton.setEnabled(false);
								}
							}						
						} else {
							// Services are bound to the access plan, so the start entity is
							// locked.
							browseButton.setEnabled(false);
						}
						
					}
					// The start entity's rows go under its model path; when that path is empty the
					// start rows are skipped, but the related and reference lists are still read.
					String startEntityModelPath = DataAccessPlanHelper.getModelPath(startEntityPath);
					com.ibm.db.models.logical.Package rootPackage = ModelUIHelper.getRootPackage(startEntityModelPath);
					if (!startEntityModelPath.equals("")) {
						//add table entities to the startRelatedMap properly
						List<String> startEntityList = new ArrayList<String>();
						startEntityList.add(startEntityPath);
						// The start entity gets type 0; its own model path never appears in the
						// returned list, so the result is ignored here.
						addStartRelatedTableEntities(rootPackage, startEntityModelPath,startEntityList,0);
					}
					List<String> otherModelPaths = new ArrayList<String>();
					List relatedEntityPathList = PolicyModelHelper.getListPropertyPaths(selectionPolicy, "com.ibm.nex.core.models.policy.relatedEntities");
					if (relatedEntityPathList != null && relatedEntityPathList.size() > 0) {
						// Related entities get type 1; each returned path belongs to another model
						// and needs its own section, and a path is kept once even when it comes
						// from both lists.
						for (String otherPath : addStartRelatedTableEntities(rootPackage, startEntityModelPath, (List<String>) relatedEntityPathList, 1)) {
							if (!otherModelPaths.contains(otherPath)) {
								otherModelPaths.add(otherPath);
							}
						}
					}
					List referenceEntityPathList = PolicyModelHelper.getListPropertyPaths(selectionPolicy, "com.ibm.nex.core.models.policy.referenceEntities");
					if (referenceEntityPathList != null && referenceEntityPathList.size() > 0) {
						// Reference entities get type 2 and add to the same set of other model
						// paths.
						for (String otherPath : addStartRelatedTableEntities(rootPackage, startEntityModelPath, (List<String>) referenceEntityPathList, 2)) {
							if (!otherModelPaths.contains(otherPath)) {
								otherModelPaths.add(otherPath);
							}
						}
					}

					List mappedModelPathList = new ArrayList (otherModelPaths);
					
					// Operators and criteria are applied only after all rows exist, because both
					// methods find rows in startRelatedMap by model path.
					addAttributeOperators(selectionPolicy);

					addSelectionCriterias(selectionPolicy);
  					
					// Shows one section for the start model plus one for each other model path, in
					// the order the paths were first found.
					populateRelatedSection(startEntityModelPath, mappedModelPathList);
				}
			} catch (CoreException e) {
				// A failed property read is logged, and the form keeps whatever was built before
				// the failure.
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(),e);
			}
		}
	}

	/**
	 * loop through entityPaths, get each entity and add it as start/related/reference entity to the startRelatedMap.
	 * @param ldm
	 * @param ldmPath
	 * @param entityPaths
	 * @param entityType
	 * @return the model paths that differ from ldmPath
	 * @throws CoreException
	 */
	private List<String> addStartRelatedTableEntities(com.ibm.db.models.logical.Package ldm,String ldmPath,
														List<String> entityPaths,
														int entityType) throws CoreException {
		// Collects each distinct model path that differs from ldmPath; entities in ldmPath's own
		// model are flagged as sameModel instead.
		List<String> modelPathList = new ArrayList<String>();
		Iterator<String> entityPathIterator = entityPaths.iterator();
		while(entityPathIterator.hasNext()){
			String entityPath = entityPathIterator.next();
			String entityModelPath = DataAccessPlanHelper.getModelPath(entityPath);
			// Paths whose model path comes back empty are skipped entirely.
			if (!entityModelPath.equals("")) {
				boolean sameModel = false;
				// A null ldmPath counts as the same model, and the entity is then resolved by its
				// full path because no package is used.
				if (ldmPath != null && !ldmPath.equals(entityModelPath)) {
					if (!modelPathList.contains(entityModelPath)) {
						modelPathList.add(entityModelPath);
					}
				} else {
					sameModel = true;
				}
				// New rows are appended to any list already stored for the path, so the start,
				// related and reference rows of one model share one list.
				List<StartRelatedTableEntity> entityList = startRelatedMap.get(entityModelPath);
				if (entityList == null) {
					entityList = new ArrayList<StartRelatedTableEntity>();
				}
				Entity entity = null;
				// Entities in the start model are looked up inside the already loaded root
				// package; all others are resolved from their full path.
				if (ldm != null && sameModel){
					entity = (Entity)ServiceModelHelper.getObject(ldm, entityPath);
				}else {
					entity = (Entity)ModelUIHelper.getLogicalModelObject(entityPath);
				}
				// An entity that does not resolve adds no row and leaves that path's map entry
				// untouched.
				if (entity != null) {
					Iterator<Relationship> relationshipIterator = (Iterator<Relationship>)entity.getRelationships().iterator();
					int counter = 0;
					while (relationshipIterator.hasNext()){
						Relationship relationship  = relationshipIterator.next();
						StartRelatedTableEntity t = new StartRelatedTableEntity(entity);
						t.setType(entityType);
						t.setPolicyBInding(selectionBinding);
						// The label names the relationship and its parent entity; for example,
						// relationship ORD_CUST with parent CUSTOMER gives "ORD_CUST(->CUSTOMER)".
						String relatishipString = relationship.getName() + "(->" + relationship.getParentEnd().getEntity().getName()+")";
						t.setRelationship(relatishipString);
						entityList.add(t);
						counter++;
					}
					// An entity without relationships still needs one unlabelled row so that it
					// appears in its section.
					if (counter == 0) {
						StartRelatedTableEntity tableEntity = new StartRelatedTableEntity(entity);
						tableEntity.setType(entityType);
						tableEntity.setPolicyBInding(selectionBinding);
						entityList.add(tableEntity);						
					}
					startRelatedMap.put(entityModelPath, entityList);
				}
			}
		}
		return modelPathList;
	}

	/**
	 * @param selectionPolicy
	 * @throws CoreException
	 */
	private void addAttributeOperators(Policy selectionPolicy)
			throws CoreException {
		// Keys are entity paths and values are the operator that joins that entity's criteria;
		// only "AND" or "OR" changes a row, and any other value leaves its flag as it was.
		EMap<String, String>attributeOperatorsMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy, "com.ibm.nex.core.models.policy.attributeOperatorMap");				
		Set<String> paths = attributeOperatorsMap.keySet(); 
		if (paths.size() > 0){
			Iterator<String> pathIterator = paths.iterator();
			while(pathIterator.hasNext()){
				String path = pathIterator.next();
				String value = attributeOperatorsMap.get(path);
				// The model path selects the list, and the full entity path then selects every row
				// of that entity, one per relationship.
				String modelPath = DataAccessPlanHelper.getModelPath(path);
				if (modelPath != null && path != null) {
					List<StartRelatedTableEntity> tableList = startRelatedMap.get(modelPath);
					if (tableList != null) {
						for (StartRelatedTableEntity tableEntity : tableList) {
							if (ModelUIHelper.getSQLObjectPath(tableEntity.getEntity()).equals(path)) {
								if (value != null && value.equals("AND")) {
									tableEntity.setAndAttributeOperator(true);
								} else if ("OR".equals(value)) {
									tableEntity.setAndAttributeOperator(false);									
								}							
							}
							startRelatedMap.put(modelPath, tableList);
						}						
					}
				}				
			}			
		}
	}

	/**
	 * get all the selectionCriterias from the selectionPolicy, and add the criteria to the proper startRelatedMap.
	 * @param selectionPolicy
	 * @throws CoreException
	 */
	private void addSelectionCriterias(Policy selectionPolicy)
			throws CoreException {
		// Keys are attribute paths and values are the filter expressions stored for those
		// attributes.
		EMap<String, String>attributeOperatorsMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy, "com.ibm.nex.core.models.policy.filterExpressionMap");				
		Set<String> paths = attributeOperatorsMap.keySet(); 
		if (paths.size() > 0){
			Iterator<String> pathIterator = paths.iterator();
			while(pathIterator.hasNext()){
				String path = pathIterator.next();
				String value = attributeOperatorsMap.get(path);
				String modelPath = DataAccessPlanHelper.getModelPath(path);
				// An attribute path that no longer resolves is skipped, so its expression is not
				// shown in the form.
				Attribute attribute = (Attribute)ModelUIHelper.getLogicalModelObject(path);
				if (modelPath != null && attribute != null) {
					List<StartRelatedTableEntity> tableList = startRelatedMap.get(modelPath);
					if (tableList != null) {
						// The attribute's container entity decides which rows receive the
						// criterion.
						EObject entity = containmentService.getContainer(attribute);
						if (entity != null && entity instanceof Entity) {
							for (StartRelatedTableEntity tableEntity : tableList) {
								// Rows are matched by entity name within the model's list, and
								// every matching row, one per relationship, gets its own criteria
								// entry.
								if (tableEntity.getEntity().getName().equals(((Entity)entity).getName())){
									List<EntitySelectionCriteriaEntry>criteriaList = tableEntity.getCriteriaEntry();
									// Removes the quoted attribute name that starts the stored
									// expression and keeps the rest with one leading space; for
									// attribute AGE, a value of the quoted name followed by >5
									// becomes " >5", while the quoted name followed by " > 5"
									// keeps its own space.
									String nameValue = String.format("\"%s\"", attribute.getName());
									if (value.startsWith(nameValue)) {
										value = value.substring(nameValue.length());
										if (!value.startsWith(" ")) {
											value = " " + value;
										}
									}
									EntitySelectionCriteriaEntry criteriaEntry= new EntitySelectionCriteriaEntry(attribute);
									criteriaEntry.setSelectionCriteria(value);
									criteriaList.add(criteriaEntry);
									tableEntity.setCriteriaEntry(criteriaList);							
								}
							}
							startRelatedMap.put(modelPath, tableList);						
						}
					}
				}				
			}			
		}
	}	


	/**
	 * Populate a set of related sections with input table entities
	 * @param startModelPath
	 * @param mappedModelPathList
	 */
	private void populateRelatedSection(String startModelPath, List<String>mappedModelPathList){
		// Sections are only ever added here, never disposed, so the panel can hold more sections
		// than it needs; the extra ones are hidden further down.
		int size = panel.getSectionList().size();
		// One section is needed for the start model plus one per mapped path; with 1 existing
		// section and 2 mapped paths, 3 - 1 = 2 new sections are created, and each new viewer
		// reports its selections to this block.
		if (size < (mappedModelPathList.size())+1) {
			for (int i = 0; i < ((mappedModelPathList.size())+1-size); i++) {
				StartRelatedSectionViewerPair newSection = panel.createNewTableSection();
				newSection.getViewer().addSelectionChangedListener(this);
			}
		}
		panel.setButtonsVisible(true);
		// Re-read after any sections are created so that the indexes below reach the new ones.
		sectionList = panel.getSectionList();
		List<StartRelatedTableEntity> list = startRelatedMap.get(startModelPath);
		Section section = sectionList.get(0).getSection();
		section.setText(startModelPath);
		section.setVisible(true);
		// The start section also receives the page and the binding so it can act on the policy.
		sectionList.get(0).setInputList(list);
		sectionList.get(0).setPage((SelectionPolicyPage)page);
		sectionList.get(0).setSelectionPolicy(selectionBinding);
		section.setExpanded(true);
		for (int i = 0; i < mappedModelPathList.size(); i++){
			String mappedModelPath = mappedModelPathList.get(i);
			// Section i+1 shows mapped path i, and its title is the model path itself;
			// removeEntity reads that title back as the map key.
			section = sectionList.get(i+1).getSection();
			section.setText(mappedModelPath);
			section.setVisible(true);
			List<StartRelatedTableEntity> relatedTableList = startRelatedMap.get(mappedModelPath);
			sectionList.get(i+1).getViewer().setInput(relatedTableList);
			sectionList.get(i+1).setInputList(relatedTableList);
			section.setExpanded(true);
		}
		// Sections beyond those in use stay allocated but hidden.
		for (int v = mappedModelPathList.size()+1; v<sectionList.size();v++){
			sectionList.get(v).getSection().setVisible(false);			
		}
		// Reflowing lets the form resize after sections are shown, hidden or added.
		managedForm.reflow(true);
		//Initial selection of the first item in the main viewer, notifying the table's selection listeners
	    TableItem[] items = sectionList.get(0).getViewer().getTable().getItems();
	    // Selects the first row of the start section and fires an SWT Selection event on its
	    // table, so listeners on table events see it as well and the details part opens for that
	    // row.
	    if (items != null && items.length > 0 ){
	    	TableItem firstItem = items[0];
			sectionList.get(0).getViewer().setSelection( new StructuredSelection( firstItem.getData() ) );
			Event e = new Event();
			e.item = firstItem;
			e.widget = sectionList.get(0).getViewer().getTable();
			e.type = SWT.Selection;
			sectionList.get(0).getViewer().getTable().notifyListeners(SWT.Selection, e);
	    }

	}


	/**
	 * Register the details page provider so that the details section is only displayed for a selected table entity
	 * whose data store supports filters
	 */
	@Override
	protected void registerPages(DetailsPart detailsPart) {
		// Details pages are keyed by the row object itself; a null key means no page is shown.
		detailsPart.setPageProvider(new IDetailsPageProvider() {

			public IDetailsPage getPage(Object key) {
				// Each row key gets a new criteria section.
				if (key != null && key instanceof StartRelatedTableEntity) {
					return (new EntitySelectionCriteriaSection());
				} 
				return null;
			}

			// Returns the row as its own key only when its data store supports filters; otherwise,
			// or after a CoreException, it returns null and the details part stays blank.
			public Object getPageKey(Object object) {
				try {
				if (object instanceof StartRelatedTableEntity) {
					Entity entity = ((StartRelatedTableEntity)object).getEntity();
					com.ibm.db.models.logical.Package schemaPackage = entity.getPackage();
					DataStoreCapabilitiesDescriptor dataStoreCapabilitiesDescriptor = dataStoreCapabilitiesMap.get(schemaPackage);
					// On a cache miss the schema package and then its parents are searched upward
					// until one has a data store; for example, a schema package without a store
					// whose parent has one uses the parent's store type.
					if (dataStoreCapabilitiesDescriptor == null)
					{
						com.ibm.db.models.logical.Package parent = schemaPackage;
						DataStore dataStore = null;
						do
						{
							dataStore = ServiceModelHelper.getDataStore(parent);
							parent = parent.getParent();
						}
						while (dataStore == null && parent != null);
											
						if(  dataStore != null )
						{
							dataStoreCapabilitiesDescriptor = DataAccessPlanUIPlugin.getDefault()
									.getPolicyUIInfo().getDataStoreCapabilities(dataStore.getType());
							if (dataStoreCapabilitiesDescriptor != null) {
								// The descriptor is cached under the entity's own schema package,
								// not the package where the store was found; a missing descriptor
								// is not cached, so the walk repeats on the next lookup.
								dataStoreCapabilitiesMap.put(schemaPackage, dataStoreCapabilitiesDescriptor);
							} else {
								return null;
							}
								
						}else {
							return null;
						}
					}
					if (!dataStoreCapabilitiesDescriptor.isSupportsFilters()) {
						return null;
					}
					return object;
				}
				return null;
				} catch(CoreException e) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(),e);
				}
				return null;
			}

		});
	}


	/**
	 * Routes a button event by its source; the hidden relationship button matches no branch.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		if (e.getSource() == browseButton) {
			browseStartEntity();
		}else if (e.getSource() == removeButton) {
			removeEntity();
		}else if (e.getSource() == addEntityButton) {
			addEntity();
		}

	}

	/**
	 * Plain selection and default selection are handled the same way.
	 */
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	/**
	 * show wizardialog to allow user to browse for start entity for selection policy;
	 * Cancel's all previous selection and re-populate sectionList with a brand new startRelatedMap.
	 */
	private void browseStartEntity() {
		SelectionPolicyEditorInput input = (SelectionPolicyEditorInput)page.getEditor().getEditorInput();
		// The root is built once from the editor's model and kept for later browse and add
		// wizards.
		if (root == null) {
			root = new EntitySelectionWithFilterPageRoot(new Object[] { input.getModel() });
		}
		StartEntitySelectionWizard wizard = new StartEntitySelectionWizard(root);	
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();
		int result = dialog.open();
		// On cancel nothing changes and no listener is notified.
		if (result == dialog.OK){
			startEntity = wizard.getStartEntity();
			//only rebuild the sections if the start entity is attached to a model resource
			if (startEntity.eResource() != null) {
				// Choosing a start entity discards every existing row, including rows from other
				// models, and rebuilds the map from the new entity alone.
				startRelatedMap.clear();
				String startEntityPath = ModelUIHelper.getSQLObjectPath(startEntity);
				// The entity's root package gives the data access model path, which serves as both
				// the map key and the start section's title.
				com.ibm.db.models.logical.Package startPackage = (com.ibm.db.models.logical.Package)containmentService.getRootElement(startEntity);	
				String modelPath = ServiceModelHelper.getDataAccessModelPath(startPackage);
				startEntityText.setText(startEntityPath );

				//build new startRelated maps based on start entity 
				List<Entity> relatedList = new ArrayList<Entity>();
				relatedList.add(startEntity);
				// Gathers the entities reached through parent and child relationships; the start
				// entity is added first and is the only one given type 0.
				DataAccessPlanHelper.populateRelatedEntities(startEntity, relatedList, null, DataAccessPlanHelper.parent | DataAccessPlanHelper.child);
				List<StartRelatedTableEntity> tableEntityList = createStartRelatedTableInputs(startEntity, relatedList);
				startRelatedMap.put(modelPath, tableEntityList);
				// No other models exist yet, so only the start section is shown and every other
				// section is hidden.
				populateRelatedSection(modelPath, new ArrayList<String>());
				
			}

			// bring focus back to the editor of this page
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
			IEditorReference[] editorReferences = workbenchPage.getEditorReferences();
			// The wizard dialog took focus; this loop finds the editor whose site matches this
			// page's site and activates it again.
			for (int r = 0; r < editorReferences.length; r++) {
				IEditorPart ep = editorReferences[r].getEditor(true);
				if (ep.getEditorSite() == page.getEditorSite()) {
					ep.setFocus();
					workbenchPage.activate(ep);
				}
			}
			
			// Listeners are notified even when the chosen entity had no resource and no rows were
			// rebuilt.
			SourcePolicyUpatedListenersManager.DEFAULT.notifyPolicyUpdatedListeners(selectionBinding);
			
		} 
	}

	/**
	 * Add new selected entities 
	 */
	private void addEntity() {
		SelectionPolicyEditorInput input = (SelectionPolicyEditorInput)page.getEditor().getEditorInput();
		if (root == null) {
			root = new EntitySelectionWithFilterPageRoot(new Object[] { input.getModel() });
		}
		
		Entity selectedEntity = null;
		List<String> existingEntites = new ArrayList<String>();
		List<StartRelatedTableEntity>inputs = sectionList.get(0).getInputList();
		for (StartRelatedTableEntity tableEntity: inputs){
			String entityPath = ModelUIHelper.getSQLObjectPath(tableEntity.getEntity());
			if (!existingEntites.contains(entityPath)){
				existingEntites.add(entityPath);
			}
			
		}
		AddEntityWizard wizard = new AddEntityWizard();
		wizard.setWindowTitle(Messages.AddEntityWizard_Title);
		wizard.setRoot(root);
		// The wizard receives the entity path of every row in every model, repeated for entities
		// that appear once per relationship.
		wizard.setExistingEntities(getExistingEntities());
		wizard.setSelectionPolicyBinding(selectionBinding);
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.create();
		int result = dialog.open();
		if (result == dialog.OK){
			AddEntityWizardContext context = wizard.getContext();
			if (context != null) {
				selectedEntity = context.getSelectedEntity();
				if (selectedEntity != null) {
					// The chosen entity is type 2 when it is added as a reference, otherwise 1;
					// after it come either the wizard's reference entities as type 2 or its
					// included related entities as type 1.
					int entityType = context.isAddingAsReferenceEntity() ? 2 : 1;
					addEnityToStartRelatedMap(selectedEntity, entityType);
				} 
				if (context.isAddingAsReferenceEntity()) {
					List<Entity> referenceEntities = context.getReferenceEntites();
					for (Entity referenceEntity : referenceEntities) {
						addEnityToStartRelatedMap(referenceEntity, 2);
					}
				}else {
					List<Entity> relatedEntities = context.getIncludedRelatedEntities();
					if (relatedEntities != null ){
						Iterator<Entity> relIterator = relatedEntities.iterator();
						while(relIterator.hasNext()){
							addEnityToStartRelatedMap(relIterator.next(), 1);
						}
					} 
				}
			}
			// Every map key other than the start entity's model path becomes a mapped section in
			// the map's iteration order, so the order of sections can change after an add.
			String startEntityModelPath = DataAccessPlanHelper.getDataAccessModelPath(startEntity);
			List<String>relatedModels = new ArrayList<String>();
			Iterator<String> keyIterator = startRelatedMap.keySet().iterator();
			while(keyIterator.hasNext()){
				String key = keyIterator.next();
				if (!key.equals(startEntityModelPath)){
					relatedModels.add(key);
				}
			}
			populateRelatedSection(startEntityModelPath, relatedModels);
			
			SourcePolicyUpatedListenersManager.DEFAULT.notifyPolicyUpdatedListeners(selectionBinding);
			
			// When services are bound to the access plan, the user is shown an information message
			// after the add.
			if (isAssociatedWithServices()){
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
						Messages.AddEntityWizard_Title, 
						Messages.SelectStartRelatedEntitiesPanel_AddEntityInformationMessage
				);
			}

		}
	}

	private void removeEntity() {
		// Only sections with a selection act, and each one schedules its own confirmation
		// asynchronously, so the dialog opens after the current event has finished.
		for (StartRelatedSectionViewerPair section : sectionList) {
			if (!section.getViewer().getSelection().isEmpty()) {
				final Viewer viewer = section.getViewer();
				// The section title is the model path, which is used as the startRelatedMap key
				// when the result is stored.
				String selectedModel = section.getSection().getText();				
				final String modelPath = selectedModel;
				IStructuredSelection selection = (IStructuredSelection) section
						.getViewer().getSelection();
				final StartRelatedTableEntity selectedEntity = (StartRelatedTableEntity) selection
				.getFirstElement();

				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						String message = "";
						int selectedEntityType = selectedEntity.getType();
						// Type 2 rows get the reference wording, and all other rows get the
						// ordinary removal wording.
						if (selectedEntityType == 2) {
							message = MessageFormat.format(
									Messages.SelectStartRelatedEntitiesSection_Remove_Reference_DialogText,
									new Object[] { selectedEntity.getEntity()
											.getName() });
						} else {
							message = MessageFormat.format(
									Messages.SelectStartRelatedEntitiesSection_Remove_DialogText,
									new Object[] { selectedEntity.getEntity()
											.getName() });
						}
						MessageBox messageBox = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
						messageBox.setText(Messages.SelectStartRelatedEntitiesSection_Remove_DialogTitle);
						messageBox.setMessage(message);
						if (messageBox.open() == SWT.YES) {
							List<StartRelatedTableEntity> newInputList = new ArrayList<StartRelatedTableEntity>();
							List<StartRelatedTableEntity> inputList = (List<StartRelatedTableEntity>) viewer
							.getInput();		
							// For a reference row the viewer's input list is edited in place: the
							// chosen row is removed, then every other row of the same entity,
							// because an entity is shown once per relationship.
							if (selectedEntityType == 2) {
								newInputList = (List<StartRelatedTableEntity>) viewer
								.getInput();	
							newInputList.remove(selectedEntity);
							String deleteEntityPath = ModelUIHelper.getSQLObjectPath(selectedEntity.getEntity());
							List<StartRelatedTableEntity> duplcatesEntityList = new ArrayList<StartRelatedTableEntity>();
							for(StartRelatedTableEntity entry : newInputList) {
								Entity entity = entry.getEntity();
								if (entity != null && ModelUIHelper.getSQLObjectPath(entity).equals(deleteEntityPath)) {
									duplcatesEntityList.add(entry);
								}				
							}
							if (duplcatesEntityList.size() > 0) {
								newInputList.removeAll(duplcatesEntityList);
							}
							} else {
								// For other rows, the entities related to the start entity are
								// recomputed with the removed entity's path passed as one to
								// ignore.
								List<Entity> relatedEntities = new ArrayList<Entity>();
								List<String> ignoreEntities = new ArrayList<String>();
								ignoreEntities.add(ModelUIHelper.getSQLObjectPath(selectedEntity.getEntity()));
								relatedEntities.add(startEntity);

								DataAccessPlanHelper.populateRelatedEntities(startEntity,
										relatedEntities, ignoreEntities,
										DataAccessPlanHelper.parent | DataAccessPlanHelper.child);
								// A row is kept when its entity is in the recomputed set; start
								// and reference rows are kept even when their entity is not in the
								// set.
								for (StartRelatedTableEntity tableEntry: inputList){
									boolean added = false;
									for (Entity relatedEntity: relatedEntities){
										if (ModelUIHelper.getSQLObjectPath(tableEntry.getEntity()).equals(ModelUIHelper.getSQLObjectPath(relatedEntity))){
											newInputList.add(tableEntry);
											added = true;
											break;
										}
									}
									if (!added ){
										//If didn't get added and it's a start entity or reference entity, add that one
										if (tableEntry.getType() == 0 || tableEntry.getType() == 2){
											newInputList.add(tableEntry);
										}
									}
								}

							}
							// The rebuilt list replaces the map entry and the section's input
							// list, and then the viewer redraws.
							startRelatedMap.put(modelPath, newInputList);
							section.setInputList(newInputList);						
							viewer.refresh();
							
							SourcePolicyUpatedListenersManager.DEFAULT.notifyPolicyUpdatedListeners(selectionBinding);
							
							boolean changed = inputList.size() == newInputList.size();
							if (changed && isAssociatedWithServices()){
								MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
										Messages.SelectStartRelatedEntitiesSection_Remove_DialogTitle, 
										Messages.SelectStartRelatedEntitiesPanel_RemoveEntityInformationMessage
								);
							}
						}
					}
				});			
			}
		}
	}

	public Entity getStartEntity() {
		return startEntity;
	}

	/**
	 * Returns the live map rather than a copy, so callers see the rows this block edits and any
	 * change they make reaches it.
	 */
	public Map getStartRelatedEntityListMap() {
		return startRelatedMap;
	}

	/**
	 * Create StartRelated TableEntity List Map from an entitylist
	 * 
	 * @param theStartEntity
	 * @param relatedList
	 * @return
	 */
	private List<StartRelatedTableEntity>  createStartRelatedTableInputs(Entity theStartEntity, List<Entity> relatedList) {
		// Only the plain row carries the policy binding; the per-relationship rows receive just
		// the type and the label.
		List<StartRelatedTableEntity> tableEntityList = new ArrayList<StartRelatedTableEntity>();
		for (int i = 0; i < relatedList.size(); i++) {
			StartRelatedTableEntity tableEntity = new StartRelatedTableEntity(relatedList.get(i));
			tableEntity.setPolicyBInding(selectionBinding);
			// The comparison is by identity, so only the exact start entity object gets type 0.
			if (relatedList.get(i) == theStartEntity) {
				tableEntity.setType(0);
			} else {
				tableEntity.setType(1);
			}
			// Null entries in the list produce no row.
			if (relatedList.get(i) != null) {
				Iterator<Relationship> relationshipIterator = (Iterator<Relationship>)relatedList.get(i).getRelationships().iterator();
				int counter = 0;
				while (relationshipIterator.hasNext()){
					Relationship relationship  = relationshipIterator.next();
					StartRelatedTableEntity t = new StartRelatedTableEntity(relatedList.get(i));
					t.setType(tableEntity.getType());
					String relatishipString = relationship.getName() + "(->" + relationship.getParentEnd().getEntity().getName()+")";
					t.setRelationship(relatishipString);
					tableEntityList.add(t);
					counter++;
				}
				if (counter == 0) {
					tableEntityList.add(tableEntity);
				}				
			}
		}
		return tableEntityList;
	}

	/**
	 * update the details part for the corresponding selected entity.
	 * @param event a selection changed event
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		//remove selection in the other
		sectionList = panel.getSectionList();
		if (sectionList != null && sectionList.size() > 0) {
			if (event.getSource() instanceof TableViewer){
				TableViewer sourceTableViewer = (TableViewer)event.getSource();
				// Clears the selection in every other table, so removeEntity finds a selection in
				// only one section.
				for (StartRelatedSectionViewerPair sectionViewer : sectionList) {
					if (sectionViewer.getViewer() != sourceTableViewer && !sectionViewer.getViewer().getSelection().isEmpty()) {
						sectionViewer.getViewer().getTable().deselectAll();
					}
				}
				IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
				if (selection.getFirstElement() instanceof StartRelatedTableEntity) {
					StartRelatedTableEntity selectedEntity = (StartRelatedTableEntity) selection
					.getFirstElement();
					// Start rows cannot be removed; a row of any other type enables the button.
					if (selectedEntity.getType() == 0){
						removeButton.setEnabled(false);						
					} else {
						removeButton.setEnabled(true);
					}
				}
			}
			// Forwards the selection to the managed form so the details part shows the page for
			// the chosen row.
			managedForm.fireSelectionChanged(panel.getSectionPart(), event.getSelection());
		}

	}
	
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
		 	
	}
	
	/**
	 * True when the access plan's service reference lists at least one reference; a missing
	 * service reference counts as not associated.
	 */
	private boolean isAssociatedWithServices(){
	 	SelectionPolicyEditorInput editorInput = (SelectionPolicyEditorInput) ((SelectionPolicyPage)page).getEditorInput();
	 	DataAccessPlan  accessPlan =editorInput.getAccessPlan();
	 	NamedReference serviceReference = ServiceModelHelper.getServiceReference(accessPlan);
	 	if (serviceReference!=null && serviceReference.getReferences().size()>0){
	 		return true;
	 	} 
	 	return false;	
	}
	
	/**
	 * Flattens all rows into one list of paths; an entity with several relationships appears once
	 * for each of its rows.
	 */
	private List<String>getExistingEntities(){
		List<String> existingEntites = new ArrayList<String>(); 
		if (startRelatedMap != null){
			Iterator<String> keys = startRelatedMap.keySet().iterator();
			while(keys.hasNext()){
				String key = keys.next();
				List<StartRelatedTableEntity> startRelatedList = startRelatedMap.get(key);
				Iterator<StartRelatedTableEntity> tableEntityIterator = startRelatedList.iterator();
				while (tableEntityIterator.hasNext()) {
					StartRelatedTableEntity tableEntity = tableEntityIterator.next();
					String tableEntityPath = ModelUIHelper.getSQLObjectPath(tableEntity.getEntity());
					existingEntites.add(tableEntityPath);	
				}
			}
			
		}
		return existingEntites;
	}
	
	/**
	 * Appends rows under the entity's own data access model path and creates the list when the
	 * path is new, adding one row per relationship or one plain row when there are none; these
	 * rows carry a type and a label but no policy binding.
	 */
	private void addEnityToStartRelatedMap(Entity entity, int type) {
	
		String entityModelPath = DataAccessPlanHelper.getDataAccessModelPath(entity);
		List<StartRelatedTableEntity> entityList = null;
		if (startRelatedMap.containsKey(entityModelPath)) {
			entityList = startRelatedMap.get(entityModelPath);
		} else {
			entityList = new ArrayList<StartRelatedTableEntity>();
		}
		Iterator <Relationship> relationshipIterator = entity.getRelationships().iterator();
		int counter = 0;
		while(relationshipIterator.hasNext()) {
			Relationship relationship = relationshipIterator.next();
			StartRelatedTableEntity tableEntity = new StartRelatedTableEntity(entity);
			tableEntity.setType(type);
			String relatishipString = relationship.getName() + "(->" + relationship.getParentEnd().getEntity().getName()+")";
			tableEntity.setRelationship(relatishipString);
			entityList.add(tableEntity);	
			counter ++;
		}
		if(counter == 0) {
			StartRelatedTableEntity tableEntity = new StartRelatedTableEntity(entity);
			tableEntity.setType(type);
			entityList.add(tableEntity);						
		}
		startRelatedMap.put(entityModelPath, entityList);	
		
	}

}
