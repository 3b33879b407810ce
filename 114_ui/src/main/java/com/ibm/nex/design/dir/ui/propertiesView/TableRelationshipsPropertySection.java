/*
 * Shows a table node's relationships in a four-column table inside the properties view.
 * doCreateControls builds the viewer once and binds it to the input list. Each refreshTableViewer
 * call refills that same list from the current property source and then refreshes the viewer, so
 * the list instance must be kept; replacing it would leave the viewer showing the old one.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipPageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

public class TableRelationshipsPropertySection extends AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Shared by all instances; the four widths of 25 add up to 100.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[4];
	
	protected List<RelationshipPageEntityNode> input = new ArrayList<RelationshipPageEntityNode>();

	protected TableViewer tableViewer;
	
	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 25);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_TypeColumn, 25);
		columnDataArray[2] = new TableColumnData(Messages.Property_RoleColumn, 25);
		columnDataArray[3] = new TableColumnData(Messages.Property_EndTableColumn, 25);
	}
	
	@Override
	protected void doCreateControls(Composite parent) {
		
		tableViewer = createTablePart(parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());
		for(int index=0; index<columnDataArray.length;index++) {
			columnDataArray[index].getTableViewerColumn().setLabelProvider(new TableColumnLabelProvider());
		}
		tableViewer.setInput(input);
		
		addTableViewer(tableViewer);		
	}
	
	@Override
	protected void refreshTableViewer(TableViewer tableViewer) {
		// Clearing first means a missing source, a null result or an SQL failure leaves the table
		// empty rather than showing the previous node's rows.
		input.clear();
		IPropertySource propertySource = getPropertySource();
		TableNodePropertySource nodePropertySource = (TableNodePropertySource) propertySource;
		// Casting null succeeds, so the null check after the cast still guards against a missing
		// source.
		if (nodePropertySource != null) {
			try {
				List<RelationshipPageEntityNode> relationshipPageEntityNodes = nodePropertySource.getReferencedRelationships();
				if (relationshipPageEntityNodes != null) {
					input.addAll(relationshipPageEntityNodes);
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		tableViewer.refresh();
	}

}
