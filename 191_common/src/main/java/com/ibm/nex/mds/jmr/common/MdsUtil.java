package com.ibm.nex.mds.jmr.common;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.MDSContainer;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSFormat;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSSession;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jmr.MDSTable;
import com.ibm.nex.xdsref.jmr.MDSTableIndex;
import com.ibm.nex.xdsref.jmr.MDSTableKey;
import com.ibm.nex.xdsref.jmr.MDSTableRef;
import com.ibm.nex.xdsref.jmr.MDSTableSet;
import com.ibm.nex.xdsref.jmr.MDSType;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Miscellaneous shortcut functions calling MDS JMR API functions.
 */
public class MdsUtil
{
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Check if a MDS instance exist on the specified directory
	 * @param location the path to the MDS instance
	 * @return true if instance exist, false otherwise.
	 */
	public static boolean checkInstanceExist (String location) {

		boolean existsState;
		try {
			// new File(null) throws NullPointerException, which is turned into
			// IllegalArgumentException; an IllegalArgumentException from MDSInstance.exists is
			// treated as "no instance".
			existsState = MDSInstance.exists(new File(location));

		} catch (IllegalArgumentException x) {
			existsState = false;
		}  catch (NullPointerException x) {
			throw new IllegalArgumentException("location cannot be null");
		}

		return existsState;
	}
	
	/**
	 * Check if a MDS instance exist on the specified directory
	 * @param directory the path to the MDS instance
	 * @return true if instance exist, false otherwise.
	 */
	public static boolean checkInstanceExist (File directory) {

		boolean existsState;
		try {
			// Unlike the String overload, a null directory is passed straight to
			// MDSInstance.exists without a null check here.
			existsState = MDSInstance.exists(directory);

		} catch (IllegalArgumentException x) {
			existsState = false;
		}  

		return existsState;
	}

	/**
	 * Creates a local MDS instance using DERIVED format and PRIVATE type.
	 * @param location the location to place the MDS instance
	 * @param create true to to create the MDS instance if it does not exist, false otherwise.
	 * @return MDSInstance the newly created MDS instance
	 * @throws MDSException
	 */
	public static MDSInstance createDefaultMDSInstance (String location, boolean create) throws MDSException {

		if (location == null) {
			throw new IllegalArgumentException("location cannot be null");
		}

		File locationDir = new File(location);

		// Refuses to create over an existing instance, and refuses when create is false, so a call
		// only gets past this check when no instance exists here and create is true.
		if (checkInstanceExist(locationDir) || !create) {
			throw new IllegalArgumentException("location does not exist and create option not specified");
		}

		// Missing parent directories are created before the instance is built; the return value is
		// ignored, so a directory that already exists is not an error here.
		locationDir.mkdirs();
		MDSInstance actvMds = new MDSInstance();
		actvMds.setLocation(locationDir);
		actvMds.setFormat(MDSFormat.DERIVED);
		// The instance name is the last path segment, so "/work/mds1" produces an instance named
		// "mds1".
		actvMds.setName(locationDir.getName());
		actvMds.setType(MDSType.PRIVATE);
		actvMds.create();

		return actvMds;
	}

