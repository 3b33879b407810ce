/*
 * Builds the objects of the load model and converts its enumerators between constants and text.
 * EMF reaches it through create(EClass), createFromString and convertToString, each of which
 * switches on the classifier ID from LoadPackage and hands off to one typed method per class or
 * data type. An ID with no case throws IllegalArgumentException. Parsing goes through each
 * enumerator's own get(String) and turns a null result into an error. Formatting uses toString(),
 * which for the enumerators defined alongside this factory is their literal, so text written here
 * parses back to the same constant.
 */
package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;
import com.ibm.nex.model.oim.distributed.load.LoadUtilityForTeradata;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the load model and converts its enumerators to and from their literals.
 */
public class LoadFactoryImpl extends EFactoryImpl implements LoadFactory {

	/**
	 * Prefers a factory already registered in the global EPackage registry under the package's
	 * namespace URI, so callers share that instance once the package is registered. If there is no
	 * entry, or the lookup throws, a new LoadFactoryImpl is returned. That new factory is not
	 * itself registered by this method.
	 */
	public static LoadFactory init() {
		try {
			// If the registry holds a factory of some other type, this cast throws
			// ClassCastException, which the catch below logs before falling back.
			LoadFactory theLoadFactory = (LoadFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load");
			if (theLoadFactory != null) {
				return theLoadFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LoadFactoryImpl();
	}

	public LoadFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Ten concrete classes can be created. Any other classifier, such as the abstract
		// ABSTRACT_LOAD_DB_ALIAS, reaches the default branch and throws with the class's name.
		switch (eClass.getClassifierID()) {
			case LoadPackage.DB2CSDB_ALIAS: return createDB2CSDBAlias();
			case LoadPackage.DB2MFDB_ALIAS: return createDB2MFDBAlias();
			case LoadPackage.HADOOP_DB_ALIAS: return createHadoopDBAlias();
			case LoadPackage.INFORMIX_DB_ALIAS: return createInformixDBAlias();
			case LoadPackage.NETEZZA_DB_ALIAS: return createNetezzaDBAlias();
			case LoadPackage.ORACLE_DB_ALIAS: return createOracleDBAlias();
			case LoadPackage.SQL_SERVER_DB_ALIAS: return createSQLServerDBAlias();
			case LoadPackage.SYBASE_DB_ALIAS: return createSybaseDBAlias();
			case LoadPackage.SYBASE_DB_ALIAS_PARTITION_MAPPING: return createSybaseDBAliasPartitionMapping();
			case LoadPackage.TERADATA_DB_ALIAS: return createTeradataDBAlias();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Picks the parser for the data type. Each parser throws on an unknown literal instead of
		// returning null, so bad text in loaded data surfaces here as IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case LoadPackage.COPY_TYPE:
				return createCopyTypeFromString(eDataType, initialValue);
			case LoadPackage.FILE_TYPE:
				return createFileTypeFromString(eDataType, initialValue);
			case LoadPackage.LOAD_TYPE:
				return createLoadTypeFromString(eDataType, initialValue);
			case LoadPackage.LOAD_TYPE_FOR_MAINFRAME:
				return createLoadTypeForMainframeFromString(eDataType, initialValue);
			case LoadPackage.LOAD_UTILITY_FOR_TERADATA:
				return createLoadUtilityForTeradataFromString(eDataType, initialValue);
			case LoadPackage.PROCESS_FILE_ATTACHMENTS:
				return createProcessFileAttachmentsFromString(eDataType, initialValue);
			case LoadPackage.PROCESSING_MODE:
				return createProcessingModeFromString(eDataType, initialValue);
			case LoadPackage.STATISTICS_OPTION:
				return createStatisticsOptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// The inverse of createFromString. A data type outside these eight cases throws, even when
		// instanceValue is null.
		switch (eDataType.getClassifierID()) {
			case LoadPackage.COPY_TYPE:
				return convertCopyTypeToString(eDataType, instanceValue);
			case LoadPackage.FILE_TYPE:
				return convertFileTypeToString(eDataType, instanceValue);
			case LoadPackage.LOAD_TYPE:
				return convertLoadTypeToString(eDataType, instanceValue);
			case LoadPackage.LOAD_TYPE_FOR_MAINFRAME:
				return convertLoadTypeForMainframeToString(eDataType, instanceValue);
			case LoadPackage.LOAD_UTILITY_FOR_TERADATA:
				return convertLoadUtilityForTeradataToString(eDataType, instanceValue);
			case LoadPackage.PROCESS_FILE_ATTACHMENTS:
				return convertProcessFileAttachmentsToString(eDataType, instanceValue);
			case LoadPackage.PROCESSING_MODE:
				return convertProcessingModeToString(eDataType, instanceValue);
			case LoadPackage.STATISTICS_OPTION:
				return convertStatisticsOptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method only constructs the implementation with its field defaults. The new
	 * object has no container until the caller adds it to one.
	 */
	public DB2CSDBAlias createDB2CSDBAlias() {
		DB2CSDBAliasImpl dB2CSDBAlias = new DB2CSDBAliasImpl();
		return dB2CSDBAlias;
	}

	public DB2MFDBAlias createDB2MFDBAlias() {
		DB2MFDBAliasImpl dB2MFDBAlias = new DB2MFDBAliasImpl();
		return dB2MFDBAlias;
	}

	public HadoopDBAlias createHadoopDBAlias() {
		HadoopDBAliasImpl hadoopDBAlias = new HadoopDBAliasImpl();
		return hadoopDBAlias;
	}

	public InformixDBAlias createInformixDBAlias() {
		InformixDBAliasImpl informixDBAlias = new InformixDBAliasImpl();
		return informixDBAlias;
	}

	public NetezzaDBAlias createNetezzaDBAlias() {
		NetezzaDBAliasImpl netezzaDBAlias = new NetezzaDBAliasImpl();
		return netezzaDBAlias;
	}

	public OracleDBAlias createOracleDBAlias() {
		OracleDBAliasImpl oracleDBAlias = new OracleDBAliasImpl();
		return oracleDBAlias;
	}

	public SQLServerDBAlias createSQLServerDBAlias() {
		SQLServerDBAliasImpl sQLServerDBAlias = new SQLServerDBAliasImpl();
		return sQLServerDBAlias;
	}

	public SybaseDBAlias createSybaseDBAlias() {
		SybaseDBAliasImpl sybaseDBAlias = new SybaseDBAliasImpl();
		return sybaseDBAlias;
	}

	public SybaseDBAliasPartitionMapping createSybaseDBAliasPartitionMapping() {
		SybaseDBAliasPartitionMappingImpl sybaseDBAliasPartitionMapping = new SybaseDBAliasPartitionMappingImpl();
		return sybaseDBAliasPartitionMapping;
	}

	public TeradataDBAlias createTeradataDBAlias() {
		TeradataDBAliasImpl teradataDBAlias = new TeradataDBAliasImpl();
		return teradataDBAlias;
	}

	public CopyType createCopyTypeFromString(EDataType eDataType, String initialValue) {
		CopyType result = CopyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCopyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FileType createFileTypeFromString(EDataType eDataType, String initialValue) {
		FileType result = FileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LoadType createLoadTypeFromString(EDataType eDataType, String initialValue) {
		LoadType result = LoadType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLoadTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LoadTypeForMainframe createLoadTypeForMainframeFromString(EDataType eDataType, String initialValue) {
		LoadTypeForMainframe result = LoadTypeForMainframe.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLoadTypeForMainframeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Example: "MULTILOAD" gives MULTILOAD. "MultiLoad" or null makes get return null, so this
	 * throws "The value 'MultiLoad' is not a valid enumerator of ..." followed by the data type
	 * name.
	 */
	public LoadUtilityForTeradata createLoadUtilityForTeradataFromString(EDataType eDataType, String initialValue) {
		LoadUtilityForTeradata result = LoadUtilityForTeradata.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value converts to null rather than throwing. Otherwise this gives the constant's
	 * literal through toString(), which createLoadUtilityForTeradataFromString reads back to the
	 * same constant.
	 */
	public String convertLoadUtilityForTeradataToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same contract as the Teradata parser: the lookup matches literals case-sensitively, and no
	 * match becomes an IllegalArgumentException.
	 */
	public ProcessFileAttachments createProcessFileAttachmentsFromString(EDataType eDataType, String initialValue) {
		ProcessFileAttachments result = ProcessFileAttachments.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProcessFileAttachmentsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Example: "SEQUENCE" gives SEQUENCE, and "sequence" throws.
	 */
	public ProcessingMode createProcessingModeFromString(EDataType eDataType, String initialValue) {
		ProcessingMode result = ProcessingMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProcessingModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * "NULL" parses to StatisticsOption.NULL, an actual constant, so it does not throw. Only text
	 * matching none of the four literals does.
	 */
	public StatisticsOption createStatisticsOptionFromString(EDataType eDataType, String initialValue) {
		StatisticsOption result = StatisticsOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatisticsOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Casts getEPackage() to LoadPackage, so it returns the package this factory is attached to.
	 */
	public LoadPackage getLoadPackage() {
		return (LoadPackage)getEPackage();
	}

	@Deprecated
	public static LoadPackage getPackage() {
		// Reads the static LoadPackage.eINSTANCE directly, independent of which package this
		// factory instance is attached to.
		return LoadPackage.eINSTANCE;
	}

}
