/*
 * Wizard page that shows a list in a JFace list viewer and lets the user reorder it with up and
 * down buttons. The caller sets the backing list and an optional label provider before the control
 * is created, because the label provider is applied only in createControl. Each time the page is
 * shown, the viewer input is reset to the list. Selecting an item enables the buttons unless the
 * item is at the top or bottom. Pressing a button swaps the item with its neighbour in the backing
 * list, marks the page dirty and refreshes the viewer with the moved item still selected.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class OrderedListPage<T> extends AbstractWizardPage implements ISelectionChangedListener, SelectionListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$


	/**
	 * Created in createControl, so getListViewer, updateInput, getSelectedItem and setSelected
	 * work only after the control exists.
	 */
	protected OrderedListPanel panel;
	
	/**
	 * The buttons and clear change this list in place, so the caller's own list reflects the new
	 * order.
	 */
	protected List<T> list = null;	
	/**
	 * Read only in createControl, so setting it afterwards does not change an existing viewer.
	 */
	protected ILabelProvider labelProvider = null;
	
	public OrderedListPage(String name) {
		super(name);
	}

	public OrderedListPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName);
		setTitle(title);
		if (titleImage != null) {
			setImageDescriptor(titleImage);
		}
	}

	/**
	 * Creates the ordered list panel with its up and down buttons.
	 * 
	 * @param parent
	 *            the parent container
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
		
		
		panel = new OrderedListPanel(composite, SWT.NONE);
		panel.getItemListViewer().setContentProvider(new ArrayContentProvider());
		if (labelProvider != null) {
			panel.getItemListViewer().setLabelProvider(labelProvider);
		}
		panel.getItemListViewer().addSelectionChangedListener(this);

		// Both buttons start disabled until selectionChanged sees a non-empty selection.
		panel.getUpButton().setEnabled(false);
		panel.getUpButton().addSelectionListener(this);
		
		panel.getDownButton().setEnabled(false);
		panel.getDownButton().addSelectionListener(this);
		
		setErrorMessage(null);
		// The page is complete from the start, since any order of the items is accepted.
		setPageComplete(true);

	}
	
	@Override
	public void setVisible(boolean visible) {
		// The null check is needed because updateInput calls list.size().
		if (visible && list != null) {
			updateInput();
		}
		super.setVisible(visible);
	}
	
	public void updateInput() {
		// The selection is read before setInput so that it can be restored afterwards.
		T selectedItem = getSelectedItem();
		panel.getItemListViewer().setInput(list);
		// A single item is always selected; otherwise the old selection is reapplied, e.g. after
		// moving B up in [A,B,C], B stays selected at index 0.
		if (list.size() == 1) {
			setSelected(list.get(0));
		}
		else {
			panel.getItemListViewer().getList().deselectAll();
			if (selectedItem != null) {
				setSelected(selectedItem);
			}
		}
	}
	
	public ListViewer getListViewer() {
		return panel.getItemListViewer();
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
	 * Returns the first selected element, or null when nothing is selected.
	 */
	public T getSelectedItem() {
		StructuredSelection selection = 
			(StructuredSelection) panel.getItemListViewer().getSelection();
		T firstElement = 
			(T) selection.getFirstElement();
		
		return firstElement;
	}
	
	public void setSelected(T selection) {
		panel.getItemListViewer().setSelection(
				new StructuredSelection(selection));
	}

	/**
	 * Empties the backing list in place and refreshes the viewer; does nothing when no list has
	 * been set.
	 */
	public void clear() {
		if (list != null) {
			list.clear();
			updateInput();
		}		
	}
	
	/**
	 * An empty selection leaves the button states as they were. For [A,B,C], selecting A disables
	 * Up and enables Down, selecting B enables both, and selecting C enables only Up.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			panel.getUpButton().setEnabled(!getSelectedItem().equals(panel.getItemListViewer().getElementAt(0)));
			panel.getDownButton().setEnabled(!getSelectedItem().equals(panel.getItemListViewer().getElementAt(list.size() - 1)));
		}		
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		T selected = getSelectedItem();
		
		if (selected != null) {
			if (e.getSource().equals(panel.getUpButton())) {
				// For [A,B,C] with B selected, index is 1 and A is swapped down, giving [B,A,C].
				int index = list.lastIndexOf(selected);
				T above = list.get(index - 1);
				
				list.set(index - 1, selected);
				list.set(index, above);
				// Marks the page dirty, then refreshes the viewer so it shows the new order and
				// reselects the moved item.
				setDirty(true);
				updateInput();
			}
			else if (e.getSource().equals(panel.getDownButton())) {	
				// For [A,B,C] with B selected, index is 1 and C is swapped up, giving [A,C,B].
				int index = list.lastIndexOf(selected);
				T below = list.get(index + 1);
				
				list.set(index + 1, selected);
				list.set(index, below);
				setDirty(true);
				updateInput();
			}
		}
		
	}

	/**
	 * A plain button click is handled the same way as a default selection.
	 */
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}
}
