/*
 * Lets the user pick entities from a filterable two-column tree and choose whether they are added
 * as one related entity or as reference entities, recording the outcome in the shared
 * AddEntityWizardContext. createControl builds the filter panel, the tree and a reference check
 * box that starts checked. Tree selection changes and check box toggles both go through handlers
 * that write the selected entity or the reference list into the context, tell an AddEntityWizard
 * which pages to skip, and set page completeness. getSummaryData later reads the same context back
 * to list the chosen entities and the add type. setContext must be called before the tree content
 * provider is first requested, because that provider is seeded from the context.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.FilteredTreeWithColumns;
import com.ibm.nex.core.ui.wizard.GenericTreeViewerWithFilterTextPanel;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.PatternFilter;

public class AddEntitySelectionPage extends EntitySelectionWithFilterPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Shared with the wizard and null until setContext; the selection handlers leave the context
	 * alone while it is null.
	 */
	private AddEntityWizardContext context;
	private AddEntitySelectionPageContentProvider contentProvider;
	private Button referenceButton;
	private GenericTreeViewerWithFilterTextPanel panel;
	/**
	 * Created lazily by getPatternFilter and then reused, so the panel and any later caller share
	 * one filter instance.
	 */
	private AddEntitySelectionPatternFilter patternFilter;

	/**
	 * Create this page with the following page name
	 * 
	 * @param pageName the page name
	 */
	public AddEntitySelectionPage(String pageName) {
		super(pageName);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
				
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		
		// The panel gets the lazily created entity filter, so typing in its filter text narrows
		// the tree by entity name.
		panel = new GenericTreeViewerWithFilterTextPanel(composite, SWT.NONE, getPatternFilter(), true, 2);
		TreeColumn[] columns = ((FilteredTreeWithColumns) panel.getFilterTree()).getTreeColumns();
		// Column headers are labelled only when the filter tree reports exactly two columns;
		// otherwise they keep whatever the panel gave them.
		if (columns != null && columns.length == 2){
			columns[0].setText(Messages.SelectStartRelatedEntitiesPanel_EntitySection);
			columns[1].setText(Messages.SelectStartRelatedEntitiesPanel_RelationshipColumn2);
		}
		
		super.createControl(composite);
		GridData panelData = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		panelData.grabExcessHorizontalSpace = true;
		panel.setLayoutData(panelData);
		
		referenceButton = new Button(composite, SWT.CHECK);
		referenceButton.setText(Messages.AddEntityTypePanel_ReferenceButton);
		referenceButton.setEnabled(true);
		referenceButton.addSelectionListener(this);
		// Starting checked puts the page in reference mode, so selectionChanged stores selections
		// as reference entities until the user unchecks the box.
		referenceButton.setSelection(true);
		
		GridData referenceData = new GridData(GridData.BEGINNING);
		referenceData.grabExcessHorizontalSpace = true;
		referenceButton.setLayoutData(referenceData);
		
	
		//Set the composite as the primary control
		setControl(composite);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		
		// Only the reference check box is handled here; widgetSelected delegates to this method,
		// so a toggle and a default selection take the same path.
		if (event.getSource() == referenceButton){
		
			//Get the tree viewer selection
			ISelection selection = panel.getGenericViewer().getSelection();
			
			//Set the context
			if (getContext() != null){
				
				// The mode and the wizard's skip pages are updated before the selection is
				// checked, so toggling with nothing selected still switches mode but leaves the
				// page incomplete.
				getContext().setAddingAsReferenceEntity(referenceButton.getSelection());
				
				IWizard wizard = getWizard();
				if (wizard instanceof AddEntityWizard){
					((AddEntityWizard)wizard).updateSkipPages(referenceButton.getSelection());
				}
				
				//Check whether selection is valid
				if (selection.isEmpty()){
					setPageComplete(false);
					return;
				}
			
				// Checked: every selected tree node becomes a reference entity. Selecting two rows
				// of the same entity (different relationship indexes) yields a one-item list,
				// because getSelectedEntities drops duplicates.
				if (referenceButton.getSelection()){
					
					//Check whether one or more selections have been made
					List<Entity> selectedEntities = getSelectedEntities((IStructuredSelection)selection);
					if (selectedEntities.size() == 0){
						setPageComplete(false);
					}else{
						updateReferenceEntityList(selectedEntities);
						setPageComplete(true);
					}				
				}else{
					IWizard wiz = getWizard();
					// Unchecked: the earlier reference list is emptied in place, and the page is
					// complete only if exactly one tree node is selected.
					if (context.getReferenceEntites() != null){
						context.getReferenceEntites().clear();
					}
					//Ensure selection is single else disable page completeness
					if (((IStructuredSelection) selection).size() == 1 &&
							getLastSelectedObject() instanceof AddEntityTreeViewerNode ){
						// The entity of the last selected node becomes the single selected entity,
						// and the wizard is told to skip pages based on that entity.
						Entity selectedEntity = ((AddEntityTreeViewerNode)getLastSelectedObject()).getEntity();
						context.setSelectedEntity(selectedEntity);
						if (wiz instanceof AddEntityWizard){
							((AddEntityWizard)wiz).updateSkipPages(selectedEntity);
						}
							setPageComplete(true);
					}else{
						setPageComplete(false);
					}
				}
			}			
			
		}
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetSelected(SelectionEvent event) {
		widgetDefaultSelected(event);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		
		//Call super to handle the selection changed event
		super.selectionChanged(event);
		// If the inherited handler reported an error, completeness is left as that handler set it.
		if (getErrorMessage() != null){
			return;
		}
		
		//Ensure a tree node is selected else disable page completeness
		if (getLastSelectedObject() != null &&
				getLastSelectedObject() instanceof AddEntityTreeViewerNode){
			
			// Related mode: reference mode is switched off first, and then a multi-selection makes
			// the page incomplete without recording any entity.
			if (context != null && !referenceButton.getSelection()){
				context.setAddingAsReferenceEntity(false);
				//Check if multi selection, if so, disable page complete
				if (((IStructuredSelection) event.getSelection()).size() > 1){
					setPageComplete(false);
					return;
				}
				Entity selectedEntity = ((AddEntityTreeViewerNode)getLastSelectedObject()).getEntity();
				context.setSelectedEntity(selectedEntity);
				IWizard wiz = getWizard();
				if (wiz instanceof AddEntityWizard){
					((AddEntityWizard)wiz).updateSkipPages(selectedEntity);
				}
			}else if (getContext() != null){
				//Store the selected entities as reference entities
				List<Entity> selectedEntites = getSelectedEntities((IStructuredSelection) event.getSelection());
				// Reference mode: all selected nodes replace the reference list and clear the
				// single selected entity, through updateReferenceEntityList.
				updateReferenceEntityList(selectedEntites);
			}
			// Reached after either branch, so any selection of a node in reference mode, or a
			// single node in related mode, completes the page.
			setPageComplete(true);
		}else{
			// A selection whose last object is not a tree node, or an empty selection, leaves the
			// page incomplete.
			setPageComplete(false);
		}
	}
	
	public AddEntityWizardContext getContext() {
		return context;
	}

	public void setContext(AddEntityWizardContext context) {
		this.context = context;
	}
	

	/**
	 * Gets the content provider.
	 * 
	 */
	public IStructuredContentProvider getContentProvider(TreeViewer viewer) {
		
		// Built once; the filter list is taken from the context at this first call. The context is
		// used without a null check, so setContext must come first.
		if (contentProvider == null){
			contentProvider = new AddEntitySelectionPageContentProvider();
			contentProvider.setFilterEntityList(context.getExistingEntites());
		}
		return contentProvider;
	}

	/**
	 * getLabelProvider overrides the parent one to return our label provider
	 * 
	 */
	public LabelProvider getLabelProvider() {
		// A new label provider is returned on each call.
		return new AddEntityPageLabelProvider();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String[]> getSummaryData() {
		// Rows are [label, path] pairs in this order: selected entity, reference entities,
		// included related entities, and last the add-type row.
		List<String[]> data = new ArrayList<String[]>();
		
		// Without a context, the summary is an empty list.
		if (context != null){
			//Check if selected entity and add it as first entity
			Entity selectedEntity = context.getSelectedEntity();
			if (selectedEntity != null){
				data.add(new String[]{
						com.ibm.nex.datatools.models.ui.Messages.EntitySelectionWithFilterPage_Summary,
						ModelUIHelper.getSQLObjectPath(selectedEntity)
				});
			}
			
			//Add Reference entities
			List<Entity> referenceEntityList = context.getReferenceEntites();
			if (referenceEntityList != null &&
					referenceEntityList.size() != 0){
				Iterator<Entity> it = referenceEntityList.iterator();
				while (it.hasNext()){
					Entity referenceEntity = it.next();
					data.add(new String[]{
							com.ibm.nex.datatools.models.ui.Messages.EntitySelectionWithFilterPage_Summary,
							ModelUIHelper.getSQLObjectPath(referenceEntity)
					});
				}
			}
			
			//Add Related entities
			List<Entity> relatedEntities = context.getIncludedRelatedEntities();
			if (relatedEntities != null){
				Iterator<Entity> relIterator = relatedEntities.iterator();
				while (relIterator.hasNext()){
					Entity relatedEntity = relIterator.next();
					// Related entities are listed only when a selected entity exists, so in
					// reference mode (selected entity null) they are left out of the summary.
					if (selectedEntity != null){
						data.add(new String[] {
								com.ibm.nex.datatools.models.ui.Messages.EntitySelectionWithFilterPage_Summary,
								ModelUIHelper.getSQLObjectPath(relatedEntity)
						});
					}
				}
			}
			
			
			// The final row always names the add type, reference or related, taken from the
			// context flag.
			if (context.isAddingAsReferenceEntity()){
				data.add(new String[]{
						Messages.AddEntityTypePage_Summary,
						Messages.SelectStartRelatedEntitiesSection_ReferenceType
				});
			}else{
				data.add(new String[]{
						Messages.AddEntityTypePage_Summary,
						Messages.SelectStartRelatedEntitiesSection_RelatedType
				});
			}
		}
		
		return data;
		
	}
	
	/**
	 * Used by both selection handlers: it replaces the reference list, clears the single selected
	 * entity and switches the context to reference mode. A null argument changes nothing.
	 */
	private void updateReferenceEntityList(List<Entity> selectedEntities){
		if (selectedEntities != null){
			context.setReferenceEntites(selectedEntities);
			context.setSelectedEntity(null);
			context.setAddingAsReferenceEntity(true);
		}
	}
	
	/**
	 * Returns the distinct entities of the AddEntityTreeViewerNode elements in selection order;
	 * other elements are ignored, and a null selection gives an empty list.
	 */
	private List<Entity> getSelectedEntities(IStructuredSelection selection){
		List<Entity> selectedEntities = new ArrayList<Entity>();
		if (selection != null){
			List<Object> selectedObjects = selection.toList();
			for (Object selectedObject : selectedObjects){
				if (selectedObject instanceof AddEntityTreeViewerNode){
					Entity selEntity = ((AddEntityTreeViewerNode)selectedObject).getEntity();
					// The content provider yields one node per relationship, so one entity can be
					// selected several times; this check keeps it once.
					if (!selectedEntities.contains(selEntity)){
						selectedEntities.add(selEntity);
					}
				}
			}
		}else{
			return selectedEntities;
		}
		return selectedEntities;
	}
	
	public GenericTreeViewerWithFilterTextPanel getPanel(){
		return panel;
	}
	
	/**
	 * True when every element is a tree node, which includes an empty list; false for null or for
	 * any other element type.
	 */
	protected boolean isAllEntities(List<Object> elements){
		
		if (elements == null){
			return false;
		}else{
			for (Object element : elements){
				if (element instanceof AddEntityTreeViewerNode){
					continue;
				}else{
					return false;
				}
			}
		}
		
		return true;
	}
	
	public PatternFilter getPatternFilter() {
		
		if (patternFilter == null)
			patternFilter = new AddEntitySelectionPatternFilter();
		
		return patternFilter;
	}
	
/**
 * Makes only tree nodes selectable and matches leaves by entity name.
 */
private class AddEntitySelectionPatternFilter extends PatternFilter {
		
		/* (non-Javadoc)
		 * @see org.eclipse.ui.dialogs.PatternFilter#isElementSelectable(java.lang.Object)
		 */
		@Override
		public boolean isElementSelectable(Object element) {
			return element instanceof AddEntityTreeViewerNode;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.ui.dialogs.PatternFilter#isLeafMatch(org.eclipse.jface.viewers.Viewer, java.lang.Object)
		 */
		@Override
		protected boolean isLeafMatch(Viewer viewer, Object element) {
			
			// Leaves that are not tree nodes never match the pattern.
			if (element instanceof AddEntityTreeViewerNode) {
				  AddEntityTreeViewerNode desc = (AddEntityTreeViewerNode) element;
				  String text =desc.getEntity().getName();
				  if (wordMatches(text)) {
				    return true;
				  }
				  // If we can't see it, then not selectable
				  else if (((IStructuredSelection) viewer.getSelection())
				    .getFirstElement() == element) {
				    // A node hidden by the pattern that is also the first selected element has the
				    // viewer selection cleared, so an invisible row does not stay selected.
				    viewer.setSelection(null);
				  }
			  }

			  return false;
		}
}	

}
