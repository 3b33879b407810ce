package com.ibm.nex.mds.jmr.common;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.mds.model.common.MdsModelHelper;
import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsFormat;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.model.mds.MdsType;
import com.ibm.nex.xdsref.jmr.MDSBlob;
import com.ibm.nex.xdsref.jmr.MDSContainer;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSRTblUsage;
import com.ibm.nex.xdsref.jmr.MDSSession;
import com.ibm.nex.xdsref.jmr.MDSStatement;
import com.ibm.nex.xdsref.jmr.MDSTable;
import com.ibm.nex.xdsref.jmr.MDSTableRef;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The application has an internal OMDS control MDS. The control MDS is allocated to 
 * the system container. The control MDS tables consist of a control table 
 * that holds the serialized OMDS model in a BLOB. The second table is a service 
 * location table containing a row for each service instance assigned to that MDS.
 */
public class MdsOmdsUtil {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

/*
 ****************************************************************************************
 * Operational Methods
 ****************************************************************************************
 */
	/**
	 * Create the MDS tables described by the OMDS model in the MDS instance and
	 * copy the MDS instance attributes into the model.
	 * @param actvMds
	 * @param omdsmdl
	 * @throws MDSException
	 */
	public static void initializeMDSInstance(MDSInstance actvMds, MdsInstance omdsmdl) 
	throws MDSException {
		
		// Both arguments are checked before any table is created, so a null argument leaves the
		// MDS unchanged.
		if (actvMds == null) {
			JmrCommonPlugin.getDefault().logError("Mds instance cannot be null");
			
			throw new IllegalArgumentException("Mds instance cannot be null");
		}				
				
		if (omdsmdl == null) {
			JmrCommonPlugin.getDefault().logError("Mds model cannot be null for temporary MDS");
					
			throw new IllegalArgumentException("Mds model cannot be null for temporary MDS");
		}
		
		
		List<MdsSchema> schemaList = omdsmdl.getSchemas();
		
		if (schemaList != null) {
			
			for(MdsSchema schema : schemaList) {
			
				final String cidName = schema.getName();
				final List<MdsTable> mdlTblList = schema.getTables();
				
				if (mdlTblList != null) {
					for (MdsTable mdlTbl : mdlTblList) {
						
						// Each table is created in the MDS under its schema name, and the id it
						// gets back is written into the model table.
						final MDSTable mdsTbl = MdsUtil.createMDSTable(actvMds, cidName, mdlTbl, false);
						mdlTbl.setMdsTid(mdsTbl.getTId());		
					}
				}
			}
		}		
		
		omdsmdl.setLocation(actvMds.getLocation().getAbsolutePath());
		omdsmdl.setMdsDir(actvMds.getDirName());
		omdsmdl.setMdsFormat(MdsFormat.get(actvMds.getFormat().name()));
		omdsmdl.setMdsType(MdsType.get(actvMds.getType().name()));
		omdsmdl.setName(actvMds.getName());
		omdsmdl.setOwner(actvMds.getOwnerName());
		omdsmdl.setEncrypt(actvMds.getEncrypt());
		omdsmdl.setEncryptPwd(actvMds.getEncryptPwd());			
		
	}
	
