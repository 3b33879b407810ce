/*
 * Shows the selection criteria of one data access plan's entities in an editor section: a combo
 * picks the entity, a table lists its attributes with their criteria, and a text area shows the
 * combined criteria as a SELECT statement. createSectionControl builds the widgets through the
 * panel and registers for three policy-event topics; matching events call update, which refills
 * the combo, and each combo selection change saves the rows into the previously selected node,
 * rebuilds the table for the new one and redraws the summary. currentSelectedNode and
 * criteriaTableInput are the shared state, so saving must happen before the rebuild replaces them.
 * dispose removes the event registration.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.SelectionPolicyEvent;
import com.ibm.nex.datatools.dap.ui.dialogs.EntitySelectionCriteriaDialog;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Acts as the selection listener for the AND, OR, edit and view-summary buttons, and as the OSGi
 * handler for policy events.
 */
public class EntitySpecificationSection extends AbstractBaseSection implements SelectionListener, EventHandler {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Created in createSectionControl; the widget fields below are all taken from it.
	 */
	private EntitySpecificationSectionPanel panel;
	
	/**
	 * Supplies the entity map, the start node and the data access plan used for event filtering.
	 */
	private SelectionSectionContext selectionContext;
	
	// table components
	private Label pathText;
	private Button andButton;
	private Button orButton;
	
	private ComboViewer entityComboViewer;
	/**
	 * The same list instance stays the combo's input; init and update clear and refill it rather
	 * than replacing it.
	 */
	private List<StartRelatedTableTreeEntityNode> entityComboList;
	private Label attributeTotal;
	private Label summary;
	private Button editSummaryButton;
	private Button viewSummaryButton;
	private StyledText criteriaSummaryText;
	
	// input
	private List<EntitySelectionCriteriaEntry> criteriaTableInput; 
	
	// support objects
	private EntitySpecificationSectionTableViewerPair actionEditor;
	
	// models
	private StartRelatedTableTreeEntityNode currentSelectedNode;

	/**
	 * The first %s is the entity name and the second the combined criteria, e.g. "SELECT * FROM
	 * CUSTOMER WHERE ID > 5".
	 */
	public static String SELECT_CLAUSE =  "SELECT * FROM %s WHERE %s";
	
	// external resources
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private ServiceRegistration handlerRegistration;
 
	public EntitySpecificationSection(EditorFormContext accessPlanEditorContext, Composite parent, IManagedForm managedForm, int style, SelectionSectionContext sectionContext) {
		super(accessPlanEditorContext, parent, managedForm, style);

		this.selectionContext = sectionContext;
		init();
	}

 
	/**
	 * Creates the list only once; later calls just empty it, so a viewer already holding it as
	 * input keeps a valid reference.
	 */
	public void init() {
		if (entityComboList == null)
			entityComboList = new ArrayList<StartRelatedTableTreeEntityNode>();
		
		entityComboList.clear();
	}

