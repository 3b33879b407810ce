/*
 * Lists the privacy policies referenced by the selected table in a three-column properties table
 * of attribute, policy name and enforcement. doCreateControls creates the table from the static
 * column data and binds the viewer to the input list. refreshTableViewer refills that same list
 * from the section's TableNodePropertySource and refreshes the viewer.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrivacyPolicyPageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

public class TableDataPrivacyPropertySection extends
		AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";
	
	/**
	 * Static, so shared by all instances; each doCreateControls sets fresh label providers on the
	 * column viewers it holds.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[3];
    
    
    static {
    	columnDataArray[0] = new TableColumnData(Messages.DesignDirectoryNode_Attribute, 30);
    	columnDataArray[1] = new TableColumnData(Messages.Property_PolicyNameColumn, 40); 
        columnDataArray[2] = new TableColumnData(Messages.Property_PolicyEnforcementColumn, 30);
    }
    
	protected List<PrivacyPolicyPageEntityNode> input = new ArrayList<PrivacyPolicyPageEntityNode>();
	protected TableViewer tableViewer;
	
	@Override
	protected void doCreateControls(Composite parent) {
		tableViewer = createTablePart(parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());
		for (int i = 0; i < columnDataArray.length; i++) {
			columnDataArray[i].getTableViewerColumn().setLabelProvider(new TableColumnLabelProvider());	
		}
		// The list object itself is the viewer input, so refreshTableViewer changes it in place
		// and only needs refresh afterwards.
		tableViewer.setInput(input);
		addTableViewer(tableViewer);
	}

	@Override
	protected void refreshTableViewer(TableViewer tableViewer) {
		// Cleared first so rows from a previously selected table don't remain.
		input.clear();
		
		IPropertySource propertySource = getPropertySource();
		// Precondition: the property source must be a TableNodePropertySource, or the cast throws
		// ClassCastException.
		TableNodePropertySource nodeSource = (TableNodePropertySource) propertySource;
		
		List<PrivacyPolicyPageEntityNode> privacyPolicies = null;
		try {
			// On a database or I/O failure the exception is logged, privacyPolicies stays null and
			// the table is left empty.
			privacyPolicies = nodeSource.getReferencedPolicies();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		
		if (privacyPolicies != null)
			for (PrivacyPolicyPageEntityNode policy : privacyPolicies) {
				input.add(policy);
			}
		tableViewer.refresh();
	}

}