	/**
	 * Initialize the MDS instance as an Optim Meta Data Store. Allocates the
	 * system container, creates the $OmdsSmd$ and $OmdsLcd$ control tables and
	 * their table sets, and inserts the new OMDS model into $OmdsSmd$.
	 * @param actvMds
	 * @throws MDSException
	 */
	public static void initializeMDSInstance(MDSInstance actvMds) 
	throws MDSException {
		
		if (actvMds == null) {
			JmrCommonPlugin.getDefault().logError("Mds instance cannot be null");
			
			throw new IllegalArgumentException("Mds instance cannot be null");
		}	
		
		final XDSTypeInCategory mdsType = XDSCategory.locateTypeMdsForCategoryMds();			

		final MdsInstance omdsmdl = MdsModelHelper.createMdsInstance();
		omdsmdl.setNextAsdUdi((short) 1);
		omdsmdl.setNextLcdUdi((short) 1);		
		
		// build container
		MDSContainer svcCtn;
		long mdsVer = 1;
		// The category id is shifted left 4 bits and the type id is added, so the type id is
		// assumed to fit in 4 bits. For example category 2 and type 3 give 35.
		long mdsDid = (mdsType.getCategoryUniqueId() << 4);
		mdsDid += mdsType.getUniqueId();
		
		short lclIid = 1;
		final MdsContainer sysCtn = MdsModelHelper.createMdsContainer("$OmdsCtn$", lclIid);		
		svcCtn = MdsUtil.createMDSContainer(actvMds, sysCtn.getName(), sysCtn.getBaseDir());
		
		long mdsIid = svcCtn.getIId();
		lclIid = svcCtn.getIId();	
		
		sysCtn.setMdsIid(lclIid);
		sysCtn.setUdi(lclIid);
		sysCtn.setMdsInstance(omdsmdl);
		omdsmdl.setSoaContainer(sysCtn);
		
		// build schema and table
		final MdsSchema schema = MdsModelHelper.createMdsSchema("$OmdsId$");
		schema.setMdsInstance(omdsmdl);
		
		short lclTid = 1;
		MdsTable sysTbl = MdsModelHelper.createMdsTable(mdsType.getCategoryUniqueId(), mdsType.getUniqueId(), "$OmdsSmd$", (short) 1, lclTid);
		sysTbl.setMdsSchema(schema);
		
		MdsColumn sysCol = MdsModelHelper.createMdsColumn("OmdsUdi", "SMALLINT", (short) 1, lclTid);
		sysCol.setNullable(false);
		sysCol.setMdsTable(sysTbl);
		
		sysCol = MdsModelHelper.createMdsColumn("OmdsEcore", "BLOB", (short) 2, lclTid);
		sysCol.setNullable(false);
		sysCol.setMdsTable(sysTbl);
		
		MDSTable tbl;
		tbl = MdsUtil.createMDSTable(actvMds, "$OmdsId$", sysTbl, false);
		
		long mdsTid = tbl.getTId();
		lclTid = tbl.getTId();
		
		sysTbl.setMdsTid(lclTid);
		// Table udi is the table id in the high 16 bits. Column udis are that value plus the
		// column ordinal, starting at 1.
		sysTbl.setUdi( lclTid << 16 );
		
		sysCol = sysTbl.getColumns().get(0);
		sysCol.setUdi(( lclTid << 16 ) + 1);
		
		sysCol = sysTbl.getColumns().get(1);
		sysCol.setUdi(( lclTid << 16 ) + 2);
		
		//set table set
		MdsTableSet tset = MdsModelHelper.createMdsTableSet((short) 1, "UTF-8");
		tset.setMdsContainer(sysCtn);
		tset.setMdsTable(sysTbl);
		tset.setReuse(true);
		tset.setLog(true);		
		//create the table set in the MDS container
		MdsUtil.createMDSTableSet(actvMds, sysCtn.getName(), tset );		
		
		// Same packing as in addService, but with the system type id as the data source field and
		// version 1. The result is stored only in the model, after the table set has been created
		// in the MDS.
		long tsetId = (mdsIid << 32) + (mdsDid << 24) + (mdsVer << 16) + mdsTid;
		
		tset.setMdsSid(tsetId);		
		
		lclTid = 2;
		sysTbl = MdsModelHelper.createMdsTable(mdsType.getCategoryUniqueId(), mdsType.getUniqueId(), "$OmdsLcd$", (short) 1, lclTid);
		sysTbl.setMdsSchema(schema);
		
		//create a pk constraint
		MdsTableKey tkey = MdsModelHelper.createMdsTableKey(lclTid);
		tkey.setName("$OmdsLcd$_PK");
		tkey.setPhysical(true);
		tkey.setMdsTable(sysTbl);
		
		//next table columns
		sysCol = MdsModelHelper.createMdsColumn("LdmUdi", "SMALLINT", (short) 1, lclTid);
		sysCol.setNullable(false);
		sysCol.setMdsTable(sysTbl);		
		tkey.getPkCols().add(sysCol);
		
		sysCol = MdsModelHelper.createMdsColumn("LdmName", "VARCHAR", (short) 2, lclTid);
		sysCol.setLength(510);
		sysCol.setNullable(true);
		sysCol.setMdsTable(sysTbl);
		
		sysCol = MdsModelHelper.createMdsColumn("LdmDtg", "VARCHAR", (short) 3, lclTid);
		sysCol.setLength(36);		
		sysCol.setNullable(true);
		sysCol.setMdsTable(sysTbl);
		
		sysCol = MdsModelHelper.createMdsColumn("LdmEcore", "BLOB", (short) 4, lclTid);		
		sysCol.setNullable(true);
		sysCol.setMdsTable(sysTbl);
		
		tbl = MdsUtil.createMDSTable(actvMds, "$OmdsId$", sysTbl, false);
		
		mdsTid = tbl.getTId();
		lclTid = tbl.getTId();
		
		sysTbl.setMdsTid(lclTid);
		sysTbl.setUdi( lclTid << 16 );
		
		sysCol = sysTbl.getColumns().get(0);
		sysCol.setUdi(( lclTid << 16 ) + 1);
		
		sysCol = sysTbl.getColumns().get(1);
		sysCol.setUdi(( lclTid << 16 ) + 2);
		
		sysCol = sysTbl.getColumns().get(2);
		sysCol.setUdi(( lclTid << 16 ) + 3);
		
		sysCol = sysTbl.getColumns().get(3);
		sysCol.setUdi(( lclTid << 16 ) + 4);
		
		// The key udi is offset by 1025 from the table base, which keeps it apart from the column
		// udis 1 to 4.
		tkey.setUdi(( lclTid << 16 ) + 1025);
		//add complete table to schema
		schema.getTables().add(sysTbl);	
		
		//set table set
		tset = MdsModelHelper.createMdsTableSet((short) 1, "UTF-8");
		tset.setMdsContainer(sysCtn);
		tset.setMdsTable(sysTbl);
		tset.setReuse(false);
		tset.setLog(true);		
		
		//create the table set in the MDS container
		MdsUtil.createMDSTableSet(actvMds, sysCtn.getName(), tset );
		
		tsetId = (mdsIid << 32) + (mdsDid << 24) + (mdsVer << 16) + mdsTid;
		
		tset.setMdsSid(tsetId);				
		
		//insert the complete model as row into OMDS control MDS $OmdsSmd$
		insertOMdsMdl(actvMds, omdsmdl);
		
	}

	/**
	 * Populate the Service Instance in the MDS. This API will allocate the MDS 
	 * container when required, add the service to the Omds model, insert the
	 * service location row and save the Omds model. Nothing is done when the
	 * service already exists in the Omds model.
	 * <b>
	 * The populate methods assumes that the incoming target Omds Mds and or
	 * service instance has been validated by the verifyService method.
	 * 
	 * @param actvMds
	 * @param ldm
	 * @param svcMdl
	 * @param svcName
	 * @param ctnName
	 * @param charSet
	 * @throws MDSException
	 * @throws IOException
	 */
	public static void populateService(MDSInstance actvMds, com.ibm.db.models.logical.Package ldm, 
			MdsInstance svcMdl, String svcName, String ctnName, String charSet) 
	throws MDSException, IOException {
		
		MdsInstance omdsMdl = readOMdsMdl(actvMds);
		
		MdsSoaService newSvc = MdsModelHelper.findMdsSoaService(omdsMdl, svcName);
		
		// An existing service is left unchanged. Its table sets and location row are not
		// refreshed.
		if (newSvc != null) {
			return;
		}
		
		String ldmDtg = AnnotationHelper.getAnnotation(ldm, "ibm.optim.request.Timestamp");		
		String ldmPath = ServiceModelHelper.getDataAccessModelPath(ldm);
				
		// addService changes the in-memory model. The row insert and model save below make the
		// change lasting, in that order.
		newSvc = addService(actvMds, omdsMdl, svcMdl, svcName, ctnName, charSet, ldmDtg, ldmPath);
		
		insertLCDRow(actvMds, omdsMdl, ldm, newSvc, ldmDtg, ldmPath);
		updateOMdsMdl(actvMds, omdsMdl);
	}
	
