package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class representing a schema node.
 * 
 */
public class SchemaNode extends AbstractDesignDirectoryNode<Schema> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Stored only through the setter; this class never sets it itself.
	 */
	private boolean foundRawSchema;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param element
	 */
	public SchemaNode(Object parent, Schema element) {
		super(Schema.class, parent, element);
		
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.SCHEMA);
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}

	/**
	 * @return the foundRawSchema
	 */
	public boolean isFoundRawSchema() {
		return foundRawSchema;
	}

	/**
	 * @param foundRawSchema
	 *            the foundRawSchema to set
	 */
	public void setFoundRawSchema(boolean foundRawSchema) {
		this.foundRawSchema = foundRawSchema;
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getDisplayType() {
		return Messages.CommonMessage_Schema;
	}
	
	/**
	 * Returns the catalog name for the schema.
	 * 
	 * @return the catalog name.
	 * @throws SQLException
	 *             If an error occurs when the catalog name is retrieved.
	 */
	public String getCatalog() throws SQLException {
		
		// get the package that represents the schema
		com.ibm.db.models.logical.Package schemaPackage = getPersistenceManager()
				.getContentObjectWithId(getElement().getId(), com.ibm.db.models.logical.Package.class, true);
		
		// get the catalog annotation from the schema package
		String catalog = AnnotationHelper.getAnnotation(schemaPackage,
				"ibm.optim.Catalog"); //$NON-NLS-1$

		return catalog;
	}

}
