/*
 * Wizard page that lets the user pick one or several items from a list shown in a single-column
 * table. The list can be narrowed by a typed pattern and by an exclusion array. The label
 * provider, sort flag, multi-selection flag and input list are stored in fields and applied when
 * createControl builds the TableSelectorPanel and wires up its viewer, so any flag read only there
 * must be set before that call. updateInput feeds the stored list to the viewer again, sizes the
 * column and decides whether the page is complete. The page also listens to its own viewer, so any
 * non-empty selection marks it complete.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProvider;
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
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public class TableSelectorPage extends AbstractPropertyContextWizardPage implements ISelectionChangedListener {
     
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	protected TableSelectorPanel panel;
	/**
	 * Input list shown in the viewer. setInput stores the caller's reference, so clear() empties
	 * the caller's own list. It stays null until setInput is called or createControl substitutes
	 * an empty list.
	 */
	protected List list = null;
	/**
	 * Items hidden from the table. The filter added in createControl calls equals on each entry
	 * against every element. It starts as an empty array, so nothing is hidden.
	 */
	protected Object[] excludeList = null;
    protected ILabelProvider labelProvider = null;
    protected boolean isSorted = false;
    /**
     * Read when createControl builds the panel, where it decides whether the table allows several
     * selected rows. Changing it later does not alter the table, but it does change whether
     * getSelectedItems and setSelectedItems throw.
     */
    protected boolean multiSelection = false;
    /**
     * When true, updateInput does not auto-select a lone item.
     */
    protected boolean readOnly = false;
    /**
     * Enables the pattern field and CommonListFilter; only the four-argument constructor sets it.
     */
    protected boolean filter = false;
    
    protected TableViewer itemListViewer;
    protected CommonListFilter availableItemFilter ;
	/**
	 * Last text typed in the pattern field, as passed to availableItemFilter.
	 */
	protected String patternText;

    public TableSelectorPage(String name) {
        super(name);
        excludeList = new Object[0];
    }

    /**
     * The class that shows the user a page with a list of table names to choose from
     * @param pageName  page name
     * @param title     title
     * @param titleImage    image
     */
    public TableSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
        super(pageName);
        setTitle(title);
        if (titleImage != null) {
            setImageDescriptor(titleImage);
        }
        excludeList = new Object[0];
    }

    /**
     * The class that shows the user a page with a list of table names to choose from
     * @param pageName  page name
     * @param title     title
     * @param titleImage    image
     * @param filter boolean
     */
    public TableSelectorPage(String pageName, String title, ImageDescriptor titleImage, boolean filter) {
        super(pageName);
        setTitle(title);
        if (titleImage != null) {
            setImageDescriptor(titleImage);
        }
        excludeList = new Object[0];
        this.filter = filter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.horizontalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        container.setLayout(gridLayout);
        setControl(container);

        Composite composite = new Composite(container, SWT.NONE);
        composite.setLayout(new FillLayout());
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // The panel receives the multi-selection and filter flags at construction, so both must be
        // set before this call.
        panel = new TableSelectorPanel(composite, SWT.NONE, multiSelection, filter);
        // An empty list keeps the viewer input non-null when setInput was never called.
        if (list == null) {
        	list = new ArrayList(); 
        }
        itemListViewer = panel.getItemViewer();
        itemListViewer.setContentProvider(new ArrayContentProvider());
        // A label provider given through setLabelProvider before this point is applied here;
        // otherwise StringLabelProvider is used.
        if (labelProvider != null) {
	        itemListViewer.setLabelProvider(labelProvider);
        } else {
	        itemListViewer.setLabelProvider(new StringLabelProvider());
        }
        itemListViewer.setInput(list);
        // The page listens to its own viewer so that selectionChanged can mark it complete.
        itemListViewer.addSelectionChangedListener(this);
        
        if (filter) {
			availableItemFilter = new CommonListFilter();
			itemListViewer.setFilters(new ViewerFilter[] { availableItemFilter });

			panel.getPatternText().addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					patternText = panel.getPatternText().getText();
					// The viewer is refreshed only when setListFilter returns true; on false the
					// table keeps showing its previous rows.
					boolean hasItemsLeft = availableItemFilter.setListFilter(patternText);
					if (hasItemsLeft)
						itemListViewer.refresh();
				}
			});
				
        }

       	if (isSorted) {
            panel.getItemViewer().setSorter(new ViewerSorter());
        }
        // Reads the excludeList field on every evaluation, so an array passed later to
        // setFilterList takes effect at the next refresh, such as the one in updateInput. For
        // example, with excludeList {a, b}, element b is hidden because b.equals(b) returns false
        // from select.
        panel.getItemViewer().addFilter(new ViewerFilter() {
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                for (int i = 0; i < excludeList.length; i++) {
                	if (excludeList[i].equals(element)) {
                        return false;
					}
                }
                return true;
            }
        });
        setErrorMessage(null);
        // The page starts incomplete and becomes complete when a selection appears or when
        // updateInput auto-selects a single row.
        setPageComplete(false);
    }

    /**
     * Skipped while no list exists; updateInput also returns early if the control has not been
     * built.
     */
    protected void onVisible() {
    	if (list != null) {
			updateInput();
    	}
    }
    
    public void updateInput() {
    	// Before createControl there is no panel, so setInput only stores the list and
    	// createControl hands it to the viewer later.
    	if (panel == null) 			return;
    	if (panel.getItemViewer() == null)  return; 
    	
    	// Remember the current selection before refreshing the table.
		StructuredSelection currentSelection = (StructuredSelection) panel.getItemViewer()
				.getSelection();
		
		// Reset the input and refresh the viewer.
		panel.getItemViewer().setInput(list);
		panel.getItemViewer().refresh();
		// Packs the single column, then widens it to the table's client area so that rows span the
		// full width.
		if (panel.getItemViewer().getTable().getColumn(0) !=null) {
               panel.getItemViewer().getTable().getColumn(0).pack();
               Rectangle rectangle = panel.getItemViewer().getTable().getClientArea();
              panel.getItemViewer().getTable().getColumn(0).setWidth(rectangle.width);
          }
		
		TableItem[] items = panel.getItemViewer().getTable().getItems();
		// Select the only item, unless the page is read only.
		if (panel.getItemViewer().getTable().isEnabled() && items != null && items.length == 1
				&& !readOnly) {
			currentSelection = new StructuredSelection(items[0].getData());
			panel.getItemViewer().setSelection(currentSelection);
			setPageComplete(true);
		} 
		else {
			// Clear the table selection, then restore the previous one.
			panel.getItemViewer().getTable().deselectAll();
			setPageComplete(false);
			if (currentSelection != null) {
				panel.getItemViewer().setSelection(currentSelection);
			}
		}
	}

    public IWizardPage getNextPage() {
            return super.getNextPage();
    }
    
    public IWizardPage getPreviousPage() {
    	return super.getPreviousPage();
    }
    
    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }

    /**
     * Applied at once if the viewer exists; otherwise kept for createControl.
     */
    public void setLabelProvider(ILabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        if (itemListViewer != null) {
	        itemListViewer.setLabelProvider(labelProvider);
        }
    }
    
    public List getInput() {
        return list;
    }

    public void setInput(List list) {
        this.list = list;
        updateInput();
    }

    /**
     * Replaces the exclusion array, which takes effect only at the viewer's next refresh.
     */
    public void setFilterList(Object[] excludeList) {
        this.excludeList = excludeList;
    }

    public Object[] getFilterList() {
    	return excludeList;
    }

    
    /**
     * Read only by createControl, so it must be called before the control is built.
     */
    public void setSort(boolean b) {
        isSorted = b;
    }

    /**
     * Returns the first selected element, or null before createControl or when nothing is
     * selected.
     */
    public Object getSelectedItem() {
    	if (panel != null) {
    		StructuredSelection sel = (StructuredSelection)panel.getItemViewer().getSelection();
    		return sel.getFirstElement();
    	}
    	return null;
    }
    
    /**
     * Before createControl there is no viewer, so the listener is silently dropped.
     */
    public void addDoubleClickListener(IDoubleClickListener listener) {
        if (panel != null) {
        	panel.getItemViewer().addDoubleClickListener(listener);    		
    	}
    }
    
    /**
     * Clear the selection
     */
    public void clearSelection() {
    	if (panel != null) {
    		panel.getItemViewer().getTable().deselectAll();
    	}
    }
    
    /**
     * Set the currently selected item.
     * @param selection  The item (or object) to be selected in the viewer
     */
    public void setSelectedItem(Object selection) {
    	if (panel != null) {
    		// Null maps to an empty selection, which clears the table.
    		StructuredSelection sel = selection == null ? StructuredSelection.EMPTY : new StructuredSelection(selection);
    		panel.getItemViewer().setSelection(sel);
    	}
    }
    /**
     * Get the currently selected items
     * @return  List of objects that are currently highlighted in the viewer
     */
    public List<?> getSelectedItems() {
    	// Allowed only on a page set up for multi-selection; returns null if the control is not
    	// yet built.
    	if (!multiSelection) {
    		throw new IllegalStateException("Cannot call getSelectedItems when multi-select is not enabled."); //$NON-NLS-1$
    	}
    	if (panel != null) {
    		StructuredSelection selection = (StructuredSelection) panel.getItemViewer().getSelection();
    		return selection.toList();
    	}
    	return null;
    }
    
    /**
     * Set the currently selected items.
     * @param itemsToSelect  the items to be selected in the viewer
     */
    public void setSelectedItems(List<?> itemsToSelect) {
    	// Throws before touching the viewer on a single-selection page, and does nothing before
    	// createControl.
    	if (!multiSelection) {
    		throw new IllegalStateException("Cannot call setSelectedItems when multi-select is not enabled."); //$NON-NLS-1$
    	}
    	if (panel != null) {
    		StructuredSelection selection = new StructuredSelection(itemsToSelect);
    		panel.getItemViewer().setSelection(selection);
    	}
    }
    
    public boolean isMultiSelection() {
		return multiSelection;
	}

	public void setMultiSelection(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}

	/**
     * Clears the list of items
     */
    public void clear() {
    	// Empties the list in place and redisplays the table; a null list is left as it is.
    	if (list != null) {
    		list.clear();
    		updateInput();
    	}
    }

	/**
	 * Only a non-empty selection changes state. Deselecting does not mark the page incomplete;
	 * only createControl and updateInput set it back to false.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			setPageComplete(true);
		}
	}
    
}
