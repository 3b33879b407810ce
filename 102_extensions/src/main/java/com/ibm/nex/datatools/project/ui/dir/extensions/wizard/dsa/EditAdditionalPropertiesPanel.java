/*
 * Lets the user build an ordered list of key/value string pairs in an SWT panel and hands it to
 * callers as java.util.Properties. Key and value text fields with an Add button sit above a
 * two-column table whose rows come from the tableViewerInput list. Up, Down, Remove and Clear
 * buttons beside the table reorder or delete rows. Every button press goes through widgetSelected,
 * which edits the list in place, sets it again as the viewer input, restores the selection and
 * recomputes which buttons are enabled; table selection changes also trigger that recomputation.
 * Callers load rows with setTableViewerInput and read them back with getTableViewerInput.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class EditAdditionalPropertiesPanel extends Composite implements SelectionListener, ISelectionChangedListener
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Shows tableViewerInput through an ArrayContentProvider; the same list object is passed to
	 * setInput after each edit, so the list, not the table, holds the row order.
	 */
	private TableViewer parametersTableViewer;

	/**
	 * private inner class to be used as a tableViewer input
	 */
	private class StringPair
	{
		private String key;
		private String value;

		public StringPair(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		public String getKey()
		{
			return key;
		}

		public String getValue()
		{
			return value;
		}
	}
	
	/**
	 * Maps column 0 to the key and column 1 to the value; any other column or a non-StringPair
	 * element gets null text. It keeps no listeners and no images, so the listener and dispose
	 * methods have nothing to do.
	 */
	private class StringPairLabelProfier implements ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof StringPair)
			{
				switch (columnIndex)
				{
				case 0:
					return ((StringPair) element).getKey();
				case 1:
					return ((StringPair) element).getValue();
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}

	}
	/**
	 * Private inner class used for adjusting table column widths as the table size is changed
	 */
	private class ClientAreaControlAdapter extends ControlAdapter
	{

		/**
		 * Splits the table's client area evenly between the two columns using integer division, so
		 * a client width of 401 gives each column 200 pixels. It relies on both columns existing,
		 * which initGUI creates right after adding this listener.
		 */
		private void adjustColumnSize(TableViewer viewer)
		{
			if (viewer != null)
			{
				Rectangle area = viewer.getTable().getClientArea();
				int width = area.width / 2;
				TableColumn column0 = viewer.getTable().getColumn(0);
				column0.setWidth(width);
				TableColumn column1 = viewer.getTable().getColumn(1);
				column1.setWidth(width);
			}
		}

		public void controlMoved(ControlEvent e)
		{
			adjustColumnSize(parametersTableViewer);
		}

		public void controlResized(ControlEvent e)
		{
			adjustColumnSize(parametersTableViewer);
		}
	}

	/**
	 * Backing rows in display order; widgetSelected reorders it in place, the table is refreshed
	 * from it, and getTableViewerInput converts it to Properties.
	 */
	private List<StringPair> tableViewerInput = new ArrayList<StringPair>();
	private Text addPropertyKeyText;
	private Text addPropertyValueText;

	private Button addButton;
	private Button upButton;
	private Button downButton;
	private Button removeButton;
	private Button clearButton;

	/**
	 * Width hint shared by all five buttons so they are laid out at the same width.
	 */
	private int buttonWidthHint = 100;

	public EditAdditionalPropertiesPanel(Composite parent, int style)
	{
		super(parent, style);

		initGUI();
	}

	private void initGUI()
	{
		// FillLayout makes the single container fill the whole panel.
		FillLayout fillLayout = new FillLayout();
		this.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.setLayout(fillLayout);

		// Two columns: the table goes in the first and the Up/Down/Remove/Clear buttons stack in
		// the second, while the add group and the list label span both.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;

		Composite container = new Composite(this, SWT.NONE);
		container.setLayout(layout);

		Group addPropertiesGroup = new Group(container, SWT.NONE);
		GridLayout addPropertiesLayout = new GridLayout();
		// Three columns: the key/value composite spans two and the Add button takes the third.
		addPropertiesLayout.numColumns = 3;
		addPropertiesGroup.setLayout(addPropertiesLayout);
		GridData addPropertiesGroupLData = new GridData();
		addPropertiesGroupLData.grabExcessHorizontalSpace = true;
		addPropertiesGroupLData.horizontalAlignment = GridData.FILL;
		addPropertiesGroupLData.verticalAlignment = GridData.BEGINNING;
		addPropertiesGroupLData.horizontalSpan = 2;
		addPropertiesGroup.setLayoutData(addPropertiesGroupLData);
		addPropertiesGroup.setText(Messages.EditAdditionalPropertiesPanel_LabelPropertyToAdd);

		Composite additionalPropertyComposite = new Composite(addPropertiesGroup, SWT.NONE);
		GridLayout additionalPropertyCompositeLayout = new GridLayout();
		additionalPropertyCompositeLayout.makeColumnsEqualWidth = false;
		additionalPropertyCompositeLayout.numColumns = 2;
		GridData additionalPropertyCompositeLData = new GridData();
		additionalPropertyCompositeLData.grabExcessHorizontalSpace = true;
		additionalPropertyCompositeLData.verticalAlignment = GridData.BEGINNING;
		additionalPropertyCompositeLData.horizontalAlignment = GridData.FILL;
		additionalPropertyCompositeLData.horizontalSpan = 2;
		additionalPropertyComposite.setLayoutData(additionalPropertyCompositeLData);
		additionalPropertyComposite.setLayout(additionalPropertyCompositeLayout);

		{
			GridData additionalPropLabelLData = new GridData();
			Label additionalPropLabel = new Label(additionalPropertyComposite, SWT.NONE);
			additionalPropLabel.setLayoutData(additionalPropLabelLData);
			additionalPropLabel.setText(Messages.EditAdditionalPropertiesPanel_LabelKey);

			GridData addPropertyLabelLData = new GridData();
			addPropertyLabelLData.horizontalAlignment = GridData.FILL;
			addPropertyLabelLData.grabExcessHorizontalSpace = true;
			addPropertyKeyText = new Text(additionalPropertyComposite, SWT.BORDER);
			addPropertyKeyText.setLayoutData(addPropertyLabelLData);
		}
		
		{
			GridData additionalPropLabelLData = new GridData();
			Label additionalPropLabel = new Label(additionalPropertyComposite, SWT.NONE);
			additionalPropLabel.setLayoutData(additionalPropLabelLData);
			additionalPropLabel.setText(Messages.EditAdditionalPropertiesPanel_LabelValue);

			GridData addPropertyLabelLData = new GridData();
			addPropertyLabelLData.horizontalAlignment = GridData.FILL;
			addPropertyLabelLData.grabExcessHorizontalSpace = true;
			addPropertyValueText = new Text(additionalPropertyComposite, SWT.BORDER);
			addPropertyValueText.setLayoutData(addPropertyLabelLData);
		}

		{
			GridData addButtonLData = new GridData();
			addButtonLData.horizontalAlignment = GridData.FILL;
			addButtonLData.verticalAlignment = GridData.BEGINNING;
			addButtonLData.verticalSpan = 2;
			addButtonLData.widthHint = buttonWidthHint;
			addButton = new Button(addPropertiesGroup, SWT.PUSH | SWT.CENTER);
			addButton.setLayoutData(addButtonLData);
			addButton.setText(Messages.EditAdditionalPropertiesPanel_ButtonLabelAdd);
			addButton.addSelectionListener(this);
		}

		{
			GridData additionalPropLabelLData = new GridData();
			additionalPropLabelLData.horizontalSpan = 2;
			Label additionalPropLabel = new Label(container, SWT.NONE);
			additionalPropLabel.setLayoutData(additionalPropLabelLData);
			additionalPropLabel.setText(Messages.EditAdditionalPropertiesPanel_LabelPropertyList);
		}

		{
			GridData jarFilesTableViewerLData = new GridData();
			jarFilesTableViewerLData.horizontalAlignment = GridData.FILL;
			jarFilesTableViewerLData.grabExcessHorizontalSpace = true;
			jarFilesTableViewerLData.verticalAlignment = GridData.FILL;
			jarFilesTableViewerLData.grabExcessVerticalSpace = true;
			// Spans four rows so the four buttons in the second column stack beside the table.
			jarFilesTableViewerLData.verticalSpan = 4;
			parametersTableViewer = new TableViewer(container, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER
					| SWT.FULL_SELECTION);
			parametersTableViewer.getControl().setLayoutData(jarFilesTableViewerLData);
			
			parametersTableViewer.getTable().setHeaderVisible(true);
			parametersTableViewer.getTable().setLinesVisible(true);
			parametersTableViewer.setContentProvider(new ArrayContentProvider());
			parametersTableViewer.setLabelProvider(new StringPairLabelProfier());
			// Selection changes rerun updateButtonState so the buttons match the selected row.
			parametersTableViewer.addSelectionChangedListener(this);
			parametersTableViewer.getTable().addControlListener(new ClientAreaControlAdapter());
			TableColumn keyColumn = new TableColumn(parametersTableViewer.getTable(), SWT.LEFT);
			keyColumn.setText(Messages.EditAdditionalPropertiesPanel_ColumnLabelKey);
			TableColumn valueColumn = new TableColumn(parametersTableViewer.getTable(), SWT.LEFT);
			valueColumn.setText(Messages.EditAdditionalPropertiesPanel_ColumnLabelValue);
		}

		{
			GridData upButtonLData = new GridData();
			upButtonLData.horizontalAlignment = GridData.FILL;
			upButtonLData.verticalAlignment = GridData.BEGINNING;
			upButtonLData.widthHint = buttonWidthHint;
			upButton = new Button(container, SWT.PUSH | SWT.CENTER);
			upButton.setLayoutData(upButtonLData);
			upButton.setText(Messages.EditAdditionalPropertiesPanel_ButtonLabelUp);
			upButton.addSelectionListener(this);
		}

		{
			GridData downButtonLData = new GridData();
			downButtonLData.horizontalAlignment = GridData.FILL;
			downButtonLData.verticalAlignment = GridData.BEGINNING;
			downButtonLData.widthHint = buttonWidthHint;
			downButton = new Button(container, SWT.PUSH | SWT.CENTER);
			downButton.setLayoutData(downButtonLData);
			downButton.setText(Messages.EditAdditionalPropertiesPanel_ButtonLabelDown);
			downButton.addSelectionListener(this);
		}

		{
			GridData removeButtonLData = new GridData();
			removeButtonLData.horizontalAlignment = GridData.FILL;
			removeButtonLData.verticalAlignment = GridData.BEGINNING;
			removeButtonLData.widthHint = buttonWidthHint;
			removeButton = new Button(container, SWT.PUSH | SWT.CENTER);
			removeButton.setLayoutData(removeButtonLData);
			removeButton.setText(Messages.EditAdditionalPropertiesPanel_ButtonLabelRemove);
			removeButton.addSelectionListener(this);
		}

		{
			GridData clearButtonLData = new GridData();
			clearButtonLData.horizontalAlignment = GridData.FILL;
			clearButtonLData.verticalAlignment = GridData.BEGINNING;
			clearButtonLData.widthHint = buttonWidthHint;
			clearButton = new Button(container, SWT.PUSH | SWT.CENTER);
			clearButton.setLayoutData(clearButtonLData);
			clearButton.setText(Messages.EditAdditionalPropertiesPanel_ButtonLabelClear);
			clearButton.addSelectionListener(this);
		}
	}

	/**
	 * Copies the rows into a new Properties. A key that appears twice ends up with the later row's
	 * value, and because Properties is a hashtable the row order is not kept. An empty list gives
	 * an empty Properties.
	 */
	public Properties getTableViewerInput()
	{
		Properties stringList = new Properties();
		if (tableViewerInput != null)
		{
			for(StringPair pair: tableViewerInput)
			{
				stringList.setProperty(pair.getKey(), pair.getValue());
			}
			return stringList;
		}
		return stringList;
	}

	/**
	 * Replaces all rows with the entries from stringPropertyNames, which also includes keys
	 * reachable through defaults. Row order follows that set's iteration order, which is
	 * unspecified. A null argument leaves the rows unchanged.
	 */
	public void setTableViewerInput(Properties properties)
	{
		if (tableViewerInput != null && properties != null)
		{
			tableViewerInput.clear();

			Set<String> keys = properties.stringPropertyNames();
			for (String key: keys)
			{
				tableViewerInput.add(new StringPair(key, properties.getProperty(key)));
			}
			parametersTableViewer.setInput(tableViewerInput);
			updateButtonState();
		}
	}

	/**
	 * With nothing selected, all four list buttons are disabled, and with a single row only Remove
	 * is on. With several rows, Up is off on the first row and Down is off on the last, while
	 * Clear and Remove are on. For example, with 3 rows and row 2 selected, Up, Clear and Remove
	 * are enabled but Down is not.
	 */
	private void updateButtonState()
	{
		int selectionIndex = parametersTableViewer.getTable().getSelectionIndex();
		if (selectionIndex < 0)
		{
			upButton.setEnabled(false);
			downButton.setEnabled(false);
			clearButton.setEnabled(false);
			removeButton.setEnabled(false);
		}
		else
		{
			int itemCount = parametersTableViewer.getTable().getItemCount();
			if (itemCount > 1)
			{
				if (selectionIndex == 0)
				{
					upButton.setEnabled(false);
				}
				else
				{
					upButton.setEnabled(true);
				}

				if (selectionIndex == (itemCount - 1))
				{
					downButton.setEnabled(false);
				}
				else
				{
					downButton.setEnabled(true);
				}

				clearButton.setEnabled(true);
			}
			else
			{
				upButton.setEnabled(false);
				downButton.setEnabled(false);
				clearButton.setEnabled(false);
			}
			removeButton.setEnabled(true);
		}
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		updateButtonState();
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Reads the selected index before the list changes and applies the pressed button's edit to
	 * tableViewerInput. It then refreshes the viewer and selects the row the edit moved to, if
	 * that index is still in range.
	 */
	public void widgetSelected(SelectionEvent e)
	{
		if (e != null)
		{
			int selectionIndex = parametersTableViewer.getTable().getSelectionIndex();
			if (e.widget.equals(addButton))
			{
				String propertyKey = addPropertyKeyText.getText();
				String propertyValue = addPropertyValueText.getText();
				// The fields are cleared and focused even when the input is rejected, so an
				// incomplete entry is discarded.
				addPropertyKeyText.setText("");
				addPropertyValueText.setText("");
				addPropertyKeyText.setFocus();

				// Both key and value must be non-empty; returning here skips the refresh because
				// the list is unchanged.
				if (propertyKey == null || propertyKey.isEmpty() || propertyValue == null || propertyValue.isEmpty())
				{
					return;
				}

				tableViewerInput.add(new StringPair(propertyKey, propertyValue));

				// if we have a selection we put the new item after the selected one
				// and move everything below it down
				if ( selectionIndex >= 0) {
					// The table still shows the old count n, so the appended slot is index n, and
					// the loop shifts rows sel+1..n-1 down by one. For example, with rows [a,b,c],
					// row 0 selected and d added, [a,b,c,d] becomes [a,b,c,c], then [a,b,b,c],
					// then slot 1 gets d, giving [a,d,b,c] with row 1 selected.
					int index = parametersTableViewer.getTable().getItemCount();
					while (selectionIndex < --index) {
						tableViewerInput.set(index + 1, tableViewerInput.get(index));
					}
					// selectIndex is the index of the item before the new one, so
					// we must select the index of the one after
					tableViewerInput.set(selectionIndex + 1, new StringPair(propertyKey, propertyValue));
					selectionIndex++;
				} else {
					// otherwise select the last item
					selectionIndex = tableViewerInput.size() - 1;
				}
			}
			else if (e.widget.equals(upButton))
			{
				// Nothing moves on the first row or when no row is selected; otherwise the row
				// swaps with the one above and the selection follows it.
				if (selectionIndex <= 0)
				{
					return;
				}

				StringPair prevText = tableViewerInput.get(selectionIndex - 1);
				tableViewerInput.set(selectionIndex - 1, tableViewerInput.get(selectionIndex));
				tableViewerInput.set(selectionIndex, prevText);
				selectionIndex--;
			}
			else if (e.widget.equals(downButton))
			{
				// Nothing moves on the last row or when no row is selected.
				if (selectionIndex < 0 || selectionIndex >= tableViewerInput.size() - 1)
				{
					return;
				}

				StringPair nextText = tableViewerInput.get(selectionIndex + 1);
				tableViewerInput.set(selectionIndex + 1, tableViewerInput.get(selectionIndex));
				tableViewerInput.set(selectionIndex, nextText);
				selectionIndex++;
			}
			else if (e.widget.equals(removeButton))
			{
				if (selectionIndex < 0)
				{
					return;
				}

				// The post-decrement removes the selected row and then selects the one above it;
				// removing row 0 leaves -1, so no row is selected afterwards.
				tableViewerInput.remove(selectionIndex--);
			}
			else if (e.widget.equals(clearButton))
			{
				tableViewerInput.clear();
				// The value -1 makes the range check below skip reselection.
				selectionIndex = -1;
			}

			// Setting the same list as input again makes the viewer rebuild its rows from it.
			parametersTableViewer.setInput(tableViewerInput);

			if (selectionIndex >= 0 && selectionIndex < tableViewerInput.size())
			{
				parametersTableViewer.getTable().setSelection(selectionIndex);
			}
			// Called directly because selecting a table row in code does not fire the viewer's
			// selection listener.
			updateButtonState();
		}
	}
}
