/*
 * Implements an editor section with two tabs: a checkbox tree of the start, related and reference
 * entities of a selection policy, and two tables of the relationships between those entities.
 * Buttons, check changes, filter text and wizards edit the shared selection context's entity map
 * and tree. After such an edit, populateRelationshipNodes rebuilds the relationship map and list
 * from that map, and updateTraversedNodes recomputes which entities and relationships are reached
 * from the start entity before the viewers refresh. updateDap writes the result into the data
 * access plan's selection policy, and runUpdateDapCommand runs it through the command manager.
 * Other listeners hear of changes through the selection policy event publisher, and the section
 * itself subscribes to a criteria topic so changed entity rows are redrawn.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.dap.ui.SelectionPolicyEvent;
import com.ibm.nex.datatools.dap.ui.wizards.ChangeStartEntityWizard;
import com.ibm.nex.datatools.dap.ui.wizards.StartRelatedEntitiesSelectionContext;
import com.ibm.nex.datatools.dap.ui.wizards.StartRelatedEntitiesSelectionContextImpl;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeRoot;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizard;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.internal.misc.StringMatcher;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * The <code>StartRelatedSection</code> is the section used to pick and define
 * the start entity, related entities and reference entities of the selection
 * policy.
 */
public class StartRelatedSection extends AbstractBaseSection implements
		SelectionListener, ModifyListener, EventHandler, FocusListener {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param accessPlanEditorContext
	 * @param parent
	 * @param managedForm
	 * @param style
	 * @param selectionContxt
	 */
	public StartRelatedSection(EditorFormContext accessPlanEditorContext,
			Composite parent, IManagedForm managedForm, int style,
			SelectionSectionContext selectionContxt) {
		super(accessPlanEditorContext, parent, managedForm, style);
		this.selectionContext = selectionContxt;
		// The editor input is cast to the data access plan input because addEntity later reads its
		// model as the root of the add-entity wizard.
		input = (DataAccessPlanFormEditorInput) accessPlanEditorContext
				.getEditor().getEditorInput();
		// init runs after selectionContext is assigned, because it installs the name filter and
		// tree input only when a context is present.
		init();
	}
	
	private StartRelatedSectionPanel panel;

	/**
	 * Shared with the rest of the editor: it holds the entity tree root, the path-to-entity-node
	 * map, the schema map, the start entity node, the ignored relationship paths and the data
	 * access plan that this section reads and rewrites.
	 */
	private SelectionSectionContext selectionContext;
	
	/**
	 * Relationship nodes keyed by the relationship's SQL object path, so a relationship found from
	 * both of its entities still yields one node; populateRelationshipNodes rebuilds it and
	 * removals edit it together with relationshipList.
	 */
	private Map<String, StartRelatedSectionRelationshipTableNode> relationshipMap;

	private DataAccessPlanFormEditorInput input;

	/**
	 * Holds the values of relationshipMap in list form; this same list object is the input of both
	 * relationship tables, so it is cleared and refilled in place rather than replaced.
	 */
	private List<StartRelatedSectionRelationshipTableNode> relationshipList;

	private CheckboxTreeViewer startRelatedEntitiesTreeViewer;

	private StartRelatedTableTreeContentProvider entitiesTreeViewerContentProvider;

	private Button checkAllButton;

	private Button uncheckAllButton;

	private Button changeToRalatedButton;

	private Button changeToReferenceButton;

	private Button addEntityButton;

	private Button changeStartEntityButton;

	private Button removeButton;

	private Text entityNameFilterTxt;

	/**
	 * Relationship table whose checked rows are the ignored relationships;
	 * refreshRelationshipTableTree re-applies those checks from each node's ignore flag.
	 */
	private CheckboxTableViewer relationshipViewer;

	/**
	 * Table showing reference relationships and relationships that are neither ignored nor
	 * traversed, as chosen by UnTraversedViewerFilter.
	 */
	private TableViewer untraversedViewer;

	/**
	 * Check button that switches RelationshipViewerFilter between showing only traversed
	 * relationships and showing ignored or traversed ones.
	 */
	private Button showOnlySelected;

	private Text relationshipNameFilterTxt;

	private RelationshipViewerFilter selectionFilter;

	private NameFilter entityNameFilter;

	/**
	 * Tab indexes in the panel's tab folder; the tab listener compares the selection index with
	 * these two values to choose which viewers to refresh.
	 */
	public static final int START_RELATED_ENTITES_TAB_INDEX = 0;
	
	public static final int START_RELATED_RELATIONSHIP_TAB_INDEX = 1;
	
	/**
	 * Shared command manager that runUpdateDapCommand uses to run updateDap as a command.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Registration returned for the criteria event handler, kept so dispose can unregister it.
	 */
	private ServiceRegistration handlerRegistration;

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#
	 * createSectionControl()
	 */
	protected void createSectionControl() {
		// The panel builds the widgets; the two create methods below only fetch them and attach
		// providers, filters and listeners, so panel must be set first.
		panel = new StartRelatedSectionPanel(getManagedForm(), getSection());
		
		createEntityTabControl();
		createRelationshipTabControl();
		
		//need to refresh after the tab folder is selected
		panel.getTabFolder().addSelectionListener(new SelectionListener(){
			// A default selection on the tab folder is handled the same way as a normal selection.
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// Only events from the tab folder itself refresh anything; index 0 refreshes the
				// entity tree and its buttons, index 1 the relationship tables, so a tab shows
				// data changed while it was hidden.
				if (e.getSource() == panel.getTabFolder()) {
					int selectedTabIndex = panel.getTabFolder()
							.getSelectionIndex();
					if (selectedTabIndex == START_RELATED_ENTITES_TAB_INDEX) {
						refreshEntitiesTreeViewer();
					}
					else if (selectedTabIndex == START_RELATED_RELATIONSHIP_TAB_INDEX) {
						refreshRelationshipTableTree();
					}
				}
			}
		});
		
		// The handler subscribes to this one criteria topic, and handleEvent compares the incoming
		// topic with the same string, so the two must stay identical.
		List<String> topics = new ArrayList<String>();
		topics.add("com/ibm/nex/policy/selection/entity/Criteria"); //$NON-NLS-1$
		this.handlerRegistration = DAPUIPlugin.getDefault()
				.registerEventHandler(this, topics, null);
	}

	/**
	 * Create the start, related and reference entities tab folder.
	 */
	private void createEntityTabControl() {
		// Without a panel nothing is wired and the widget fields stay null.
		if (panel != null) {
			startRelatedEntitiesTreeViewer = panel.getStartEntitiesTree();
			// The content provider is created once and reused; setTreeNodeAndChildrenChecked and
			// focusGained call it directly to walk a node's children.
			if (entitiesTreeViewerContentProvider == null) {
				entitiesTreeViewerContentProvider = new StartRelatedTableTreeContentProvider();
			}
			startRelatedEntitiesTreeViewer
					.setContentProvider(entitiesTreeViewerContentProvider);
			startRelatedEntitiesTreeViewer
					.setLabelProvider(new StartRelatedTableTreeLabelProvider());
			startRelatedEntitiesTreeViewer
					.setSorter(new StartRelatedEntityTableTreeSorter());

			// Typing in this text reaches modifyText, which updates the entity NameFilter and
			// re-applies it.
			entityNameFilterTxt = panel.getFilterText();
			entityNameFilterTxt.addModifyListener(this);

			changeStartEntityButton = panel.getBrowseButton();
			checkAllButton = panel.getCheckAllButton();
			uncheckAllButton = panel.getUncheckAllButton();
			changeToRalatedButton = panel.getChangeToRalatedButton();
			changeToReferenceButton = panel.getChangeToReferenceButton();
			addEntityButton = panel.getAddEntityButton();
			removeButton = panel.getRemoveButton();

			// All seven buttons share this section as listener; widgetSelected tells them apart by
			// comparing the event source.
			changeStartEntityButton.addSelectionListener(this);
			checkAllButton.addSelectionListener(this);
			uncheckAllButton.addSelectionListener(this);
			changeToRalatedButton.addSelectionListener(this);
			changeToReferenceButton.addSelectionListener(this);
			addEntityButton.addSelectionListener(this);
			removeButton.addSelectionListener(this);

			startRelatedEntitiesTreeViewer
					.addCheckStateListener(new ICheckStateListener() {
						public void checkStateChanged(CheckStateChangedEvent event) {
							event.getCheckable();
							Object node = event.getElement();
							// A check change is applied to the node's whole subtree, then the
							// buttons are re-evaluated against the new checked set; e.g. checking
							// a schema node checks every entity under it and can enable
							// change-to-reference and remove.
							if (node != null) {
								setTreeNodeAndChildrenChecked(node, event
										.getChecked());
								updateEntitiesTabButtonsState();
							}
						}
					});

			// When the tree gains focus, focusGained selects its first top-level node.
			startRelatedEntitiesTreeViewer.getControl().addFocusListener(this);
		}
	}

	/**
	 * Create the relationship tab folder.
	 */
	private void createRelationshipTabControl() {
		// Both relationship tables are set up only when the panel supplies them.
		if (panel != null) {
			relationshipViewer = panel.getRelationshipViewer();
			untraversedViewer = panel.getUnTraversedViewer();
			if (relationshipViewer != null && untraversedViewer != null) {
				// The filter starts in the mode that shows ignored or traversed relationships; the
				// show-only-selected button switches it later.
				selectionFilter = new RelationshipViewerFilter(false);
				ViewerFilter[] filters = { selectionFilter };

				relationshipViewer.setContentProvider(new ArrayContentProvider());
				relationshipViewer.setFilters(filters);

				TableViewerColumn[] relationshipColumns = panel
						.getRelationshipViewerColumns();
				// Each column gets its own label provider built from the selection context.
				if (relationshipColumns != null) {
					for (TableViewerColumn column : relationshipColumns) {
						column
								.setLabelProvider(new StartRelatedSectionRelationshipLabelProvider(
										selectionContext));
					}
				}

				// The input is the shared relationshipList, so later refills appear after a
				// refresh without a new setInput.
				relationshipViewer.setInput(relationshipList);
				relationshipViewer
						.addCheckStateListener(new ICheckStateListener() {

							public void checkStateChanged(
									CheckStateChangedEvent event) {
								Object node = event.getElement();
								// Checking a relationship marks it ignored, and an ignored
								// relationship is made untraversed at once; the call to
								// updateTraversedNodes that follows then recomputes traversal for
								// every entity and relationship with this one excluded.
								if (node instanceof StartRelatedSectionRelationshipTableNode) {
									StartRelatedSectionRelationshipTableNode relNode = (StartRelatedSectionRelationshipTableNode) node;
									relNode.setIgnore(event.getChecked());
									if (relNode.isIgnore()) {
										relNode.setTraversed(false);
									}
									markDirty();

									// update untraversed nodes
									updateTraversedNodes();
								}
							}
						});
			}

			// The relationship filter text also reaches modifyText, which updates the name filter
			// held inside selectionFilter.
			relationshipNameFilterTxt = panel.getRelationTab_filterText();
			relationshipNameFilterTxt.addModifyListener(this);
			showOnlySelected = panel.getRelationTab_showAllButton();
			showOnlySelected.addSelectionListener(this);

			untraversedViewer
					.setContentProvider(new ArrayContentProvider());

			// The untraversed table shares relationshipList with the relationship table but shows
			// a different subset through its own filter.
			UnTraversedViewerFilter untraversedFilter = new UnTraversedViewerFilter();
			untraversedViewer.setFilters(new ViewerFilter[] { untraversedFilter });

			TableViewerColumn[] untraversedColumns = panel
					.getUnTraversedViewerColumns();
			if (untraversedColumns != null) {
				for (TableViewerColumn column : untraversedColumns) {
					column
							.setLabelProvider(new StartRelatedSectionRelationshipLabelProvider(
									selectionContext));
				}
			}
			
			untraversedViewer.setInput(relationshipList);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#getDescription
	 * ()
	 */
	protected String getDescription() {
		// This section shows no description text.
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#getTitle()
	 */
	protected String getTitle() {
		return Messages.SelectionSection_StartRelatedTitle;
	}

	public void refresh() {
		// The dirty flag is read before the base refresh and set again after it, so a section that
		// was dirty before refreshing is still dirty afterwards whatever the base refresh does to
		// the flag.
		boolean dirty = isDirty();
		super.refresh();
		if (dirty) {
			markDirty();
		}
	}

	/**
	 * Update the start related editor page.
	 */
	public void update() {		
		// Refreshes both tabs regardless of which one is currently showing.
		refreshEntitiesTreeViewer();
		refreshRelationshipTableTree();
	}

	/**
	 * Initialize the lists and map data structure of this section.
	 */
	public void init() {
		// The existing map and list are cleared in place rather than replaced, which keeps the
		// relationship viewers bound to the same list object.
		if (relationshipMap == null) {
			relationshipMap = new HashMap<String, StartRelatedSectionRelationshipTableNode>();
		} else {
			relationshipMap.clear();
		}

		if (relationshipList == null) {
			relationshipList = new ArrayList<StartRelatedSectionRelationshipTableNode>();
		} else {
			relationshipList.clear();
		}
		
		// A new NameFilter resets the entity filter to match every name, and the tree input is the
		// context's root, so the tree shows whatever the context currently holds.
		if (startRelatedEntitiesTreeViewer != null && selectionContext != null) {
			entityNameFilter = new NameFilter();
			startRelatedEntitiesTreeViewer
					.setFilters(new ViewerFilter[] { entityNameFilter });
			startRelatedEntitiesTreeViewer.setInput(selectionContext
					.getTreeRoot());
		}
	}

	/**
	 * Build the data structure used by this section.
	 */
	public void buildTreeInput() {
		// The order matters: relationships are built from the entity map, traversal is computed
		// from those relationships, and only then are the viewers refreshed.
		init();

		// With no context or no tree root the section stays empty after init.
		if (selectionContext != null && selectionContext.getTreeRoot() != null) {
			populateRelationshipNodes();
			
			updateTraversedNodes();
			
			refreshEntitiesTreeViewer();
			refreshRelationshipTableTree();
		}
	}
	
	/**
	 * Set up the relationship list and relationship map based on the start
	 * related entity tree nodes
	 */
	@SuppressWarnings("unchecked")
	private void populateRelationshipNodes() {
		// Relationships are found through each entity's own relationships, keeping those whose
		// parent-end entity is also in the entity map; e.g. if entity A holds a relationship whose
		// parent is B and both are in the map, one node is stored under that relationship's path
		// and both entity nodes are flagged as having a relationship.
		relationshipMap.clear();
		relationshipList.clear();

		List<StartRelatedTableTreeEntityNode> entityNodes = new ArrayList<StartRelatedTableTreeEntityNode>();
		entityNodes.addAll(selectionContext.getEntityMap().values());
		for (StartRelatedTableTreeEntityNode entityNode : entityNodes) {
			if (entityNode.getEntity() != null) {
				List<Relationship> relationships = entityNode.getEntity()
						.getRelationships();
				for (Relationship rel : relationships) {
					if (rel.getParentEnd() != null) {
						Entity parentEntity = rel.getParentEnd().getEntity();
						if (parentEntity != null) {
							String entityPath = ModelUIHelper
									.getSQLObjectPath(parentEntity);
							StartRelatedTableTreeEntityNode parentNode = selectionContext
									.getEntityMap().get(entityPath);
							if (parentNode != null) {
								String relationshipPath = ModelUIHelper
										.getSQLObjectPath(rel);
								StartRelatedSectionRelationshipTableNode relNode = new StartRelatedSectionRelationshipTableNode(
										rel);
								// A relationship with a type 2 (reference) entity at either end is
								// flagged as a reference relationship.
								if (entityNode.getType() == 2
										|| parentNode.getType() == 2) {
									relNode.setReference(true);
								}

								// The ignore flag is restored from the context's list of ignored
								// relationship paths, which is how it survives a rebuild.
								if (selectionContext
										.getIngoreRelationshipsPath().contains(
												relationshipPath)) {
									relNode.setIgnore(true);
								}

								// Keyed by path, so meeting the same relationship again replaces
								// the earlier node instead of adding a second one.
								relationshipMap.put(relationshipPath, relNode);

								entityNode.setRelationship(true);
								parentNode.setRelationship(true);
							}
						}
					}
				}
			}
		}

		// The list follows the HashMap's iteration order, not the order of the model.
		relationshipList.addAll(relationshipMap.values());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Dispatches on the event source; every branch that edits entities marks the section dirty,
	 * while the show-only-selected toggle only changes what the relationship table shows.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == checkAllButton) {
			setTreeNodeAndChildrenChecked(selectionContext.getTreeRoot(), true);
			updateEntitiesTabButtonsState();
		} else if (e.getSource() == uncheckAllButton) {
			setTreeNodeAndChildrenChecked(selectionContext.getTreeRoot(), false);
			updateEntitiesTabButtonsState();
		} else if (e.getSource() == removeButton) {
			// Removal runs only after the user confirms; removeStart is false so start entities
			// among the checked nodes are kept, and a removal event is fired.
			if (MessageDialog
					.openConfirm(
							removeButton.getShell(),
							Messages.SelectionSection_EntitiesTab_Remove_DialogTitle,
							Messages.SelectionSection_EntitiesTab_Remove_DialogText) == true) {
				removeCheckedNodes(startRelatedEntitiesTreeViewer
						.getCheckedElements(), false, true);
				refreshEntitiesTreeViewer();
				setDirty(true);
			}
		} else if (e.getSource() == changeToReferenceButton) {
			// Type 2 marks reference entities; changeCheckedNodesType skips start nodes and nodes
			// that already have that type.
			changeCheckedNodesType(startRelatedEntitiesTreeViewer
					.getCheckedElements(), 2);
			setDirty(true);
		} else if (e.getSource() == changeStartEntityButton) {
			// Changing the start entity can replace the whole entity set, so traversal is
			// recomputed afterwards.
			changeSelectionEntities();
			updateTraversedNodes();
			setDirty(true);
		} else if (e.getSource() == addEntityButton) {
			addEntity();
			setDirty(true);
		} else if (e.getSource() == changeToRalatedButton) {
			changeCheckedNodesType(startRelatedEntitiesTreeViewer
					.getCheckedElements(), 1);
			setDirty(true);
		} else if (e.getSource() == showOnlySelected) {
			// The filter keeps its name pattern; resetting the filters and the input makes the
			// viewer run it again in the new mode.
			selectionFilter.setShowSelectedOnly(showOnlySelected.getSelection());
			ViewerFilter[] filters = { selectionFilter };

			relationshipViewer.setFilters(filters);
			relationshipViewer.setInput(relationshipList);
			
			refreshRelationshipTableTree();
		}
	}

	/**
	 * Launch the wizard to add new entities to the selection policy.
	 */
	private void addEntity() {
		// The wizard is rooted at the plan's model and is given the paths of the entities already
		// in the tree, collected without duplicates.
		EntitySelectionWithFilterPageRoot pageRoot = new EntitySelectionWithFilterPageRoot(
				new Object[] { input.getModel() });

		List<String> existingEntites = new ArrayList<String>();
		List<StartRelatedTableTreeEntityNode> inputs = getAllChildren(selectionContext.getTreeRoot());
		for (StartRelatedTableTreeEntityNode tableEntity: inputs) {
			String entityPath = ModelUIHelper.getSQLObjectPath(tableEntity.getEntity());
			if (!existingEntites.contains(entityPath)) {
				existingEntites.add(entityPath);
			}
		}

		AddEntityWizard wizard = new AddEntityWizard();
		wizard.setWindowTitle(com.ibm.nex.datatools.policy.ui.utils.Messages.AddEntityWizard_Title);
		wizard.setRoot(pageRoot);
		wizard.setExistingEntities(existingEntites);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
		dialog.create();
		int result = dialog.open();

		// Only an OK result with a context adds anything; cancelling leaves the section unchanged.
		if (result == IDialogConstants.OK_ID) {
			AddEntityWizardContext context = wizard.getContext();
			
			if (context != null) {
				List<Entity> newEntities = new ArrayList<Entity>();
				List<String> newEntitiesPath = new ArrayList<String>();
				if (context.getSelectedEntity() != null) {
					newEntities.add(context.getSelectedEntity());
				}
				// All entities added in one run get the same type: 2 with the reference entities
				// list when adding as reference, otherwise 1 with the included related entities;
				// the selected entity is added in either case.
				int entityType = context.isAddingAsReferenceEntity() ? 2 : 1;
				if (!context.isAddingAsReferenceEntity()) {
					List<Entity> relatedEntities = context
							.getIncludedRelatedEntities();
					if (relatedEntities != null) {
						newEntities.addAll(relatedEntities);
					}
				} else {
					List<Entity> referenceEntities = context
							.getReferenceEntites();
					if (referenceEntities != null) {
						newEntities.addAll(referenceEntities);
					}
				}
				
				// Each new entity gets a node created by the context and registered under its
				// path.
				for (Entity newEntity : newEntities) {
					String entityPath = ModelUIHelper.getSQLObjectPath(newEntity);
					
					StartRelatedTableTreeEntityNode entityNode = selectionContext.createEntityNode(newEntity, entityType);
					selectionContext.addEntityNode(entityPath, entityNode);
					
					newEntitiesPath.add(entityPath);
				}
				// Ignored paths are saved from the current nodes before populateRelationshipNodes
				// rebuilds them, because the rebuild restores ignore flags only from that context
				// list.
				updateIgnoreRelationshipList();
				populateRelationshipNodes();
				
				updateTraversedNodes();

				this.refreshEntitiesTreeViewer();
				// The plan is updated before the entities-added event is fired, so listeners see
				// the updated plan.
				this.runUpdateDapCommand();
				
				DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher()
					.fireEntitiesAddedEvent(selectionContext.getDataAccessPlan(),
							newEntitiesPath);
			}
		}
	}

	/**
	 * Enable or disable the "check all", "uncheck all", "change to reference",
	 * "change to related", "remove" buttons based on the tree content and the
	 * checked elements of the tree viewer.
	 */
	private void updateEntitiesTabButtonsState() {
		// With an empty tree only check all and uncheck all are disabled; the other buttons keep
		// their previous state in that case.
		if (startRelatedEntitiesTreeViewer != null && selectionContext != null) {
			if (selectionContext.getTreeRoot() != null
					&& selectionContext.getTreeRoot().getChildren().size() == 0) {
				checkAllButton.setEnabled(false);
				uncheckAllButton.setEnabled(false);
			} else {
				Object[] checkedElements = startRelatedEntitiesTreeViewer
						.getCheckedElements();

				// The three type-dependent buttons start disabled and are enabled by what is
				// checked: any type 1 node, checked directly or under a checked schema node,
				// enables change-to-reference and remove; a checked type 2 node enables remove,
				// and also change-to-related when canChangeToRelated allows it.
				changeToRalatedButton.setEnabled(false);
				changeToReferenceButton.setEnabled(false);
				removeButton.setEnabled(false);

				if (checkedElements != null && checkedElements.length > 0) {
					if (containNodeForType(checkedElements, 1)) {
						changeToReferenceButton.setEnabled(true);
						removeButton.setEnabled(true);
					}

					for (Object element : checkedElements) {
						if (element instanceof StartRelatedTableTreeEntityNode) {
							StartRelatedTableTreeEntityNode entityNode = (StartRelatedTableTreeEntityNode) element;
							if (entityNode.getType() == 2) {
								removeButton.setEnabled(true);
								if (canChangeToRelated(entityNode)) {
									changeToRalatedButton.setEnabled(true);
									// The loop stops at the first reference node that can become
									// related, since all three buttons are then settled.
									break;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Check the nodes' type of the input node list equal to the input type.
	 * 
	 * @param nodeList
	 * @param type
	 * @return
	 */
	private boolean containNodeForType(Object[] nodeList, int type) {
		// Null input gives false; schema nodes are searched through their whole subtree, so a
		// checked schema node counts when any entity below it has the type.
		if (nodeList == null) {
			return false;
		}

		for (Object node : nodeList) {
			if (node instanceof StartRelatedTableTreeSchemaNode) {
				if (containNodeForType((StartRelatedTableTreeSchemaNode) node,
						type)) {
					return true;
				}
			} else if (node instanceof StartRelatedTableTreeEntityNode
					&& ((StartRelatedTableTreeEntityNode) node).getType() == type) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Check to see if the input parent node nest tree contains node with the
	 * input type.
	 * 
	 * @param node
	 * @param type
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private boolean containNodeForType(StartRelatedTableTreeSchemaNode node,
			int type) {
		if (node == null) {
			return false;
		}
		// Recurses through nested schema nodes and returns true at the first entity of the
		// requested type.
		List<StartRelatedTableTreeNode> children = node.getChildren();
		for (StartRelatedTableTreeNode child : children) {
			if (child instanceof StartRelatedTableTreeSchemaNode) {
				if (containNodeForType((StartRelatedTableTreeSchemaNode) child,
						type)) {
					return true;
				}
			} else if (child instanceof StartRelatedTableTreeEntityNode) {
				if (((StartRelatedTableTreeEntityNode) child).getType() == type) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Removes the given entity nodes from the tree, from the context's entity map and from the
	 * relationship map and list, then cleans up schema nodes left empty. Start nodes (type 0) are
	 * skipped unless removeStart is true. Parents of removed items are collected and passed to a
	 * recursive call, so a schema node whose last entity was removed is itself removed on the next
	 * pass, and so on upward; a schema node that still has children stays.
	 */
	@SuppressWarnings("unchecked")
	private void removeCheckedNodes(Object[] elements, boolean removeStart, boolean fireRemoveEvent) {
		// Null or empty input ends the recursion.
		if (elements == null || elements.length == 0) {
			return;
		}

		List<StartRelatedTableTreeNode> schemaNodes = new ArrayList<StartRelatedTableTreeNode>();
		List<String> removedEntities = new ArrayList<String>();
		for (Object element : elements) {
			if (element instanceof StartRelatedTableTreeEntityNode) {
				StartRelatedTableTreeEntityNode entityNode = (StartRelatedTableTreeEntityNode) element;
				if (entityNode.getType() == 0
						&& !removeStart) {
					continue;
				}
				StartRelatedTableTreeNode parent = entityNode.getParent();
				if (parent != null) {
					if (!schemaNodes.contains(parent)) {
						schemaNodes.add(parent);
					}
					
					parent.removeChild(entityNode);
				}
				
				Entity entity = entityNode.getEntity();
				if (entity != null) {
					String entityPath = ModelUIHelper.getSQLObjectPath(entity);
					selectionContext.removeEnityNode(entityPath);
					removedEntities.add(entityPath);

					// Relationships pointing at the entity and the entity's own relationships are
					// both dropped from the relationship map and list, so no relationship node
					// keeps a removed entity at either end.
					List<Relationship> relationships = new ArrayList<Relationship>();
					relationships.addAll(entity.getReferencingRelationships());
					relationships.addAll(entity.getRelationships());

					for (Relationship rel : relationships) {
						String relationshipPath = ModelUIHelper
								.getSQLObjectPath(rel);

						StartRelatedSectionRelationshipTableNode relationshipNode = relationshipMap
								.get(relationshipPath);

						if (relationshipNode != null) {
							relationshipList.remove(relationshipNode);
							relationshipMap.remove(relationshipPath);
						}
					}
				}
			} else if (element instanceof StartRelatedTableTreeSchemaNode) {
				StartRelatedTableTreeNode parent = ((StartRelatedTableTreeSchemaNode) element)
						.getParent();
				if (parent != null) {
					if (!schemaNodes.contains(parent)) {
						schemaNodes.add(parent);
					}
					// Only an empty schema node is removed, together with its schema map entry
					// keyed by package path.
					if (((StartRelatedTableTreeSchemaNode) element).getChildren().size() == 0) {
						String sechmaPath = ModelUIHelper
								.getPackageObjectPath(((StartRelatedTableTreeSchemaNode) element)
										.getSchema());
						selectionContext.getSchemaMap().remove(sechmaPath);
						parent.removeChild((StartRelatedTableTreeSchemaNode) element);
					}
				}
			}
		}

		// Traversal, the plan update and the optional event run once per call, and only when some
		// entity was removed in this call.
		if (removedEntities.size() > 0) {
			updateTraversedNodes();
			runUpdateDapCommand();
			if (fireRemoveEvent) {
				DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher()
						.fireEntitiesRemovedEvent(
								selectionContext.getDataAccessPlan(),
								removedEntities);
			}
		}

		if (schemaNodes.size() > 0) {
			removeCheckedNodes(schemaNodes.toArray(), removeStart, fireRemoveEvent);
		}
	}

	/**
	 * Selects the first child of the tree root as the content provider returns it; an empty tree
	 * is left without a selection.
	 */
	public void focusGained(FocusEvent e) {
		if (entitiesTreeViewerContentProvider != null) {
			Object[] children = entitiesTreeViewerContentProvider.
					getChildren(selectionContext.getTreeRoot());
			if (children != null && children.length > 0) {
				// select first tree node
				startRelatedEntitiesTreeViewer
						.setSelection(new StructuredSelection(children[0]));
			}
		}
	}

	public void focusLost(FocusEvent e) {
	}

	/**
	 * Get all leaf nodes
	 * 
	 * @param parent
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<StartRelatedTableTreeEntityNode> getAllChildren(
			StartRelatedTableTreeNode parent) {
		// Collects entity nodes depth-first: the root and schema nodes contribute their
		// descendants, an entity node contributes itself, and any other node adds nothing; e.g.
		// root, schema S, entities A and B under S gives [A, B].
		List<StartRelatedTableTreeEntityNode> children = new ArrayList<StartRelatedTableTreeEntityNode>();

		if (parent instanceof StartRelatedTableTreeRoot
				|| parent instanceof StartRelatedTableTreeSchemaNode) {
			List<StartRelatedTableTreeNode> childrenNodes = parent
					.getChildren();
			for (StartRelatedTableTreeNode child : childrenNodes) {
				children.addAll(getAllChildren(child));
			}
		} else if (parent instanceof StartRelatedTableTreeEntityNode) {
			children.add((StartRelatedTableTreeEntityNode) parent);
		}
		return children;
	}

	/**
	 * Set all the tree nodes under the input node tree to the input check state.
	 * 
	 * @param element
	 * @param state
	 */
	private void setTreeNodeAndChildrenChecked(Object element, boolean state) {
		// The node's own check state is set first, then its children from the content provider are
		// handled recursively so the whole subtree matches; nothing happens until both viewer and
		// provider exist.
		if (startRelatedEntitiesTreeViewer != null
				&& entitiesTreeViewerContentProvider != null) {
			startRelatedEntitiesTreeViewer.setChecked(element, state);

			Object[] children = entitiesTreeViewerContentProvider
					.getChildren(element);
			if (children != null && children.length != 0) {
				for (Object child : children) {
					setTreeNodeAndChildrenChecked(child, state);
				}
			}
		}
	}

	/**
	 * Refresh the start related tree viewer
	 */
	private void refreshEntitiesTreeViewer() {
		// Expanding to level 2 shows the root's children and their children after each refresh,
		// and the button states are recomputed from the refreshed check state.
		startRelatedEntitiesTreeViewer.refresh();
		startRelatedEntitiesTreeViewer.expandToLevel(2);
		updateEntitiesTabButtonsState();
	}

	/**
	 * Refresh the relationship table tree viewers
	 */
	private void refreshRelationshipTableTree() {
		// Ignored nodes are set checked after the refresh so the checkboxes reflect the ignore
		// flags held in relationshipList.
		relationshipViewer.refresh();
		for (StartRelatedSectionRelationshipTableNode node : relationshipList) {
			if (node.isIgnore()) {
				relationshipViewer.setChecked(node, true);
			}
		}
		untraversedViewer.refresh();
		
		this.getSection().update();
	}
	
	/**
	 * Set the input tree nodes' type to the input type.
	 * 
	 * @param elements
	 * @param type
	 */
	@SuppressWarnings("unchecked")
	private void changeCheckedNodesType(Object[] elements, int type) {
		// Start nodes (type 0) and nodes already of the target type are skipped, as are nodes
		// canChangeToRelated rejects when the target is related; e.g. a reference node with no
		// relationship in relationshipMap stays a reference.
		if (elements == null || elements.length == 0) {
			return;
		}

		for (Object element : elements) {
			if (element instanceof StartRelatedTableTreeEntityNode) {
				StartRelatedTableTreeEntityNode entityNode = (StartRelatedTableTreeEntityNode) element;
				if (entityNode.getType() == 0
						|| entityNode.getType() == type
						|| (type == 1 && !canChangeToRelated(entityNode))) {
					continue;
				}

				entityNode.setType(type);

				Entity entity = entityNode.getEntity();
				if (entity != null) {
					List<Relationship> relationships = new ArrayList<Relationship>();

					relationships.addAll(entity.getReferencingRelationships());
					relationships.addAll(entity.getRelationships());

					for (Relationship rel : relationships) {
						String relationshipPath = ModelUIHelper
								.getSQLObjectPath(rel);
						StartRelatedSectionRelationshipTableNode relNode = relationshipMap
								.get(relationshipPath);
						if (relNode != null) {
							// Every relationship of a changed entity, in either direction, takes
							// the reference flag of the new type and is reset to untraversed;
							// updateTraversedNodes then sets the real traversal state.
							relNode
									.setReference(type == 2);
							relNode.setTraversed(false);
							relationshipMap.put(relationshipPath, relNode);
						}
					}
				}
			}
		}
		
		updateTraversedNodes();
	}

	/**
	 * Check to see if the entity node can be changed to related type including
	 * two cases: a) it is already a related type b) one of the entity's
	 * relationships is in the relationship map.
	 * 
	 * @param node
	 * @return
	 */
	private boolean canChangeToRelated(StartRelatedTableTreeEntityNode node) {
		// A null node gives false and a related node passes at once; otherwise the entity must be
		// linked to the current set by a relationship already in relationshipMap. A non-related
		// node must carry an entity, since it is read here without a null check.
		if (node != null) {
			if (node.getType() == 1) {
				return true;
			}

			Entity entity = node.getEntity();
			List<Relationship> relList = new ArrayList<Relationship>();
			relList.addAll(entity.getReferencingRelationships());
			relList.addAll(entity.getRelationships());
			for (Relationship rel : relList) {
				String relationshipPath = ModelUIHelper.getSQLObjectPath(rel);
				if (relationshipMap.containsKey(relationshipPath)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs the change-start-entity wizard over the root package and merges its result into the
	 * current entity set. Paths already known are moved from a copy of the entity map back into
	 * the context with their new type, new paths are created through the context, and whatever
	 * stays in the copy is removed. One event is then fired: a selection change when entities were
	 * both removed and added, otherwise a removal or addition event alone.
	 */
	private void changeSelectionEntities() {
		if (selectionContext != null) {
			com.ibm.db.models.logical.Package rootPackage = selectionContext.getRootPackage();
			if (rootPackage != null) {
				StartRelatedEntitiesSelectionContext entitiySelectionContext = new StartRelatedEntitiesSelectionContextImpl();
				
				ChangeStartEntityWizard changeEntityWizard = new ChangeStartEntityWizard(
						rootPackage, entitiySelectionContext);
				WizardDialog dlg = new WizardDialog(Display.getDefault().getActiveShell(), changeEntityWizard);
				
				// The editor is saved first when dirty, before the entity map is rebuilt.
				if (dlg.open() == Window.OK) {
					// do save
					if (this.getEditorContext().getEditor().isDirty()) {
						this.getEditorContext().getEditor().doSave(null);
					}

					Entity startEntity = entitiySelectionContext.getStartEntity();
					List<Entity> relatedEntities = entitiySelectionContext.getRelatedEntities();
					List<Entity> referenceEntities = entitiySelectionContext.getReferenceEntities();
					
					List<String> startEntityPath = new ArrayList<String>();
					List<String> relatedEntitiesPath = new ArrayList<String>();
					List<String> referenceEntitiesPath = new ArrayList<String>();
					List<String> newEntities = new ArrayList<String>();
					
					// The live entity map is emptied and rebuilt from scratch; the copy holds the
					// old nodes so reused entities keep their node and its criteria, and what
					// remains in it at the end is the set to remove.
					Map<String, StartRelatedTableTreeEntityNode> copyEntityMap = new HashMap<String, StartRelatedTableTreeEntityNode>();
					copyEntityMap.putAll(selectionContext.getEntityMap());
					selectionContext.getEntityMap().clear();
					
					String entityPath = null;
					// set new start entity
					entityPath = ModelUIHelper.getSQLObjectPath(startEntity);
					// The start entity is placed first with type 0; a path found in the copy is
					// reused, otherwise it is queued for creation and counted as new. E.g. old
					// start A, new start B with A as related: B is new, A is reused as type 1,
					// nothing is removed, and only an entities-added event fires.
					if (!changeStartEntityHelpMethod(entityPath, 0, copyEntityMap)) {
						startEntityPath.add(entityPath);
						newEntities.add(entityPath);
					}
					
					// set related entities
					if (relatedEntities != null && relatedEntities.size() > 0) {
						for (Entity relatedEntity : relatedEntities) {
							entityPath = ModelUIHelper.getSQLObjectPath(relatedEntity);
							if (!changeStartEntityHelpMethod(entityPath, 1, copyEntityMap)) {
								relatedEntitiesPath.add(entityPath);
								newEntities.add(entityPath);
							}
						}
					}


					// set reference entities
					if (referenceEntities != null && referenceEntities.size() > 0) {
						for (Entity referenceEntity : referenceEntities) {
							entityPath = ModelUIHelper.getSQLObjectPath(referenceEntity);
							if (!changeStartEntityHelpMethod(entityPath, 2, copyEntityMap)) {
								referenceEntitiesPath.add(entityPath);
								newEntities.add(entityPath);
							}
						}
					}

					// New nodes are created per type in the order start, related, reference.
					List<String> removedEntities = new ArrayList<String>();
					try {
						if (startEntityPath.size() > 0) {
							selectionContext.addStartRelatedTableEntities(rootPackage, startEntityPath, 0);
						}
						if (relatedEntitiesPath.size() > 0) {
							selectionContext.addStartRelatedTableEntities(rootPackage, relatedEntitiesPath, 1);
						}
						if (referenceEntitiesPath.size() > 0) {
							selectionContext.addStartRelatedTableEntities(rootPackage, referenceEntitiesPath, 2);
						}

						List<StartRelatedTableTreeEntityNode> leftNodes = new ArrayList<StartRelatedTableTreeEntityNode>();
						leftNodes.addAll(copyEntityMap.values());
						if (leftNodes.size() > 0) {
							for (StartRelatedTableTreeEntityNode node : leftNodes) {
								String removedEntityPath = ModelUIHelper.getSQLObjectPath(node.getEntity());
								removedEntities.add(removedEntityPath);
							}
							// Leftover old nodes are removed with removeStart true, so an old
							// start that was not reused goes too, and without firing, because the
							// combined event below covers them.
							removeCheckedNodes(leftNodes.toArray(), true, false);
						}
					} catch (CoreException ex) {
						DAPUIPlugin.getDefault().log(
								"com.ibm.nex.datatools.dap.ui", ex.getMessage(), //$NON-NLS-1$
								ex);
					}
					
					populateRelationshipNodes();
					refreshEntitiesTreeViewer();
					
					runUpdateDapCommand();
					
					if (removedEntities.size() > 0 && newEntities.size() > 0) {
						DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher().
							fireSelectionChangedEvent(selectionContext.getDataAccessPlan(), 
									removedEntities, 
									newEntities);
					} else if (removedEntities.size() > 0) {
						DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher().
							fireEntitiesRemovedEvent(selectionContext.getDataAccessPlan(), 
									removedEntities);
					} else if (newEntities.size() > 0) {
						DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher().
							fireEntitiesAddedEvent(selectionContext.getDataAccessPlan(),
									newEntities);
					}
				}
			}
		}
	}
	
	private boolean changeStartEntityHelpMethod(String entityPath, int type, Map<String, StartRelatedTableTreeEntityNode> copyOfEntityMap) {
		// Returns true and reuses the node when the path existed before: it gets the new type,
		// goes back into the context's map, becomes the start node for type 0, and leaves the copy
		// so it is not removed later. Returns false for a path that needs a new node.
		StartRelatedTableTreeEntityNode entityNode = copyOfEntityMap.get(entityPath);
		if (entityNode != null) {
			entityNode.setType(type);
			selectionContext.addEntityNode(entityPath, entityNode);
			if (type == 0) {
				selectionContext.setStartEntityNode(entityNode);
			}
			copyOfEntityMap.remove(entityPath);
			return true;
		}
		
		return false;
	}

	/**
	 * Update the selection context's ignore relationship list from the
	 * relationship nodes marked as ignored.
	 */
	public void updateIgnoreRelationshipList() {
		// The context's ignored paths are rewritten from the ignore flags in relationshipList;
		// clearing first means relationships no longer in the list drop out of it.
		selectionContext.getIngoreRelationshipsPath().clear();
		for (StartRelatedSectionRelationshipTableNode node : relationshipList) {
			if (node.isIgnore()) {
				String relPath = ModelUIHelper.getSQLObjectPath(node
						.getRelationship());
				selectionContext.getIngoreRelationshipsPath().add(relPath);
			}
		}
	}

	/**
	 * Update the entity tab folder's tree treeviewer and relationship tab
	 * folder's untraversed table viewer.
	 */
	private void updateTraversedNodes() {
		// Reference entities (type 2) are always marked traversed; related entities (type 1) and
		// the start entity become candidates, and DataAccessPlanHelper is called from the start
		// entity with these candidates and the ignored relationship paths. The two lists it fills
		// are then read as the traversed entity paths and the traversed relationship paths.
		List<StartRelatedTableTreeEntityNode> children = getAllChildren(selectionContext
				.getTreeRoot());
		StartRelatedTableTreeEntityNode startNode = selectionContext
				.getStartEntityNode();
		List<String> traversedRelationshipPath = new ArrayList<String>();
		List<String> ignoreRelationshipPath = new ArrayList<String>();

		List<StartRelatedTableTreeEntityNode> relatedNodes = new ArrayList<StartRelatedTableTreeEntityNode>();
		List<String> candidateNodesPath = new ArrayList<String>();
		List<String> traversedRelatedEntitesPath = new ArrayList<String>();

		// Entity types are only examined when there is a start node; without one no related
		// entity's flag changes and every relationship below is set untraversed.
		if (children.size() > 0 && startNode != null) {
			for (StartRelatedTableTreeEntityNode child : children) {
				if (child.getType() == 2) {
					child.setTraversed(true);
				} else if (child.getType() == 1) {
					relatedNodes.add(child);
					candidateNodesPath.add(ModelUIHelper.getSQLObjectPath(child
							.getEntity()));
				}
			}
		}

		// The start entity's own path joins the candidate paths passed to the walk.
		if (startNode != null && startNode.getEntity() != null) {
			candidateNodesPath.add(ModelUIHelper.getSQLObjectPath(startNode
					.getEntity()));
		}

		// Ignored relationships are collected by path and passed to the walk.
		for (StartRelatedSectionRelationshipTableNode relationshipNode : relationshipList) {
			if (relationshipNode.isIgnore()) {
				Relationship rel = relationshipNode.getRelationship();
				if (rel != null) {
					String relPath = ModelUIHelper.getSQLObjectPath(rel);
					ignoreRelationshipPath.add(relPath);
				}
			}
		}
		
		if (startNode != null && startNode.getEntity() != null) {
			// The parent | child bit mask passes both direction flags in one argument.
			DataAccessPlanHelper.populateRelatedEntitiesPath(startNode
					.getEntity(), traversedRelatedEntitesPath, 
					traversedRelationshipPath,
					candidateNodesPath, 
					ignoreRelationshipPath,
					DataAccessPlanHelper.parent | DataAccessPlanHelper.child);
		}

		for (StartRelatedTableTreeEntityNode node : relatedNodes) {
			Entity nodeEntity = node.getEntity();
			if (nodeEntity != null) {
				String nodePath = ModelUIHelper.getSQLObjectPath(nodeEntity);
				// A related entity is traversed only when its path came back from the walk; e.g.
				// if the walk returns [B] for related nodes B and C, B is set traversed and C
				// untraversed.
				if (!traversedRelatedEntitesPath.contains(nodePath)) {
					// untraversed
					node.setTraversed(false);
				} else {
					// traversed
					node.setTraversed(true);
				}
			}
		}

		for (StartRelatedSectionRelationshipTableNode node : relationshipList) {
			String relPath = ModelUIHelper.getSQLObjectPath(node
					.getRelationship());
			// Each relationship is likewise traversed only when its path is in the returned
			// relationship list.
			if (!traversedRelationshipPath.contains(relPath)) {
				// untraversed
				node.setTraversed(false);
			} else {
				// traversed
				node.setTraversed(true);
			}
		}
		
		// Both tabs refresh so the tree labels and both relationship tables reflect the new flags.
		refreshEntitiesTreeViewer();
		refreshRelationshipTableTree();
	}



	@Override
	public void commit(boolean onSave) {
		// Only a commit on save reaches the base class; other commit calls do nothing here.
		if (onSave) {
			super.commit(onSave);
		}
	}
	
	/**
	 * Viewer filter for the "show only traversed relationships" and name filter for 
	 * relationship table tree viewer
	 */
	private class RelationshipViewerFilter extends ViewerFilter {
		/**
		 * When true only traversed relationships pass; when false ignored or traversed ones pass.
		 * In both modes the name must also match.
		 */
		private boolean showSelectedOnly;
		
		/**
		 * This filter has its own name filter, separate from the entity tree's, which modifyText
		 * updates through getNameFilter.
		 */
		private NameFilter nameFilter;
		
		RelationshipViewerFilter(boolean showSelectedOnly) {
			this.showSelectedOnly = showSelectedOnly;
			nameFilter = new NameFilter();
		}

		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			if (element instanceof StartRelatedSectionRelationshipTableNode) {
				StartRelatedSectionRelationshipTableNode node = (StartRelatedSectionRelationshipTableNode) element;
				if (showSelectedOnly) {
					if (nameFilter.select(viewer, parentElement, element) && node.isTraversed()) {
						return true;
					}
					else {
						return false;
					}
				}
				else {
					if (nameFilter.select(viewer, parentElement, element) && (node.isIgnore() || node.isTraversed())) {
						return true;
					}
					else {
						return false;
					}
				}
			}
			// Elements that are not relationship nodes always pass.
			return true;
		}

		public boolean isShowSelectedOnly() {
			return showSelectedOnly;
		}

		public void setShowSelectedOnly(boolean showSelectedOnly) {
			this.showSelectedOnly = showSelectedOnly;
		}

		public NameFilter getNameFilter() {
			return nameFilter;
		}
	}
	
	/**
	 * Viewer filter for the untraversed relationship table tree viewer
	 */
	private class UnTraversedViewerFilter extends ViewerFilter {
		/**
		 * Shows every reference relationship plus any relationship that is neither ignored nor
		 * traversed; e.g. a traversed non-reference relationship is hidden while a traversed
		 * reference relationship stays. Elements of other types are hidden.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof StartRelatedSectionRelationshipTableNode) {
				StartRelatedSectionRelationshipTableNode node = (StartRelatedSectionRelationshipTableNode) element;
				if (node.isReference() || !(node.isIgnore() || node.isTraversed())) {
					return true;
				}
				else {
					return false;
				}
			}
			return false;
		}
	}
	
	/**
	 * Viewer filter based on the entity or relationship name
	 */
	private class NameFilter extends StringMatcherFilter {
		/**
		 * Case-insensitive wildcard matcher built from matchString; it starts as "*" so every name
		 * passes.
		 */
		private StringMatcher matcher;

		private String matchString = "*";
		
		public NameFilter() {
			matcher = new StringMatcher(matchString, true, false);
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			if (element instanceof StartRelatedTableTreeEntityNode) {
				Entity entity = ((StartRelatedTableTreeEntityNode) element).getEntity();
				if (entity != null) {
					return matcher.match(entity.getName());
				}
			} else if (element instanceof StartRelatedSectionRelationshipTableNode) {
				Relationship rel = ((StartRelatedSectionRelationshipTableNode) element).getRelationship();
				if (rel != null) {
					return matcher.match(rel.getName());
				}
			}
			// Nodes without an entity or relationship, and other elements such as schema nodes,
			// pass the filter.
			return true;
		}
		
		public boolean setNameFilter(String filter) {
			// Null becomes "*" and a trailing "*" is appended when missing, so the text acts as a
			// prefix: "ORD" becomes "ORD*" and matches ORDERS. Returns false when the pattern is
			// unchanged, so modifyText can skip resetting the viewer.
			if (filter == null) {
				filter = "*"; //$NON-NLS-1$
			}
			if (!filter.endsWith("*")) //$NON-NLS-1$
			{
				filter += "*"; //$NON-NLS-1$
			}
			if (matchString != null && matchString.equals(filter)) {
				return false;
			}

			matchString = filter;
			matcher = new StringMatcher(matchString, true, false);
			return true;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// The entity filter is re-applied by resetting filters and input only when the pattern
		// actually changed.
		if (e.getSource() == entityNameFilterTxt) {
			String filterTxt = entityNameFilterTxt.getText();
			if (entityNameFilter.setNameFilter(filterTxt)) {
				startRelatedEntitiesTreeViewer.setFilters(new ViewerFilter[] { entityNameFilter });
				startRelatedEntitiesTreeViewer.setInput(selectionContext.getTreeRoot());
				refreshEntitiesTreeViewer();
			}
		}
		else if (e.getSource() == relationshipNameFilterTxt) {
			String filterTxt = relationshipNameFilterTxt.getText();
			if (selectionFilter.getNameFilter().setNameFilter(filterTxt)) {
				// The relationship table gets the same treatment through the name filter inside
				// selectionFilter.
				relationshipViewer.setFilters(new ViewerFilter[] {selectionFilter});
				relationshipViewer.setInput(relationshipList);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	@SuppressWarnings("unchecked")
	public void handleEvent(Event event) {
		// Only selection policy events whose sourceDAPName equals this context's plan name are
		// handled; without a plan the name is empty, and a null source name never matches.
		if (event instanceof SelectionPolicyEvent) {
			String sourceDAPName = (String) event
					.getProperty("sourceDAPName"); //$NON-NLS-1$
			String dapName = "";
			if (selectionContext.getDataAccessPlan() != null) {
				dapName = selectionContext.getDataAccessPlan().getName();
			}
			
			if (sourceDAPName != null && sourceDAPName.equals(dapName)) {
				String topic = event.getTopic();
				// Each changed entity path with a node in the entity map gets its tree row
				// refreshed; unknown paths are skipped.
				if (topic.equals("com/ibm/nex/policy/selection/entity/Criteria")) { //$NON-NLS-1$
					List<String> changedEntities = (List<String>) event
							.getProperty("ChangedEntities"); //$NON-NLS-1$
					if (changedEntities != null) {
						for (String entityPath : changedEntities) {
							StartRelatedTableTreeEntityNode node = 
								selectionContext.
									getEntityMap().get(entityPath);
							if (node != null) {
								startRelatedEntitiesTreeViewer.refresh(node);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Update the selection policy of the data access plan with the selection
	 * information set up in this section.
	 */
	public void updateDap() {
		if (selectionContext != null) {
			List<PolicyBinding> sourcePolicies = selectionContext
					.getDataAccessPlan().getSourcePolicyBindings();
			List<PolicyBinding> bindings = PolicyModelHelper
					.getPolicyBindindByPolicyTypeId(
							sourcePolicies,
							"com.ibm.nex.ois.runtime.policy.selectionPolicyType"); //$NON-NLS-1$

			// Writes into the first source policy binding of the selection policy type; when there
			// is no such binding nothing is written.
			if (bindings.size() == 0) {
				return;
			}

			PolicyBinding selectionPolicy = bindings.get(0);
			try {
				Policy policy = selectionPolicy.getPolicy();

				PolicyProperty startEntityProperty = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.startEntity");
				// The start entity binding is set only when a start node exists; a start node with
				// no entity binds an empty path.
				if (selectionContext.getStartEntityNode() != null) {
					Entity startEntity = selectionContext.getStartEntityNode()
							.getEntity();
					if (startEntity != null) {
						startEntityProperty
								.setBinding(PolicyModelHelper
										.createPropertyBinding(
												PropertyBindingType.MODEL_PATH,
												ModelUIHelper
														.getSQLObjectPath(startEntity)));
					} else {
						startEntityProperty
								.setBinding(PolicyModelHelper
										.createPropertyBinding(
												PropertyBindingType.MODEL_PATH,
												""));
					}
				}
				
				PolicyProperty relateEntities = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.relatedEntities");
				List<String> relatedPaths = new ArrayList<String>();
				
				PolicyProperty referencedEntities = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.referenceEntities");
				List<String> referencePaths = new ArrayList<String>();

				Map<String, StartRelatedTableTreeEntityNode> startRelatedMap = selectionContext
						.getEntityMap();
				Iterator<String> keyIterator = startRelatedMap.keySet()
						.iterator();
				
				PolicyProperty filterExpressions = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.filterExpressionMap");
				List<Map.Entry<String, String>> expressions = new ArrayList<Map.Entry<String, String>>();

				PolicyProperty entityOperator = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.entityOperator"); 
				// The entity operator is always bound to the literal AND.
				entityOperator.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "AND"));
				PolicyProperty attributeOperatorMap = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.attributeOperatorMap");
				List<Map.Entry<String, String>> attrOpMap = new ArrayList<Map.Entry<String,String>>();
				
				PolicyProperty customerFilterMap = PolicyModelHelper
						.getInputProperty(policy,
								"com.ibm.nex.core.models.policy.entityCustomFilters");
				
				PolicyProperty ignoreRelationship = PolicyModelHelper
				.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.ignoredRelationships");
				List<String> ignoreRelationships = new ArrayList<String>();
				
				List<Map.Entry<String, String>> entitiesFilterMap = new ArrayList<Map.Entry<String,String>>();

				String path;

				// Each map entry is sorted by type into the related or reference path list, with
				// the start entity (type 0) in neither; per-entity criteria, filter expressions
				// and attribute operators are gathered in the same pass.
				while (keyIterator.hasNext()) {
					path = keyIterator.next();

					StartRelatedTableTreeEntityNode node = startRelatedMap
							.get(path);
					switch (node.getType()) {
					case 1:
						relatedPaths.add(path);
						break;
					case 2:
						referencePaths.add(path);
						break;
					default:
						break;
					}

					String entityCriteria = node.getEntityCriteria();
					if (entityCriteria != null && !entityCriteria.isEmpty()) {
						entitiesFilterMap.add(ServiceModelHelper.createStringToStringMapEntry(path, entityCriteria));
					}
					
					// An entity's attribute operator is recorded only when it has at least one
					// non-blank filter expression; e.g. an entity with criteria on two attributes
					// adds two expression entries and one operator entry.
					if (addFilterExpressionMapList(node, expressions)) {
						addAttributeOperatorMapList(node, attrOpMap);
						attributeOperatorMap.setBinding(PolicyModelHelper.createMapPropertyBinding(
								PropertyBindingType.MODEL_PATH, attrOpMap));
					}
				}
				relateEntities.setBinding(PolicyModelHelper
						.createListPropertyBinding(PropertyBindingType.MODEL_PATH,
								relatedPaths));
				referencedEntities.setBinding(PolicyModelHelper
						.createListPropertyBinding(PropertyBindingType.MODEL_PATH,
								referencePaths));
				
				attributeOperatorMap.setBinding(PolicyModelHelper
						.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
								attrOpMap));
				
				filterExpressions.setBinding(PolicyModelHelper
						.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
								expressions));

				customerFilterMap.setBinding(PolicyModelHelper
						.createMapPropertyBinding(PropertyBindingType.MODEL_PATH,
								entitiesFilterMap));
				
				// Ignored paths are refreshed from relationshipList before being bound, so the
				// binding matches the current check state.
				updateIgnoreRelationshipList();
				ignoreRelationships.addAll(selectionContext
						.getIngoreRelationshipsPath());
				ignoreRelationship.setBinding(PolicyModelHelper
						.createListPropertyBinding(PropertyBindingType.MODEL_PATH, ignoreRelationships));
				selectionPolicy.setPolicy(policy);
				selectionPolicy.setBindingOrder(0);

			} catch (Exception e) {
				DAPUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.policy.ui", e //$NON-NLS-1$
								.getMessage(), e);
			}
		}
	}
	
	/**
	 * Update the filter expression map used in run time
	 * @param tableEntity
	 * @param expressions
	 * @return
	 */
	private boolean addFilterExpressionMapList(
			StartRelatedTableTreeEntityNode tableEntity,
			List<Map.Entry<String, String>> expressions) {
		// Only entries with non-blank selection criteria contribute, each keyed by its attribute's
		// path with the formatted entry as value; the result tells whether any entry was added.
		Iterator<EntitySelectionCriteriaEntry> criteriaIterator = tableEntity
				.getCriteriaEntry().iterator();
		boolean hasFilterExpression = false;
		while (criteriaIterator.hasNext()) {
			EntitySelectionCriteriaEntry criteriaEntry = criteriaIterator.next();
			if (criteriaEntry.getSelectionCriteria() != null
					&& !criteriaEntry.getSelectionCriteria().trim().equals(""))
			{
				String criteriaString = criteriaEntry.getFormattedEntry();
				String path = ModelUIHelper.getSQLObjectPath(criteriaEntry
						.getAttribute());
				expressions.add(ServiceModelHelper
						.createStringToStringMapEntry(path, criteriaString));
				hasFilterExpression = true;
			}
		}
		return hasFilterExpression;
	}
	
	/**
	 * Update the attribute operator map used in run time
	 * @param tableEntity
	 * @param attrOpMap
	 */
	private void addAttributeOperatorMapList(
			StartRelatedTableTreeEntityNode tableEntity,
			List<Map.Entry<String, String>> attrOpMap) {
		// Adds one entry per call, keyed by the entity's path: AND when the node uses the AND
		// attribute operator, otherwise OR.
		String path = ModelUIHelper.getSQLObjectPath(tableEntity
				.getEntity());
		String operator = tableEntity.isAndAttributeOperator() ? 
				"AND" : "OR";
		attrOpMap.add(ServiceModelHelper
				.createStringToStringMapEntry(path, operator));
	}
	
	/**
	 * Run the command to update run time data structure on the data access plan
	 */
	private void runUpdateDapCommand() {
		// updateDap runs as a command of the shared manager rather than being called directly.
		manager.runCommand(
		new Runnable() {
			public void run() {
				updateDap();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.AbstractBaseSection#dispose()
	 */
	public void dispose() {
		// The criteria handler is unregistered so the event service stops delivering events to the
		// disposed section.
		super.dispose();
		if (this.handlerRegistration != null) {
			this.handlerRegistration.unregister();
		}		
	}
}
