package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionLabelProvider;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * The labels of the service access plan policies tree: the folders by their
 * labels, the source-to-target map, the JavaScript files by path, and the
 * policy bindings as in the data access plan tree.
 */
public class ServicePlanPoliciesLabelProvider extends PoliciesSectionLabelProvider {

	@Override
	public String getText(Object element) {
		// Checked before the superclass because these nodes are policy binding nodes too; the map
		// always shows a fixed label.
		if (element instanceof ServicePoliciesNode) {
			return ((ServicePoliciesNode) element).getLabel();
		} else if (element instanceof SourceToTargetMappingNode) {
			return Messages.ServiceAccessPlanEditorPoliciesSection_SourceToTargetMap;
		} else if (element instanceof JavaScriptFileNode) {
			return ((JavaScriptFileNode) element).getFilePath();
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof ServicePoliciesNode) {
			// Shared workbench images belong to the workbench and must not be disposed here. The
			// map node takes the superclass image.
			return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_FOLDER"); //$NON-NLS-1$
		} else if (element instanceof JavaScriptFileNode) {
			return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_FILE"); //$NON-NLS-1$
		}
		return super.getImage(element);
	}
}
