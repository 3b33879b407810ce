/*
 * Decorates table nodes in the explorer with overlays: an included marker on each one, an
 * out-of-sync marker at bottom left when its raw table was not found, and a policy marker at top
 * left when any attribute of its logical entity carries privacy information. The public decorate
 * passes OptimEntityNode elements to a private overload. The privacy check needs the entity's
 * directory content, which is loaded through the node's entity service when absent.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IDecoration;

/**
 * A service that decorates an {@link OptimEntityNode}
 */
@SuppressWarnings("restriction")
public class TableDecorationService extends AbstractDecorationService {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2011";

	/**
	 * Adds decorations to the {@link OptimEntityNode}
	 * 
	 * @param tableNode
	 *            the {@link OptimEntityNode}
	 * @param decoration
	 *            decoration
	 */
	@SuppressWarnings("rawtypes")
	private void decorate(OptimEntityNode tableNode, IDecoration decoration) {

		boolean hasElement = tableNode.getElement() != null;
		decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
				"com.ibm.nex.design.dir.ui", ImageDescription.INCLUDED_DECORATOR));

		if (!tableNode.isFoundRawTable()) {
			decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin(
					"com.ibm.nex.design.dir.ui",
					ImageDescription.OUT_SYNC_DECORATOR), IDecoration.BOTTOM_LEFT);
		}
		

		if (hasElement) {
			OptimEntity optimEntity = tableNode.getElement();

			// The content is queried only when it is missing and a service exists, and it is read
			// again below because it may still be null afterwards.
			if (optimEntity.getDirectoryContent() == null && tableNode.getDesignDirecotryEntityService() != null) {
				try {
					tableNode.getDesignDirecotryEntityService()
							.queryDirectoryContent(optimEntity);
				} catch (SQLException e) {
					// A failed load keeps the overlays already added but skips the privacy scan.
					DesignDirectoryUI.getDefault().logException(e);
					return;
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().logException(e);
					return;
				}
			}	
			Entity entity = null;
			if (optimEntity.getDirectoryContent() != null) {
				// The content is cast to a logical Entity, so content of another type would throw
				// ClassCastException here.
				entity = (Entity) optimEntity.getDirectoryContent().getContent();
			} 

			if (entity != null) {
				List<Attribute> attributes = entity.getAttributes();
				if (attributes != null) {
					// a single attribute with privacy information marks the whole table
					for (Attribute attribute : attributes) {					
						List<SQLObject> extensions = attribute.getExtensions();
						for (SQLObject extension : extensions) {									
							if (extension instanceof PrivacyInformation) {
								decoration
										.addOverlay(
												DesignDirectoryUI
														.imageDescriptorFromPlugin(
																"com.ibm.nex.design.dir.ui",
																ImageDescription.POLICY_DECORATOR),
												IDecoration.TOP_LEFT);
								// Stopping at the first match adds the policy overlay once,
								// however many attributes carry privacy information.
								return;
							}
						}
					}
				}
			}			
		}
	}

	@Override
	public void decorate(Object element, IDecoration decoration) {

		// Other element types are left undecorated.
		if (element instanceof OptimEntityNode) {
			decorate((OptimEntityNode) element, decoration);
		}
	}
}
