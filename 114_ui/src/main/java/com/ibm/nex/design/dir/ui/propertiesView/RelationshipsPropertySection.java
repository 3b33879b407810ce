/*
 * Shows a relationship's parent and child table names and a table of its column mappings in a
 * properties view section. doCreateControls builds a mapping panel, keeping only its table-name
 * labels, and a details panel whose table rows are RelationshipColumnMappingData objects drawn by
 * the inner label provider. postRefresh resolves the Relationship through the selected
 * RelationshipNodePropertySource and the UI plugin's entity service. It then sets both table-name
 * labels, turns each ColumnAssignment into a row with parent and child data types, and selects the
 * first row. The mapping list is shared with the label provider, which uses it to number rows.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipColumnDetailsPropertyPanel;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipColumnMappingColumns;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipColumnMappingData;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipColumnMappingPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.Relationship;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class implements the RelationshipsPropertySection.  It is a container for
 * the relationship mappings as well as the parent/child table names. 
 *
 */
public class RelationshipsPropertySection extends AbstractDesignDirecotryPropertySection implements RelationshipColumnMappingColumns {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";
	
	/**
	 * Null until a postRefresh finds a relationship, then replaced by a new list on each such
	 * refresh. The label provider numbers rows by their position here, so table rows must come
	 * from this same list.
	 */
	private List<RelationshipColumnMappingData> relationshipColumnMappings = null;
	
	protected static TableColumnData[] columnDataArray = new TableColumnData[2];
    
    
    static {
    	columnDataArray[0] = new TableColumnData(Messages.Property_PolicyTypeColumn, 50);
    	columnDataArray[1] = new TableColumnData(Messages.Property_PolicyNameColumn, 50); 
        
    }
	    
    protected List<AttributeNode> input = new ArrayList<AttributeNode>();
	protected TableViewer tableViewer;
	/**
	 * Created in doCreateControls; postRefresh and the label update methods write its table-name
	 * labels, so controls must exist before any refresh.
	 */
	private RelationshipColumnMappingPropertyPanel panel;
	
	
	/**
	 * Holds the mapping table; postRefresh sets its input only when this is non-null.
	 */
	private RelationshipColumnDetailsPropertyPanel detailsPanel;

	
	@Override
	protected void doCreateControls(final Composite parent) {
		Composite newPanel = new Composite(parent, SWT.NONE);
		
		// With no parent, the background is left as is and the top is attached at 0% of the form
		// with a 4 pixel offset instead of to the parent.
		if(parent != null){
			newPanel.setBackground(parent.getBackground());
		}	
		FormData	formData = new FormData();
		formData.left = new FormAttachment(0,0);
		formData.right = new FormAttachment(100,0);
		if (parent != null)
			formData.top = new FormAttachment(parent,0, 4);
		else
			formData.top = new FormAttachment(0, 4);
		
		newPanel.setLayout(new GridLayout(1, true));
		newPanel.setLayoutData(formData);
		
		// The intro label, description label and description text are disposed right after
		// creation, so only the table-name labels stay; pack then sizes the panel to what remains.
		panel = new RelationshipColumnMappingPropertyPanel(newPanel, SWT.NONE, null);
		panel.getIntroLabel().dispose();
		panel.getDescriptionLabel().dispose();
		panel.getDescriptionText().dispose();
		panel.pack();
		
		detailsPanel = new RelationshipColumnDetailsPropertyPanel(newPanel, SWT.NONE, null);
    	// Grid data with both grabs set lets the details panel take the rest of the single-column
    	// grid.
    	detailsPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    	  
        TableViewer tableViewer = detailsPanel.getTableViewer();
        // With ArrayContentProvider, postRefresh can pass the mapping List straight to setInput.
        tableViewer.setContentProvider(new ArrayContentProvider());

        TableViewerColumn[] columnExpressionTableColumns = detailsPanel.getColumns();
        
        // Every column gets its own instance of the same provider; each instance picks its text by
        // the index of the column it is bound to.
        for (int i = 0; i < columnExpressionTableColumns.length; i++) {
        	columnExpressionTableColumns[i].setLabelProvider(new RelationshipColumnExpressionTableLabelProvider());
        }
         
        tableViewer.refresh();
        
	}
	

	  
	  /**
	   * Turns a mapping row into cell text and a status icon by column index, reading the
	   * enclosing section's relationshipColumnMappings for row numbers. Elements of any other type
	   * get null text and image.
	   */
	  private class RelationshipColumnExpressionTableLabelProvider extends TableColumnLabelProvider {


