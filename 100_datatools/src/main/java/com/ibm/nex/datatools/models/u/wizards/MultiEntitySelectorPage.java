package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datatools.models.ui.LogicalModelLabelProvider;
import com.ibm.nex.datatools.models.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.internal.misc.StringMatcher;

/**
 * The Class MultiEntitySelectorPage provides the UI implementation for selecting
 * multiple entities in a model package.
 */
public class MultiEntitySelectorPage extends AbstractWizardPage implements EntitySelectorPage, ISelectionChangedListener {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** The panel. */
	private SlushBucketListPanel panel;

	/** The available list viewer. */
	private TableViewer availableListViewer;
	
	/** The pruned entities. */
	private List<Entity> prunedEntities = new ArrayList<Entity>();
	
	/** The all entities. */
	private List<Entity> allEntities = new ArrayList<Entity>();
	
	/** The selected entities. */
	private List<Entity> selectedEntities = new ArrayList<Entity>();

	/** The selected list viewer. */
	private TableViewer selectedListViewer;

	/** The reset. */
	private boolean reset = true;

	/** The pattern text. */
	private String patternText;

	/** The regex. */
	private String regex;
	
	/** The exclude list. */
	private List<Entity> excludeList = new ArrayList<Entity>();

	/** The available item filter. */
	private AvailableListFilter availableItemFilter;


	/**
	 * AvailableListFilter determines which value will be shown in Available
	 * Group.
	 */
	private class AvailableListFilter extends StringMatcherFilter {

		public static final String DEFAULT_FILTER = "*"; //$NON-NLS-1$

		private String listFilter;

		private StringMatcher itemMatcher;

		/**
		 * Instantiates a new available list filter.
		 */
		public AvailableListFilter() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
		 * java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			return matchString(listFilter, itemMatcher, DEFAULT_FILTER, ((Entity) element).getName());
		}

		/**
		 * We first try parsed pattern match; if no match found, fall back to
		 * simplified word matching.
		 * 
		 * @param filter
		 *            the filter
		 * @param matcher
		 *            the matcher
		 * @param defaultString
		 *            the default string
		 * @param text
		 *            the text
		 * 
		 * @return true, if successful
		 */
		private boolean matchString(String filter, StringMatcher matcher, String defaultString, String text) {
			boolean result = true;

			// A null filter or the "*" default shows every entity; a null matcher also passes
			// everything, so an empty pattern never hides rows.
			if (filter == null || filter.equals(defaultString)) {
				result = true;
			} else if (matcher == null) {
				result = true;
			} else if (matcher.match(text)) {
				result = true;
			} else if (AvailableListFilter.super.wordMatches(matcher, text)) {
				// Fall back to word matching, so that the wildcard (*) need
				// not be entered explicitly as the first character.
				result = true;
			} else {
				result = false;
			}

			return result;
		}

		/**
		 * Gets the list filter.
		 * 
		 * @return the listFilter
		 */
		public String getListFilter() {
			return listFilter;
		}

		/**
		 * Sets the list filter.
		 * 
		 * @param newPattern
		 *            the new list filter
		 * @return true, if the viewer needs to be refreshed
		 */
		public boolean setListFilter(String newPattern) {
			// An empty or null pattern clears the matcher; a refresh is needed only if a filter
			// was active before, so clearing twice does not refresh again.
			if (newPattern == null || newPattern.equals("")) { //$NON-NLS-1$
				itemMatcher = null;
				boolean refreshRequired = listFilter != null;

				listFilter = newPattern;

				return refreshRequired;
			}

			// The stored filter carries the "*" appended below, so typing "AB" stores "AB*" and a
			// second "AB" still compares unequal; equality holds only for a pattern that already
			// ends in the stored form.
			if (listFilter != null && listFilter.equals(newPattern)) {
				return false;
			}

			// A trailing wildcard turns the typed text into a prefix match, for example "CUST"
			// becomes "CUST*"; the matcher ignores case and does not treat wildcards as literal
			// characters.
			listFilter = newPattern + "*"; //$NON-NLS-1$
			itemMatcher = new StringMatcher(listFilter, true, false);

			return true;
		}

		/**
		 * Gets the item matcher.
		 * 
		 * @return the itemMatcher
		 */
		public StringMatcher getItemMatcher() {
			return itemMatcher;
		}

