/*
 * Shows the column mappings of the selected relationship in a properties section. doCreateControls
 * builds a one-column panel holding a mapping panel for the parent and child table names and a
 * details panel whose table lists RelationshipColumnMappingData rows through the inner label
 * provider. refreshTableViewer does nothing; postRefresh loads the relationship by id, sets the
 * table-name labels, and builds one row per column assignment with data types looked up from the
 * parent and child entities. It then makes that list the table input and selects the first row.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.RelationshipModelEntity;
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

public class RelationshipRelationshipsPropertySection extends
        AbstractDesignDirecotryPropertySection
        implements RelationshipColumnMappingColumns {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
    /**
     * Stays null until postRefresh finds a relationship, and is replaced by a new list on each
     * such refresh. The label provider numbers rows by their position in this list.
     */
    private List<RelationshipColumnMappingData> relationshipColumnMappings = null;
    
    protected static TableColumnData[] columnDataArray = new TableColumnData[2];

    static {
        columnDataArray[0] = new TableColumnData(
                Messages.Property_PolicyTypeColumn,
                50);
        columnDataArray[1] = new TableColumnData(
        		Messages.Property_PolicyNameColumn, 50);
       
    }

    protected List<AttributeNode> input = new ArrayList<AttributeNode>();
    protected TableViewer tableViewer;

    /**
     * Created in doCreateControls and written by postRefresh, so controls must exist before a
     * refresh runs.
     */
    private RelationshipColumnMappingPropertyPanel panel;
    /**
     * Owns the table viewer whose input is relationshipColumnMappings.
     */
    private RelationshipColumnDetailsPropertyPanel detailsPanel;

    protected void doCreateControls(final Composite parent) {
    	// Takes the parent's background when a parent is given so the panel matches the section.
    	final Composite newPanel = new Composite(parent, SWT.NONE);
    	if (parent != null) {
    		newPanel.setBackground(parent.getBackground());
    	}
    	FormData formData = new FormData();
    	// Left and right edges sit at 0% and 100% of the parent width, so the panel stretches
    	// horizontally.
    	formData.left = new FormAttachment(0, 0);
    	formData.right = new FormAttachment(100, 0);
    	if (parent != null) {
    		formData.top = new FormAttachment(parent, 0, 4);
    	} else {
    		formData.top = new FormAttachment(0, 4);
    	}
    	// A single column stacks the mapping panel above the details panel.
    	newPanel.setLayout(new GridLayout(1, true));
    	newPanel.setLayoutData(formData);

    	panel = new RelationshipColumnMappingPropertyPanel(newPanel, SWT.NONE, null);
    	// Removes the intro and description widgets of the mapping panel; pack then resizes it to
    	// the widgets that remain.
    	panel.getIntroLabel().dispose();
    	panel.getDescriptionLabel().dispose();
    	panel.getDescriptionText().dispose();
    	panel.pack();

    	detailsPanel = new RelationshipColumnDetailsPropertyPanel(
    			newPanel, SWT.NONE, null);
    	// The details panel grabs spare space in both directions, so the table takes what the
    	// mapping panel leaves.
    	detailsPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    	TableViewer tableViewer = detailsPanel.getTableViewer();
    	// The JFace provider turns the list input into one table row per element.
    	tableViewer.setContentProvider(new ArrayContentProvider());

    	TableViewerColumn[] columnExpressionTableColumns = detailsPanel
    			.getColumns();

    	// Each column gets its own provider instance, because the provider reads its column index
    	// from the table column data it is bound to.
    	for (int i = 0; i < columnExpressionTableColumns.length; i++) {
    		columnExpressionTableColumns[i]
    				.setLabelProvider(new RelationshipColumnExpressionTableLabelProvider());
    	}

    	// The refresh shows an empty table until postRefresh supplies input.
    	tableViewer.refresh();   	
    }

    private class RelationshipColumnExpressionTableLabelProvider extends
			TableColumnLabelProvider {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

		/**
		 * Non-mapping elements get no text. Column 0 shows a 1-based row number, so the third
		 * mapping shows "3". Columns 1 to 5 show the parent expression and type, the child
		 * expression and type, and the status message.
		 */
		public String getText(Object element) {
			if (!(element instanceof RelationshipColumnMappingData)) {
				return null;
			}

			RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
			int columnIndex = getTableColumnData().getColumnIndex();

			switch (columnIndex) {
			case 0:
				// Reads the list postRefresh built, which is also the viewer input, so rows only
				// exist once the list is set.
				return new Integer(relationshipColumnMappings.indexOf(data) + 1)
						.toString();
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
				throw new IllegalStateException(
						"The table column is not being handled.");
			}
		}

		public Image getImage(Object element) {
			if (!(element instanceof RelationshipColumnMappingData)) {
				return null;
			}

			RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
			int columnIndex = getTableColumnData().getColumnIndex();

			// Only the status column gets an icon: YES for a valid row and ERROR_ICON otherwise.
			// Other columns defer to the base provider.
			if (columnIndex == 5) {
				if (data.isStatusValid()) {
					return DesignDirectoryUI.getImage(ImageDescription.YES);
				} else {
					return DesignDirectoryUI
							.getImage(ImageDescription.ERROR_ICON);
				}
			} else {
				return super.getImage(element);
			}
		}
	}

    /**
     * {@inheritDoc}
     */
  
    protected void refreshTableViewer(TableViewer tableViewer) {
       
    	
    }
    
    /**
     * Does the section's real loading. If the lookup fails, the error is logged and relationship
     * stays null, so labels and rows keep their previous content.
     */
    @Override
    protected void postRefresh() {
    	
        Relationship relationship = null;
    	try {
        	RelationshipModelEntity modelEntity = getRelationshipModelEntity();
    		relationship = modelEntity.getModelEntity();
    		
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
        if ( relationship != null ) {
        
    	 try {
			updateParentTableLabel();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
    	 try {
			updateChildTableLabel();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
    	 
    	 panel.getParentTableNameLabel().setText(relationship.getParentTableName());
    	 panel.getChildTableNameLabel().setText(relationship.getChildTableName());
    	 
    	 relationshipColumnMappings = new ArrayList<RelationshipColumnMappingData>();
    	 
    	 for (ColumnAssignment columnAssignment : relationship.getColumnAssignments() ) {
    		 relationshipColumnMappings.add(createRelationshipColumnMappingData(columnAssignment));
    	 }
    	 
        // The first row is selected only when at least one mapping exists.
        if ( detailsPanel != null ) {
           	detailsPanel.getTableViewer().setInput(relationshipColumnMappings);
        
           	if (relationshipColumnMappings.size() > 0) {
        		setExpressionMappingSelection(relationshipColumnMappings.get(0));
        	}  
        }
        }
           
	}
    
    private void setExpressionMappingSelection(RelationshipColumnMappingData data) {
		IStructuredSelection selection = new StructuredSelection(data);
		detailsPanel.getTableViewer().setSelection(selection);	
	}
    
    /**
     * Returns null when the entity has no attribute matching the expression, which leaves that
     * data-type cell empty.
     */
    private String getExpressionDataType(Entity entity, String expression) {
	    Attribute attribute = DatastoreModelEntity.findAttribute(entity, expression);
	    if (attribute != null) {
	    	return DatastoreModelEntity.getAttributeDataType(attribute);
	    }
	    
	    return null;
	      
   }
 
    /**
     * Maps the assignment's left side to the parent expression and its right side to the child
     * expression. The model entity is fetched once per call, so n assignments mean n lookups.
     * Parent and child types sit in separate try blocks, so a failure on one still fills the
     * other.
     */
    private RelationshipColumnMappingData createRelationshipColumnMappingData(ColumnAssignment columnAssignment){
    	RelationshipColumnMappingData data = new RelationshipColumnMappingData();
    	
    	data.setParentExpression(columnAssignment.getLeft());
    	data.setChildExpression(columnAssignment.getRight());
    	// Each row is marked valid here, so the status column shows the YES icon for every built
    	// row.
    	data.setStatusValid();
    	
    	RelationshipModelEntity relationshipModelEntity = null;
    	try {
			relationshipModelEntity = getRelationshipModelEntity();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
    	
    	String dataType = null;
    	if (relationshipModelEntity != null) {
      	  try {
      		  dataType = getExpressionDataType(relationshipModelEntity.getParentEntity(), data.getParentExpression());
      		  data.setParentDataType(dataType);
      	  } catch (SQLException e) {
      		DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
      	 }
      	  
      	  try {
      		  dataType = getExpressionDataType(relationshipModelEntity.getChildEntity(), data.getChildExpression());
      		  data.setChildDataType(dataType);
      	  } catch (SQLException e) {
      	    DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
      	  }
    	}
        
 
    	return data;
    }
    
    /**
     * Requires the section's property source to be a RelationshipNodePropertySource. It takes the
     * relationship id from that source and loads the entity through the UI plugin's model
     * persistence manager.
     */
    private RelationshipModelEntity getRelationshipModelEntity() throws SQLException {
    	IPropertySource propertySource = getPropertySource();
    	RelationshipNodePropertySource nodeSource = (RelationshipNodePropertySource) propertySource;
    	String relationshipId = nodeSource.getRelationship().getId();
		return RelationshipModelEntity.getRelationshipModelEntity(DesignDirectoryUI.getDefault().getModelPeristenceManager().getPersistenceManager(), relationshipId);
		
    }
   
    private void updateParentTableLabel() throws SQLException {
    	panel.getParentTableNameLabel().setText(getRelationshipModel().getParentTableName());
    }
    
    private void updateChildTableLabel() throws SQLException {
    	panel.getChildTableNameLabel().setText(getRelationshipModel().getChildTableName());
    }
       	
   /**
    * Loads the entity fresh on every call instead of reusing one from postRefresh.
    */
   private Relationship getRelationshipModel() throws SQLException {
    	RelationshipModelEntity relationshipModelEntity = getRelationshipModelEntity();
        return relationshipModelEntity.getModelEntity();
    }
    

}