	/**
	 * Creates a local MDS instance.
	 * @param locationDir the location to place the MDS instance
	 * @param dataDir optional the location for data files
	 * @param format the format of the MDS instance
	 * @param type the type of MDS instance
	 * @param owner the owner name
	 * @param name the name of the MDS instance
	 * @param encrypt true to create an encrypted MDS instance, false otherwise
	 * @param encryptionPassword the encryption password
	 * @return MDSInstance the newly created MDS instance
	 * @throws MDSException
	 */
	public static MDSInstance createMDSInstance (File locationDir, File dataDir, MDSFormat format, MDSType type, String owner, String name, boolean encrypt, String encryptionPassword) throws MDSException {

		if (locationDir == null) {
			throw new IllegalArgumentException("location cannot be null");
		}
		
		if (!locationDir.exists()) {
			throw new IllegalArgumentException(MessageFormat.format("{0} does not exist", new Object[] {locationDir}));
		}
		
		if (!locationDir.isDirectory()) {
			throw new IllegalArgumentException(MessageFormat.format("{0} is not a local directory", new Object[] {locationDir}));
		}
		
		if (dataDir != null) {
			if (!dataDir.exists()) {
				throw new IllegalArgumentException(MessageFormat.format("{0} does not exist", new Object[] {dataDir}));
			}
			
			if (!dataDir.isDirectory()) {
				throw new IllegalArgumentException(MessageFormat.format("{0} is not a local directory", new Object[] {dataDir}));
			}
		}
		
		if (format == null) {
			throw new IllegalArgumentException("format cannot be null");
		}
		
		if (type == null) {
			throw new IllegalArgumentException("type cannot be null");
		}
		
		if (owner == null) {
			throw new IllegalArgumentException("owner cannot be null");
		}
		
		if (name == null) {
			throw new IllegalArgumentException("name cannot be null");
		}
	
		// A password is only required when encryption is requested; when encrypt is false the
		// password is ignored even if given.
		if (encrypt && encryptionPassword == null) {
			throw new IllegalArgumentException("encryptionPassword cannot be null");
		}
		
		MDSInstance actvMds = new MDSInstance();
		actvMds.setLocation(locationDir);
		
		// The data directory is only set when supplied, so the instance keeps its own default
		// otherwise.
		if (dataDir != null) {
			actvMds.setDirName(dataDir);
		}
		actvMds.setFormat(format);
		actvMds.setType(type);
		actvMds.setName(name);
		actvMds.setOwnerName(owner);
		
		if (encrypt) {
			actvMds.setEncrypt(Boolean.TRUE);
			actvMds.setEncryptPwd(encryptionPassword);	
		}
		
		actvMds.create();

		return actvMds;
	}
	

	/**
	 * Access an existing local MDS instance.
	 * @param location the path to the MDS instance
	 * @return MDSInstance the access MDS instance
	 * @throws MDSException
	 */
	public static MDSInstance accessMDSInstance (String location) throws MDSException {

		if (location == null) {
			throw new IllegalArgumentException("location cannot be null");
		}

		MDSInstance actvMds = new MDSInstance();
		File locationDir = new File(location);
		actvMds.setLocation(locationDir);
		actvMds.access();

		return actvMds;
	}

	/**
	 * Detach a MDS instance.
	 * @param instance the MDS instance
	 * @throws MDSException
	 */
	public static void detachMDSInstance (MDSInstance instance) throws MDSException {

		if (instance == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}

		instance.detach();
	}


	/**
	 * Removes an existing local MDS instance.
	 * @param location the path to the MDS instance
	 * @throws MDSException
	 */
	public static void removeMdsInstance (String location) throws MDSException {
		// Does nothing when no instance is found, so calling it again for the same location is
		// harmless.
		if (checkInstanceExist(location)) {
			MDSInstance actvMds = accessMDSInstance(location);
			// The location is read before remove() so that any files left behind can still be
			// cleared afterwards; the directory itself is kept.
			File locationDir = actvMds.getLocation();
			actvMds.remove();
			clearDirContents(locationDir);
		}
	}
	
	/**
	 * Deletes an existing local MDS instance.
	 * @param actvMds the MDS instance
	 * @throws MDSException
	 */
	public static void deleteTempMds(MDSInstance actvMds) throws MDSException {
		// Unlike removeMdsInstance, this also deletes the now-empty location directory, and it
		// does not check that the instance exists first.
		File locationDir = actvMds.getLocation();
		actvMds.remove();
		clearDirContents(locationDir);
		locationDir.delete();
	}

