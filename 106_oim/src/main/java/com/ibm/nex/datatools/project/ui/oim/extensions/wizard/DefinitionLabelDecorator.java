/*
 * Appends platform and file details to the text label of each OIMObjectDescriptor and leaves
 * images and all other elements unchanged. The platform depends on the package of the descriptor's
 * model object and is fetched by id from the runtime plugin's platform registry. The file name
 * comes from the descriptor. The two-argument decorate methods forward to the context versions
 * with the default context, and the context versions never read it.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelDecorator;
import org.eclipse.swt.graphics.Image;

/**
 * The OIM Definition label decorator.
 */
public class DefinitionLabelDecorator extends LabelDecorator {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelDecorator#decorateImage(org.eclipse.swt.graphics.Image, java.lang.Object, org.eclipse.jface.viewers.IDecorationContext)
	 */
	@Override
	public Image decorateImage(Image image, Object element,
			IDecorationContext context) {
		// Images pass through unchanged for every element.
		return image;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelDecorator#decorateText(java.lang.String, java.lang.Object, org.eclipse.jface.viewers.IDecorationContext)
	 */
	@Override
	public String decorateText(String text, Object element,
			IDecorationContext context) {
		if (!(element instanceof OIMObjectDescriptor)) {
			// Category and manager nodes keep their plain text.
			return text;
		}
		
		OIMObjectDescriptor descriptor = (OIMObjectDescriptor) element;
		
		OIMObject object = descriptor.getObject();
		
		ProductPlatform platform = null;
		
		// A runtime class whose fully qualified name contains a .zos. package segment selects the
		// z/OS platform id; every other class selects the distributed one.
		if (object.getClass().getName().contains(".zos.")) { //$NON-NLS-1$
			platform = RuntimePlugin.getDefault().getRuntimeInfo(
				).getProductPlatformById(
					"com.ibm.nex.ois.runtime.productplatform.zos"); //$NON-NLS-1$
		} else {
			platform = RuntimePlugin.getDefault().getRuntimeInfo(
				).getProductPlatformById(
					"com.ibm.nex.ois.runtime.productplatform.distributed"); //$NON-NLS-1$
		}
		
		// With no file, the label gets only the platform, so text Def with platform label P
		// becomes Def [P]. With a file f.xml it becomes Def [P] (f.xml).
		IFile file = descriptor.getFile();
		
		if (file == null) {
			return String.format("%s [%s]", text, platform.getLabel()); //$NON-NLS-1$
		} else {
			return String.format("%s [%s] (%s)", //$NON-NLS-1$
				text, platform.getLabel(), file.getName());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelDecorator#prepareDecoration(java.lang.Object, java.lang.String, org.eclipse.jface.viewers.IDecorationContext)
	 */
	@Override
	public boolean prepareDecoration(Object element, String originalText,
			IDecorationContext context) {
		// Returns false for every element and does no preparation.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateImage(org.eclipse.swt.graphics.Image, java.lang.Object)
	 */
	@Override
	public Image decorateImage(Image image, Object element) {
		return decorateImage(image, element, DecorationContext.DEFAULT_CONTEXT);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateText(java.lang.String, java.lang.Object)
	 */
	@Override
	public String decorateText(String text, Object element) {
		return decorateText(text, element, DecorationContext.DEFAULT_CONTEXT);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	@Override
	public boolean isLabelProperty(Object element, String property) {
		// False tells the viewer that no property change on an element alters this decoration.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}
}
