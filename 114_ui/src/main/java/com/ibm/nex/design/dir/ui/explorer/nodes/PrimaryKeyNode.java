/*
 * Shows an entity's primary key as a tree node that stores no element of its own. Each call to
 * getElement resolves the key from the parent entity node's directory content. When that content
 * is not loaded, it is fetched through the entity service. The label and the display type both use
 * the same primary-key message.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * This element node represents optim dir primary key
 *
 * 
 */
public class PrimaryKeyNode extends AllSolutionsNode<PrimaryKey> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";
	
	public PrimaryKeyNode(Object parent) {
		// The element is passed as null because getElement derives the key from the parent on
		// every call.
		super(PrimaryKey.class, parent, null);
	}

	@Override
	public Image getImage() {
		return super.getImage(ImageDescription.PRIMARYKEY);
	}

	@Override
	public String getText() {
		return getName();
	}

	/**
	 * Returns the name of the tree item
	 * @return
	 */
	public String getName() {
		return Messages.DesignDirectoryNode_PrimaryKey;
	}

	/**
	 * @see com.ibm.nex.core.ui.navigator.nodes.NexNode#getElement()
	 */
	public PrimaryKey getElement() {
		PrimaryKey primaryKey = null;
		
		
		if (getParent() != null) {
			// The parent must be an OptimEntityNode, or this cast throws ClassCastException.
			OptimEntityNode optimEntityNode = (OptimEntityNode)this.getParent();
			try {
				// get primary key properties in entity.
				DirectoryContent directoryContent = optimEntityNode.getElement().getDirectoryContent();
				// If the content is not loaded and the service is available, it is queried; an
				// IOException is logged and leaves the content null.
				if (directoryContent == null) {
					if (getDesignDirecotryEntityService() != null) {
						try {
							directoryContent = getDesignDirecotryEntityService().queryDirectoryContent(optimEntityNode.getElement());
						} catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
				// With no content or no entity the result is null, and so is the result after a
				// logged SQLException.
				if (directoryContent == null)
					return null;
				
				Entity entity = (Entity) directoryContent.getContent();
				
				if (entity == null) {
					return null;
				}
				primaryKey = entity.getPrimaryKey();
				
				
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		return primaryKey;
	}

	/**
	 * @see com.ibm.nex.core.ui.navigator.nodes.NexNode#getDisplayType()
	 */
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_PrimaryKey;
	}
}