			public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012"; 

			@Override
			public String getText(final Object element) {

				if (!(element instanceof RelationshipColumnMappingData)) {
					return null;
				}

				RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;

				int columnIndex = this.getTableColumnData().getColumnIndex();
				// Columns: row number, parent expression, parent data type,
				// child expression, child data type, status message
				switch (columnIndex) {
				case 0:
					// Row number is the 1-based position in relationshipColumnMappings, e.g. the
					// third mapping shows "3"; an element not in the list would show "0" because
					// indexOf returns -1.
					return new Integer(relationshipColumnMappings.indexOf(data) + 1).toString();
				case 1:
					return data.getParentExpression(); 
				case 2:
					return data.getParentDataType();
				case 3:
					return data.getChildExpression();
				case 4:
					return data.getChildDataType();
				case 5:
					return data.getStatusMessage();				
				default:
					// Any index outside 0 to 5 throws, so the details panel's columns must stay
					// within these six cases.
					throw new IllegalStateException(
							"The table column is not being handled.");
				}
			}

			@Override
			public Image getImage(final Object element) {
				
				if (!(element instanceof RelationshipColumnMappingData)) {
					return null;
				}
				
				RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
				
				// Status message column
				if(this.getTableColumnData().getColumnIndex() == 5) {
					// Only the status column (index 5) gets an icon: YES when the status is valid,
					// ERROR_ICON otherwise; all other columns use the superclass image.
					if (data.isStatusValid() == true){
						  return DesignDirectoryUI.getImage(ImageDescription.YES);
					  } else {
						  return DesignDirectoryUI.getImage(ImageDescription.ERROR_ICON); 
					  }
				}
				
				return super.getImage(element);
			}

		}


	/**
	 * Left empty: the table's content is set by postRefresh, not here.
	 */
	@Override
	protected void refreshTableViewer(TableViewer tableViewer) {
				
	}
	