	/**
	 * Clears all contents of a directory in-place.
	 * @param dir the directory to clear
	 */
	public static void clearDirContents (File dir) {

		if (dir == null) {
			throw new IllegalArgumentException("directory cannot be null");
		}

		if (!dir.exists()) {
			return;
		}

		// Files and subdirectories that cannot be deleted are logged and skipped rather than
		// aborting, so the clear is best-effort; subdirectories are emptied first because a
		// non-empty directory cannot be deleted.
		for (File f : dir.listFiles()) {
			if (f.isFile()) {
				if (!f.delete()) {
					JmrCommonPlugin.getDefault().log("Cannot delete file: " + f.getAbsolutePath(), null); //$NON-NLS-1$
				}
			}
			else if (f.isDirectory()) {
				clearDirContents(f);
				if (!f.delete()) {
					JmrCommonPlugin.getDefault().log("Cannot delete directory: " + f.getAbsolutePath(), null); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Create an MDS table reference from an MdsTable model object.
	 * @param actvMds the MDS instance
	 * @param cidName the schema name for the table
	 * @param mdlTbl the MdsTable model object
	 * @return MDSTableRef a newly created MDS table reference
	 */
	public static MDSTableRef createMDSTableRef (MDSInstance actvMds, String cidName, MdsTable mdlTbl) {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (cidName == null) {
			throw new IllegalArgumentException("schema name cannot be null");
		}
		if (mdlTbl == null) {
			throw new IllegalArgumentException("MdsTable cannot be null");
		}

		MDSTableRef tableRef = actvMds.acqTableRef();
		tableRef.setCidName(cidName);
		tableRef.setTblName(mdlTbl.getName());
		tableRef.setTblVer(mdlTbl.getTblVer());	
		tableRef.setTblDsCat(mdlTbl.getXdsCat());
		tableRef.setTblDsType(mdlTbl.getXdsType());

		return tableRef;
	}
	
	
	/**
	 * Create an MDS table using an MdsTable model object.
	 * @param actvMds the MDS instance
	 * @param cidName the schema name for the table
	 * @param mdlTbl the MdsTable model object
	 * @param imaginary true if table is imaginary, false otherwise
	 * @return MDSTable a newly created MDS table
	 * @throws MDSException
	 */
	public static MDSTable createMDSTable (MDSInstance actvMds, String cidName, MdsTable mdlTbl, boolean imaginary) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (cidName == null) {
			throw new IllegalArgumentException("schema name cannot be null");
		}
		if (mdlTbl == null) {
			throw new IllegalArgumentException("Mds table cannot be null");
		}

		List<MdsColumn> columns = mdlTbl.getColumns();
		// The column count is narrowed to short for acqTable, so it is checked against the
		// instance limit first.
		if (columns.size() > MDSInstance.mdsMaxTblCol) {
			throw new IllegalArgumentException("Table can only have " + MDSInstance.mdsMaxTblCol + " columns");
		}
		MDSTable mdsTable = actvMds.acqTable((short)columns.size());
		MDSTableRef tableRef = createMDSTableRef(actvMds, cidName, mdlTbl);
		mdsTable.setTblRef(tableRef);
		if (imaginary) {
			mdsTable.setImaginary(true);
		}

		for (MdsColumn column : columns) {
			
			// Column attributes are addressed by ordinal number, not by list position, so each
			// column's getOrdNo must fall within the range the table was acquired with.
			short on = column.getOrdNo();
			mdsTable.setColName(on, column.getName());
			// The upper-cased copy is used only for the INTERVAL/DATETIME prefix test below; the
			// original type string is what is stored.
			String type = column.getType().toUpperCase();
			mdsTable.setColDataType(on, column.getType());
			
			Boolean nullable = column.getNullable();
			// Null Boolean flags are treated as false.
			if (nullable != null && nullable) {
				mdsTable.setNullable(on);
			}
			
			Boolean generated = column.getGenerated();
			if (generated != null && generated) {
				mdsTable.setVirtual(on);
			}
			
			Boolean identity = column.getIndentity();
			if (identity != null && identity) {
				mdsTable.setIdentity(on);
			}
			
			Integer length = column.getLength();
			if (length != null) {
				mdsTable.setColLenValue(on, length);
			}
			
			Short precision = column.getPrecision();
			if (precision != null) {
				mdsTable.setColDecP(on, precision);
			}
			
			Short scale = column.getScale();
			if (scale != null) {
				mdsTable.setColDecS(on, scale);
			}
			
			// Interval qualifiers are only set when the table's data source type uses interval
			// formats, and only for INTERVAL or DATETIME columns.
			if (tableRef.getXdsType().edsUsesIntervalF1() || tableRef.getXdsType().edsUsesIntervalF2()) {
				if (type.startsWith("INTERVAL") || type.startsWith("DATETIME")) {
					String leadQualifier = column.getLeadQual();
					String trailQualifier = column.getTrailQual();
					
					String leadDecimalPrecision = column.getLeadDecPrec();
					// -1 marks a decimal precision that was not supplied; a non-numeric string
					// makes Short.parseShort throw NumberFormatException.
					short leadDecPre = -1;
					if (leadDecimalPrecision != null) {
						leadDecPre = Short.parseShort(leadDecimalPrecision);
					}
					
					String trailDecimalPrecision = column.getTrailDecPrec();
					short trailDecPre = -1;
					if (trailDecimalPrecision != null) {
						trailDecPre = Short.parseShort(trailDecimalPrecision);
					}
					mdsTable.setColIntervalAttr(on, leadQualifier, trailQualifier, leadDecPre, trailDecPre);
				}
			}
			
			// Timestamp precision is only applied for data source types that use fractional
			// timestamps.
			if (tableRef.getXdsType().edsUsesTimeStampFrac()) {
				String timestampPrecision = column.getTstmpPrec();
				if (timestampPrecision != null) {
					mdsTable.setColTimestampP(on, Short.parseShort(timestampPrecision));
				}
			}
		}
		
		// The key and indexes must be attached before define(), because they become part of the
		// defined table.
		MdsTableKey pk = mdlTbl.getMdsPkd();
		if (pk != null) {
			MDSTableKey key = createMDSTableKey(actvMds, tableRef, pk);
			mdsTable.setTblKey(key);
		}
		
		List<MdsTableIndex> idxSet = mdlTbl.getMdsIdx();
		if (!idxSet.isEmpty()) {
			for (MdsTableIndex tblIdx : idxSet) {
				MDSTableIndex idx = createMDSTableIndex(actvMds, tableRef, tblIdx);
				mdsTable.setNextTblIdx(idx);
			}
		}
		
		// After define() the MDS table holds the resolved column attributes, which the loop below
		// reads back.
		mdsTable.define();
		
		// The columns are fetched again, and the model's precision, scale, length and type are
		// overwritten with the values from the defined table.
		columns = mdlTbl.getColumns();
		// copy the column attributes resolved by the defined table back to the model
		for (MdsColumn column : columns)
		{
			short on = column.getOrdNo();
			column.setPrecision(mdsTable.getColDecP(on));		
			column.setScale(mdsTable.getColDecS(on));
			column.setLength(mdsTable.getColLenValue(on));
			column.setType(mdsTable.getColDataType(on));
			
			// Set the native r-num
			column.setNtvRNum(mdsTable.getColNtvRNum(on));
			
			// Set the ADT category and relation
			column.setAdtCat(mdsTable.getColAdtCat(on));
			column.setAdtRel(mdsTable.getColMdsAdt(on));
		}
		
		return mdsTable;
	}

	/**
	 * Create an MDS container by name in the specified data directory, using the specified instance.
	 * @param actvMds the MDS instance
	 * @param ctnName the container name
	 * @param dataDir the directory to create the container in, optional
	 * @return MDSContainer a newly created MDS container
	 * @throws MDSException
	 */
	public static MDSContainer createMDSContainer (MDSInstance actvMds, String ctnName, String dataDir) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (ctnName == null) {
			throw new IllegalArgumentException("container name cannot be null");
		}

		MDSContainer container = actvMds.acqContainer();
		container.setName(ctnName);
		// The container directory is only set when supplied.
		if (dataDir != null) {
			container.setCtnDir(new File(dataDir));
		}
		container.define();

		return container;
	}
	
	/**
	 * Removes an MDS container having the specified container name, using the specified instance.
	 * @param actvMds the MDS instance
	 * @param ctnName the container name
	 * @throws MDSException
	 */
	public static void removeMDSContainer (MDSInstance actvMds, String ctnName) throws MDSException {
		// No argument checks are done here; a null result from access means there is nothing to
		// remove.
		MDSContainer container = MDSContainer.access(actvMds, ctnName);
		if (container != null) {
			container.remove();
		}
	}
	
	/**
	 * Gets an existing MDS container having the specified container name, using the specified instance.
	 * @param actvMds the MDS instance
	 * @param ctnName the container name
	 * @throws MDSException
	 */
	public static MDSContainer getMDSContainer (MDSInstance actvMds, String ctnName) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (ctnName == null) {
			throw new IllegalArgumentException("container name cannot be null");
		}

		return MDSContainer.access(actvMds, ctnName);
	}

	/**
	 * Gets an existing MDS table with the given name and specified category and type.
	 * @param actvMds the MDS instance
	 * @param xdsCat the category for the table data source
	 * @param xdsType the type for the table data source
	 * @param cidName the schema name for the table
	 * @param name the name of the table
	 * @param tblVer the version of the table
	 * @return the MDSTable model object
	 * @throws MDSException
	 */
	public static MDSTable getMDSTable (MDSInstance actvMds, short xdsCat, short xdsType, String cidName, String name, short tblVer) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (cidName == null) {
			throw new IllegalArgumentException("schema cannot be null");
		}
		if (name == null) {
			throw new IllegalArgumentException("table name cannot be null");
		}

		MDSTableRef tableRef = actvMds.acqTableRef();
		tableRef.setCidName(cidName);
		tableRef.setTblName(name);
		tableRef.setTblVer(tblVer);	
		tableRef.setTblDsCat(xdsCat);
		tableRef.setTblDsType(xdsType);
	
		// The reference is built from the raw category and type codes instead of a model table, so
		// the caller has to supply matching codes and version.
		return MDSTable.access(tableRef);
	}

