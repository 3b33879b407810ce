/*
 * Creates the convert model objects, with eINSTANCE taken from ConvertFactoryImpl.init() when the
 * interface is first initialized. Only concrete types have create methods: the abstract option
 * bases have none, while the CSV, ECM, Hadoop and XML option kinds do.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.distributed.convert.impl.ConvertFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ConvertFactory extends EFactory {

	ConvertFactory eINSTANCE = ConvertFactoryImpl.init();

	ConvertAction createConvertAction();

	ConvertActionKeyValueData createConvertActionKeyValueData();

	CSVExtendedFileOptions createCSVExtendedFileOptions();

	ECMFileOptions createECMFileOptions();

	ExtendedConvertFileInfo createExtendedConvertFileInfo();

	ExtendedConvertObjectData createExtendedConvertObjectData();

	HadoopFileOptions createHadoopFileOptions();

	XMLFileOptions createXMLFileOptions();

	ConvertPackage getConvertPackage();

}
