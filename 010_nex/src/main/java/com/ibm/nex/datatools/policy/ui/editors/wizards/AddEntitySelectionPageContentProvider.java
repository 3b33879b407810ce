/*
 * A tree content provider that expands each entity under a logical package into one
 * AddEntityTreeViewerNode per relationship, and hides entities whose SQL object path is in a
 * filter list. The selection page seeds that list from the wizard context's existing entities.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageContentProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class AddEntitySelectionPageContentProvider extends EntitySelectionWithFilterPageContentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Holds SQL object paths compared against ModelUIHelper.getSQLObjectPath; when null, only the
	 * inherited display rule applies.
	 */
	private List<String> filterEntityList; 
	
	public Object[] getChildren(Object parentElement){
		Object[] children = super.getChildren(parentElement);
		if (children == null){
			return children;
		}
		
		// Only the children of a package are expanded; children of any other parent pass through
		// unchanged.
		if (parentElement instanceof com.ibm.db.models.logical.Package){
			
			List<Object> childrenList = new ArrayList<Object>();
			for (Object child : children){				
				if (child instanceof Entity){
					List<Relationship> relationships = ((Entity)child).getRelationships();
					// An entity with three relationships becomes three nodes with indexes 0, 1 and
					// 2; an entity with none becomes a single node with index 0.
					if (relationships.size() != 0){
						for (int relationshipIndex = 0 ; relationshipIndex < relationships.size(); relationshipIndex++){
							childrenList.add(new AddEntityTreeViewerNode((Entity)child,relationshipIndex));
						}
					}else{
						childrenList.add(new AddEntityTreeViewerNode((Entity)child,0));
					}
					
				}else{
					childrenList.add(child);
				}
			}
			
			return childrenList.toArray(new Object[childrenList.size()]);
		}
		
		return children;
	}
	
	protected boolean isDisplayable(EObject object) {
		// Display only objects that do not appear in the list of filtered entities sent to this provider
		if (object instanceof Entity && filterEntityList != null){
			String entityPath =  ModelUIHelper.getSQLObjectPath((Entity)object);
			return !filterEntityList.contains(entityPath);
		}
		return super.isDisplayable(object);
	}

	public List<String> getFilterEntityList() {
		return filterEntityList;
	}

	public void setFilterEntityList(List<String> filterEntityList) {
		this.filterEntityList = filterEntityList;
	}

}
