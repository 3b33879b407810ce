/*
 * Wizard page that shows a caller-supplied list in a single- or multi-select list viewer, with
 * optional sorting and an exclusion array that hides matching items. createControl builds the
 * viewer and leaves the page incomplete. Each time the page is shown with a non-null list,
 * updateInput reloads the items and selects a lone item unless readOnly is set. A non-empty
 * selection marks the page complete. multiSelection, sorting and the label provider are read only
 * in createControl, so set them first.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page for select items from a list.
 */
public class ListSelectorPage<T> extends AbstractPropertyContextWizardPage implements ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	protected ListSelectorPanel panel;		
	protected List<T> list = null;
	/**
	 * Null means nothing is hidden. Otherwise the filter compares each entry to an element with
	 * equals.
	 */
	protected T[] excludeList = null;
	protected ILabelProvider labelProvider = null;
	protected boolean isSorted = false;
	protected boolean multiSelection = false;
	/**
	 * This class has no setter for it. When true, a one-item list is not selected automatically.
	 */
	protected boolean readOnly = false;
	

	public ListSelectorPage(String name) {
		super(name);
		excludeList = null;
	}

	/**
	 * Create the wizard page.
	 * 
	 * @param pageName
	 *            name to identify this page
	 * @param title
	 *            the page title
	 * @param titleImage
	 *            the image descriptor
	 */
	public ListSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		if (titleImage != null) {
			setImageDescriptor(titleImage);
		}
		excludeList = null;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		container.setLayout(gridLayout);
		// The panel sits inside an extra fill-layout composite so it takes all of the container's
		// space.
		setControl(container);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		panel = new ListSelectorPanel(composite, SWT.NONE, multiSelection);
		panel.getItemListViewer().setContentProvider(new ArrayContentProvider());
		if (labelProvider != null) {
			panel.getItemListViewer().setLabelProvider(labelProvider);
		}
		panel.getItemListViewer().addSelectionChangedListener(this);
		
		if (isSorted) {
			panel.getItemListViewer().setSorter(new ViewerSorter());
		}

		// The filter reads excludeList on every pass, so an array set through setFilterList
		// applies at the next setInput or refresh.
		panel.getItemListViewer().addFilter(new ViewerFilter() {

			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (excludeList == null) {
					return true;
				}

				for (int i = 0; i < excludeList.length; i++) {
					if (excludeList[i].equals(element)) {
						return false;
					}
				}
				return true;
			}
		});

        setErrorMessage(null);
        // The page starts incomplete; updateInput or a user selection completes it.
        setPageComplete(false);
	}

	@Override
	public void setVisible(boolean visible) {
		// Reloading before super.setVisible means the items are current when the page appears.
		if (visible && list != null) {
			updateInput();
		}
		super.setVisible(visible);
	}

	@Override
	protected void onVisible() {
		if (list != null) {
		updateInput();		
		}
		super.onVisible();
	}
	
	public void updateInput() {
		// updateInput needs createControl to have run and list to be non-null, because both are
		// used below without checks.
		StructuredSelection currentSelection = null;
		if (panel != null) {
			currentSelection = (StructuredSelection)panel.getItemListViewer().getSelection();
		}
		
		panel.getItemListViewer().setInput(list);

		// Example: a one-item list with readOnly false gets index 0 selected and the page
		// completed. A two-item list has its selection cleared and the page marked incomplete, and
		// then the selection held before the reload is put back.
		if (list.size() == 1 && !readOnly) {
			// Selecting through the SWT list directly raises no viewer selection event, so
			// selectionChanged is not called and the page is completed explicitly on the next
			// line.
			panel.getItemListViewer().getList().select(0);
			this.setPageComplete(true);
		} else {
			panel.getItemListViewer().getList().deselectAll();
			setPageComplete(false);
			if (currentSelection != null) {
				panel.getItemListViewer().setSelection(currentSelection);
			}
		}
	}

	public ILabelProvider getLabelProvider() {
		return labelProvider;
	}

	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	/**
	 * set up the items to exclude. Matching items are not shown in the list
	 * 
	 * @param excludeList
	 */
	public void setFilterList(T [] excludeList) {
		this.excludeList = excludeList;
	}

	/**
	 * get the items to exclude. Matching items are not shown in the list
	 */
	public T [] getFilterList() {
		return this.excludeList;
	}

	/**
	 * set whether sort the input elements
	 * 
	 * @param doSort
	 *            true to sort
	 */
	public void setSort(boolean doSort) {
		isSorted = doSort;
	}


	public T getSelectedItem() {
		if (panel != null) {
			StructuredSelection sel = (StructuredSelection) panel.getItemListViewer().getSelection();
			// The first selected element, or null when the selection is empty. The method also
			// returns null before createControl.
			return (T) sel.getFirstElement();
		} else {
			return null;
		}
	}

	public void setSelectedItem(T selection) {
		if (panel != null) {
			// Passing null clears the selection.
			StructuredSelection sel = selection == null ? StructuredSelection.EMPTY : new StructuredSelection(selection);
			panel.getItemListViewer().setSelection(sel);
		}
	}
	
	public List<T> getSelectedItems() {
		if (!multiSelection) {
			// Both multi-item accessors are only for pages built with multiSelection set to true.
			throw new IllegalStateException("Cannot call getSelectedItems when multi-select is not enabled.");
		}
		if (panel != null) {
			StructuredSelection selection = (StructuredSelection)panel.getItemListViewer().getSelection();
			return selection.toList();
		}
		
		// Reached only before createControl has built the panel.
		return null;
	}


	public void setSelectedItems(List<T> itemsToSelect) {
		if (!multiSelection) {
			throw new IllegalStateException("Cannot call setSelectedItems when multi-select is not enabled.");
		}
		if (panel != null) {
			StructuredSelection selection = new StructuredSelection(itemsToSelect);
			panel.getItemListViewer().setSelection(selection);
		}		
	}


	public boolean isMultiSelection() {
		return multiSelection;
	}


	public void setMultiSelection(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}	
	

	public void clear() {
		if (list != null) {
			// This empties the caller's own list object, since setList keeps the reference. The
			// reload then shows no items and marks the page incomplete.
			list.clear();
			updateInput();
		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// An empty selection leaves the completion state unchanged; only a non-empty selection
		// changes it.
		if (!event.getSelection().isEmpty()) {
			setPageComplete(true);
		}
		
	}
}
