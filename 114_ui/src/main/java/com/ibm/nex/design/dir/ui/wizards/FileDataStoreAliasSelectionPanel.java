/*
 * Builds a panel for picking a file datastore alias, stacking three areas top to bottom: a filter
 * row (label, filter text, clear button), a table of file datastores showing name, server and
 * path, and a properties group with a two-column table of creator ID and schema. The panel only
 * creates and lays out the widgets; filtering, clearing and loading rows are driven from outside
 * through the getters, which hand out the two viewers, the filter, the filter text and the clear
 * button. The outer table uses the inner FileDataStoreLabelProvider, and the same provider
 * instance backs the label filter.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.GenericLabelFilter;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The Class FileDataStoreAliasSelectionPanel provides the GUI for selecting a file datastore alias.
 * 
 * It contains 3 main parts:
 * <ol>
 * <li>The filter manipulation section </li>
 * <li>The file datastore view </li>
 * <li>The dataStore properties view </li>
 * </ol>
 * 
 */
public class FileDataStoreAliasSelectionPanel
	extends BasePanel {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    
    private TableViewer fileDataStoreViewer;
 
    private Text filterText;
    
    private Button clearButton;
    
    private TableViewer tableViewer;
    
    private GenericLabelFilter filter;

    /**
     * The Constructor creates the GUI.
     * 
     * @param parent the parent UI element
     * @param style the SWT style used to create this panel
     */
    public FileDataStoreAliasSelectionPanel(Composite parent, int style) {
	super(parent, style);
	// initGui runs after the superclass constructor, so the panel already exists as a parent for
	// every child widget it creates.
	initGui();
    }
    
    /**
     * InitGui creates the UI.
     */
    private void initGui() {
	try {
	    // A single column makes each child below take its own row, in creation order.
	    GridLayout thisLayout = new GridLayout(1, false);
	    setLayout(thisLayout);

	    Composite filterComposite = new Composite(this, SWT.NONE);
	    // Three columns place the label, the filter text and the clear button side by side on one
	    // row.
	    filterComposite.setLayout(new GridLayout(3, false));
	    filterComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	    Label filterLabel = new Label(filterComposite, SWT.NONE);
	    filterLabel.setText(Messages.FileDataStoreAliasSelectionPanel_labelFileNameFilter);
	    filterLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

	    filterText =
		    createFilterTextWithFocusListener(filterComposite,
			    Messages.CommonMessage_FilterDefault);

	    // Only the text grabs extra horizontal space, so the label and the button keep their
	    // natural widths.
	    filterText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
		    false));

	    clearButton = new Button(filterComposite, SWT.PUSH);
	    clearButton.setText(Messages.CommonMessage_ClearFilterButton);

	    /**
	     * The fileDatastore section.
	     */

	    // Create column datas for table

	    List<TableColumnData> columnDatas = new ArrayList<TableColumnData>();
	    // Widths 35, 30 and 35 add up to 100, as the two 50s of the properties table do; column
	    // order 0, 1, 2 must match the indices handled in getColumnText.
	    columnDatas.add(new TableColumnData(Messages.FileDataStoreAliasSelectionPanel_labelFileNameColumn,
		    35));
	    columnDatas.add(new TableColumnData(Messages.FileDataStoreAliasSelectionPanel_Server_Column, 30));
	    columnDatas.add(new TableColumnData(Messages.CommonMessage_PathColumn, 35));

	    // Grabbing space both ways lets the datastore table absorb whatever height the filter row
	    // and properties group leave.
	    GridData fileDataStoreViewerGridData = new GridData(SWT.FILL,
		    SWT.FILL, true, true);
	    int fileDataStoreViewerTableStyle = 68112;

	    fileDataStoreViewer = createTableViewer(this,
		    new ArrayList<TableColumnData>(columnDatas),
		    fileDataStoreViewerGridData, fileDataStoreViewerTableStyle);

	    fileDataStoreViewer.setContentProvider(new ArrayContentProvider());
	    FileDataStoreLabelProvider labelProvider =
		    new FileDataStoreLabelProvider();
	    fileDataStoreViewer.setLabelProvider(labelProvider);
	    // The filter is built from the same label provider and column index 0, which getColumnText
	    // maps to the datastore name.
	    filter = new GenericLabelFilter(labelProvider, 0);

	    /**
	     * The dataStore properties section.
	     */
	    Group propertiesGroup = new Group(this, SWT.NONE);
	    propertiesGroup.setText(Messages.DataStoreSchemaPanel_PropertiesGroup_Text);

	    // The group does not grab extra space, so its height comes from the fixed-height table
	    // inside it.
	    propertiesGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
		    false, false));
	    propertiesGroup.setLayout(new GridLayout());

	    // This is a 2 column table.
	    List<TableColumnData> columns = new ArrayList<TableColumnData>(2);

	    columns.add(new TableColumnData(Messages.DataStoreSchemaPanel_ColumnHeader_CreatorID, 50));

	    columns.add(new TableColumnData(Messages.CommonMessage_Schema, 50));

	    GridData tableViewerGridData = new GridData(SWT.FILL, SWT.FILL, true,
		    false);
	    // With vertical grab off, the 100-pixel height hint keeps the properties table at a fixed
	    // height while the datastore table above it grows.
	    tableViewerGridData.heightHint = 100;

	    // Create a viewer.

	    int tableViewerTableStyle = 68112;

	    tableViewer =
		    createTableViewer(propertiesGroup, columns,
			    tableViewerGridData, tableViewerTableStyle);

	    tableViewer.setContentProvider(new ArrayContentProvider());
	    tableViewer.setLabelProvider(new DataStoreSchemaSectionLabelProvider());

	    hideSelection(tableViewer);

	    this.layout();
	} catch (Exception e) {
	    // Any exception during construction is logged and swallowed, so the panel can be left half
	    // built and later getters may return null fields.
	    DatastoreUIActivator.getDefault(). logException("Error in creating model",
		    e);
	}
    }

    public class FileDataStoreLabelProvider
	    implements ITableLabelProvider {
    	
    	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";


	/**
	 * No column shows an image.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
	    return null;
	}

	public String getColumnText(Object element, int columnIndex) {

	    // Index 0 gives the name, 1 the server and 2 the path; any other element type or index
	    // falls through to null.
	    if (element instanceof FileDatastore) {
		if (columnIndex == 0) {
		    return ((FileDatastore) element).getName();
		} else if (columnIndex == 1) {
		    return ((FileDatastore) element).getServer();
		} else if (columnIndex == 2) {
		    return ((FileDatastore) element).getPath();
		} 

	    }

	    return null;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	/**
	 * Returning false tells the viewer that no property change needs the labels refreshed.
	 */
	public boolean isLabelProperty(Object element, String property) {
	    return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
    }
    
    /**
     * This is the properties viewer for creator ID and schema, not the datastore list.
     */
    public TableViewer getTableViewer() {
    	return tableViewer;
    }

    /**
     * Returns the main datastore list built in initGui.
     */
    public TableViewer getFileDataStoreViewer() {
	return fileDataStoreViewer;
    }

    public GenericLabelFilter getFilter() {
        return filter;
    }

    /**
     * @return the filterText
     */
    public Text getFilterText() {
        return filterText;
    }

    /**
     * @return the clearButton
     */
    public Button getClearButton() {
        return clearButton;
    }

}
