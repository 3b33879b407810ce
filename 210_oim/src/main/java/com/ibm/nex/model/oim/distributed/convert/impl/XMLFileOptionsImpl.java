/*
 * Adds no features: every attribute and reflective call comes from
 * AbstractExtendedConvertFileOptionsImpl, and only eStaticClass differs, naming XML_FILE_OPTIONS.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.XMLFileOptions;

import org.eclipse.emf.ecore.EClass;

public class XMLFileOptionsImpl extends AbstractExtendedConvertFileOptionsImpl implements XMLFileOptions {
	protected XMLFileOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.XML_FILE_OPTIONS;
	}

} //XMLFileOptionsImpl