		/**
		 * Sets the item matcher.
		 * 
		 * @param itemMatcher
		 *            the itemMatcher to set
		 */
		public void setItemMatcher(StringMatcher itemMatcher) {
			this.itemMatcher = itemMatcher;
		}
	}

	
	/**
	 * Instantiates a new multi entity selector page.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the title
	 * @param titleImage
	 *            the title image
	 */
	public MultiEntitySelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	
	/**
	 * Instantiates a new multi entity selector page.
	 * 
	 * @param name
	 *            the name
	 */
	public MultiEntitySelectorPage(String name) {
		super(name);
		super.setTitle(Messages.MultiEntitySelectorPage_title);
	}

	
	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new SlushBucketListPanel(parent, SWT.NONE);
		setControl(panel);

		setMessage(getMessage());
		panel.setAvailableGroupText(Messages.MultiEntitySelectorPage_availableEntities);
		panel.setSelectedGroupText(Messages.MultiEntitySelectorPage_selectedEntities);
		
		// Available table list view
		availableListViewer = panel.getAvailableTableViewer();
		availableListViewer.setContentProvider(new ArrayContentProvider());
		availableListViewer.setLabelProvider(new LogicalModelLabelProvider());

		// Sorting is applied only to the available list; the selected list keeps insertion order,
		// which getSummaryData numbers from 1.
		availableListViewer.setSorter(new ViewerSorter());

		availableListViewer.addSelectionChangedListener(this);

		availableItemFilter = new AvailableListFilter();
		availableListViewer.setFilters(new ViewerFilter[] { availableItemFilter });

		// Selected table list view
		selectedListViewer = panel.getSelectedTableViewer();
		selectedListViewer.setContentProvider(new ArrayContentProvider());
		selectedListViewer.setLabelProvider(new LogicalModelLabelProvider());
		selectedListViewer.addSelectionChangedListener(this);

		panel.getPatternText().addModifyListener(new ModifyListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				// The pattern is stored first so getPatternText reflects the box even when the
				// filter reports no change and no refresh happens.
				MultiEntitySelectorPage.this.patternText = MultiEntitySelectorPage.this.panel.getPatternText().getText();
				if (availableItemFilter.setListFilter(patternText)) {
					availableListViewer.refresh();
					// Filtering changes the visible item count, so the Add All button state must
					// be recomputed after the refresh.
					enableTableControls();
				}
			}
		});
		
		panel.getAddButton().addSelectionListener(new SelectionListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				addSelected();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		
		panel.getRemoveButton().addSelectionListener(new SelectionListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				removeSelected();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			} 
		});
		
		panel.getAddAllButton().addSelectionListener(new SelectionListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				addAllItems();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		
		panel.getRemoveAllButton().addSelectionListener(new SelectionListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				removeAllItems();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// The page starts incomplete; onVisible and enableTableControls decide completion once
		// entities are loaded.
		setPageComplete(false);
		setErrorMessage(null);
	}

	/**
	 * Update viewers.
	 */
	private void updateViewers() {
		// Both inputs are reset on every move so each viewer reflects the lists after add or
		// remove; column packing follows so widths fit the new names.
		availableListViewer.setInput(prunedEntities);
		availableListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(availableListViewer);
		selectedListViewer.setInput(selectedEntities);
		selectedListViewer.getTable().getColumn(0).pack();
		panel.adjustColumnSize(selectedListViewer);
	}

	
	/**
	 * Adds the selected.
	 */
	private void addSelected() {
		StructuredSelection sel = (StructuredSelection) availableListViewer.getSelection();

		if (sel == null || sel.size() < 1) {
			return;
		}
		// Moves the chosen entities out of the available list and appends them to the selected
		// list; the same entity objects move, so the two lists stay disjoint.
		List<Entity> selected = sel.toList();
		prunedEntities.removeAll(selected);
		selectedEntities.addAll(selected);
		updateViewers();
		enableTableControls();
	}

	
	/**
	 * Adds the all items.
	 */
	private void addAllItems() {
		// Only items currently shown in the table are added, so an active filter limits Add All to
		// the visible matches rather than every available entity.
		TableItem[] items = availableListViewer.getTable().getItems();
		List<Entity> entities = new ArrayList<Entity>(items.length);
		for (TableItem item : items ) {
			entities.add((Entity) item.getData());			
		}
		prunedEntities.removeAll(entities);
		selectedEntities.addAll(entities);
		updateViewers();
		enableTableControls();
	}

	
	/**
	 * Remove all items.
	 */
	private void removeAllItems() {
		// Everything selected goes back to the available list; the sorter on that viewer restores
		// alphabetical order regardless of append order.
		prunedEntities.addAll(selectedEntities);
		selectedEntities.clear();
		updateViewers();
		enableTableControls();
	}
	
	/**
	 * remove Selected
	 */
	private void removeSelected() {
		StructuredSelection sel = (StructuredSelection) selectedListViewer.getSelection();

		if (sel == null || sel.size() < 1) {
			return;
		}
		List<Entity> selected = sel.toList();
		selectedEntities.removeAll(selected);
		prunedEntities.addAll(selected);
		updateViewers();
		enableTableControls();
	}
	
	/**
	 * On visible.
	 */
	protected void onVisible() {
		if (getWizard() instanceof SchemaPackageProvider) {
			com.ibm.db.models.logical.Package schemaPackage = ((SchemaPackageProvider) getWizard()).getSchemaPackage();
			if (schemaPackage == null) {
				super.onVisible();
				return;
			}
			
			// The lists are rebuilt only while reset is true; returning to the page after Next
			// keeps the user's choices because getNextPage clears the flag.
			if (reset) {
				selectedListViewer.getTable().removeAll();
				availableListViewer.getTable().removeAll();
				prunedEntities.clear();
				selectedEntities.clear();
				// Entities from nested packages are included; excluded names are dropped before
				// any start tables are removed.
				allEntities = schemaPackage.getEntitiesRecursively();
				prunedEntities.addAll(processExcludes(allEntities));
				if (getWizard() instanceof StartRelatedSetPageProvider) {
					StartRelatedSetPageProvider wiz = 
							(StartRelatedSetPageProvider) getWizard();
					StartRelatedSetPage startPage = wiz.getStartRelatedSetPage();
					if (startPage != null &&
							startPage.shouldSkip() == false ) {
						List<Entity> startTables = startPage.getStartRelated();
						// Start tables chosen on the previous page are removed from the available
						// list, matched by SQL object path rather than identity; only the first
						// match per path is removed.
						for (Entity startTable : startTables) {
							String startTablePath = ModelUIHelper.getSQLObjectPath(startTable);
							for (Entity table : allEntities) {
								if (ModelUIHelper.getSQLObjectPath(table).
										equals(startTablePath)) {
									prunedEntities.remove(table);
									break;
								}
							}
						}
					}
				}
				// The selected list is set to the just-cleared list, so a reset always starts with
				// nothing selected.
				availableListViewer.setInput(prunedEntities);
				selectedListViewer.setInput(selectedEntities);
				availableListViewer.getTable().getColumn(0).pack();						
				panel.adjustColumnSize(availableListViewer);
				reset = false;
			}
		}
		
		// Runs even when the wizard supplies no schema package, so button states and completion
		// are still refreshed.
		enableTableControls();
		super.onVisible();
	}

	
	/**
	 * Process excludes.
	 * 
	 * @param tables
	 *            the tables
	 * 
	 * @return the list< entity>
	 */
	private List<Entity> processExcludes(List<Entity> tables) {
		// An empty or null exclude list returns the input list itself, not a copy, so
		// prunedEntities then starts as a copy through addAll in onVisible.
		List<Entity> excludeList = getExcludeList();
		
		if (excludeList == null || excludeList.isEmpty()) {
			return tables;
		}
		
		List<Entity> result = new ArrayList<Entity>(tables.size());
		for (Entity table : tables) {
			if (!isInExcludeList(table)){
			  result.add(table);
			}
		}
		return result;
	}
		

	/**
	 * Checks if is in exclude list.
	 * 
	 * @param table
	 *            the table
	 * 
	 * @return true, if is in exclude list
	 */
	private boolean isInExcludeList(Entity table) {
		List<Entity> excludeList = getExcludeList();
		if (excludeList == null || excludeList.isEmpty()) {
			return false;
		}
		for (Entity target : excludeList) {
			// Exclusion compares names only, so an entity in another package with the same name as
			// an excluded one is also dropped.
			if (target.getName().equals(table.getName())) {
				return true;
			}
		}
		
		return false;
	}


	/**
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// Leaving forward marks the page as loaded so coming back does not discard the current
		// selection.
		reset = false;
		return super.getNextPage();
	}

	/**
	 * @see org.eclipse.jface.wizard.WizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {

		return super.getPreviousPage();
	}

	/**
	 * Gets the summary data.
	 * 
	 * @return the summary data
	 */
	public List<String[]> getSummaryData() {
		ArrayList<String[]> summaryData = new ArrayList<String[]>();
		String indent = new String("   "); //$NON-NLS-1$

		String[] numberOfEntities = new String[] { Messages.MultiEntitySelectorPage_no_of_selected_tables,
				new Integer(selectedListViewer.getTable().getItemCount()).toString() };
		summaryData.add(numberOfEntities);
		int i = 1;
		for (Entity entity : selectedEntities) {
			String[] entityProperty = new String[] { indent + String.valueOf(i++), indent + entity.getName() };
			summaryData.add(entityProperty);
		}
		return summaryData;
	}

	/**
	 * @see EntitySelectorPage#getSelectedEntities()
	 */
	public List<Entity> getSelectedEntities() {
		return selectedEntities;
	}

	/**
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizardPage#onWizardNext()
	 */
	public boolean onWizardNext() {
		// rebuild the selected entities from the items of the selected table
		selectedEntities.clear();
		int tableCount = selectedListViewer.getTable().getItemCount();
		TableItem[] tableItems = selectedListViewer.getTable().getItems();
		for (int i=0; i<tableCount; i++) {
			selectedEntities.add((Entity) tableItems[i].getData());
		}
		
		return super.onWizardNext();
	}
	
	public void enableTableControls() {
		int tableCount = availableListViewer.getTable().getItemCount();
		int selectionCount = availableListViewer.getTable().getSelectionCount();

		panel.getAddAllButton().setEnabled(tableCount > 0);
		panel.getAddButton().setEnabled(selectionCount > 0);
		
		tableCount = selectedListViewer.getTable().getItemCount();
		selectionCount = selectedListViewer.getTable().getSelectionCount();
		
		panel.getRemoveAllButton().setEnabled(tableCount > 0);
		panel.getRemoveButton().setEnabled(selectionCount > 0);
		
		if (getWizard() instanceof StartRelatedSetPageProvider) {
			StartRelatedSetPageProvider wiz = 
					(StartRelatedSetPageProvider) getWizard();
			StartRelatedSetPage startPage = wiz.getStartRelatedSetPage();
			// Without an active start entity the page is complete once something is selected or at
			// least one entity was pruned from the available list; with a start entity it is
			// always complete.
			if (startPage == null || startPage.shouldSkip() || startPage.getStartEntity() == null) {
				tableCount = selectedListViewer.getTable().getItemCount();
				setPageComplete(tableCount > 0 || prunedEntities.size() < processExcludes(allEntities).size());
			} else {
				setPageComplete(true);
			}
		}
	}

	/**
	 * @return the reset
	 */
	public boolean isReset() {
		return reset;
	}


	/**
	 * Sets the reset flag and updates the page completion state.
	 * 
	 * @param reset
	 *            the reset to set
	 */
	public void setReset(boolean reset) {
		this.reset = reset;
		Object w = getWizard();
		IWizardPage wp = null;
		if (w instanceof StartRelatedSetPageProvider) {
			StartRelatedSetPage startRelatedSetPage =
				((StartRelatedSetPageProvider) w).getStartRelatedSetPage();
			if (startRelatedSetPage != null && 
				startRelatedSetPage instanceof SkippableWizardPage &&
				!((SkippableWizardPage) startRelatedSetPage).shouldSkip()) {
				// With an active start page, completion depends only on whether a start entity
				// exists, ignoring the reset flag.
				setPageComplete(startRelatedSetPage.getStartEntity() != null);
				return;
			}
		}
			
		// Otherwise a pending reset makes the page incomplete until it is shown and loaded again.
		setPageComplete(!reset);
	}

	/**
	 * Gets the pattern text.
	 * 
	 * @return the patternText
	 */
	public String getPatternText() {
		return patternText;
	}

	/**
	 * Sets the pattern text.
	 * 
	 * @param patternText
	 *            the patternText to set
	 */
	public void setPatternText(String patternText) {
		this.patternText = patternText;
	}

	/**
	 * Gets the pruned entity list.
	 * 
	 * @return the pruned entity list
	 */
	public List<Entity> getPrunedEntityList() {
		return prunedEntities;
	}

	/**
	 * Sets the pruned entity list.
	 * 
	 * @param prunedTableList
	 *            the new pruned entity list
	 */
	public void setPrunedEntityList(List<Entity> prunedTableList) {
		this.prunedEntities = prunedTableList;
	}

	/**
	 * Gets the regex.
	 * 
	 * @return the regex
	 */
	public String getRegex() {
		return regex;
	}

	/**
	 * Sets the regex.
	 * 
	 * @param regex
	 *            the regex to set
	 */
	public void setRegex(String regex) {
		this.regex = regex;
	}

	/**
	 * Gets the panel.
	 * 
	 * @return the panel
	 */
	public SlushBucketListPanel getPanel() {
		return panel;
	}

	/**
	 * Gets the exclude list.
	 * 
	 * @return the exclude list
	 */
	public List<Entity> getExcludeList() {
		return excludeList;
	}

	/**
	 * Sets the exclude list.
	 * 
	 * @param excludeList
	 *            the new exclude list
	 */
	public void setExcludeList(List<Entity> excludeList) {
		this.excludeList = excludeList;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Both viewers share this listener; any other source is ignored.
		if (event.getSource() == availableListViewer || event.getSource() == selectedListViewer) {
			enableTableControls();
		}
	}
}