	/**
	 * Assign the service to an existing container of the current MDS. Every table
	 * set of the service must match a table set of the named container, which is
	 * referenced by the new service. Nothing is done when the service already
	 * exists in the Omds model.
	 * <b>
	 * The assign methods assume that the incoming target Omds Mds and or
	 * service instance has been validated by the verifyService method.
	 * 
	 * @param actvMds
	 * @param ldm
	 * @param svcMdl
	 * @param svcName
	 * @param ctnName
	 * @throws MDSException
	 * @throws IOException
	 */
	public static void assignService(MDSInstance actvMds, com.ibm.db.models.logical.Package ldm, MdsInstance svcMdl, 
			String svcName, final String ctnName)
	throws MDSException, IOException {

		MdsInstance omdsMdl = readOMdsMdl(actvMds);
		
		MdsContainer refCtn = MdsModelHelper.findMdsContainer(omdsMdl, ctnName);
		
		if ( refCtn == null ) {
			
			String msg = new StringBuilder("Container=").append(ctnName).append(" Assign target does not exist").toString();
			
			JmrCommonPlugin.getDefault().logError(msg);
			
			throw new IllegalArgumentException(msg);
		}		
		
		final List<MdsTableSet> refTsets = refCtn.getTableSets();
		
		int i = 0;
		final int m = refTsets.size();
		
		// An empty container is rejected here, before the lookup of the existing service.
		if (m == 0) {
			final String msg = new StringBuilder("Container= ").append(ctnName)
					.append(" Assign target is empty;").toString();
			
			JmrCommonPlugin.getDefault().logError(msg);
			
			throw new IllegalArgumentException(msg);
		}
		
		MdsSoaService newSvc;
		
		if (( newSvc = MdsModelHelper.findMdsSoaService( omdsMdl, svcName) ) != null) {
			return;
		}
		
		// Both counters are advanced and stored in the model before the table set match below. If
		// a match fails, the exception leaves the counters advanced in memory only, because
		// updateOMdsMdl is not reached.
		short svcUdi = omdsMdl.getNextAsdUdi();
		omdsMdl.setNextAsdUdi((short)(svcUdi + 1));
		
		short lcdUdi = omdsMdl.getNextLcdUdi();
		omdsMdl.setNextLcdUdi((short)(lcdUdi + 1));		

		newSvc = MdsModelHelper.createMdsSoaService(svcName, svcUdi);
		newSvc.setMdsInstance(omdsMdl);
		newSvc.setServiceContainer(refCtn);
		newSvc.setLcdUdi(lcdUdi);
		
		String ldmPath = ServiceModelHelper.getDataAccessModelPath(ldm);
		String ldmDtg = AnnotationHelper.getAnnotation(ldm, "ibm.optim.request.Timestamp");
		newSvc.setLdmPath(ldmPath);
		newSvc.setLdmTstmp(ldmDtg);			
		
		// Only the first container of the service model is used. The service model must have at
		// least one container.
		final List<MdsTableSet> svcTsets = svcMdl.getContainers().get(0).getTableSets();
		
		final int n = svcTsets.size();
		
		MdsTableSet[] refSvcTsetArray = new MdsTableSet[m];
		MdsTableSet[] newSvcTsetArray = new MdsTableSet[n];
		
		newSvcTsetArray = svcTsets.toArray(newSvcTsetArray);
		refSvcTsetArray = refTsets.toArray(refSvcTsetArray);
		
		for (i=0; i < n; i++) {
			
			final MdsTableSet curTset = newSvcTsetArray[i];
			
			final short curCtsVer = curTset.getCtsVer();
			
			final MdsTable curTbl = curTset.getMdsTable();
			
			final String curCid = curTbl.getMdsSchema().getName();
			final String curName = curTbl.getName();
			final short curTblVer = curTbl.getTblVer();
			final short curXdsDsId = curTbl.getXdsDsId();
			
			final String curTsetRef = new StringBuilder( " Table Set Name=").append(curCid).append(".")
					.append(curName).append(" - (CtsVer=").append(curCtsVer).append(" DsId=")
					.append(curXdsDsId).append(")").toString();
			
			for (int j = 0; j < m; j++ ) {
				
				final MdsTableSet refTset = refSvcTsetArray[j];
				
				final short refCtsVer = refTset.getCtsVer();
				
				final MdsTable refTbl = refTset.getMdsTable();
				
				final short refTblVer = refTbl.getTblVer();
				final String refCid = refTbl.getMdsSchema().getName();
				final String refName = refTbl.getName();
				final short refXdsDsId = refTbl.getXdsDsId();
				
				// A reference table set matches only when schema, table name, table version, data
				// source id and table set version are all equal.
				if (curCid.equals(refCid) &&
					curName.equals(refName) &&
					curTblVer == refTblVer && 
					curXdsDsId == refXdsDsId &&
					curCtsVer == refCtsVer ) {
					
					newSvc.getReferenceTableSets().add(refTset);
					break;
				}
				else if ( j == (m - 1) ) {
					
					final String msg = new StringBuilder("Container=").append(ctnName)
							.append("Assign reference").append(curTsetRef)
							.append(" not found").toString();
					
					JmrCommonPlugin.getDefault().logError(msg);
					
					throw new IllegalArgumentException(msg);
				}
			}
		}
		
		insertLCDRow(actvMds, omdsMdl, ldm, newSvc, ldmDtg, ldmPath);
		updateOMdsMdl(actvMds, omdsMdl);
		
		
	}
	
