package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Hadoop CSV options section that extends the CsvOptionsSection class
 * 
 *
 */
public class HadoopCSVOptionsSection extends CsvOptionsSection {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The section adds nothing to the CSV options section; it exists so the Hadoop tab has a type
	 * of its own to build and bind.
	 */
	public HadoopCSVOptionsSection(final Composite formBody, int style, FormToolkit toolkit) {
		super(formBody, style, toolkit);
	}
}
