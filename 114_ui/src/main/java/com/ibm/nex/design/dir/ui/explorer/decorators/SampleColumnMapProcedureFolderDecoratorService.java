package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProvider;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SampleColumnMapProcedureFolderNode;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This is the sample column map procedure folder decorator service, this service contributes
 * the count of all the column map procedure in the sampledata folder (quick start) in the <source> directory.
 */
@SuppressWarnings("restriction")
public class SampleColumnMapProcedureFolderDecoratorService extends
		AbstractDecorationService {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013"; //$NON-NLS-1$ 

	/**
	 * Format for the folder label suffix; five procedures render as " (5)".
	 */
	private static final String SUFFIX_SCMPF_NUM = " (%d)"; //$NON-NLS-1$ 

	/**
	 * Gets the suffix decoration.
	 * 
	 * @param sampleColumnMapProcedureFolderNode
	 *            the sample column map procedure folder node
	 * @return the suffix decoration
	 */
	private String getSuffixDecoration(
			SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode) {

		// The parent is dereferenced without a null check on the node itself, so callers must pass
		// a non-null node, as decorate does.
		if ((sampleColumnMapProcedureFolderNode.getParent() != null) &&
				(sampleColumnMapProcedureFolderNode.getParent() instanceof ColumnMapProcedureFolderNode)) {
				// The install location is concatenated with no separator, so the scripts path
				// relies on the property value already ending in a slash.
				String eclipseInstallationLocation = System.getProperty("eclipse.home.location");
				eclipseInstallationLocation = eclipseInstallationLocation + "sampledata/LuaScripts/";
				List<String> sampleLuaProcedures = null;
				// The count is the number of entries listed from the sample scripts folder, not
				// anything stored in the directory.
				sampleLuaProcedures = DesignDirectoryContentProvider.getColumnMapProcedureList(eclipseInstallationLocation);				
				
					// No null check on the list, so the list call must return a list, possibly
					// empty, which gives " (0)".
					int count = sampleLuaProcedures.size();

					try {
						return String.format(SUFFIX_SCMPF_NUM, count);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
					
		}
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
		if (element instanceof SampleColumnMapProcedureFolderNode) {
			SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode = (SampleColumnMapProcedureFolderNode) element;

			// Only the sample folder nested under a column map procedure folder gets a count.
			if (sampleColumnMapProcedureFolderNode.getParent() instanceof ColumnMapProcedureFolderNode) {
				decoration.addSuffix(getSuffixDecoration(sampleColumnMapProcedureFolderNode));
			}

		}
	}
}