	/**
	 * Compare the target Optim Meta Data Repository definition as identified by
	 * the input parameters to the input service or target container.
	 * <li> verify the input tables against the tables of the Omds model
	 * <li> verify that the target container has the matching table sets
	 * <b>
	 * Answer block is to be populated with detailed results for analysis, 
	 * correction, and populate requests.
	 * 
	 * @param actvMds
	 * @param omdsMdl
	 * @param ldm
	 * @param svcMdl
	 * @param svcName
	 * @param ctnName
	 * @param charSet
	 * @param populates
	 * @return MdsOmdsVerify
	 * @throws MDSException
	 */
	public static MdsOmdsVerify verifyService(MDSInstance actvMds, MdsInstance omdsMdl, 
			com.ibm.db.models.logical.Package ldm, MdsInstance svcMdl, String svcName, 
			final String ctnName, final String charSet, boolean populates)
	throws MDSException {

		String tarSvcRef = new StringBuilder("Target Service=").append(ctnName).toString();
		String srcSvcRef = new StringBuilder("Input Service=").append(svcName).toString();
		MdsOmdsVerify results = new MdsOmdsVerify(1);
		
		results.setSrcService(MdsModelHelper.findMdsSoaService(svcMdl, svcName));
		
		final List<MdsSchema> svcCidList = svcMdl.getSchemas();
		
		if (svcCidList == null || svcCidList.isEmpty()) {
			results.setMessage(new StringBuilder("No Schema elements;").append(srcSvcRef).toString());
			results.setStatus(1);
			
			return results;
		}
		
		for (MdsSchema svcCid : svcCidList) {
			
			final String cidName = svcCid.getName();
			final MdsSchema omdsCid = MdsModelHelper.findMdsSchema(omdsMdl, cidName);
			final List<MdsTable> svcTblList = svcCid.getTables();			
			
			if (svcTblList == null || svcTblList.isEmpty()) {
				continue;
			}
			
			for (MdsTable svcTbl : svcTblList) {
				
				// Each input table is passed to createMDSTable with true in the last argument,
				// whatever the populates flag.
				MdsUtil.createMDSTable(actvMds, cidName, svcTbl, true);
				
				final String svcTblRef = new StringBuilder(" Input=").append(cidName).append(".")
						.append(svcTbl.getName()).toString();
				
				results.setSrcTable(svcTbl);
				
				MdsTable omdsTbl;
				
				// Assignment inside the condition: omdsTbl is set only when the schema exists. A
				// missing table is counted but does not stop the loop.
				if  (omdsCid == null || (omdsTbl = MdsModelHelper.findMdsTable(omdsCid, svcTbl)) == null) {
					//populate has additional context that missing tables are required
					if (!populates) {
						results.setMessage(new StringBuilder("Required Table Missing;")
								.append(tarSvcRef).append(srcSvcRef).append(svcTblRef).toString());
						results.setStatus(256);
					}					
					results.setRefTablesMissing();
					continue;
				}
				
				final String omdsTblRef = new StringBuilder(" OMDS=").append(cidName).append(".")
						.append(omdsTbl.getName()).toString();
				
				results.setTarTable(omdsTbl);
				
				MdsOmdsVerify.verifyMdsTable(results, svcTblRef, omdsTblRef, svcTbl, omdsTbl);
			
			}			
		}
		
		if (results.getSrcTableCnt() < 1) {
			results.setMessage(new StringBuilder("No Tables found;").append(srcSvcRef).toString());
			results.setStatus(2);
			
			return results;
		}
		
		//allow no tables for populates
		if (!populates && (results.getRefTablesMissing() == results.getSrcTableCnt())) {
			results.setMessage(new StringBuilder("No Tables found;").append(tarSvcRef).toString());
			results.setStatus(4);
			
			return results;
		}		
		
		MdsSoaService refSvc;
		
		// Populate looks up the service by the input name, assign by the container name.
		if (( refSvc = MdsModelHelper.findMdsSoaService( omdsMdl, (populates) ? svcName : ctnName) ) == null) {
			if (!populates) {
				results.setMessage(new StringBuilder( srcSvcRef).append("Missing MDS Container for ")
						.append(tarSvcRef).append(";").toString());
				results.setStatus(128);
			}
			
			return results;
		}
		
		// The same check as above, reached for populate, so a populate where every table is
		// missing returns status 4 when the service already exists.
		if (results.getRefTablesMissing() == results.getSrcTableCnt()) {
			results.setMessage(new StringBuilder("No Tables found;").append(tarSvcRef).toString());
			results.setStatus(4);
			
			return results;
		}		
		
		results.setRefService(refSvc);
				
		final MdsContainer refCtn = refSvc.getServiceContainer();		
	
		final List<MdsTableSet> refTsets = refCtn.getTableSets();
		
		int i = 0;
		final int m = refTsets.size();
		
		if (m == 0) {
			results.setMessage(new StringBuilder("MDS Container is empty;").append(tarSvcRef).toString());
			results.setStatus(64);
			
			return results;
		}
		
		// n is the count of input tables, so the input container's table sets are assumed to be at
		// least that many. If there are fewer, toArray leaves null entries at the end.
		final int n = results.getSrcTableCnt();
		
		final List<MdsTableSet> svcTsets = svcMdl.getContainers().get(0).getTableSets();
		
		MdsTableSet[] refSvcTsetArray = new MdsTableSet[m];
		MdsTableSet[] newSvcTsetArray = new MdsTableSet[n];
		
		newSvcTsetArray = svcTsets.toArray(newSvcTsetArray);
		refSvcTsetArray = refTsets.toArray(refSvcTsetArray);
		
		for (i=0; i < n; i++) {
			
			final MdsTableSet curTset = newSvcTsetArray[i];
			
			final short curCtsVer = curTset.getCtsVer();
			final MdsTable curTbl = curTset.getMdsTable();			
			final String curCid = curTbl.getMdsSchema().getName();
			final String curName = curTbl.getName();
			final short curTblVer = curTbl.getTblVer();
			final short curXdsDsId = curTbl.getXdsDsId();			
			final String curTsetRef = new StringBuilder( " Table Set Name=").append(curCid).append(".")
					.append(curName).append(" - (CtsVer=").append(curCtsVer).append(" DsId=")
					.append(curXdsDsId).append(")").toString();
			
			for (int j = 0; j < m; j++ ) {
				
				final MdsTableSet refTset = refSvcTsetArray[j];
				
				final short refCtsVer = refTset.getCtsVer();				
				final MdsTable refTbl = refTset.getMdsTable();				
				final short refTblVer = refTbl.getTblVer();
				final String refCid = refTbl.getMdsSchema().getName();
				final String refName = refTbl.getName();
				final short refXdsDsId = refTbl.getXdsDsId();
				
				if (curCid.equals(refCid) && curName.equals(refName) &&
					curTblVer == refTblVer && curXdsDsId == refXdsDsId &&
					curCtsVer == refCtsVer ) {
					
					break;
				}
				else if (j == (m - 1)) {
					if (!populates) {
						results.setRefTableSetsMissing();
						results.setMessage(new StringBuilder("Required Table Set Missing;").append(tarSvcRef)
								.append(srcSvcRef).append(curTsetRef).toString());
						results.setStatus(512);
					}
				}
			}
		}		

		return results;
	}
	