	@Override
	protected void createSectionControl() {
		
		panel = new EntitySpecificationSectionPanel(getManagedForm(), getSection());
		
		// set table contentProviders
		panel.getTableViewer().setContentProvider(new ArrayContentProvider());

		entityComboViewer = panel.getEntityComboViewer();
		entityComboViewer.setContentProvider(new ArrayContentProvider());
		entityComboViewer.setLabelProvider(new EntityComboLabelProvider());
		entityComboViewer.setComparator(new StartRelatedEntityTableTreeSorter());
		// Every combo change runs save, table rebuild and summary refresh, in that order.
		entityComboViewer.addSelectionChangedListener(new EntityComboSelectonChangedListener());	
		if (entityComboList != null)
			entityComboViewer.setInput(entityComboList);
		
		pathText = panel.getPathText();
		andButton = panel.getAndButton();
		orButton = panel.getOrButton();
		attributeTotal = panel.getTotalAttributesLabel();
		editSummaryButton = panel.getEditSummaryButton();
		viewSummaryButton = panel.getViewSummaryButton();
		// The summary view starts on, so AND/OR clicks commit and publish right away.
		viewSummaryButton.setSelection(true);
		criteriaSummaryText = panel.getCriteriaSummaryText();
		summary = panel.getCriteriaSummaryLabel();
		
		andButton.addSelectionListener(this);
		orButton.addSelectionListener(this);
		editSummaryButton.addSelectionListener(this);
		viewSummaryButton.addSelectionListener(this);
		
		TableViewerColumn[] columnViewers = panel.getColumns();
		
		if (columnViewers != null) {

			for (int i = 0; i < columnViewers.length; i++) {
				// Each column gets its own provider instance because each one records its column
				// in initialize.
				columnViewers[i].setLabelProvider(new EntitySelectionCriteriaEntryLabelProvider());
			}
		}
		
		actionEditor = new EntitySpecificationSectionTableViewerPair(this, panel.getTableViewer());
		
		// These topics must match the ones handleEvent tests, or registered events would be
		// ignored.
		List<String> topics = new ArrayList<String>();
		topics.add("com/ibm/nex/policy/selection/entity/Added"); //$NON-NLS-1$
		topics.add("com/ibm/nex/policy/selection/entity/Removed"); //$NON-NLS-1$
		topics.add("com/ibm/nex/policy/selection/changed"); //$NON-NLS-1$
		handlerRegistration = DAPUIPlugin.getDefault().registerEventHandler(this, topics, null);
	}

	@Override
	protected String getDescription() {
		return Messages.EntitySelectionCriteriaSection_Description;
	}
	
	@Override
	protected String getTitle() {
		return Messages.EntitySelectionCriteriaSection_SectionName;
	}
	
	public SelectionSectionContext getSelectionContext() {
		return selectionContext;
	}

	public EntitySpecificationSectionPanel getPanel() {
		return panel;
	}
	
	@Override
	public void refresh() {
		// The dirty state is captured before super.refresh and restored afterwards, so a refresh
		// cannot make a section with unsaved edits look clean.
		boolean dirty = isDirty();
		super.refresh();
		if (dirty)
			markDirty();
	}
	
	
	/**
	 * Refills the combo from the entity map; the previous selection is kept if still present,
	 * otherwise the start node, otherwise the first list element. Setting the selection fires the
	 * combo listener, which saves and rebuilds the table.
	 */
	public void update(){

		if (selectionContext == null || selectionContext.getEntityMap() == null)
			return;
		
		Object currentSelection = null;
		if (entityComboList != null) {
			
			// Read before the list is cleared, because clearing would lose the element to
			// reselect.
			if (!entityComboViewer.getSelection().isEmpty())
				currentSelection = ((StructuredSelection) entityComboViewer.getSelection()).getFirstElement();
			
			entityComboList.clear();
		} 

		// Takes the map's value order; the comparator only sorts the display, so get(0) is not
		// necessarily the first entry shown.
		entityComboList.addAll(selectionContext.getEntityMap().values());
		
		if (!entityComboList.isEmpty()) {

			entityComboViewer.setInput(entityComboList);
			
			if (currentSelection != null && entityComboList.contains(currentSelection)){
				
				entityComboViewer.setSelection(new StructuredSelection(currentSelection));
				// Returning here skips the fallback selection so the user's entity stays chosen.
				return;
			}
			
			StartRelatedTableTreeEntityNode node = selectionContext.getStartEntityNode();
			
			if (node == null)
				node = entityComboList.get(0);
			
			entityComboViewer.setSelection(new StructuredSelection(node));
		}		
		
	}
	