	/**
	 * Create an MDS table set in the specified container using the specified MdsTableSet model object.
	 * @param actvMds the MDS instance
	 * @param ctnName the name of the container containing the table set
	 * @param mdlTset the MdsTableSet model object
	 * @return MDSTableSet the newly created MDS table set
	 * @throws MDSException
	 */
	public static MDSTableSet createMDSTableSet (MDSInstance actvMds,  String ctnName, MdsTableSet mdlTset) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (ctnName == null) {
			throw new IllegalArgumentException("container name cannot be null");
		}
		if (mdlTset == null) {
			throw new IllegalArgumentException("Mds table set cannot be null");
		}
		
		// Create MDS Table Set
		MDSTableSet mdsTset = actvMds.acqTableSet();
		mdsTset.setCtnName(ctnName);		
		mdsTset.setDsVer(mdlTset.getCtsVer());
		
		// Set the table reference
		MdsTable table = mdlTset.getMdsTable();
		// The schema name comes from the model table's schema, which must be set.
		String cidName = table.getMdsSchema().getName();
		MDSTableRef tableRef = createMDSTableRef(actvMds, cidName, table);
		mdsTset.setTblRef(tableRef);
	
		// Set table set flags
		Boolean ind;
		if ((ind = mdlTset.getReuse()) != null && ind) {
			mdsTset.setReusable();
		}
		// The log flag works the opposite way to the others: only an explicit false turns logging
		// off, and null leaves the default.
		if ((ind = mdlTset.isLog()) != null && !ind) {
			mdsTset.setNoLog();
		}
		if ((ind = mdlTset.isCompressed()) != null && ind) {
			mdsTset.setCompressed();
		}
		if ((ind = mdlTset.isLobCompressed()) != null && ind) {
			mdsTset.setLobCompressed();
		}
		if ((ind = mdlTset.isEncrypted()) != null && ind) {
			mdsTset.setEncrypted();
		}
		