	/**
	 * Remove the service from the current MDS. Table sets no longer used by any
	 * service are removed, and the container is removed once it has no table sets.
	 * <b>
	 * When the service does not exist, a warning is logged and nothing is done.
	 * 
	 * @param actvMds
	 * @param svcName
	 * @throws IOException
	 */
	public static void removeService(MDSInstance actvMds, String svcName)
	throws IOException {

		MdsInstance omdsMdl = readOMdsMdl(actvMds);
		MdsSoaService remSvc;
		
		if ((remSvc = MdsModelHelper.findMdsSoaService(omdsMdl, svcName)) == null) {
			String msg = new StringBuilder("Remove Service=").append(svcName)
				.append(" does not exist; action ignored").toString();
			JmrCommonPlugin.getDefault().logWarn(msg);
			return;
		}
		
		int refTsetCnt = 0;
		int updTsetCnt = 0;
		MdsTableSet tset = null;
		MdsTableSet[] refTsetArray = (MdsTableSet[]) null;
		MdsTableSet[] updTsetArray = (MdsTableSet[]) null;
		
		final short lcdUdi = remSvc.getLcdUdi();
		final MdsContainer refCtn = remSvc.getServiceContainer();
		final String ctnName = refCtn.getName();
		
		// The service's references are removed first, so the emptiness checks below see only
		// services that still use each table set.
		if ((refTsetCnt = remSvc.getReferenceTableSets().size()) > 0) {
			
			refTsetArray = new MdsTableSet[refTsetCnt];
			refTsetArray = remSvc.getReferenceTableSets().toArray(refTsetArray);
			
			for (int i=0; i < refTsetCnt; i++) 
				remSvc.getReferenceTableSets().remove(refTsetArray[i]);
		}
		
		if ((updTsetCnt = remSvc.getUpdateTableSets().size()) > 0) {
			
			updTsetArray = new MdsTableSet[updTsetCnt];
			updTsetArray = remSvc.getUpdateTableSets().toArray(updTsetArray);
			
			for (int i=0; i < updTsetCnt; i++) 
				remSvc.getUpdateTableSets().remove(updTsetArray[i]);
		}
	
		String actionRef = new StringBuilder("Remove Service=")
				.append(svcName).append(" Container= ").append(ctnName).toString();
		
		String tsetRef = " MDS removal of TableSet=";
		
		//mark for delete and remove reference from model
		for (int i=0; (refTsetArray != null) && (i < refTsetCnt); i++) {
			
			if (( tset = refTsetArray[i]) == null) 
				continue;
			// A table set still used by another service is kept in the MDS and in the model.
			if (!tset.getReferenceServices().isEmpty())
				continue;
			if (!tset.getUpdateServices().isEmpty())
				continue;
			
			// Sid 0 marks a table set with no MDS allocation, so only the model links are cleared.
			if (tset.getMdsSid() != 0) {

				try {
					
					MdsUtil.removeMDSTableSet(actvMds, ctnName, tset);
				}
				catch(MDSException me) {
					String msg = new StringBuilder(actionRef).append(tsetRef)
						.append(tset.getName()).append(" failed ")
						.append(me.getMessage()).toString();
					JmrCommonPlugin.getDefault().logError(msg);
				}
			}
			
			tset.setMdsTable(null);
			tset.setMdsContainer(null);
			tset.setMdsSid(0);
		}
		
		for (int i=0; (updTsetArray != null) && (i < updTsetCnt); i++) {
			
			if (( tset = updTsetArray[i]) == null) 
				continue;
			if (!tset.getReferenceServices().isEmpty())
				continue;
			if (!tset.getUpdateServices().isEmpty())
				continue;
			
			if (tset.getMdsSid() != 0) {
			
				try {
					
					MdsUtil.removeMDSTableSet(actvMds, ctnName, tset);
				}
				catch(MDSException me) {
					String msg = new StringBuilder(actionRef).append(tsetRef)
						.append(tset.getName()).append(" failed ")
						.append(me.getMessage()).toString();
					JmrCommonPlugin.getDefault().logError(msg);
				}
			}
			
			tset.setMdsTable(null);
			tset.setMdsContainer(null);
			tset.setMdsSid(0);
		}
		
		remSvc.setMdsInstance(null);
		remSvc.setServiceContainer(null);
		
		// The container is removed only when none of its table sets are left. Remaining services
		// are logged but do not stop the removal.
		if (refCtn.getTableSets().isEmpty()) {
			//logging purposes only
			if (!refCtn.getSoaServices().isEmpty()) {
				
				JmrCommonPlugin.getDefault().logError(new StringBuilder(actionRef)
						.append(" SoaService count=").append(refCtn.getSoaServices().size()).toString());
			}
			try {
				MdsUtil.removeMDSContainer(actvMds, ctnName);
			}
			catch(MDSException me) {
				String msg = new StringBuilder(actionRef)
					.append(" MDSContainer remove failed ")
					.append(me.getMessage()).toString();
				JmrCommonPlugin.getDefault().logError(msg);			
			}
			
			refCtn.setMdsIid((short) 0);	
			refCtn.setMdsInstance( null );
		}		
		
		//remove the service location row
		MDSSession session = null;
		MDSStatement stmt = null;		
		
		try {			
			session = actvMds.acqSession();

			session.setCtnName( "$OmdsCtn$" );
			session.connect();
			stmt = session.acqStatement();	
			MDSTableRef tref = createLcdMDSTableRef(actvMds);
			
			stmt.setTblRef( tref );
			stmt.setDsVer((short) 1);
			MDSRTbl rtblRow = stmt.acqDescriptor();
			MDSRTblUsage usage = rtblRow.getUsage();
			// Operation 3 with the option value deletes the location row whose key is the
			// service's lcd udi, set in column 1.
			usage.setMdsTarOpr(3, 262144);
			stmt.prepareTarget();

			rtblRow.putShort((short)1, lcdUdi);
				
			stmt.execute();
			stmt.release();
			stmt = null;
			session.disconnect();
			session = null;
			
			//save modified Omds model
			updateOMdsMdl(actvMds, omdsMdl);
		}
		catch(Exception e){
			JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			throw (IOException) new IOException(e.getMessage()).initCause(e);
		}
		finally {
			try {
				if (stmt != null) {
					stmt.release();
				}
				if (session != null) {
					session.disconnect();
				}
			}
			catch (Exception e) {
				JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			}
		}		
	}
	
	/**
	 * Retrieve the Optim Meta Data Store model instance for the MDS specified by
	 * the input MDS instance.
	 * @param instance
	 * @return MdsInstance
	 * @throws IOException
	 */
	public static MdsInstance retrieveMdsModel(MDSInstance instance)
	throws IOException {
		return readOMdsMdl(instance);
	}

