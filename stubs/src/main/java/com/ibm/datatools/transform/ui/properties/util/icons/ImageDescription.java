/*
 * Stand-in for com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription
 * (the images of the model transformation wizards), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.properties.util.icons;

import org.eclipse.jface.resource.ImageDescriptor;

import com.ibm.datatools.transform.ui.TransformUIPlugin;

public class ImageDescription {

	private ImageDescription() {
	}

	public static ImageDescriptor getTransformToLogicalModelWizardDescriptor() {
		return TransformUIPlugin.getImageDescriptor("icons/wizban/transform_to_logical_wiz.gif");
	}

	public static ImageDescriptor getTransformToPhysicalModelWizardDescriptor() {
		return TransformUIPlugin.getImageDescriptor("icons/wizban/transform_to_physical_wiz.gif");
	}
}
