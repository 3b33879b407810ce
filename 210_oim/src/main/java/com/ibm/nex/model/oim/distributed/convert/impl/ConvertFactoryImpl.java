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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConvertFactoryImpl extends EFactoryImpl implements ConvertFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConvertFactory init() {
		try {
			ConvertFactory theConvertFactory = (ConvertFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert");
			if (theConvertFactory != null) {
				return theConvertFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConvertFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConvertFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 2: return (EObject)createConvertAction();
			case 3: return (EObject)createConvertActionKeyValueData();
			case 4: return (EObject)createCSVExtendedFileOptions();
			case 5: return (EObject)createECMFileOptions();
			case 6: return (EObject)createExtendedConvertFileInfo();
			case 7: return (EObject)createExtendedConvertObjectData();
			case 8: return (EObject)createHadoopFileOptions();
			case 9: return (EObject)createXMLFileOptions();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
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

	@Override
	public ConvertAction createConvertAction() {
		ConvertActionImpl convertAction = new ConvertActionImpl();
		return convertAction;
	}

	@Override
	public ConvertActionKeyValueData createConvertActionKeyValueData() {
		ConvertActionKeyValueDataImpl convertActionKeyValueData = new ConvertActionKeyValueDataImpl();
		return convertActionKeyValueData;
	}

	@Override
	public CSVExtendedFileOptions createCSVExtendedFileOptions() {
		CSVExtendedFileOptionsImpl csvExtendedFileOptions = new CSVExtendedFileOptionsImpl();
		return csvExtendedFileOptions;
	}

	@Override
	public ECMFileOptions createECMFileOptions() {
		ECMFileOptionsImpl ecmFileOptions = new ECMFileOptionsImpl();
		return ecmFileOptions;
	}

	@Override
	public ExtendedConvertFileInfo createExtendedConvertFileInfo() {
		ExtendedConvertFileInfoImpl extendedConvertFileInfo = new ExtendedConvertFileInfoImpl();
		return extendedConvertFileInfo;
	}

	@Override
	public ExtendedConvertObjectData createExtendedConvertObjectData() {
		ExtendedConvertObjectDataImpl extendedConvertObjectData = new ExtendedConvertObjectDataImpl();
		return extendedConvertObjectData;
	}

	@Override
	public HadoopFileOptions createHadoopFileOptions() {
		HadoopFileOptionsImpl hadoopFileOptions = new HadoopFileOptionsImpl();
		return hadoopFileOptions;
	}

	@Override
	public XMLFileOptions createXMLFileOptions() {
		XMLFileOptionsImpl xmlFileOptions = new XMLFileOptionsImpl();
		return xmlFileOptions;
	}

	public ConvertActionType createConvertActionTypeFromString(EDataType eDataType, String initialValue) {
		ConvertActionType result = ConvertActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertActionTypeToString(EDataType eDataType, Object instanceValue) {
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
		ConvertActionKeyValueClassType result = ConvertActionKeyValueClassType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertActionKeyValueClassTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ConvertPackage getConvertPackage() {
		return (ConvertPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ConvertPackage getPackage() {
		return ConvertPackage.eINSTANCE;
	}

} //ConvertFactoryImpl