	/**
	 * Replace the Optim Meta Data Store model instance in the MDS specified by
	 * the input MDS instance with the model instance.
	 * <b>
	 * Note: use of this API should be carefully considered. It completely replaces
	 * the saved Omds model. The caller is responsible for providing a complete 
	 * and well formed model.
	 * @param instance
	 * @param model
	 * @throws IOException
	 */
	public static void replaceMdsModel(MDSInstance instance, MdsInstance model)
	throws IOException {
		updateOMdsMdl(instance, model);
	}

/*
 ****************************************************************************************
 * Utility Helper Methods
 ****************************************************************************************
 */

	
	/**
	 * Construct the $OmdsSmd$ MDS table ref to act as the location for Omds model.
	 * @param owner
	 * @return MDSTableRef
	 */
	private static MDSTableRef createScdMDSTableRef(final MDSInstance owner) {

		if (owner == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		
		final XDSTypeInCategory mdsType = XDSCategory.locateTypeMdsForCategoryMds();

		final MDSTableRef tableRef = owner.acqTableRef();

		tableRef.setCidName("$OmdsId$");
		tableRef.setTblName("$OmdsSmd$");
		tableRef.setTblVer((short)1);
		tableRef.setTblDsCat(mdsType.getCategoryUniqueId());
		tableRef.setTblDsType(mdsType.getUniqueId());

		return tableRef;
	}	
	
	/**
	 * Construct the $OmdsLcd$ MDS table ref to act as the location for storing
	 * service instance data locations.
	 * @param owner
	 * @return MDSTableRef
	 */
	private static MDSTableRef createLcdMDSTableRef(final MDSInstance owner) {

		if (owner == null) {
			throw new IllegalArgumentException("instance cannot be null");
		}
		
		final XDSTypeInCategory mdsType = XDSCategory.locateTypeMdsForCategoryMds();

		final MDSTableRef tableRef = owner.acqTableRef();

		tableRef.setCidName("$OmdsId$");
		tableRef.setTblName("$OmdsLcd$");
		tableRef.setTblVer((short)1);
		tableRef.setTblDsCat(mdsType.getCategoryUniqueId());
		tableRef.setTblDsType(mdsType.getUniqueId());

		return tableRef;
	}	

	/**
	 * Insert the Omds LCD row for the service.
	 * @param actvMds
	 * @param omdsMdl
	 * @param ldm
	 * @param curSvc
	 * @param ldmDtg
	 * @param ldmPath
	 * @throws MDSException
	 * @throws IOException
	 */
	private static void insertLCDRow(MDSInstance actvMds, MdsInstance omdsMdl, 
			com.ibm.db.models.logical.Package ldm, final MdsSoaService curSvc, 
			String ldmDtg, String ldmPath)
	throws MDSException, IOException {

		MDSSession session = null;
		MDSStatement stmt = null;		
		
		try {			
			session = actvMds.acqSession();

			session.setCtnName( "$OmdsCtn$" );
			session.connect();
			stmt = session.acqStatement();	
			MDSTableRef tref = createLcdMDSTableRef(actvMds);
			
			stmt.setTblRef( tref );
			stmt.setDsVer((short) 1);
			MDSRTbl rtbl = stmt.acqDescriptor();
			MDSRTblUsage usage = rtbl.getUsage();
			// Operation 1 inserts a row. Columns 2 to 4 are written as null when their source
			// value is null, to match the nullable columns of $OmdsLcd$.
			usage.setMdsTarOpr(1, 0);
			stmt.prepareTarget();
			rtbl.putShort((short)1, curSvc.getLcdUdi());
			
			if (ldmPath != null) {
				rtbl.putString((short)2, ldmPath);
			}
			else {
				rtbl.setNull((short)2);
			}
			
			if (ldmDtg != null) {
				rtbl.putString((short)3, ldmDtg);
			}
			else {
				rtbl.setNull((short)3);
			}
			
			if (ldm != null) {
				final MDSBlob ldmBlob = rtbl.acqBlob((short) 4);
				final OutputStream ldmOS = ldmBlob.getOutputStream();
				EcoreUtils.saveModel(ldm, ldmOS);
				// The BLOB stream must be closed before execute so the serialized model is
				// complete.
				ldmOS.close();		
			}
			else {
				rtbl.setNull((short) 4);
			}
			
			stmt.execute();
			stmt.release();
			stmt = null;
			session.disconnect();
			session = null;
		}
		catch(IOException e){
			JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			throw e;
		}
		finally {
			try {
				if (stmt != null) {
					stmt.release();
				}
				if (session != null) {
					session.disconnect();
				}
			}
			catch (Exception e) {
				JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Update the Optim Meta Data Store model instance in the MDS Instance.
	 * This use of this method assumes that the Omds and CDM environments 
	 * have been initialized and existing metadata will be replaced.
	 * @param instance
	 * @param omdsMdl
	 */
	private static void updateOMdsMdl(MDSInstance instance, final MdsInstance omdsMdl) {
		
		MDSSession session = null;
		MDSStatement stmt = null;
		
		try {			
			session = instance.acqSession();

			session.setCtnName( "$OmdsCtn$" );
			session.connect();
			stmt = session.acqStatement();
			MDSTableRef tref = createScdMDSTableRef(instance);
			
			stmt.setTblRef( tref );
			stmt.setDsVer((short) 1);
			// The table is emptied before the insert, so the new row replaces the saved model
			// instead of being added next to it.
			stmt.setEmptyOnOpen();
			MDSRTbl rtbl = stmt.acqDescriptor();
			MDSRTblUsage usage = rtbl.getUsage();
			usage.setMdsTarOpr(1, 0);
			stmt.prepareTarget();

			// Every model row uses the fixed udi 32700. The reader does not look at this column.
			rtbl.putShort((short)1, (short)32700);
				
			final MDSBlob mdsBlob = rtbl.acqBlob( (short) 2 );
			final OutputStream os = mdsBlob.getOutputStream();
			EcoreUtils.saveModel(omdsMdl, os);
			os.close();
			
			stmt.execute();
		}
		catch(Exception e){
			JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			throw new IllegalStateException(e.getMessage(), e);
		}
		finally {
			try {
				if (stmt != null) {
					stmt.release();
				}
				if (session != null) {
					session.disconnect();
				}
			}
			catch (Exception e) {
				JmrCommonPlugin.getDefault().log(e.getLocalizedMessage(), e);
			}
		}		
	}
	
	/**
	 * Insert the Optim Meta Data Store model instance into the MDS Instance
	 * after copying the MDS instance attributes into the model.
	 * @param instance
	 * @param omdsMdl
	 */
	private static void insertOMdsMdl(MDSInstance instance, final MdsInstance omdsMdl)
	throws MDSException {
		
		MDSSession session = null;
		MDSStatement stmt = null;	
		
		try {			
			session = instance.acqSession();

			session.setCtnName( "$OmdsCtn$" );
			session.connect();
			stmt = session.acqStatement();
			MDSTableRef tref = createScdMDSTableRef(instance);
			
			stmt.setTblRef( tref );
			stmt.setDsVer((short) 1);
			MDSRTbl rtbl = stmt.acqDescriptor();
			MDSRTblUsage usage = rtbl.getUsage();
			usage.setMdsTarOpr(1, 0);
			stmt.prepareTarget();

			rtbl.putShort((short)1, (short)32700);
				
			final MDSBlob mdsBlob = rtbl.acqBlob( (short) 2 );
			final OutputStream os = mdsBlob.getOutputStream();
			
			// The instance attributes are copied into the model before it is serialized, so they
			// are part of the stored BLOB.
			omdsMdl.setLocation(instance.getLocation().getAbsolutePath());
			omdsMdl.setMdsDir(instance.getDirName());
			omdsMdl.setMdsFormat(MdsFormat.get(instance.getFormat().name()));
			omdsMdl.setMdsType(MdsType.get(instance.getType().name()));
			omdsMdl.setName(instance.getName());
			omdsMdl.setOwner(instance.getOwnerName());
			omdsMdl.setEncrypt(instance.getEncrypt());
			omdsMdl.setEncryptPwd(instance.getEncryptPwd());			
			
			EcoreUtils.saveModel(omdsMdl, os);
			os.close();
			
			stmt.execute();
		}
		catch(Exception e){
			JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			throw new MDSException(e.getMessage(), e);
		}
		finally {
			try {
				if (stmt != null) {
					stmt.release();
				}
				if (session != null) {
					session.disconnect();
				}
			}
			catch (Exception e) {
				JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			}
		}		
	}	

	/**
	 * Read the Optim Meta Data Store model instance from the MDS Instance.
	 * This use of this method assumes that the Omds and CDM environments 
	 * have been initialized and an existing metadata model exists.
	 * This method establishes and releases its own session.
	 * @param instance
	 * @return mdsInstance
	 */
	private static MdsInstance readOMdsMdl(MDSInstance instance)
	throws IOException {
		
		MDSSession session = null;
		MdsInstance model = null;
		
		try {			
			session = instance.acqSession();

			session.setCtnName( "$OmdsCtn$" );
			session.connect();
			
			model = readOMdsMdl(instance, session);
		}
		catch(Exception ea){
			JmrCommonPlugin.getDefault().log(ea.getMessage(), ea);
			throw new IOException(ea.getMessage(), ea);
		}
		finally {
			try {
				if (session != null) {
					session.disconnect();
				}
			}
			catch (Exception ex) {
				JmrCommonPlugin.getDefault().log(ex.getMessage(), ex);
			}
		}
		
		return model;
	}
	
	/**
	 * Read the Optim Meta Data Store model instance from the MDS Instance.
	 * This use of this method assumes that the Omds and CDM environments 
	 * have been initialized and an existing metadata model exists.
	 * @param instance
	 * @param session
	 * @return MdsInstance
	 */
	private static MdsInstance readOMdsMdl(MDSInstance instance, MDSSession session) {
		
		MDSQuery query = null;
		MdsInstance model = null;
		
		try {
			
			query = session.acqQuery();
			
			final MDSTableRef tref = createScdMDSTableRef(instance);
			
			query.setTblRef(tref);
			query.setDsVer((short) 1);
			query.setHoldCursor();
			
			MDSRTbl rtblRow = query.acqDescriptor();
			MDSRTblUsage usage = rtblRow.getUsage();	
			// Operation 10 reads the source rows, and the held cursor keeps the query open for
			// fetch.
			usage.setMdsSrcOpr(10, 0);
			query.prepareSource();
			query.open();
			
			// Only the first row is read. updateOMdsMdl empties the table on open, so it holds at
			// most one model row.
			if ((rtblRow = query.fetch()) != null) {
				
				final InputStream is = rtblRow.acqBlob((short) 2).getInputStream();	
				
				model = EcoreUtils.loadModel(is, MdsInstance.class);
			}
			else {
				throw new IllegalStateException("Omds model row not found");
			}
		}
		catch (Exception e) {
			JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			// The IOException is thrown and caught again right away. Every read failure is then
			// rethrown unchecked, so callers never receive a null model.
			if (e instanceof IOException) {
				try {
					throw e;
				}
				catch (Exception ef) {
					;
				}
			}
			throw new IllegalStateException(e.getMessage(), e);
		}
		finally {
			try {
				if ( query != null ) {
					query.close();
					query.release();
				}
			}
			catch (Exception e) {
				JmrCommonPlugin.getDefault().log(e.getMessage(), e);
			}
		}
		
		return model;
	}
	
	/**
	 * Construct Omds service and modify model to include the users service request.
	 * The container is allocated in the MDS when it does not exist yet. Tables and
	 * table sets of the service that are not yet in the Omds model are created in
	 * the MDS and added to the model; existing table sets with the same id are reused.
	 * @param instance
	 * @param omdsMdl
	 * @param svcMdl
	 * @param svcName
	 * @param ctnName
	 * @param charSet
	 * @param ldmDtg
	 * @param ldmPath
	 * @return MdsSoaService
	 * @throws MDSException
	 */
	private static MdsSoaService addService(MDSInstance instance, MdsInstance omdsMdl, 
			MdsInstance svcMdl, String svcName, final String ctnName, final String charSet,
			String ldmDtg, String ldmPath)
	throws MDSException {
		
		short svcUdi = omdsMdl.getNextAsdUdi();
		omdsMdl.setNextAsdUdi((short)(svcUdi + 1));
		
		short lcdUdi = omdsMdl.getNextLcdUdi();
		omdsMdl.setNextLcdUdi((short)(lcdUdi + 1));
		
		// The service is created with the lcd udi where assignService passes svcUdi. The asd
		// counter is still advanced here.
		MdsSoaService newSvc = MdsModelHelper.createMdsSoaService(svcName, lcdUdi);
		newSvc.setPopulateCtn(true);
		newSvc.setLcdUdi(lcdUdi);
		newSvc.setLdmTstmp(ldmDtg);
		newSvc.setLdmPath(ldmPath);
		newSvc.setMdsInstance( omdsMdl );
		
		MDSContainer mdsCtn = null;
		final MdsContainer svcCtn = svcMdl.getContainers().get(0);
		MdsContainer newCtn = MdsModelHelper.findMdsContainer( omdsMdl, ctnName );
	
		try {
			if (newCtn == null) {
				mdsCtn = MdsUtil.createMDSContainer(instance, ctnName, svcCtn.getBaseDir());
				newCtn = MdsModelHelper.createMdsContainer(ctnName, mdsCtn.getIId());
				
				String text;
				if (( text = svcCtn.getBaseDir() ) != null) {
					newCtn.setBaseDir( text );
				}
				
				newCtn.setMdsInstance(omdsMdl);
			}
			
			long mdsIid = newCtn.getMdsIid();
			newSvc.setServiceContainer(newCtn);			
			
			final List<MdsTableSet> refTsets = newCtn.getTableSets();
			final int m = (refTsets != null) ? refTsets.size() : 0;
			
			MdsTableSet[] refCtnTsets = new MdsTableSet[m];
			
			if (refTsets != null && m > 0) { 
				refCtnTsets = refTsets.toArray(refCtnTsets);
			}
			
			final List<MdsSchema> svcSList = svcMdl.getSchemas();
			
			for (MdsSchema svcCid : svcSList) {
				
				final String cidName = svcCid.getName();
				MdsSchema newCid;
				
				if ((newCid = MdsModelHelper.findMdsSchema(omdsMdl, cidName)) == null) {
					newCid = copySchemaToOmds(omdsMdl, cidName);
				}
				
				final List<MdsTable> svcTblList = svcCid.getTables();
				
				if (svcTblList == null) continue;
				
				for (MdsTable svcTbl : svcTblList) {
					
					MdsTable newTbl;
					
					if ((newTbl = MdsModelHelper.findMdsTable(newCid, svcTbl)) == null) {
						
						final MDSTable mdsTbl = MdsUtil.createMDSTable(instance, cidName, svcTbl, false);
						newTbl = copyTableToOmds(newCid, svcTbl, mdsTbl.getTId());
					}
					
					long mdsTid = newTbl.getMdsTid();
					long mdsDid = svcTbl.getXdsDsId();
					MdsTableSet svcTset = svcTbl.getTableSets().get(0);
					
					long mdsCtsVer = svcTset.getCtsVer();					
					
					// Table set id packs four fields into one long: container id from bit 32, data
					// source id from bit 24, table set version from bit 16, table id in the low
					// bits. For example iid 3, dsid 5, version 1, tid 7 gives
					// (3<<32)+(5<<24)+(1<<16)+7. Fields are added, not masked, so a table id of
					// 65536 or more, or a negative one, spills into the next field.
					final long tsetId = (mdsIid << 32) + (mdsDid << 24) + (mdsCtsVer << 16) + mdsTid;
					
					int j=0;
					while (j < m) {
						
						final MdsTableSet newTset = refCtnTsets[j];

						// An existing table set is reused only when its packed id is exactly
						// equal, so a change in container, data source, version or table id
						// produces a new table set.
						if (newTset.getMdsSid() == tsetId) {
							newSvc.getUpdateTableSets().add(newTset);
							break;
						}
						j++;
					}
					
					// j reaches m only when the scan found no match, including when the container
					// has no table sets (m is 0).
					if (j == m) {			
						MdsUtil.createMDSTableSet(instance, ctnName, svcTset);			
						final MdsTableSet newTset = MdsModelHelper.createMdsTableSet( (svcTset.getCtsVer()), charSet );
						
						newTset.setMdsTable(newTbl);
						
						String text;
						if (( text = svcTset.getDataDir() ) != null) {
							newTset.setDataDir( text );
						}
						
						if (( text = svcTset.getIndexDir() ) != null) {
							newTset.setIndexDir( text );
						}
						
						Boolean ind;
						if(( ind = svcTset.getReuse() ) != null) {
							newTset.setReuse( ind );
						}
						
						if (( ind = svcTset.isCompressed() ) != null)  {
							newTset.setCompressed( ind );
						}

						if (( ind = svcTset.isLog() ) != null)  {
							newTset.setLog( ind );
						}
					
						if (( ind = svcTset.isLobCompressed() ) != null)  {
							newTset.setLobCompressed( ind );
						}
						
						if (( ind = svcTset.isEncrypted() ) != null)  {
							newTset.setEncrypted( ind );
						}
						
						Integer ival;						
						if ((ival = svcTset.getOptions()) != null) {
							newTset.setOptions(ival);
						}
						
						newTset.setMdsContainer( newCtn );
						newTset.setMdsSid( tsetId );
						newSvc.getUpdateTableSets().add( newTset );
					}
				}
			}			
			return newSvc;
		}
		catch(Exception e) {
			try {
				if (mdsCtn != null) 
					mdsCtn.remove();
				throw e;
			}
			catch(Exception ex) {
				;
			}
			if (e instanceof MDSException)
				throw (MDSException) e;
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	
	/**
	 * Create the schema and add it to the Mds Instance
	 * @param omdsMdl
	 * @param name
	 * @return MdsSchema
	 */
	private static MdsSchema copySchemaToOmds(final MdsInstance omdsMdl, final String name) {
		
		final MdsSchema newCid = MdsModelHelper.createMdsSchema(name);
		newCid.setMdsInstance(omdsMdl);
		return newCid;
	}
	
	/**
	 * Copy service table descriptions to Omds using tbl and table ID
	 * @param cid
	 * @param tbl
	 * @param tid
	 * @return mdsTable
	 */
	private static MdsTable copyTableToOmds(final MdsSchema cid, final MdsTable tbl, short tid) {
		
		final MdsTable newTbl = MdsModelHelper.createMdsTable(tbl.getXdsCat(), 
				tbl.getXdsType(), tbl.getName(), tbl.getTblVer(), tid);
		
		newTbl.setMdsSchema(cid);
		
		Boolean ind;

		List<MdsColumn> cols = tbl.getColumns();
		
		for (MdsColumn col : cols) {
			
			// The upper-cased type is used only for the INTERVAL or DATETIME check. The original
			// casing is copied to the new column.
			String type = col.getType().toUpperCase();
			
			final MdsColumn newCol = MdsModelHelper.createMdsColumn(col.getName(), 
					col.getType(), col.getOrdNo(), tid);
			
			newCol.setMdsTable(newTbl);
			
			if ((ind = col.getNullable()) != null) {
				newCol.setNullable(ind);
			}
			
			if ((ind = col.getGenerated()) != null) {
				newCol.setGenerated(ind);
			}	
			
			if ((ind = col.getIndentity()) != null) {
				newCol.setIndentity(ind);
			}

			if ((ind = col.getFileAttachment()) != null) {
				newCol.setFileAttachment(ind);
			}
			
			Integer ival;
			if ((ival = col.getLength()) != null) {
				newCol.setLength(ival);
			}
			
			Short sval;
			if ((sval = col.getPrecision()) != null) {
				newCol.setPrecision(sval);
			}
			
			if ((sval = col.getScale()) != null) {
				newCol.setScale(sval);
			}
			
			newCol.setNtvRNum(col.getNtvRNum());
			newCol.setAdtCat(col.getAdtCat());
			newCol.setAdtRel(col.getAdtRel());
						
			// Qualifiers and decimal precisions are copied only for interval and datetime types.
			// Timestamp precision is copied for every type.
			if (type.startsWith("INTERVAL") || type.startsWith("DATETIME")) {
				String text;
				if ((text = col.getLeadQual()) != null) {					
					newCol.setLeadQual(text);
				}
				
				if ((text = col.getTrailQual()) != null){					
					newCol.setTrailQual(text);
				}
				
				if ((text = col.getLeadDecPrec()) != null ){					
					newCol.setLeadDecPrec(text);
				}

				if ((text = col.getTrailDecPrec()) != null){					
					newCol.setTrailDecPrec(text);
				}					
			}
			String text;
			if ((text = col.getTstmpPrec()) != null){					
				newCol.setTstmpPrec(text);
			}					
		}
		
		final MdsTableKey tkey = tbl.getMdsPkd();
		
		if (tkey != null) {
			
			final MdsTableKey newKey = MdsModelHelper.createMdsTableKey(tid);
			
			newKey.setMdsTable(newTbl);
			newKey.setName(tkey.getName());
			
			if ((ind = tkey.getPhysical()) != null) {
				newKey.setPhysical(ind);
			}
			
			cols = tkey.getPkCols();
			
			for (MdsColumn kcol : cols) {
				// Key columns are matched to the copied columns by name, so the columns must be
				// copied first, as they are above.
				final MdsColumn newCol2 = MdsModelHelper.findMdsColumn(newTbl, kcol.getName());
				newKey.getPkCols().add(newCol2);
			}	
		}		
		
		List<MdsTableIndex> iset = tbl.getMdsIdx();

		if (iset == null || iset.isEmpty()) {
			return newTbl;
		}
		
		// Index numbers are given in list order from 1, not taken from the source index.
		short i = 1;
		for (MdsTableIndex tidx : iset) {
			
			final MdsTableIndex newIdx = MdsModelHelper.createMdsTableIndex(i, tid);

			newIdx.setMdsTable(newTbl);
			newIdx.setName(tidx.getName());
			
			if ((ind = tidx.getPhysical()) != null) {
				newIdx.setPhysical(ind);
			}
			
			if ((ind = tidx.getUnique()) != null) {
				newIdx.setUnique(ind);
			}
			
			cols = tidx.getKeyCols();
			for (MdsColumn kcol : cols) {
				final MdsColumn newCol2 = MdsModelHelper.findMdsColumn(newTbl, kcol.getName());
				newIdx.getKeyCols().add(newCol2);
			}	
		
			i++;
		}
		
		return newTbl;
	}
	
}
