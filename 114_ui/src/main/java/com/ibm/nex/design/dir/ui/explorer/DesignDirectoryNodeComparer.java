package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryEntity;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;

import org.eclipse.jface.viewers.IElementComparer;

/**
 * This is the comparer method used to determine if two objects of the Design Directory
 * are actually equal.
 *
 */
public class DesignDirectoryNodeComparer implements IElementComparer {
    
    /**
     * A literal copyright string.
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

    @Override
    public boolean equals(Object element, Object otherElement) {
    	//if these are both editable nodes of the same class, compare their entities
    	if (element instanceof AbstractEditableElementNode<?> && otherElement instanceof AbstractEditableElementNode<?>) {
    		// Editable nodes are equal only when both are of the same node class and their
    		// entities are of a matching base type and equal; any other pairing counts as unequal.
    		AbstractEditableElementNode<?> anEditableNode = (AbstractEditableElementNode<?>)element;
    		AbstractEditableElementNode<?> anotherEditableNode = (AbstractEditableElementNode<?>) otherElement;
    		if (anotherEditableNode.getClass() == anEditableNode.getClass()) {
	    		if (anotherEditableNode.getElement() instanceof AbstractDesignDirectoryEntity && 
	    				anEditableNode.getElement() instanceof AbstractDesignDirectoryEntity) {
	    			AbstractDesignDirectoryEntity editableEntity = (AbstractDesignDirectoryEntity)anEditableNode.getElement();
	    			AbstractDesignDirectoryEntity anotherEditableEntity = (AbstractDesignDirectoryEntity) anotherEditableNode.getElement();
	    			return editableEntity.equals(anotherEditableEntity);
	    		} else if (anotherEditableNode.getElement() instanceof AbstractDirectoryIdContentEntity &&
	    				anEditableNode.getElement() instanceof AbstractDirectoryIdContentEntity) {
	    				AbstractDirectoryIdContentEntity editableEntity = (AbstractDirectoryIdContentEntity)anEditableNode.getElement();
	    				AbstractDirectoryIdContentEntity anotherEditableEntity = (AbstractDirectoryIdContentEntity) anotherEditableNode.getElement();
	    				return editableEntity.equals(anotherEditableEntity);
	    		}
    		}
    		
    		return false;
    	}
    	
        // Non-editable elements use their own equals; a null element would fail here.
        return element.equals(otherElement);
    }

    @Override
    public int hashCode(Object element) {
    	//for editable nodes, use the editable entity's id
    	if (element instanceof AbstractEditableElementNode<?>) {
    		AbstractEditableElementNode<?> entityNode = (AbstractEditableElementNode<?>)element;
    		// The hash comes from the entity id, in line with equals on entities. Id-content
    		// entities use the entity's own hash, so equal nodes hash alike.
    		if (entityNode.getElement() instanceof AbstractDesignDirectoryEntity) {
    			String anotherElementId = ((AbstractDesignDirectoryEntity)entityNode.getElement()).getId();
    			// Assumes a design directory entity always has a non-null id.
    			return anotherElementId.hashCode();
    		} else if (entityNode.getElement() instanceof AbstractDirectoryIdContentEntity) {
    			return entityNode.getElement().hashCode();
    		}
    		 		   		
    	} 
    	
    	//otherwise, just use the object's own hash code
        return element.hashCode();
    }
}
