/*
 * Compares an input MDS table with a reference copy and records each difference as a text message
 * and a status bit on one shared MdsOmdsVerify result object. verifyMdsTable pairs the two column
 * lists by position, then compares the primary keys, then the index sets. Each level calls the
 * private helpers, which append a message and OR a bit into the status whenever the two sides
 * differ. verifyElement gates the deeper checks: if either side is null, nothing beneath it is
 * compared. The object also carries counters, a source and reference service, and table lists,
 * which are filled through protected setters.
 */
package com.ibm.nex.mds.jmr.common;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MdsOmdsVerify {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	// Verify statistics...
	private int type, status,  cntMessages, tablesWithErrors, refTablesMissing, refTableSetsMissing;
	private MdsSoaService srcService, refService;
	/**
	 * Both lists are created in the constructor, so they are never null; the getters return the
	 * live lists, not copies.
	 */
	private List<MdsTable>
			srcTables, tarTables;
	/**
	 * setMessage keeps cntMessages equal to this list's size, but anything added to the list
	 * directly is not counted.
	 */
	List<String> messages;

	// Verify types...
	final public static int OMDS_VERIFY_TYPE_SERVICE = (1<<0);
	/**
	 * Type values are single bits, so they can be combined; the constructor stores whatever value
	 * it is given, unchecked.
	 */
	final public static int OMDS_VERIFY_TYPE_TABLE = (1<<1);
	
	// Statuses...
	final public static int OMDS_VERIFY_STATUS_SUCCESS = 0; // When no bits set.
	/**
	 * Each status is its own bit, so several can be recorded at once; for example COLS_CONFLICT
	 * (8) plus IDX_CONFLICT (32) gives a status of 40. SUCCESS means no bit is set.
	 */
	final public static int OMDS_VERIFY_STATUS_NO_SVC_SCHEMA = (1<<0);
	final public static int OMDS_VERIFY_STATUS_NO_SRC_TABLES = (1<<1);
	final public static int OMDS_VERIFY_STATUS_NO_TAR_TABLES = (1<<2);
	final public static int OMDS_VERIFY_STATUS_COLS_CONFLICT = (1<<3);
	final public static int OMDS_VERIFY_STATUS_PKD_CONFLICT = (1<<4);
	final public static int OMDS_VERIFY_STATUS_IDX_CONFLICT = (1<<5);
	final public static int OMDS_VERIFY_STATUS_SVC_TARGET_CTN_EMPTY = (1<<6);
	final public static int OMDS_VERIFY_STATUS_SVC_ASSIGN_TARGET_CTN = (1<<7);
	final public static int OMDS_VERIFY_STATUS_SVC_ASSIGN_TARGET_TBL = (1<<8);
	final public static int OMDS_VERIFY_STATUS_SVC_ASSIGN_TARGET_CTS = (1<<9);
	final public static int OMDS_VERIFY_STATUS_SVC_POPULATE_TARGET_CTS = (1<<10);
	
	/**
	 * Type-specific constructor
	 */
	protected MdsOmdsVerify(int ntype){
		type = ntype; 
		srcTables = new ArrayList<MdsTable>();
		tarTables = new ArrayList<MdsTable>();
		messages = new ArrayList<String>();
	}
	
	// Accessors...
	public int getStatus(){ return status; }
	/**
	 * ORs bits in and never clears them, so calling it twice with 8 leaves the status at 8.
	 */
	protected void setStatus(int nbits){ status |= nbits; }
	
	public int getCntMessages() { return cntMessages; }
	
	public int getSrcTableCnt() { return srcTables.size(); }
	
	public int getTarTableCnt() { return tarTables.size(); }
	
	public int getTablesWithErrors() { return tablesWithErrors; }
	/**
	 * Despite the name, each call adds one to the counter; the same holds for the two setters
	 * below.
	 */
	protected void setTablesWithErrors() { tablesWithErrors++; }
	
	public int getRefTablesMissing() { return refTablesMissing; }
	protected void setRefTablesMissing() { refTablesMissing++; }
	
	public int getRefTableSetsMissing() { return refTableSetsMissing; }
	protected void setRefTableSetsMissing() { refTableSetsMissing++; }
	
	public MdsSoaService getSrcService() { return srcService; }
	protected void setSrcService(MdsSoaService ntable){ srcService = ntable; }
	
	public MdsSoaService getRefService() { return refService; }
	protected void setRefService(MdsSoaService ntable){ refService = ntable; }
	
	public List<MdsTable> getSrcTables() { return srcTables; }
	protected void setSrcTable(MdsTable ntable){ srcTables.add(ntable); }
	
	public List<MdsTable> getTarTables() { return tarTables; }
	protected void setTarTable(MdsTable ntable){ tarTables.add(ntable); }
	
	public int getType(){ return type; }

	public List<String> getMessages() {	return messages; }
	/**
	 * Appends the text and refreshes the count, so the message list and the count stay in step.
	 */
	public void setMessage(String text) { messages.add(text); cntMessages = messages.size(); }
    
    /**
     * Compare an MdsTable with a reference copy of MdsTable
     * Reports discrepancies in the results messages
     * 
     * @param results
     * @param inpref
     * @param outref
     * @param inptbl
     * @param outtbl
     */
    public static void verifyMdsTable(MdsOmdsVerify results, String inpref, String outref, MdsTable inptbl, MdsTable outtbl){ 

    	// Both tables must be non-null, since their column lists are read without a check.
    	List<MdsColumn> inpCols = inptbl.getColumns();
    	List<MdsColumn> outCols = outtbl.getColumns();
    	// If either column list is missing, the method returns before the primary key and index
    	// checks, so those are skipped too.
    	if(!verifyElement(results, inpref, outref, "COLUMN SET", " Cols=", inpCols, outCols))
    		return; // no info to compare
    	Iterator <MdsColumn> outColSet = outCols.iterator();
    	MdsColumn outCurCol;
    	// A count mismatch is reported here, but the loop still pairs columns. With 5 input
    	// columns and 3 reference columns, only the first 3 pairs are compared and the other 2
    	// input columns get no message.
    	verifyInteger(results, inpref, outref, "COLUMN COUNT", " Cnt=", inpCols.size(), outCols.size());
    	
    	// Checkout columns...
    	for(MdsColumn inpCurCol : inpCols){
    		// Stops once the reference list runs out, since the count difference has already been
    		// reported.
    		if(!outColSet.hasNext())
    			break; // count mismatch already reported
    		outCurCol = outColSet.next();
    		// Columns are matched by position, not by name, so a reordered column shows up as name
    		// and ordinal mismatches.
    		verifyMdsColumn(results, inpref, outref, inpCurCol, outCurCol);
    	}
    	
        // Compare PKey(s)...
    	verifyMdsTableKey(results, inpref, outref, inptbl.getMdsPkd(), outtbl.getMdsPkd());
    	
    	// Compare Index object(s)...
    	verifyMdsTableIdxSet(results, inpref, outref, inptbl.getMdsIdx(), outtbl.getMdsIdx());
    	
    	return;
    }
    
    /**
     * Compare an MdsTable's Primary Key with a reference copy
     * Reports discrepancies in the results messages
     * 
     * @param results
     * @param inpref
     * @param outref
     * @param inpPk
     * @param outPk
     */
    public static void verifyMdsTableKey(MdsOmdsVerify results, String inpref, String outref, MdsTableKey inpPk, MdsTableKey outPk){ 
    	
    	MdsColumn outPkCol; 
   		
        // Compare Primary Key defined in each...   		
   		if(verifyElement(results, inpref, outref, "PKDEF", " TblPk=", inpPk, outPk)){
   		
   			// Runs only when both keys exist; the checks on name and physical flag do not stop the
   			// column check below.
   			verifyText(results, inpref, outref, "PK Name", " PK Name=", inpPk.getName(), outPk.getName());
   			verifyBoolean(results, inpref, outref, "PK PHYSICAL", " Physical=", inpPk.getPhysical(), outPk.getPhysical());
   	   			
   			List<MdsColumn> inpPkCols = inpPk.getPkCols();
   			List<MdsColumn> outPkCols = outPk.getPkCols();
   			if(verifyElement(results, inpref, outref, "PKDEF COLUMN SET", " Cols=", inpPkCols, outPkCols)){ 
   				// Key column names are compared only when both lists have the same size, which
   				// keeps next() from running past the end of the reference list.
   				if(verifyInteger(results, inpref, outref, "PK KEY COLUMN COUNT", " Cnt=", inpPkCols.size(), outPkCols.size())){
   					Iterator <MdsColumn> outPkColSet = outPkCols.iterator();
   					for(MdsColumn inpPkCol : inpPkCols){
   						outPkCol = outPkColSet.next();
   						verifyText(results, inpref, outref, "PK Key Column Name", " ColName=", inpPkCol.getName(), outPkCol.getName());
   					}
   				}
   			}   			
   		} else{ return; }  // no info to compare
    }
    
    /**
     * Compare a set of MdsTable's Index objects with a reference copy
     * Reports discrepancies in the results messages
     * 
     * @param results
     * @param inpref
     * @param outref
     * @param inpISet
     * @param outISet
     */
    public static void verifyMdsTableIdxSet(MdsOmdsVerify results, String inpref, String outref, List <MdsTableIndex> inpISet, List <MdsTableIndex> outISet){ 

    	MdsTableIndex outIdx;
    	
       	// Check index set size match...
   		if(verifyElement(results, inpref, outref, "INDEX SET", " TblIdx=", inpISet, outISet)){	
   			// As with primary keys, index objects are compared only when both sets have the same
   			// size, paired by position.
   			if(verifyInteger(results, inpref, outref, "INDEX SET COUNT", " Cnt=", inpISet.size(), outISet.size())){ 
   				Iterator <MdsTableIndex> outIdxSet = outISet.iterator();
   				for(MdsTableIndex inpCurIdx : inpISet){	// Check specific index objects.	        	
   					outIdx = outIdxSet.next();   								
   					// One index missing on either side skips only that pair; the loop goes on to
   					// the next index.
   					if(verifyElement(results, inpref, outref, "IDXDEF", " TblIdx=", inpCurIdx, outIdx)){

   						verifyText(results, inpref, outref, "IDX NAME", " IDX Name=", inpCurIdx.getName(), outIdx.getName());
   						
   						// Adds the index name to the reference strings so later messages say which
   						// index they concern; inpref "T1" with index "IX1" gives "T1 IDX
   						// NAME=IX1".
   						String inpIdxRef = inpref + " IDX NAME=" + inpCurIdx.getName();
   						String outIdxRef = outref + " IDX NAME=" +  outIdx.getName(); 
   						verifyBoolean(results, inpIdxRef, outIdxRef, " PHYSICAL", " Physical=", inpCurIdx.getPhysical(), outIdx.getPhysical()); 
   						verifyBoolean(results, inpIdxRef, outIdxRef, " UNIQUE", " Unique=", inpCurIdx.getUnique(), outIdx.getUnique()); 
   						
   	   					// Check key column set match...
   		        		List <MdsColumn> inpIdxCols = inpCurIdx.getKeyCols();
   		        		List <MdsColumn> outIdxCols = outIdx.getKeyCols();
   			        	if(verifyElement(results, inpIdxRef, outIdxRef, " COLUMN SET", " Cols=", inpIdxCols, outIdxCols)){
   			        		// Key columns are compared by name only, and only when their counts
   			        		// match.
   			        		if(verifyInteger(results, inpIdxRef, outIdxRef, " KEY COLUMN COUNT", " Cnt=", inpIdxCols.size(), outIdxCols.size())){
   			        			Iterator <MdsColumn> outIdxColSet = outIdxCols.iterator();
   			        			for(MdsColumn inpCurCol : inpIdxCols){
   		   							MdsColumn outCurCol = outIdxColSet.next();
   		   							verifyText(results, inpIdxRef, outIdxRef, " Key Column Name", " ColName=", inpCurCol.getName(), outCurCol.getName());
   			        			}
   			        		}
   			        	}
   					}
   	        	}
   	        } 			
        } else { return; }  // no info to compare
    }
    
    /**
     * Compare a MdsColumn with an MdsColumn
     * 
     * @param results
     * @param inpref
     * @param outref
     * @param inpcol
     * @param outcol
     */
    public static void verifyMdsColumn(MdsOmdsVerify results, String inpref, String outref, MdsColumn inpcol, MdsColumn outcol){ 

    	String inpColName = inpcol.getName();
    	String outColName = outcol.getName();
		verifyText(results, inpref, outref, "COLUMN NAME", " Name=", inpColName, outColName);
		// Each later message for this column carries the column name; inpref "T1" and column "A"
		// give "T1 ColName=A".
		String inpColRef = inpref+" ColName="+inpColName;
		String outColRef = outref+" ColName="+outColName;

		// These attributes are primitive shorts, so they are compared directly with no null
		// handling.
		verifyShort(results, inpColRef, outColRef, "ORDINAL", " Ord=", inpcol.getOrdNo(), outcol.getOrdNo());
		verifyShort(results, inpColRef, outColRef, "SEQUENCE", " Seq=", inpcol.getSeqNo(), outcol.getSeqNo());
		verifyShort(results, inpColRef, outColRef, "ADT_CAT", " Cat=", inpcol.getAdtCat(), outcol.getAdtCat());
		verifyShort(results, inpColRef, outColRef, "ADT_REL", " Adt=", inpcol.getAdtRel(), outcol.getAdtRel());
		verifyShort(results, inpColRef, outColRef, "EDS ADT", " RNum=", inpcol.getNtvRNum(), outcol.getNtvRNum());
		
		// LENGTH is the one int attribute of a column, checked with verifyInteger.
		verifyInteger(results, inpColRef, outColRef, "LENGTH", " Len=", inpcol.getLength(), outcol.getLength());

		verifyShort(results, inpColRef, outColRef, "PRECISION", " Prec=", inpcol.getPrecision(), outcol.getPrecision());
		verifyShort(results, inpColRef, outColRef, "SCALE", " Scale=", inpcol.getScale(), outcol.getScale());

		// These precision values are compared as strings, so a null on one side is reported as an
		// existence difference.
		verifyText(results, inpColRef, outColRef, "LEAD DEC PREC", " LeadDecPrec=", inpcol.getLeadDecPrec(), outcol.getLeadDecPrec()); 
		verifyText(results, inpColRef, outColRef, "TRAIL DEC PREC", " TrailDecPrec=", inpcol.getTrailDecPrec(), outcol.getTrailDecPrec());
		verifyText(results, inpColRef, outColRef, "TIMESTAMP PREC", " TstmpPrec=", inpcol.getTstmpPrec(), outcol.getTstmpPrec());
		
		verifyBoolean(results, inpColRef, outColRef, "NULLABLE", " Nullable=", inpcol.getNullable(), outcol.getNullable());
		verifyBoolean(results, inpColRef, outColRef, "IDENTITY", " Identity=", inpcol.getIndentity(), outcol.getIndentity());
		verifyBoolean(results, inpColRef, outColRef, "GENERATED", " Generated=", inpcol.getGenerated(), outcol.getGenerated());
		verifyBoolean(results, inpColRef, outColRef, "FILE ATTACHMENT", " FileAttachment=", inpcol.getFileAttachment(), outcol.getFileAttachment());
		
    	return;
    }
    
    /**
     * Returns true only when both objects exist. When both are null it returns false without a
     * message. When just one is null it records "frag1 existence;" with "(Exists)" or "(null)" for
     * each side.
     */
    private static boolean verifyElement(MdsOmdsVerify results, String inpref, String outref, String frag1, String frag2, Object ele1, Object ele2){ 
    	if((ele1!=null)&&(ele2!=null))
    		return true;
    	else {
    		if((ele1!=null)||(ele2!=null))	{
				String ref1st = (ele1==null)? "(null)" : "(Exists)";
				String ref2nd = (ele2==null)? "(null)" : "(Exists)";
    			results.setMessage(frag1 + " existence;"
    						+ inpref+frag2+ref1st
    						+ outref+frag2+ref2nd
    					);
    			// Every helper in this class sets this same bit, whether it is checking a column,
    			// a key or an index.
    			results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT);
    		}
    		return false;
    	} 
    } 
    
    /**
     * The string comparison is exact and case-sensitive. Two nulls count as a match. A null
     * against a value records an existence message that shows the value.
     */
    private static boolean verifyText(MdsOmdsVerify results, String inpref, String outref, String frag1, String frag2, String val1, String val2){
    	boolean truth = true; // assume ends meet...
		if((val1!=null)&&(val2!=null)){ 
			if(!val1.equals(val2)){
				// Builds frag1 + " mismatch;" + inpref + frag2 + val1 + outref + frag2 + val2 with
				// no extra separators, so the spacing comes from the callers' fragments.
				results.setMessage(frag1 + " mismatch;"
						+ inpref+frag2+val1
						+ outref+frag2+val2
					);
				results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT); 
				truth = false; }
		} else if((val1!=null)||(val2!=null)){
				String ref1st = (val1==null)? "(null)" : val1; 
				String ref2nd = (val2==null)? "(null)" : val2; 
				results.setMessage(frag1 + " existence;"
						+ inpref+frag2+ref1st
						+ outref+frag2+ref2nd
					);
			results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT); 
			truth = false; }
    	return truth;
    }
    
    /**
     * Widened to int for concatenation. With frag1 "ORDINAL", inpref "T1 ColName=A", frag2 " Ord="
     * and values 2 and 3, the message begins "ORDINAL mismatch;T1 ColName=A Ord=2" and is followed
     * by outref " Ord=3".
     */
    private static boolean verifyShort(MdsOmdsVerify results, String inpref, String outref, String frag1, String frag2, short val1, short val2){ 
    	boolean truth = true; // assume ends meet...
		if(val1!=val2){
			results.setMessage(frag1 + " mismatch;"
					+ inpref+frag2+val1
					+ outref+frag2+val2
				);
			results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT);
    		truth = false; }
    	return truth;
    }
    
    /**
     * The return value matters to callers: a false result stops them from iterating paired lists
     * whose sizes differ.
     */
    private static boolean verifyInteger(MdsOmdsVerify results, String inpref, String outref, String frag1, String frag2, int val1, int val2){
    	boolean truth = true; // assume ends meet...
		if(val1!=val2){
			results.setMessage(frag1 + " mismatch;"
					+ inpref+frag2+val1
					+ outref+frag2+val2
				);
			results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT);
			truth = false; }
    	return truth;
    }    
    
    /**
     * Compares the unboxed values; two nulls pass, and one null records an existence message using
     * "(null)" for the missing side.
     */
    private static boolean verifyBoolean(MdsOmdsVerify results, String inpref, String outref, String frag1, String frag2, Boolean val1, Boolean val2){
    	boolean truth = true; // assume ends meet...
		if((val1!=null)&&(val2!=null)){ 
			if(val1.booleanValue()!=val2.booleanValue()){
				results.setMessage(frag1 + " mismatch;"
						+ inpref+frag2+val1.toString()
						+ outref+frag2+val2.toString()
					);
				results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT); 
				truth = false; }
		} else if((val1!=null)||(val2!=null)){
				String ref1st = (val1==null)? "(null)" : val1.toString(); 
				String ref2nd = (val2==null)? "(null)" : val2.toString(); 
				results.setMessage(frag1 + " existence;"
						+ inpref+frag2+ref1st
						+ outref+frag2+ref2nd
					);
			results.setStatus(MdsOmdsVerify.OMDS_VERIFY_STATUS_COLS_CONFLICT); 
			truth = false; }
    	return truth;
    }       	    	    	
    	
}