	/**
	 * Post refresh method for tab items.
	 */
	@Override
	protected void postRefresh() {
		// If the model entity can't be resolved, relationship stays null and the whole refresh is
		// skipped, so the table keeps its previous input.
		Relationship relationship = null;
		try {
			RelationshipModelEntity modelEntity = getRelationshipModelEntity();
			relationship = modelEntity.getModelEntity();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		if(relationship != null){
		
			// Refresh the parent table name 
			try {
				// Parent and child labels are updated in separate try blocks so a failure on one
				// is logged and the other still runs; each update fetches the relationship model
				// again.
				updateParentTableLabel();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} 
			
			// Refresh the child table name
			try {
				updateChildTableLabel();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

			// The labels are then set once more from the relationship fetched at the start of this
			// method.
			panel.getParentTableNameLabel().setText(relationship.getParentTableName());
			panel.getChildTableNameLabel().setText(relationship.getChildTableName());
			
			// Create a list of relationship column mapping data
			relationshipColumnMappings = new ArrayList<RelationshipColumnMappingData>();
			
			// One row per column assignment, in the relationship's assignment order; each row
			// resolves its own data types.
			for (ColumnAssignment columnAssignment : relationship.getColumnAssignments()) {

				// create a relationship column assignment data object
				relationshipColumnMappings.add(createRelationshipColumnMappingData(columnAssignment));
			}
			
			if (detailsPanel != null){
				detailsPanel.getTableViewer().setInput(relationshipColumnMappings);
			
				// The first row is selected only when there is at least one mapping; an empty list
				// leaves the selection as it was.
				if (relationshipColumnMappings.size() > 0) {
					setExpressionMappingSelection(relationshipColumnMappings.get(0));
				}
			}
		}
	}
	
	/**
	 * Set the selection in the columns table. 
	 * 
	 * @param data
	 */
	private void setExpressionMappingSelection(
			RelationshipColumnMappingData data) {

		IStructuredSelection selection = new StructuredSelection(data);
		detailsPanel.getTableViewer().setSelection(selection);
	}
	
	/**
	 * Returns null when the entity or expression is null or no attribute of the entity matches the
	 * expression; otherwise the matched attribute's data type from DatastoreModelEntity.
	 */
	private String getExpressionDataType(Entity entity, String expression){
	 
	 	if (entity == null || expression == null) {
	 		return null;
	 	}
	    // Retrieve the attribute that matches the expression
	    Attribute attribute = DatastoreModelEntity.findAttribute(entity, expression);

	    if (attribute != null) {
	    	return DatastoreModelEntity.getAttributeDataType(attribute);
	    }
	    
	    return null;
	}
	 
	/**
	 * The assignment's left side becomes the parent expression and its right side the child
	 * expression. The status is marked valid before any type lookup, and the model entity is
	 * fetched again for every row.
	 */
	private RelationshipColumnMappingData createRelationshipColumnMappingData(ColumnAssignment columnAssignment) {
		RelationshipColumnMappingData data = new RelationshipColumnMappingData();
		data.setParentExpression(columnAssignment.getLeft());
		data.setChildExpression(columnAssignment.getRight());
		data.setStatusValid();
		
		
		// Gets the relationship model from the property source.
		RelationshipModelEntity relationshipModelEntity = null;
		try {
			relationshipModelEntity = getRelationshipModelEntity();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		
		String dataType = null;
		// If the model entity can't be fetched, both data types stay unset; parent and child
		// lookups are in separate try blocks so one failing is logged and the other still runs.
		if (relationshipModelEntity != null) {
			try {
				dataType = getExpressionDataType(relationshipModelEntity.getParentEntity(), data.getParentExpression());
				data.setParentDataType(dataType);
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
			try {
				dataType = getExpressionDataType(relationshipModelEntity.getChildEntity(), data.getChildExpression());
				data.setChildDataType(dataType);
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}	
		}
		return data;
	}
	


	
	/**
	 * Gets the relationship model from the property source.
	 * @return The relationship model.
	 * @throws SQLException
	 */
	private RelationshipModelEntity getRelationshipModelEntity() throws SQLException {
		IPropertySource propertySource = getPropertySource();
		// Precondition: the section's property source must be a RelationshipNodePropertySource, or
		// the cast throws ClassCastException.
		RelationshipNodePropertySource nodeSource = (RelationshipNodePropertySource) propertySource;
		com.ibm.nex.design.dir.optim.entity.Relationship relationship = nodeSource.getRelationship();
		// The node's relationship is resolved to its model entity through the entity service held
		// by the UI plugin's model entity service manager.
		return RelationshipModelEntity.getRelationshipModelEntity(DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(),
												        		  relationship);
	}
	
	/**
	 * Updates the parent table name.
	 * @throws SQLException.
	 */
	private void updateParentTableLabel() throws SQLException {
		panel.getParentTableNameLabel().setText(getRelationshipModel().getParentTableName());	
	}
	
	/**
	 * Updates the child table name.
	 * @throws SQLException.
	 */
	private void updateChildTableLabel() throws SQLException {
		panel.getChildTableNameLabel().setText(getRelationshipModel().getChildTableName());	
	}
	
	/**
	 * Gets the relationship  model from the relationship model entity.
	 * @return The relationship model.
	 * @throws SQLException
	 */
	private Relationship getRelationshipModel() throws SQLException {
		// Resolves the model entity anew on each call, so each label update does its own lookup.
		RelationshipModelEntity relationshipModelEntity = getRelationshipModelEntity();
		return relationshipModelEntity.getModelEntity();
	}
}
