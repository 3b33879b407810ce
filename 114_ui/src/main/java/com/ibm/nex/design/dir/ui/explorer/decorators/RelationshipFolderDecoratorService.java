package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This is the relationship folder decorator service, this service contributes
 * the count of all relationships in the <source> directory.
 */
@SuppressWarnings("restriction")
public class RelationshipFolderDecoratorService extends
		AbstractDecorationService {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013"; //$NON-NLS-1$ 

	/**
	 * Format for the folder label suffix; a count of 12 renders as " (12)".
	 */
	private static final String SUFFIX_RF_NUM = " (%d)"; //$NON-NLS-1$ 

	/**
	 * Gets the suffix decoration.
	 * 
	 * @param relationshipFolderNode
	 *            the relationship folder node
	 * @return the suffix decoration
	 */
	private String getSuffixDecoration(
			RelationshipFolderNode relationshipFolderNode) {

		if (relationshipFolderNode != null
				&& relationshipFolderNode.getDesignDirecotryEntityService() != null) {

			DesignDirectoryEntityService entityService = relationshipFolderNode
					.getDesignDirecotryEntityService();

			if (relationshipFolderNode.getParent() != null
					&& relationshipFolderNode.getParent() instanceof DirectoryConnectionNode) {
				try {
					// The count is the Optim relationships plus the generic-typed ones, appended
					// into the first result list.
					List<Relationship> relationships = entityService
							.queryEntities(Relationship.class,
									"getOptimRelationships", new Object[0]);
					relationships.addAll(entityService
							.queryEntities(
									Relationship.class,
									"getRelationshipsByType",
									new Object[] { Integer.valueOf(OptimRelationshipType.GENERIC.getValue()) }));
					// Formatting an int with %d cannot fail, so the catch below is only a fallback
					// that ends in the empty suffix.
					int count = relationships.size();

					try {
						return String.format(SUFFIX_RF_NUM, count);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				} catch (SQLException e) {
					// On a query failure the error is logged and the folder shows no count rather
					// than a wrong one.
					DesignDirectoryUI
							.getDefault()
							.getLog()
							.log(new Status(Status.ERROR,
									"com.ibm.nex.design.dir.ui", e.getMessage(),
									e));
				}

			}
		}
		// The empty suffix means no decoration: no node, no entity service, a parent that is not a
		// connection node, or a failed query.
		return "";
	}

	/**
	 * Describes the decoration to be applied to the given element.
	 * 
	 * @param element
	 *            the element for which to provide the label decoration
	 * @param decoration
	 *            a decoration object to accumulate the result
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorate(java.lang.Object,
	 *      org.eclipse.jface.viewers.IDecoration)
	 */

	public void decorate(Object element, IDecoration decoration) {

		if (element instanceof RelationshipFolderNode) {
			RelationshipFolderNode relationshipFolderNode = (RelationshipFolderNode) element;

			// Only folders directly under a connection node are counted; the same folder type
			// elsewhere is left undecorated.
			if (relationshipFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration(relationshipFolderNode));
			}

		}

	}
}
