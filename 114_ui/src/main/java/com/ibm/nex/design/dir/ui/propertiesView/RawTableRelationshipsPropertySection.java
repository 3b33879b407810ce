/*
 * Lists the relationships referenced by a raw table in four columns: name, type, role and end
 * table. doCreateControls builds the viewer and binds it to the input list. refreshTableViewer
 * clears that list, fills it from the raw table property source, and redraws. Unlike the data
 * privacy section, it checks for a missing property source, and in that case it shows an empty
 * table.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawRelationshipPageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A properties section that is associated with a 
 * reference relationships node. It shows the relationships
 * of the table.
 * 
 *
 */
public class RawTableRelationshipsPropertySection extends AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Static, shared by all instances; the four columns split the width equally at 25 each.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[4];
	
	protected TableViewer tableViewer;
	
	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 25);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_TypeColumn, 25);
		columnDataArray[2] = new TableColumnData(Messages.Property_RoleColumn, 25);
		columnDataArray[3] = new TableColumnData(Messages.Property_EndTableColumn, 25);
	}

	/**
	 * The viewer's input; it is refilled in place on refresh so the viewer's binding stays valid.
	 */
	protected List<RawRelationshipPageEntityNode> input = new ArrayList<RawRelationshipPageEntityNode>();
	
	/**
	 *  The constructor
	 */
	public RawTableRelationshipsPropertySection() {
             //do nothing
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	protected void doCreateControls(Composite parent) {
		
		tableViewer = createTablePart(
				parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());

		for (int i = 0; i < columnDataArray.length; i++) {
			columnDataArray[i].getTableViewerColumn()
					.setLabelProvider(new TableColumnLabelProvider());
		}
		// Bound while still empty; rows appear after the first refresh.
		tableViewer.setInput(input);
			
	      addTableViewer(tableViewer);
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void refreshTableViewer(TableViewer tableViewer) {
		
		// Cleared before the null check, so a missing property source still empties the table.
		input.clear();
			
		IPropertySource propertySource  = this.getPropertySource();
		
		// The cast requires a raw table property source; a null source casts without error and is
		// handled below.
		RawTableNodePropertySource nodeSource = (RawTableNodePropertySource)propertySource;
		
		if (nodeSource != null) {
			try {
				List<RawRelationshipPageEntityNode> relationships = nodeSource.getReferencedRelationships();
				
				// A null list adds nothing, so the table is shown empty.
				if (relationships != null) {
					input.addAll(relationships);
				}
				
			} catch (SQLException e) {
				// An SQLException is logged and the table is left empty.
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		
		// Redraws from the list whether or not it was refilled.
		tableViewer.refresh();
	}

}
