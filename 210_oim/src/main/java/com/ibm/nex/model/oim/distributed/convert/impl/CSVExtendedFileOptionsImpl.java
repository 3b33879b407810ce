package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSV Extended File Options</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CSVExtendedFileOptionsImpl extends AbstractExtendedConvertCommonLayoutOptionsImpl
		implements CSVExtendedFileOptions {
	protected CSVExtendedFileOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConvertPackage.Literals.CSV_EXTENDED_FILE_OPTIONS;
	}

} //CSVExtendedFileOptionsImpl
