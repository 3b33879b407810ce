/*
 * Gives the project explorer its icons and labels for service nodes, building on the inherited
 * explorer label provider. getImage chooses an icon by node type, and for service folders by
 * matching the folder name against the localized folder names in Messages. getText replaces the
 * label only for the two access-plan node types and leaves every other element's text to the
 * superclass.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.ImageDescription;
import com.ibm.nex.datatools.project.ui.svc.extensions.Messages;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IServiceFolder;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.InteroperabilityAccessPlanNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceAccessPlanNode;

import org.eclipse.swt.graphics.Image;

/**
 * Default Label Provider to display labels
 * 
 */
public class ProjectExplorerLabelProviderExt extends
		ProjectExplorerLabelProvider {

	/**
	 * Copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public ProjectExplorerLabelProviderExt() {
		super();
	}

	public Image getImage(Object element) {

		if (element instanceof IService) {
			// Service model nodes and the access-plan nodes both take their icons from
			// OptimUIPlugin, while service folders use images registered with this plug-in.
			return OptimUIPlugin.getImage("icons/small/service.gif"); //$NON-NLS-1$
		} 
		else if (element instanceof ServiceAccessPlanNode
				|| element instanceof InteroperabilityAccessPlanNode) {
			return OptimUIPlugin.getImage("icons/small/servicePlan.gif"); //$NON-NLS-1$
		}
		else if (element instanceof IServiceFolder) {
			String elementName = ((IServiceFolder)element).getName();
			// Folders are told apart only by display name, so a folder whose name matches none of
			// the four Messages strings reaches the final null.
			if (elementName.equals(Messages.SUBSET_SVC)) {
				return DataProjectExplorerSvcUIPlugin.getImage(ImageDescription.SUBSET_SERVICE_FOLDER);
			} else if (elementName.equals(Messages.INTEROPERABILITY_SVC)) {	
				return DataProjectExplorerSvcUIPlugin.getImage(ImageDescription.INEROPER_SERVICE_FOLDER);
			} else if (elementName.equals(Messages.DATA_TRANSFORM_SVC)) {
				return DataProjectExplorerSvcUIPlugin.getImage(ImageDescription.XML_SERVICE_FOLDER);
			} else if (elementName.equals(Messages.SERVICE_FOLDER)) {
				return DataProjectExplorerSvcUIPlugin.getImage(ImageDescription.SERVICE_FOLDER);
			}

		}
		// Any other element gets null here; getImage never falls back to the superclass.
		return null;
	}

	public String getText(Object element) {
		if (element instanceof ServiceAccessPlanNode) {
			return Messages.SERVICE_PLAN_NODE;
		} else if (element instanceof InteroperabilityAccessPlanNode) {
			return Messages.INTEROPERABILITY_PLAN_NODE;
		}
		// Every other element, including service models and folders, keeps the label the
		// superclass gives it.
		return super.getText(element);
	}
}
