/*
 * Adds no features of its own: the shared layout options and all reflective calls come from its
 * superclass, and it differs only in reporting HADOOP_FILE_OPTIONS as its metaclass.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions;

import org.eclipse.emf.ecore.EClass;

public class HadoopFileOptionsImpl extends AbstractExtendedConvertCommonLayoutOptionsImpl implements
		HadoopFileOptions {
	protected HadoopFileOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.HADOOP_FILE_OPTIONS;
	}

} //HadoopFileOptionsImpl
