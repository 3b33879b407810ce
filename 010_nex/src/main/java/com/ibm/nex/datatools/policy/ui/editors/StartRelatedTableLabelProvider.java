/*
 * Supplies the cell text, icons and tooltips for a table of StartRelatedTableEntity rows, picking
 * each cell's content from the StartRelatedTableColumnEnum stored as the column's data. initialize
 * must run before any label call, because it stores the column whose data selects the branch. An
 * entity with several relationships appears on several rows. Its type and name cells are filled
 * only on the row whose relationship string matches the entity's first relationship, so the other
 * rows for that entity leave those cells blank.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

class StartRelatedTableLabelProvider extends ColumnLabelProvider {
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private TableViewerColumn viewerColumn;
	private TableViewer viewer;
	
	@Override
	public Image getImage(Object element) {
		if (element instanceof StartRelatedTableEntity){
			StartRelatedTableEntity entity = (StartRelatedTableEntity)element;
			// viewerColumn is set only in initialize, and its column data must be a
			// StartRelatedTableColumnEnum or this cast fails.
			StartRelatedTableColumnEnum columnEnum = (StartRelatedTableColumnEnum)viewerColumn.getColumn().getData();
			switch (columnEnum){
			case TYPE:
				if (showTypeAndEntityName(entity)){
					return this.getTypeImage(entity.getType());
				}
				else{
					return null;
				}
			case NAME:
				if (showTypeAndEntityName(entity)){
					return imageService.getLabelService(entity.getEntity()).getIcon();
				}
				else{
					return null;
				}
			case RELATIONSHIP:
				// The relationship icon always comes from the entity's first model relationship,
				// whichever relationship the row's text names; an entity with no relationships
				// gets no icon.
				Iterator<Relationship> relationshipIterator = (Iterator<Relationship>)entity.getEntity().getRelationships().iterator();
				if (relationshipIterator.hasNext()){
					Relationship relationship = relationshipIterator.next();
					return imageService.getLabelService(relationship).getIcon();
				}
				return null;
			}
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		
			if (element instanceof StartRelatedTableEntity){
				StartRelatedTableEntity entity = (StartRelatedTableEntity)element;
				StartRelatedTableColumnEnum columnEnum = (StartRelatedTableColumnEnum)viewerColumn.getColumn().getData();
				switch (columnEnum){
				case TYPE:
					if (showTypeAndEntityName(entity)){
						return getTypeString(entity.getType());
					}
					else{
						return null;
					}
				case NAME:
					if (showTypeAndEntityName(entity)){
						return entity.getEntity().getName();
					}
					else{
						return null;
					}
				case RELATIONSHIP:
					// The relationship text is the row's own stored string, not a label built from
					// the model.
					return entity.getRelationship();
				}
			}
			return null;
		}
	
	/**
	 * Returns true for entities with zero or one relationship. With more, it builds
	 * "name(->parentEntityName)" from the first relationship and requires an exact match: a first
	 * relationship FK1 whose parent end is ORDERS gives "FK1(->ORDERS)", and only the row holding
	 * that string shows type and name. A null row relationship gives false.
	 */
	private boolean showTypeAndEntityName(StartRelatedTableEntity element){
		// determine if we should show the type
		// if the item has more than one relationship we'll ge the first one and 
		// match it to the relationship value
		int relationshipNumbers = element.getEntity().getRelationships().size();
		if (relationshipNumbers > 1){
			Relationship relationship = (Relationship) element.getEntity().getRelationships().get(0);
			String value = relationship.getName()+"(->"+ relationship.getParentEnd().getEntity().getName()+")";
			if (element.getRelationship() != null && element.getRelationship().equals(value)){
				return true;
			}
			else{
				return false;
			}			
		}
		else{
			return true;
		}
	}
	
	/**
	 * Type 0 maps to the start label, 1 to related and 2 to reference; any other value yields no
	 * text.
	 */
	private String getTypeString(int type){
		switch (type){
		case 0:
			return Messages.SelectStartRelatedEntitiesSection_StartType;
		case 1:
			return Messages.SelectStartRelatedEntitiesSection_RelatedType;
		case 2:
			return Messages.SelectStartRelatedEntitiesSection_ReferenceType;
		}
		return null;
	}

	/**
	 * Types 0 and 1 share one image and type 2 uses the reference image; other values get none.
	 */
	private Image getTypeImage(int type){
		switch (type){
		case 0:
				return DataAccessPlanUIPlugin.getImage(ImageDescription.START_RELATED_ENTITY);
		case 1:
				return DataAccessPlanUIPlugin.getImage(ImageDescription.START_RELATED_ENTITY);
		case 2:
			return DataAccessPlanUIPlugin.getImage(ImageDescription.REFERENCE_ENTITY);
		}
		return null;
	}
	
	@Override
	public String getToolTipText(Object element) {
		// For entity rows the tooltip repeats the cell text, so cells hidden by
		// showTypeAndEntityName also have no tooltip.
		if (element instanceof StartRelatedTableEntity){
			return getText(element);
		}
		return super.getToolTipText(element);
	}


	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn column) {
		super.initialize(viewer, column);
		// Both casts assume a TableViewer and a TableViewerColumn; any other viewer or column type
		// throws ClassCastException.
		this.viewer = (TableViewer)viewer;
		this.viewerColumn = (TableViewerColumn)column;
		
	}



}