		// Charset.forName throws if the model charset is null, unknown or not valid, and it does
		// this before define() runs.
		mdsTset.setCharSet(Charset.forName(mdlTset.getCharset()));

		String text;
		// Set the data and index directories
		if ((text = mdlTset.getDataDir()) != null) {
			mdsTset.setDataDir(new File(text));
		}
		
		if ((text = mdlTset.getIndexDir()) != null) {
			mdsTset.setIdxDir(new File(text));
		}

		mdsTset.define();
		
		return mdsTset;
	}
	
	/**
	 * Removes an MDS table set in the specified container using the specified MdsTableSet model object.
	 * @param actvMds the MDS instance
	 * @param ctnName the name of the container containing the table set
	 * @param mdlTset the MdsTableSet model object
	 * @throws MDSException
	 */
	public static void removeMDSTableSet (MDSInstance actvMds, String ctnName, MdsTableSet mdlTset) throws MDSException {
		if (actvMds == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		if (ctnName == null) {
			throw new IllegalArgumentException("container name cannot be null");
		}
		if (mdlTset == null) {
			throw new IllegalArgumentException("Mds table set cannot be null");
		}

		// Create MDS Table Set
		MDSTableSet mdsTset = actvMds.acqTableSet();
		mdsTset.setCtnName(ctnName);		
		mdsTset.setDsVer(mdlTset.getCtsVer());
		
		// Set the table reference
		MdsTable table = mdlTset.getMdsTable();
		String cidName = table.getMdsSchema().getName();
		MDSTableRef tableRef = createMDSTableRef(actvMds, cidName, table);
		mdsTset.setTblRef(tableRef);
	
		// Set the character set
		mdsTset.setCharSet(Charset.forName(mdlTset.getCharset()));
	
		mdsTset.remove();
	}

	/**
	 * Create a statement for the table referenced by the specified MDS table reference.
	 * @param actvSess the MDS session
	 * @param tableRef the MDS table reference to be used
	 * @param ctsVer the version of the table set
	 * @return MDSStatement a newly created MDS statement
	 */
	public static MDSStatement createMDSStatement (MDSSession actvSess, MDSTableRef tableRef, short ctsVer) {
		if (actvSess == null) {
			throw new IllegalArgumentException("MDSSession cannot be null");
		}
		if (tableRef == null) {
			throw new IllegalArgumentException("MDSTableRef cannot be null");
		}

		MDSStatement statement = actvSess.acqStatement();
		statement.setDsVer(ctsVer);
		statement.setTblRef(tableRef);

		return statement;
	}
	
	/**
	 * Create an MDS table key.
	 * @param actvMds the MDS instance
	 * @param tableRef the MDS table reference to be used
	 * @param mdlKey the MDS table key to be created
	 * @return MDSTableKey a newly created MDS table key
	 * @throws MDSException
	 */
	private static MDSTableKey createMDSTableKey (MDSInstance actvMds, MDSTableRef tableRef, MdsTableKey mdlKey) throws MDSException {
		List<MdsColumn> keyColumns = mdlKey.getPkCols();

		// The column count sizes the key and is narrowed to short.
		MDSTableKey tableKey = actvMds.acqTableKey((short)keyColumns.size());
		tableKey.setName(mdlKey.getName());

		short index = 0;
		for (MdsColumn column : keyColumns) {
			// Key sequence positions start at 1: the first key column goes to position 1, the
			// second to position 2, and so on, in list order.
			tableKey.setKeySeq(++index, column.getOrdNo());
		}
		
		tableKey.setTblRef(tableRef);

		Boolean indicator = mdlKey.getPhysical();
		if (indicator != null && indicator) {
			tableKey.setPhysical();
		}
		
		return tableKey;
	}
	
	/**
	 * Create an MDS table index.
	 * @param actvMds the MDS instance
	 * @param tableRef the MDS table reference to be used
	 * @param mdlIdx the MDS table index to be created
	 * @return MDSTableIndex a newly created MDS table index
	 * @throws MDSException
	 */
	private static MDSTableIndex createMDSTableIndex (MDSInstance actvMds, MDSTableRef tableRef, MdsTableIndex mdlIdx) throws MDSException {
		List<MdsColumn> keyColumns = mdlIdx.getKeyCols();

		MDSTableIndex tableIdx = actvMds.acqTableIdx((short)keyColumns.size());
		tableIdx.setName(mdlIdx.getName());

		short index = 0;
		for (MdsColumn column : keyColumns) {
			// Positions start at 1 and follow the order of the model's key columns, as they do for
			// table keys.
			tableIdx.setKeySeq(++index, column.getOrdNo());
		}
		
		tableIdx.setTblRef(tableRef);

		Boolean ind = mdlIdx.getPhysical();
		if (ind != null && ind) {
			tableIdx.setPhysical();
		}
		
		ind = mdlIdx.getUnique();
		if (ind != null && ind) {
			tableIdx.setUnique();
		}
		
		return tableIdx;
	}

}
