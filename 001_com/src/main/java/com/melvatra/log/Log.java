/*
 * Adds XA transaction formatting to the LogBase record model: an XAException return, Xid
 * parameters, and arrays of Xid or int as return values. The logParam overload appends to a
 * caller's pending buffer, while the logReturn and logReturnXAExp methods finish the buffer and
 * write it through writelnln. printXid does the Xid layout for both.
 */
package com.melvatra.log;

import com.melvatra.jdbc.Utils;

import java.io.PrintWriter;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

public class Log extends LogBase
{
           /**
            * Constructors are protected; instances come from LogBase.createLog.
            */
           protected Log() { }
           protected Log(PrintWriter pw)                        { super(pw); };
           protected Log(LogBase  logBase)                      { super(logBase); };



    /**
     * Records the message and errorCode, then returns the same exception, so a caller can throw
     * the result directly.
     */
    public XAException logReturnXAExp(StringBuffer logBuf,
				       XAException xae) {
	XAException retXdb= xae;

	startReturn(logBuf);
	logBuf.append("XAException");
	logBuf.append(m_lineSep);
	if (xae != null) {
	    logBuf.append(TAB).
		append(TAB).
		append("Message:  ").
		append(xae.getMessage()).
		append(m_lineSep);

	    logBuf.append(TAB).
		append(TAB).
		append("errorCode: ").
		append(xae.errorCode).
		append(m_lineSep);
	}
	writelnln(logBuf.toString());
	return retXdb;
    } // end of logReturnXAExp;

	public void logParam(StringBuffer logBuf,
						 String paramName,
						 Xid    xid)
	{
		startParam(logBuf, paramName);
		printXid(logBuf, xid);
		logBuf.append(m_lineSep);
	}

	/**
	 * No startReturn here, so no timestamp or "Return Value:" header; each element goes on its own
	 * line.
	 */
	public void logReturn(StringBuffer logBuf, Xid xids[]) {
		  int i;

		  if (xids != null) {
			  for (i = 0; i < xids.length; ++i) {
				  // Example: two Xids give "Xid[0]=..., " then a line break, then "Xid[1]=..." and
				  // a line break; only the last element lacks the comma.
				  logBuf.append("Xid[" + i + "]=");
				  printXid(logBuf, xids[i]);
				  if ((i + 1) < xids.length) {
					  logBuf.append(", ");
				  }
				  logBuf.append(m_lineSep );
			  }
		  } else {
			  // A null array goes through append(Object) and prints "null".
			  logBuf.append(xids);
		  }
		  writelnln(logBuf.toString());
	} 

	  /**
	   * Same layout with a caller-chosen label: name "ids" and {3, 7} give "ids[0]=3, " and
	   * "ids[1]=7" on separate lines.
	   */
	  public void logReturn(StringBuffer logBuf, int Ids[], String name) {
		  int i;

		  if (Ids != null) {
			  for (i = 0; i < Ids.length; ++i) {
				  logBuf.append(name + "[" + i + "]=");
				  logBuf.append(Ids[i]);
				  if ((i + 1) < Ids.length) {
					  logBuf.append(", ");
				  }
				  logBuf.append(m_lineSep );
			  }
		  } else {
			  logBuf.append(Ids);
		  }
		  writelnln(logBuf.toString());
	} 



    /**
     * Appends the Xid's toString first; a null Xid prints only "null".
     */
    public void printXid(StringBuffer buf,
			   Xid xid) {
          byte[] gtid;
          byte[] bqua;
	  String str;
	  buf.append(xid);

	  if (xid != null) {
	      buf.append(" {");
	      buf.append(" formatId=").append(xid.getFormatId()).append(",");
	      gtid = xid.getGlobalTransactionId();
	      // A null byte array shows as "null" rather than being passed to Utils.getHexadecimal.
	      str = (gtid==null) ? null : Utils.getHexadecimal(gtid);
	      buf.append(" gtrid=").append(str).append(",");
	      
		    bqua = xid.getBranchQualifier();
	      str = (bqua==null) ? null : Utils.getHexadecimal(
		      bqua
	      );
	      buf.append(" bqual=").append(str);
	      buf.append("}");

	  }
    }      		


}
