/*
 * Represents a logical-model attribute that is known only by its name, plus primary-key,
 * foreign-key and required flags that callers set. getElement resolves the real Attribute on each
 * call, starting from the parent OptimEntityNode's element. It reads that element's directory
 * content, or queries the design directory entity service for it if it is not loaded. It then
 * returns the first attribute of the content's Entity whose name matches. The parent and the name
 * must be set before getElement can return anything.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * Represents a data facility attribute in the design directory.
 * 
 *
 */
public class AttributeNode extends AllSolutionsNode<Attribute> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	private String name;
	/**
	 * These flags hold only what callers set; they are never read from the resolved Attribute.
	 */
	private boolean partOfPrimaryKey;
	private boolean partOfForeignKey;
	private boolean required;

	/**
	 * Constructor. Creates a new AttributeNode with the parent passed in.
	 * 
	 * @param parent
	 *            the parent of this node
	 */
	public AttributeNode(Object parent) {
		// The element is passed as null because getElement is overridden to look the attribute up
		// on demand.
		super(Attribute.class, parent, null);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ATTRIBUTE);
	}

	@Override
	public String getText() {
		return getName();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the Attribute element in the current node's model. Null if no
	 * such Attribute exists.
	 * 
	 * @return the attribute object
	 */
	@Override
	public Attribute getElement() {

		if (getParent() != null) {
			// Assumes the parent is an OptimEntityNode; any other parent type throws
			// ClassCastException.
			OptimEntityNode entityNode = (OptimEntityNode) getParent();
			DirectoryContent content;
			List<Attribute> attributes;
			try {
				content = entityNode.getElement().getDirectoryContent();
				if (content == null) {
					try {
						// Fallback when the entity's content is not loaded; an IOException is only
						// printed, which leaves content null and makes the method return null.
						content = getDesignDirecotryEntityService().queryDirectoryContent(entityNode.getElement());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}

				if (content != null) {
					Entity entity = (Entity) content.getContent();
					if (entity != null) {
						attributes = entity.getAttributes();
						for (Attribute attribute : attributes) {

							// Names are compared case-sensitively and the first match wins, so a
							// later attribute with the same name is never returned.
							if (attribute.getName().equals(name)) {
								return attribute;
							}
						}
					}
				}

			} catch (SQLException e) {
				// An SQLException from reading or querying the content is logged, and the method
				// then falls through to return null.
				DesignDirectoryUI.getDefault().logException(e);
			}
		}

		return null;
	}

	public boolean isPartOfPrimaryKey() {
		return partOfPrimaryKey;
	}

	public void setPartOfPrimaryKey(boolean isPartOfPrimaryKey) {
		this.partOfPrimaryKey = isPartOfPrimaryKey;
	}

	public boolean isPartOfForeignKey() {
		return partOfForeignKey;
	}

	public void setPartOfForeignKey(boolean partOfForeignKey) {
		this.partOfForeignKey = partOfForeignKey;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_Attribute;
	}
}
