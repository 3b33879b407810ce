/*
 * Shows the key attributes reported by the selected primary key node's property source in a
 * two-column table. doCreateControls builds the viewer once and binds it to the input list.
 * refreshTableViewer later clears and refills that same list in place, then asks the viewer to
 * redraw. Because of this, the list object given as input must stay the same instance for the life
 * of the section.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A properties section that is associated with a 
 * primary key node. It shows the key attributes
 * 
 *
 */
public class PrimaryKeyKeyAttributesPropertySection extends AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Static, so every instance of this section shares the same two column definitions; each is
	 * given an equal weight of 50.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[2];
	
	protected TableViewer tableViewer;
	
	static {
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_Column, 50);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DataType_column, 50);
	}

	/**
	 * Bound to the viewer as its input; refreshes mutate this list instead of replacing it, so the
	 * viewer keeps pointing at current contents.
	 */
	protected List<AttributePageEntityNode> input = new ArrayList<AttributePageEntityNode>();
	
	/**
	 *  The constructor
	 */
	public PrimaryKeyKeyAttributesPropertySection() {

	}
	
	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	protected void doCreateControls(Composite parent) {

		tableViewer = createTablePart(
				parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Each column gets its own TableColumnLabelProvider; the loop bound follows the static
		// array, two columns here.
		for (int i = 0; i < columnDataArray.length; i++) {
			columnDataArray[i].getTableViewerColumn()
					.setLabelProvider(new TableColumnLabelProvider());
		}
		// The list is still empty at this point, so the table starts with no rows until the first
		// refresh fills it.
		tableViewer.setInput(input);
		
	      addTableViewer(tableViewer);

	}


	/**
	 * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirecotryPropertySection#refreshTableViewer(org.eclipse.jface.viewers.TableViewer)
	 */
	protected void refreshTableViewer(TableViewer tableViewer) {
		
		// Cleared first so rows from a previously selected node do not remain alongside the new
		// ones.
		input.clear();
			
		IPropertySource propertySource  = this.getPropertySource();
		
		// The cast requires the section to be shown only for primary key property sources; any
		// other source type throws ClassCastException here.
		PrimaryKeyNodePropertySource nodeSource = (PrimaryKeyNodePropertySource)propertySource;
				
			try {
				List<AttributePageEntityNode> keyAttributes = nodeSource.getKeyAttributes();
				input.addAll(keyAttributes);
			} catch (CoreException e) {
				// A CoreException is logged and the list stays empty, so the table shows no rows
				// instead of propagating the error.
				DesignDirectoryUI.getDefault().logException(e);
			}
		
		// Makes the viewer re-read the refilled list.
		tableViewer.refresh();

	}


}