	/**
	 * Reads the combo's first selected element; with an empty selection nothing changes. Stored
	 * criteria are copied onto the rows by attribute name: a node holding "AGE > 30" for AGE puts
	 * that text on the AGE row only.
	 */
	private void refreshCriteriaTable() {

		currentSelectedNode = (StartRelatedTableTreeEntityNode) ((StructuredSelection) entityComboViewer.getSelection()).getFirstElement();
		// add to criteria table
		if (currentSelectedNode != null) {
			Entity entity = currentSelectedNode.getEntity();

			pathText.setText(ModelUIHelper.getSQLObjectPath(entity));
			
			// create an clear the attribute list
			if (criteriaTableInput == null)
				criteriaTableInput = new ArrayList<EntitySelectionCriteriaEntry>();
			
			criteriaTableInput.clear();
					
			String size = new StringBuilder()
			.append(entity.getAttributes().size())
			.toString();

			attributeTotal.setText(MessageFormat.format(Messages.EntitySelectionCriteriaSection_TotalAttributes,
					new String[] { size }));		
			
			Iterator<Attribute> attibuteIterator = entity.getAttributes().iterator();
			
			while(attibuteIterator.hasNext()) {
				EntitySelectionCriteriaEntry entry = new EntitySelectionCriteriaEntry(attibuteIterator.next());
				criteriaTableInput.add(entry);
			}
			
			// add selection criteria
			Iterator<EntitySelectionCriteriaEntry> selectedEntityCriteriaIterator = currentSelectedNode.getCriteriaEntry().iterator();
			while(selectedEntityCriteriaIterator.hasNext()) {
				EntitySelectionCriteriaEntry criteriaEntry = selectedEntityCriteriaIterator.next();
			
				// copy the stored criteria to the matching attribute row
				for (EntitySelectionCriteriaEntry tableEntry : criteriaTableInput) {

					// Only the first row with the same name receives the criteria; a stored entry
					// whose attribute has no row is not shown and is dropped at the next save.
					if (criteriaEntry.getAttribute().getName().equals(tableEntry.getAttribute().getName())) {
						tableEntry.setSelectionCriteria(criteriaEntry.getSelectionCriteria());
						break;
					}
				}
			}
			
			// set the operator buttons
			boolean isAndOperation = currentSelectedNode.isAndAttributeOperator();

			// Both buttons are set explicitly so they always reflect the node's operator.
			if (isAndOperation) {
				andButton.setSelection(true);
				orButton.setSelection(false);
			} else {
				orButton.setSelection(true);
				andButton.setSelection(false);
			}
			
			//update action editor
			if (actionEditor != null)
				actionEditor.setInputList(criteriaTableInput);
			
			// update summary viewer
			summary.setText(MessageFormat.format(Messages.EntitySelectionCriteriaSection_SelectionCriteriaSummary,
					new String[] { entity.getName() }));			

			// update panel
			panel.getTableViewer().setInput(criteriaTableInput);
			panel.getTableViewer().refresh();	
		}	
	}
	
	/**
	 * Replaces the node's list with the rows whose criteria are non-null and non-empty; the row
	 * objects themselves are stored. Whitespace-only criteria pass this test even though the
	 * summary skips them.
	 */
	private void saveCritriaList() {
		if (currentSelectedNode != null && criteriaTableInput != null) {
			
			currentSelectedNode.getCriteriaEntry().clear();
			for (EntitySelectionCriteriaEntry tableEntry : criteriaTableInput) {
				if (tableEntry.getSelectionCriteria() != null && !(tableEntry.getSelectionCriteria().isEmpty()))
					currentSelectedNode.getCriteriaEntry().add(tableEntry);
			}
		}
	}
	
	/**
	 * Stores the table criteria in the selected node; commits the section only on save.
	 * @param onSave
	 */
	public void commit(final boolean onSave) {
		
		// Always stores the rows in the node; the section itself is committed only when onSave is
		// true.
		saveCritriaList();
		
		if (onSave)
			super.commit(onSave);
	}

	
	private class EntitySelectionCriteriaEntryLabelProvider extends ColumnLabelProvider {

		private TableViewerColumn viewerColumn;
		private TableViewer viewer;	

		public EntitySelectionCriteriaEntryLabelProvider() {
		}


		@Override
		public Image getImage(Object element) {
			if (element instanceof EntitySelectionCriteriaEntry) {
				
				// Relies on the panel having set an Integer index as each column's data; the cast
				// fails otherwise.
				int index = (Integer) viewerColumn.getColumn().getData();
	
				// Only the attribute-name column shows an icon.
				if (index == 0)
					return imageService.getLabelService(((EntitySelectionCriteriaEntry) element).getAttribute()).getIcon();
			}			
	
			return null;
		}


