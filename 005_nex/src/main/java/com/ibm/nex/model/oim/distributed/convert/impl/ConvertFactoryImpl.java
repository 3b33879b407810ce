/*
 * Builds the objects and enumeration values of the convert model for the Eclipse Modeling
 * Framework. Callers get the factory through init, which prefers the instance held in the global
 * package registry and only constructs a new one if none is found. The generic create,
 * createFromString and convertToString methods switch on classifier IDs and route to typed
 * methods, so each ID must match the one the convert package assigns to that class or data type.
 * Enumeration values cross to and from text by their literal strings, so parsing a written value
 * gives back the same constant.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueClassType;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionOnError;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionType;
import com.ibm.nex.model.oim.distributed.convert.ConvertFactory;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ECMFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions;
import com.ibm.nex.model.oim.distributed.convert.XMLFileOptions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ConvertFactoryImpl extends EFactoryImpl implements ConvertFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ConvertFactory init() {
		// The registry is searched by the package namespace URI; returning the registered factory
		// keeps every caller on the same instance as the one the package itself uses.
		try {
			ConvertFactory theConvertFactory = (ConvertFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert"); 
			if (theConvertFactory != null) {
				return theConvertFactory;
			}
		}
		catch (Exception exception) {
			// Any failure in the lookup or the cast is only logged, and control falls through to
			// build a standalone factory instead of passing the exception on.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConvertFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ConvertFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only IDs 2 to 9 name instantiable classes here; any other ID, including the data type
		// IDs 10 to 12 that belong to createFromString, ends in an IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case 2: return createConvertAction();
			case 3: return createConvertActionKeyValueData();
			case 4: return createCSVExtendedFileOptions();
			case 5: return createECMFileOptions();
			case 6: return createExtendedConvertFileInfo();
			case 7: return createExtendedConvertObjectData();
			case 8: return createHadoopFileOptions();
			case 9: return createXMLFileOptions();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the three enumeration data types, IDs 10 to 12, can be parsed; every other data
		// type ID is rejected with an IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case 10:
				return createConvertActionTypeFromString(eDataType, initialValue);
			case 11:
				return createConvertActionOnErrorFromString(eDataType, initialValue);
			case 12:
				return createConvertActionKeyValueClassTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
				return convertConvertActionTypeToString(eDataType, instanceValue);
			case 11:
				return convertConvertActionOnErrorToString(eDataType, instanceValue);
			case 12:
				return convertConvertActionKeyValueClassTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * New objects start from their field defaults; a ConvertActionImpl, for example, has action
	 * type NULL, use named pipe NULL, a zero delimiter and null strings until set.
	 */
	public ConvertAction createConvertAction() {
		ConvertActionImpl convertAction = new ConvertActionImpl();
		return convertAction;
	}

	public ConvertActionKeyValueData createConvertActionKeyValueData() {
		ConvertActionKeyValueDataImpl convertActionKeyValueData = new ConvertActionKeyValueDataImpl();
		return convertActionKeyValueData;
	}

	public CSVExtendedFileOptions createCSVExtendedFileOptions() {
		CSVExtendedFileOptionsImpl csvExtendedFileOptions = new CSVExtendedFileOptionsImpl();
		return csvExtendedFileOptions;
	}

	public ECMFileOptions createECMFileOptions() {
		ECMFileOptionsImpl ecmFileOptions = new ECMFileOptionsImpl();
		return ecmFileOptions;
	}

	public ExtendedConvertFileInfo createExtendedConvertFileInfo() {
		ExtendedConvertFileInfoImpl extendedConvertFileInfo = new ExtendedConvertFileInfoImpl();
		return extendedConvertFileInfo;
	}

	public ExtendedConvertObjectData createExtendedConvertObjectData() {
		ExtendedConvertObjectDataImpl extendedConvertObjectData = new ExtendedConvertObjectDataImpl();
		return extendedConvertObjectData;
	}

	public HadoopFileOptions createHadoopFileOptions() {
		HadoopFileOptionsImpl hadoopFileOptions = new HadoopFileOptionsImpl();
		return hadoopFileOptions;
	}

	public XMLFileOptions createXMLFileOptions() {
		XMLFileOptionsImpl xmlFileOptions = new XMLFileOptionsImpl();
		return xmlFileOptions;
	}

	public ConvertActionType createConvertActionTypeFromString(EDataType eDataType, String initialValue) {
		// The lookup compares literals exactly and is case-sensitive, so "SCP" yields SCP while
		// "scp" or a null input finds no match and the method throws instead of returning null.
		ConvertActionType result = ConvertActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertActionTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null; anything else becomes its toString, which for these
		// enumerations is the literal, so SCP becomes "SCP" and parses back to SCP.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConvertActionOnError createConvertActionOnErrorFromString(EDataType eDataType, String initialValue) {
		ConvertActionOnError result = ConvertActionOnError.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertActionOnErrorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConvertActionKeyValueClassType createConvertActionKeyValueClassTypeFromString(EDataType eDataType, String initialValue) {
		// Same exact literal match as the other enumerations: "NAMEDPIPE" gives NAMEDPIPE, while
		// an unknown text such as "PIPE" causes an IllegalArgumentException.
		ConvertActionKeyValueClassType result = ConvertActionKeyValueClassType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertActionKeyValueClassTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConvertPackage getConvertPackage() {
		// The cast relies on this factory having been attached to the convert package; getEPackage
		// returns whatever package it was given.
		return (ConvertPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ConvertPackage getPackage() {
		// Returns the package singleton straight from the interface constant, without going
		// through any factory instance.
		return ConvertPackage.eINSTANCE;
	}

} //ConvertFactoryImpl
