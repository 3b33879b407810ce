/*
 * Static helpers for entity tree nodes. replaceWithOptimEntityNode builds an OptimEntity from a
 * raw table's three-part name and puts a new OptimEntityNode in the raw node's place in the tree,
 * carrying over its children and expansion state. The two folder lookups return the first child of
 * a given folder type. The actions here use them to turn a raw table selection into an entity node
 * and to find the folder to refresh after an item is created.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Helper class to hold all utility methods for doing Optim Entity related actions.
 *
 */
public class OptimEntityActionHelper {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013"; //$NON-NLS-1$	
		
	/**
	 * Returns the new node, or null when the raw node has no element or no entity can be created;
	 * any exception is logged under the com.ibm.nex.design.dir.ui id and also yields null.
	 */
	public static OptimEntityNode replaceWithOptimEntityNode(RawTableNode rawTableNode) {
		OptimEntityNode optimEntityNode = null;
		RawTable rawTable = rawTableNode.getElement();
		if (rawTable != null) {
			DesignDirectoryEntityService entityService = rawTableNode.getDesignDirecotryEntityService();
			try {
				OptimEntity optimEntity = OptimModelEntity.createOptimEntity(entityService, rawTable.getThreePartName());
				if (optimEntity == null) {
					return optimEntityNode;
				}
				// The parent must be a DesignDirectoryNode, and its tree viewer comes from it as
				// an AbstractDesignDirectoryNode.
				DesignDirectoryNode parentNode = (DesignDirectoryNode) rawTableNode.getParent();				
				// The index is taken before the swap; for example, a raw node third among its
				// siblings gives 2, and replace later puts the entity node at index 2 under the
				// same parent.
				int index = parentNode.getChildren().indexOf(rawTableNode);				
				optimEntityNode = new OptimEntityNode(rawTableNode.getParent(), optimEntity);
				optimEntityNode.setFoundRawTable(true);
				// The list object returned by getChildren is handed to the new node, and each
				// child is re-parented first, so the subtree moves instead of being rebuilt; every
				// child must be a DesignDirectoryNode.
				List<Object> children = rawTableNode.getChildren();
				if (children != null) {
					for (Object child : children) {
						((DesignDirectoryNode)child).setParent(optimEntityNode);
					}						
				}
				optimEntityNode.setChildren(children);
				TreeViewer treeViewer = ((AbstractDesignDirectoryNode) parentNode).getTreeViewer();
				// Expansion is copied before replace, so the new node opens or stays collapsed
				// just like the node it takes over from.
				treeViewer.setExpandedState(optimEntityNode, treeViewer.getExpandedState(rawTableNode));
				treeViewer.replace(parentNode, index, optimEntityNode);				
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				optimEntityNode = null;
			} 			
		}
		return optimEntityNode;
	}
	
	/**
	 * Returns the first ColumnMapProcedureEntityFolderNode child, or null for a null parent, a
	 * null child list or no match; any later matches are ignored.
	 */
	public static ColumnMapProcedureEntityFolderNode getColumnMapProcedureEntityFolderNode(DesignDirectoryNode parentNode) {
		ColumnMapProcedureEntityFolderNode columnMapProcedureFolderNode = null;
		if (parentNode != null) {
			if (parentNode.getChildren() != null) {
				for (Object child : parentNode.getChildren()) {
					if (child instanceof ColumnMapProcedureEntityFolderNode) {
						columnMapProcedureFolderNode = (ColumnMapProcedureEntityFolderNode) child;
						break;
					}
				}
			}
		}
		return columnMapProcedureFolderNode;
	}
	
	
	/**
	 * Same search for the first PointAndShootFolderNode child, with null for a null parent, a null
	 * child list or no match.
	 */
	public static PointAndShootFolderNode getPointAndShootFolderNode(DesignDirectoryNode parentNode) {
		PointAndShootFolderNode pointAndShootFolderNode = null;
		if (parentNode != null) {
			if (parentNode.getChildren() != null) {
				for (Object child : parentNode.getChildren()) {
					if (child instanceof PointAndShootFolderNode) {
						pointAndShootFolderNode = (PointAndShootFolderNode) child;
						break;
					}
				}
			}
		}
		return pointAndShootFolderNode;
	}	

}