		@Override
		public String getText(Object element) {

			if (element instanceof EntitySelectionCriteriaEntry) {
				
				EntitySelectionCriteriaEntry entity = (EntitySelectionCriteriaEntry) element;
				int columnIndex = (Integer) viewerColumn.getColumn().getData();

				switch (columnIndex) {

				case 0:
					return entity.getAttribute() != null ? entity.getAttribute().getName() : null;

				case 1:
					return entity.getAttribute() != null ? entity.getAttribute().getDataType() : null;
					
				case 2:
					// Null or blank criteria display as an empty cell.
					if (entity.getSelectionCriteria() == null || entity.getSelectionCriteria().trim().equals("")) //$NON-NLS-1$

						return ""; //$NON-NLS-1$

					return entity.getSelectionCriteria();

				default:
					return null;
				}
			}
			
			return null;
		}

		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
			
			super.initialize(viewer, viewerColumn);
			this.viewer = (TableViewer) viewer;
			this.viewerColumn = (TableViewerColumn) viewerColumn;
		}
		
		
	}
	
	/**
	 * Labels entity nodes by entity name with the generic entity icon; labels never change, so
	 * listeners are ignored and isLabelProperty returns false.
	 */
	private class EntityComboLabelProvider implements ILabelProvider {

		public Image getImage(Object element) {
			if (element instanceof StartRelatedTableTreeEntityNode)
				return imageService.getLabelService(Entity.class).getIcon();

			return null;
		}

		public String getText(Object element) {
			if (element instanceof StartRelatedTableTreeEntityNode)
				return ((StartRelatedTableTreeEntityNode) element).getEntity().getName();

			return null;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}
	}
		
	class EntityComboSelectonChangedListener implements ISelectionChangedListener {
		
		public void selectionChanged(SelectionChangedEvent event) {

			// Reacts only to events from this section's combo.
			if (event.getSource() == entityComboViewer) {
				// Saving first writes the rows into the still-current node before
				// refreshCriteriaTable switches currentSelectedNode to the new one.
				saveCritriaList();
				refreshCriteriaTable();
				updateSummary();
			}
		}
	}


	/**
	 * Default selection is handled exactly like a normal selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}


	public void widgetSelected(SelectionEvent e) {
		
		// path of the selected entity, used in the change events
		String entityPath = currentSelectedNode != null ? ModelUIHelper.getSQLObjectPath(currentSelectedNode.getEntity()) : null;
		
		if (e.getSource() == andButton || e.getSource() == orButton) {
			if (currentSelectedNode != null) {
				// update operation
				currentSelectedNode.setAndAttributeOperator(andButton.getSelection());							
		
				// With the summary view off, only the operator and dirty flag change; rows are not
				// committed and no event is published.
				if (viewSummaryButton.getSelection()){
					commit(false);
					// Fires an event to notify selection Criteria changed for specified DAP and Entity path
					DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher().fireSelectionSelectionCriteriaChangedEvent(selectionContext.getDataAccessPlan(), entityPath);
					updateSummary();
				}	
				
				setDirty(true);
			}
		}   else if (e.getSource() == editSummaryButton) {
			
			if (currentSelectedNode != null) {
				
				String dialogTitle = MessageFormat.format(
						com.ibm.nex.datatools.dap.ui.Messages.SelectionCriteriaDialog_Title,
						new String[] { currentSelectedNode.getEntity().getName() });
				
				EntitySelectionCriteriaDialog dialog = new EntitySelectionCriteriaDialog(Display.getDefault()
						.getActiveShell(),
						com.ibm.nex.datatools.dap.ui.Messages.SelectionCriteriaDialog_Entity_Name,
						dialogTitle,
						com.ibm.nex.datatools.dap.ui.Messages.SelectionCriteriaDialog_Entity_Description, 
						currentSelectedNode);
				
				// On OK the rows are committed, a change event is published, and the summary and
				// dirty flag are updated; Cancel changes nothing.
				if (dialog.open() == Window.OK) {
					commit(false);
					// Fires an event to notify selection Criteria changed for specified DAP and Entity path
					DAPUIPlugin.getDefault().getSelectionPolicyEventPublisher().fireSelectionSelectionCriteriaChangedEvent(selectionContext.getDataAccessPlan(), entityPath);
					updateSummary();	
					setDirty(true);
				}
			}
		} else if (e.getSource() == viewSummaryButton){
			updateSummary();
		}
	}
	
	/**
	 * Joins the non-blank row criteria with the chosen operator, then appends the node's entity
	 * criteria. Rows "A" and "B" with AND and entity criteria "X" give "A AND B AND (X)"; with the
	 * view off only "X" is used. If both are empty the text area stays cleared.
	 */
	public void updateSummary() {
		StringBuffer summaryString = new StringBuffer();
		int counter = 0;
		if (criteriaSummaryText != null && criteriaTableInput != null) {
			criteriaSummaryText.setText("");
			
			if (viewSummaryButton.getSelection()){
				for (EntitySelectionCriteriaEntry entry : criteriaTableInput) {
					// Read from the button on every row, so it reflects the current AND/OR state.
					String combineOptions = (andButton.getSelection() ? "AND" : "OR"); //$NON-NLS-1$ //$NON-NLS-2$

					if (entry.getSelectionCriteria() == null || entry.getSelectionCriteria().trim().equals("")) { //$NON-NLS-1$
						continue;
					} else {
						// The post-increment makes only the first non-blank row skip the operator
						// prefix.
						if (counter++ == 0) {
							summaryString.append(entry.getFormattedEntry());
						} else {
							summaryString.append(new StringBuilder()
									.append(" ") //$NON-NLS-1$
									.append(combineOptions)
									.append(" ") //$NON-NLS-1$
									.append(entry.getFormattedEntry())
									.toString());
						}
					}
				}
			}
			
			String entityCirteria = currentSelectedNode.getEntityCriteria();
			
			if (entityCirteria != null && !entityCirteria.trim().isEmpty()){
				// Without row criteria the entity criteria stand alone, without parentheses.
				if (summaryString.length() == 0){
					summaryString.append(entityCirteria);
				}
				else {
					summaryString.append(new StringBuilder()
					.append(" AND (").append(entityCirteria).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			
			if (summaryString.length() > 0){
				// Builds e.g. "SELECT * FROM CUSTOMER WHERE A AND B".
				String sqlSummary = String.format(SELECT_CLAUSE, currentSelectedNode.getEntity().getName(), summaryString.toString());
				criteriaSummaryText.setText(sqlSummary);
				
			}
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.Event)
	 */
	public void handleEvent(Event event) {
		if (event instanceof SelectionPolicyEvent) {
			// Only events for this section's plan are handled; with no plan the name is empty, so
			// only an event whose source name is also empty matches.
			String sourceDAPName = (String) ((event)).getProperty("sourceDAPName"); //$NON-NLS-1$
			String dapName = ""; //$NON-NLS-1$
			if (selectionContext.getDataAccessPlan() != null)
				dapName = selectionContext.getDataAccessPlan().getName();
			if (sourceDAPName != null && sourceDAPName.equals(dapName)) {
					String topic = ((event)).getTopic();
					if (topic.equals("com/ibm/nex/policy/selection/entity/Added") //$NON-NLS-1$
							|| topic.equals("com/ibm/nex/policy/selection/entity/Removed") //$NON-NLS-1$
							|| topic.equals("com/ibm/nex/policy/selection/changed")) { //$NON-NLS-1$
						// Added, removed or changed entities all lead to the same full combo
						// refill.
						update();
				}
			}
		}
	}

	public void dispose() { 
		super.dispose();

		if (handlerRegistration != null) {
			// Unregistering stops events from reaching a disposed section.
			handlerRegistration.unregister();
		}
	}

}
