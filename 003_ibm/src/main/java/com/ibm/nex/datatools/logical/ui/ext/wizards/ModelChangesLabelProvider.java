/*
 * Supplies text and icons for a four-column table of ChangeRecord rows: column 0 is the source
 * object, 1 the object kind, 2 the target object and 3 the change type. Each object name is the
 * last segment of its slash-separated path. For foreign keys, the model object is fetched from
 * pathObjectMap by path to append the parent's name. Icons come from the DataTools label service
 * for logical model classes, chosen by a case-insensitive match on the class simple name. Any
 * element that is not a ChangeRecord gets null text and no icon.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.model.rec.ChangeRecord;

import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class gets the requisite labels and images for display in the table
 *
 */
public class ModelChangesLabelProvider implements ITableLabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * Keyed by the same path strings as a record's source and target. For foreign-key paths the
	 * value is cast to the matching ForeignKey type, so the map must hold that type.
	 */
	private Map<String, Object> pathObjectMap;

	public ModelChangesLabelProvider(Map<String, Object> pathObjectMap){
		this.pathObjectMap = pathObjectMap;
	}       
	/**
	 * "model/Customer/CUST_ID" gives "CUST_ID"; a path with no slash is returned unchanged.
	 */
	public static String getObjectName(String objectPath){
		String[] brokenPath = objectPath.split("/"); //$NON-NLS-1$
		return brokenPath[brokenPath.length - 1];
	}
	public Image getColumnImage(Object element, int columnIndex) {

		// Only columns 0 and 2 get icons. A missing source or target, or a class not listed, falls
		// through to null.
		if (element instanceof ChangeRecord) {
			ChangeRecord cr = (ChangeRecord)element;
			switch (columnIndex) {
			case 0:
				if(cr.getSource() == null){
					return null;
				}
				if(cr.getSourceClassName().equalsIgnoreCase(Entity.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(Entity.class).getIcon();
				}
				if(cr.getSourceClassName().equalsIgnoreCase(Attribute.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(Attribute.class).getIcon();
				}
				if(cr.getSourceClassName().equalsIgnoreCase(Relationship.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(Relationship.class).getIcon();
				}
				if(cr.getSourceClassName().equalsIgnoreCase(PrimaryKey.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(PrimaryKey.class).getIcon();
				}
				if(cr.getSourceClassName().equalsIgnoreCase(ForeignKey.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(ForeignKey.class).getIcon();
				}
				break;
			// Physical targets use the icon of the matching logical class: a table gets the Entity
			// icon and a column the Attribute icon. This makes both sides of a row look alike.
			case 2:
				if(cr.getTarget() == null){
					return null;
				}
				if(cr.getTargetClassName().equalsIgnoreCase(Table.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(Entity.class).getIcon();    
				}
				if(cr.getTargetClassName().equalsIgnoreCase(Column.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(Attribute.class).getIcon();
				}	
				if(cr.getTargetClassName().equalsIgnoreCase(org.eclipse.datatools.modelbase.sql.constraints.ForeignKey.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(ForeignKey.class).getIcon();
				}
				if(cr.getTargetClassName().equalsIgnoreCase(org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey.class.getSimpleName())){
					return DataToolsUIServiceManager.INSTANCE.getLabelService(PrimaryKey.class).getIcon();
				}
				break;
			}
		}
		return null;
	}


	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ChangeRecord) {  
			ChangeRecord rec = (ChangeRecord)element;
			switch (columnIndex) {
			case 0:
				if(rec.getSource() != null){
					String src = getObjectName(rec.getSource());
					// The name is qualified by the parent entity of the first relationship end's
					// relationship. For example, a key "FK_ORD" whose relationship's parent is
					// Customer shows "FK_ORD (->Customer)". A key with no relationship ends shows
					// its plain name.
					if(ForeignKey.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())){
						ForeignKey fkey = (ForeignKey)pathObjectMap.get(rec.getSource());
						List<RelationshipEnd> relationshipEnds =fkey.getRelationshipEnds();
						if(relationshipEnds.size() > 0){
							RelationshipEnd relationshipEnd = relationshipEnds.get(0);
							Relationship rel = relationshipEnd.getRelationship();
							Entity endEntity = rel.getParentEnd().getEntity();
							if(endEntity != null && !endEntity.equals("")){ //$NON-NLS-1$
								src += " (->" +endEntity.getName() +")";  //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
					}
					return src;
				}else{
					return  Messages.ReconcileResultPage_NA;
				}
			case 2:
				if(rec.getTarget() != null){
					String target = getObjectName(rec.getTarget());
					// This qualification is skipped when the source is a Relationship. Otherwise
					// the parent is the referenced table, or the unique constraint's base table
					// when no table is referenced; with neither, the plain name is shown.
					if(org.eclipse.datatools.modelbase.sql.constraints.ForeignKey.class.getSimpleName().equalsIgnoreCase(rec.getTargetClassName()) &&
							!Relationship.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())){
						org.eclipse.datatools.modelbase.sql.constraints.ForeignKey fkey = 
							(org.eclipse.datatools.modelbase.sql.constraints.ForeignKey)pathObjectMap.get(rec.getTarget());
						PersistentTable parentTable = (PersistentTable)fkey.getReferencedTable();
						UniqueConstraint uniqueConstraint = fkey.getUniqueConstraint();
						if(parentTable == null && uniqueConstraint != null){
							parentTable = (PersistentTable)uniqueConstraint.getBaseTable();
						}
						if(parentTable != null){
							target += " (->" + parentTable.getName() +")";  //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
					return target;
				}else{
					return  Messages.ReconcileResultPage_NA;
				}
			// The checks run in order and the first match wins. A physical target is reported
			// under its logical kind: a Table target shows "Entity" and a Column target shows
			// "Attribute". No match falls through to null.
			case 1:
				if(Entity.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())||
						Table.class.getSimpleName().equalsIgnoreCase(rec.getTargetClassName())){
					return Entity.class.getSimpleName();
				}
				if(Relationship.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())){
					return Relationship.class.getSimpleName();
				}
				if(Attribute.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())||
						Column.class.getSimpleName().equalsIgnoreCase(rec.getTargetClassName())){
					return Attribute.class.getSimpleName();
				}
				if(PrimaryKey.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())||
						org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey.class.getSimpleName().equalsIgnoreCase(rec.getTargetClassName())){
					return PrimaryKey.class.getSimpleName();
				}
				if(ForeignKey.class.getSimpleName().equalsIgnoreCase(rec.getSourceClassName())||
						org.eclipse.datatools.modelbase.sql.constraints.ForeignKey.class.getSimpleName().equalsIgnoreCase(rec.getTargetClassName())){
					return ForeignKey.class.getSimpleName();
				}
				break;
			case 3:
				// Shows the change type's enum literal as stored on the record.
				return rec.getChangeType().getLiteral();
			}
		}
		return null;
	}

	/**
	 * Labels never change after creation, so listeners are neither kept nor notified.
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {

	}

	/**
	 * Returning false means a property change never makes the viewer refresh a row's labels.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}
}
