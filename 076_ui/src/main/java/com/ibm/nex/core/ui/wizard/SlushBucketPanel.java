package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.Collection;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.TypedListener;

/**
 * A panel that displays two lists with a group of buttons to move selected items from one list to the other
 */
public class SlushBucketPanel extends Composite implements
		SelectionListener {

	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private Group availableGroup;
	private List availableList;
	private Composite buttonComposite;
	private Button selectButton;
	private Button deselectButton;
	private Button selectAllButton;
	private Button deselectAllButton;
	private Group selectedGroup;
	private List selectedList;

	/**
	 * Owns the item sets and both lists' contents; this panel only wires the buttons and the
	 * change notification to it.
	 */
	private SlushBucket slushBucket;

	/**
	 * The contructor
	 * 
	 * @param parent
	 *            the parent composite in which this panel will exist
	 * @param style
	 *            the SWT style
	 * @param sorted
	 *            true if the items should be sorted
	 */
	public SlushBucketPanel(Composite parent, int style, boolean sorted) {
		// The widgets must exist before initSlushBucket runs, because it hands both lists to the
		// SlushBucket and attaches listeners to every button.
		super(parent, style);
		initGUI();
		initSlushBucket(sorted);
	}

	/**
	 * The contructor that creates a panel that sort items.
	 * 
	 * @param parent
	 *            the parent composite in which this panel will exist
	 * @param style
	 *            the SWT style
	 */
	public SlushBucketPanel(Composite parent, int style) {
		// With this constructor the panel always sorts its items.
		this(parent, style, true);
	}

	/**
	 * Gets the available list label
	 * 
	 * @return a string label
	 */
	public String getAvailableText() {
		return availableGroup.getText();
	}

	/**
	 * Sets the available list label
	 * 
	 * @param availableText
	 *            a string label
	 */
	public void setAvailableText(String availableText) {
		if (availableText == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		availableGroup.setText(availableText);
	}

	/**
	 * Get the selected list label
	 * 
	 * @return a string label
	 */
	public String getSelectedText() {
		return selectedGroup.getText();
	}

	/**
	 * Sets the selected list label
	 * 
	 * @param selectedText
	 *            a string label
	 */
	public void setSelectedText(String selectedText) {
		if (selectedText == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		selectedGroup.setText(selectedText);
	}

	public Set<String> getAvailableItems() {
		return slushBucket.getAvailableItems();
	}

	public Set<String> getSelectedItems() {
		return slushBucket.getSelectedItems();
	}

	/**
	 * Sets the items. All items will go into the available list and none will
	 * go into the selected list.
	 * 
	 * @param items
	 */
	public void setItems(Collection<String> items) {
		// The buttons are refreshed after every change to the items, because their enabled state
		// follows the list contents.
		slushBucket.setItems(items);
		updateButtons();
	}

	/**
	 * Sets the items in the slush bucket
	 * 
	 * @param availableItems
	 *            the items to be placed in the available items
	 * @param selectedItems
	 *            the items to be placed in the selected items
	 */
	public void setItems(Collection<String> availableItems,
			Collection<String> selectedItems) {
		slushBucket.setItems(availableItems, selectedItems);
		updateButtons();
	}

	/**
	 * This method adds a ModifyListener
	 * 
	 * @param listener
	 *            the listener to be added
	 */
	public void addModifyListener(
			ModifyListener listener) {
		if (listener == null) {
			SWT.error(SWT.ERROR_NULL_ARGUMENT);
		}
		// Wrapping the listener in a TypedListener lets the Modify events raised in
		// handleSelectionChange reach its modifyText method.
		TypedListener typedListener = new TypedListener(listener);
		addListener(SWT.Modify, typedListener);
	}

	/*
	 * This method is called when the user elects to selects a list item by
	 * double clicking.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		// A double-click is handled the same way as a single selection, so it only refreshes the
		// buttons and moves no items.
		handleSelectionChange(event);
	}

	/*
	 * This method is called when an item in a list or button is selected by
	 * clicking or typing
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		handleSelectionChange(event);
	}

	private void handleSelectionChange(SelectionEvent event) {
		// A selection change inside a list moves nothing, so no Modify event is sent; only the
		// buttons' enabled state is refreshed.
		if ((event.widget == availableList) || (event.widget == selectedList)) {
			// Nothing changes here
			updateButtons();
		} else {
			if (event.widget == selectButton) {
				slushBucket.selectSelected();
			} else if (event.widget == deselectButton) {
				slushBucket.deselectSelected();
			} else if (event.widget == selectAllButton) {
				slushBucket.selectAll();
			} else if (event.widget == deselectAllButton) {
				slushBucket.deselectAll();
			}
			//
			// Notify listeners of the change
			//
			Event event2 = new Event();
			event2.display = event.display;
			event2.widget = this;
			event2.type = SWT.Modify;
			event2.item = event.widget;
			event2.time = event.time;
			notifyListeners(SWT.Modify, event2);
			// The buttons are refreshed after the listeners run, so any change they make to the
			// items is also reflected.
			updateButtons();
		}
	}

	// The select and deselect buttons are enabled only if items are selected
	// in the respective list.
	// The select all and deselect all buttons are enabled only if the
	// respective list contains items.
	private void updateButtons() {
		// The select and deselect buttons need a highlighted item in their source list, and the
		// all-buttons need a non-empty list. With empty lists all four are disabled.
		selectButton.setEnabled(availableList.getSelectionCount() > 0);
		deselectButton.setEnabled(selectedList.getSelectionCount() > 0);

		selectAllButton.setEnabled(availableList.getItemCount() > 0);
		deselectAllButton.setEnabled(selectedList.getItemCount() > 0);
	}

	/**
	 * This method initializes this panel
	 * 
	 */
	private void initGUI() {
		// A failure while building the widgets is only logged. A field left null here will then
		// fail later, in initSlushBucket or updateButtons.
		try {
			GridLayout thisLayout = new GridLayout();
			this.setLayout(thisLayout);
			// Three columns hold the available group, the button column and the selected group,
			// side by side.
			thisLayout.numColumns = 3;
			this.setSize(409, 292);
			{
				availableGroup = new Group(this, SWT.NONE);
				GridLayout availableGroupLayout = new GridLayout();
				availableGroupLayout.makeColumnsEqualWidth = true;
				availableGroup.setLayout(availableGroupLayout);
				GridData availableGroupLData = new GridData();
				availableGroupLData.verticalAlignment = GridData.FILL;
				availableGroupLData.grabExcessVerticalSpace = true;
				availableGroupLData.horizontalAlignment = GridData.FILL;
				availableGroupLData.grabExcessHorizontalSpace = true;
				availableGroup.setLayoutData(availableGroupLData);
				availableGroup.setText(Messages.SlushBucketPanel_availableGroup);

				{
					GridData availableListLData = new GridData();
					availableListLData.verticalAlignment = GridData.FILL;
					availableListLData.grabExcessVerticalSpace = true;
					availableListLData.horizontalAlignment = GridData.FILL;
					availableListLData.grabExcessHorizontalSpace = true;
					availableList = new List(availableGroup, SWT.BORDER
							| SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
					availableList.setLayoutData(availableListLData);
				}
			}
			{
				buttonComposite = new Composite(this, SWT.NONE);
				GridLayout buttonCompositeLayout = new GridLayout();
				buttonCompositeLayout.makeColumnsEqualWidth = true;
				buttonComposite.setLayout(buttonCompositeLayout);
				{
					selectButton = new Button(buttonComposite, SWT.PUSH
							| SWT.CENTER);
					GridData selectButtonLData = new GridData();
					selectButtonLData.horizontalAlignment = GridData.FILL;
					selectButton.setLayoutData(selectButtonLData);
					selectButton.setText(Messages.SlushBucketPanel_selectButton);
					// All buttons start disabled, because the lists are empty until items are set.
					selectButton.setEnabled(false);
				}
				{
					deselectButton = new Button(buttonComposite, SWT.PUSH
							| SWT.CENTER);
					GridData deselectButtonLData = new GridData();
					deselectButtonLData.horizontalAlignment = GridData.FILL;
					deselectButton.setLayoutData(deselectButtonLData);
					deselectButton
							.setText(Messages.SlushBucketPanel_deselectButton);
					deselectButton.setEnabled(false);
				}
				{
					selectAllButton = new Button(buttonComposite, SWT.PUSH
							| SWT.CENTER);
					GridData selectAllButtonLData = new GridData();
					selectAllButtonLData.horizontalAlignment = GridData.FILL;
					selectAllButton.setLayoutData(selectAllButtonLData);
					selectAllButton
							.setText(Messages.SlushBucketPanel_selectAllButton);
					selectAllButton.setEnabled(false);
				}
				{
					deselectAllButton = new Button(buttonComposite, SWT.PUSH
							| SWT.CENTER);
					GridData deselectAllButtonLData = new GridData();
					deselectAllButtonLData.horizontalAlignment = GridData.FILL;
					deselectAllButton.setLayoutData(deselectAllButtonLData);
					deselectAllButton
							.setText(Messages.SlushBucketPanel_deselectAllButton);
					deselectAllButton.setEnabled(false);
				}
			}
			{
				selectedGroup = new Group(this, SWT.NONE);
				GridLayout selectedGroupLayout = new GridLayout();
				selectedGroupLayout.makeColumnsEqualWidth = true;
				selectedGroup.setLayout(selectedGroupLayout);
				GridData selectedGroupLData = new GridData();
				selectedGroupLData.verticalAlignment = GridData.FILL;
				selectedGroupLData.grabExcessVerticalSpace = true;
				selectedGroupLData.horizontalAlignment = GridData.FILL;
				selectedGroupLData.grabExcessHorizontalSpace = true;
				selectedGroup.setLayoutData(selectedGroupLData);
				selectedGroup.setText(Messages.SlushBucketPanel_selectedGroup);

				{
					GridData selectedListLData = new GridData();
					selectedListLData.verticalAlignment = GridData.FILL;
					selectedListLData.grabExcessVerticalSpace = true;
					selectedListLData.horizontalAlignment = GridData.FILL;
					selectedListLData.grabExcessHorizontalSpace = true;
					selectedList = new List(selectedGroup, SWT.BORDER
							| SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
					selectedList.setLayoutData(selectedListLData);
				}
			}
			this.layout();
		} catch (Exception e) {
			//
			// Log the exception
			//
			OptimUIPlugin.getDefault().log(
					"com.ibm.nex.core.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	private void initSlushBucket(boolean sorted) {
		// The sorted flag is passed on to the SlushBucket.
		slushBucket = new SlushBucket(availableList, selectedList, sorted);
		//
		// Add selection listeners such that this is the listener, not the
		// slushBucket.
		//
		availableList.addSelectionListener(this);
		selectedList.addSelectionListener(this);
		selectButton.addSelectionListener(this);
		deselectButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
		deselectAllButton.addSelectionListener(this);
	}
}
