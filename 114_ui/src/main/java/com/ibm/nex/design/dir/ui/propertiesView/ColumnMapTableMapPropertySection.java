/*
 * Fills a one-column properties table with the names of the table maps that a selected column map
 * references. doCreateControls builds the viewer once and binds it to the input list. Each
 * refreshTableViewer call clears that same list, refills it from the current
 * ColumnMapNodePropertySource and refreshes the viewer, so the list object is never replaced.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class generates the Properties table for the Column Map. 
 * <br>
 * So when the user clicks a column map in explorer view, the properties table shows 
 * the table maps referenced by the column map 
 */
public class ColumnMapTableMapPropertySection extends
        AbstractDesignDirecotryPropertySection {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    /**
     * Static, so this column setup is shared by every instance of the section.
     */
    private static TableColumnData[] columnDataArray = new TableColumnData[1];

    private List<String> input = new ArrayList<String>();

    private TableViewer tableViewer;
    
    static {

        columnDataArray[0] = new TableColumnData(Messages.TableMapFolderName,
                35);
    }
    /**
     * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void doCreateControls(Composite parent) {
        this.tableViewer = createTablePart(parent, null, columnDataArray);

        this.tableViewer.setContentProvider(new ArrayContentProvider());
        columnDataArray[0].getTableViewerColumn().setLabelProvider(
                new TableColumnLabelProvider());

        // The viewer keeps this list as its input, which is why refreshTableViewer edits the list
        // in place and then only calls refresh.
        tableViewer.setInput(input);
        addTableViewer(this.tableViewer);
    }

    /**
     * @see AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
     */
    @Override
    protected void refreshTableViewer(TableViewer tableViewer) {
        input.clear();

        IPropertySource propertySource = getPropertySource();
        // Assumes the section is shown only for column map nodes; a property source of any other
        // type throws ClassCastException here.
        ColumnMapNodePropertySource nodeSource = (ColumnMapNodePropertySource)propertySource;
        List<TableMap> tableMaps = null;
		// On SQLException the error is logged and tableMaps stays null, so the table is left empty
		// rather than showing names from an earlier selection.
		try {
			tableMaps = nodeSource.getReferencedTableMaps();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
        if (tableMaps != null){
        	for(TableMap tm : tableMaps){
        		input.add(tm.getName());
        	}
        	
        }
        tableViewer.refresh();
    }
}
