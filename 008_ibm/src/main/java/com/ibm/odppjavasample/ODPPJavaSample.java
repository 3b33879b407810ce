package com.ibm.odppjavasample;

import com.ibm.nex.odpp.Field;
import com.ibm.nex.odpp.FieldDescriptor;
import com.ibm.nex.odpp.NativeProvider;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.ODPPException;
import com.ibm.nex.odpp.ODPPRuntimeException;
import com.ibm.nex.odpp.RowSet;

public class ODPPJavaSample {
	
	private static ODPP odpp;
	private static final String sep = "\n--------------\n";

	/**
	 * Demo a misspelled method and missing field definition.
	 */
	protected static void demoErrorHandling()
	{
		System.out.println(sep + "Demo of handling error situations......");

		// prov stays null if every createProvider call below fails, and the later FieldDescriptor
		// and service calls then use that null.
		NativeProvider prov = null;

		System.out.println("\n\n******Demo with field def missing from mask string:\n");
		// No flddef is given, so creation is expected to fail and report the error.
		String maskString = "PROVIDER=NID,switch=us,method=repeatable,val=y";		
		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
		}

		System.out.println("\n\n******Demo of bad method parameter in mask string:\n");
		// An unknown method value, so this creation is also expected to fail.
		maskString = "PROVIDER=NID,switch=us,method=BadParamForDemo,val=y,flddef1=(name=ssn, len=80, dt=WVARCHAR_SZ)";
		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
		}

		// the use of the parameter method=repeatable is just for this test so 
		// that you can mask a nid and get the same result again 
		maskString = "PROVIDER=NID,switch=us,method=repeatable,val=y,flddef1=(name=ssn, len=80, dt=WVARCHAR_SZ)";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
		}

		System.out.println("\n\n******Demo of attempt to mask invalid NID:");

		// A value that is not a valid NID; the error may come back either as an exception from
		// service() or as an error code on the field, shown through getErrInfo.
		String nid = "badniddemo";
		FieldDescriptor[] fd = new FieldDescriptor[1];
		fd[0] = new FieldDescriptor("ssn", prov);
		RowSet rs = odpp.createRowSet(1, fd);
		Field f = rs.getRow(0).getField(0); 
		f.setValue(nid);

		try {
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			// Returning here skips prov.shutdown(), so the provider is left open after a service
			// error.
			return;
		}

		System.out.println("\nOld ssn: " + nid + "\nNew ssn: " + f.getValue() + getErrInfo(f));

		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}


	/**
	 * Masks a single ACCOUNT number. 
	 */
	protected static void maskAFF()
	{
		System.out.println(sep + "Demo of single call to AFF provider, with one row:");

		NativeProvider prov = null;
		// The FieldDescriptor name below must match the flddef1 name, acctnbr.
		String maskString = "PROVIDER=AFF,method=repeatable,copy=(1,4),flddef1=(name=acctnbr, len=80, dt=WVARCHAR_SZ)";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
			return;
		}

		FieldDescriptor[] fd = new FieldDescriptor[1];
		fd[0] = new FieldDescriptor("acctnbr", prov);
		RowSet rs = odpp.createRowSet(1, fd);
		Field f = rs.getRow(0).getField(0); 

		String acctNbr = "acct12345";
		f.setValue(acctNbr);

		try {
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			return;
		}

		System.out.println("\nOld value: " + acctNbr + "\nNew value: " + f.getValue() + getErrInfo(f));

		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}
	
	/**
	 * Masks some CREDIT card numbers, first one row per call to the CCN
	 * provider, then several rows in a single call.
	 * 
	 * The service() method masks the values in the RowSet and changes the 
	 * Field values for those rows. These new values can be accessed via 
	 * Field::getValue().
	 */
	protected static void maskCCN()
	{
		System.out.println(sep + "Demo of multiple calls to CCN provider, with one row per call:");
		
		NativeProvider prov = null;
		String maskString = "PROVIDER=CCN,flddef1=(name=ccn, len=80, dt=WVARCHAR_SZ)";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
			return;
		}

		FieldDescriptor[] fd = new FieldDescriptor[1];
		fd[0] = new FieldDescriptor("ccn", prov);
		// A one-row set; the same set is refilled and serviced again for the next value.
		RowSet rs = odpp.createRowSet(1, fd);  // just one row at a time for ccn service.
		Field f = rs.getRow(0).getField(0); 

		String ccn = "4571444025760464";

		f.setValue(ccn);

		try {
			// call the service() method for each row you want to mask!
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			return;
		}
		
		// The service() method also updates the Field for the new value.
		System.out.println("\nOld CCN: " + ccn + "\nNew CCN: " + f.getValue() + getErrInfo(f));
		
		ccn = "30000019965395";
		
		f.setValue(ccn);

		// call the service() method as many times as you need to go through
		// all of your rows.
		prov.service(rs);
		
		System.out.println("\nOld CCN: " + ccn + "\nNew CCN: " + f.getValue() + getErrInfo(f));
		
		// This demo is just to show passing multiple rows to the service method.
		System.out.println(sep + "Demo of one call to CCN provider, with multiple rows:");
		String ccnArray[] = {"4571444025760464", "30000019965395", "30404261160731"};
		int rowCount = ccnArray.length;
		// fd is reused with a new three-row set; every row must get a value before service() runs.
		rs = odpp.createRowSet(rowCount, fd);  // if using a for loop, for example, make sure rowCount rows were 
		                                       // initialized instead of fewer.
		for(int i = 0; i < rowCount; ++i)
		{
			rs.getRow(i).getField(0).setValue(ccnArray[i]);
		}

		// call the service() method for the set of rows you want to mask.  
		prov.service(rs);
		for(int i = 0; i < rowCount; ++i)
		{
			System.out.println("\nOld CCN: " + ccnArray[i] + "\nNew CCN: " + rs.getRow(i).getField(0).getValue() + getErrInfo(rs.getRow(i).getField(0)));
		}
		
		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}

	/**
	 * Masks some EMAIL addresses. Notice that two fields are masked.
	 */
	protected static void maskEML()
	{
		System.out.println(sep + "Demo of single call to EML provider, with one row, and multiple flddefs:");

		NativeProvider prov = null;
		// Three flddefs need three FieldDescriptors, in the same order and with the same names.
		String maskString = "PROVIDER=EML,parts=\"(2,3)\",sep=dot,flddef1=(name=eml, len=80, dt=WVARCHAR_SZ),flddef2=(name=firstname, len=80, dt=WVARCHAR_SZ),flddef3=(name=lastname,  len=80, dt=WVARCHAR_SZ)";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
			return;
		}

		FieldDescriptor[] fd = new FieldDescriptor[3];
		fd[0] = new FieldDescriptor("eml", prov);
		fd[1] = new FieldDescriptor("firstname", prov);
		fd[2] = new FieldDescriptor("lastname", prov);
		
		RowSet rs = odpp.createRowSet(1, fd);
		Field f = rs.getRow(0).getField(0); // first field of the first row

		String email = "abc.def@ghi.example";
		f.setValue(email);
		rs.getRow(0).getField(1).setValue("newfirstname");
		rs.getRow(0).getField(2).setValue("newlastname");

		try {
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			return;
		}

		System.out.println("\nOld Email: " + email + "\nNew Email: " + f.getValue() + getErrInfo(f));

		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}

	/**
	 * Uses the hash provider to generate a hash in a seperate destination
	 * field.
	 */
	protected static void maskHASH()
	{
		System.out.println(sep + "Demo of single call to HASH provider, with one row:");

		NativeProvider prov = null;
		// The masked result goes to the field named by dstfld, so destcolumn must be given a
		// descriptor as well.
		String maskString = "pro=hash, case=up, remove=\"xy:\",sep=\";\", hashmax=555555, dstfld=destcolumn, flddef1=(name=acctnbr,dt=WVARCHAR_SZ), cp=1252";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
			return;
		}

		FieldDescriptor[] fd = new FieldDescriptor[2];
		fd[0] = new FieldDescriptor("acctnbr", prov);
		fd[1] = new FieldDescriptor("destcolumn", prov);
		RowSet rs = odpp.createRowSet(1, fd);
		Field f = rs.getRow(0).getField(0); 

		String acctNbr = "abcdefg";

		f.setValue(acctNbr);
		
		Field destField = rs.getRow(0).getField(1);

		// The destination field starts empty and is filled by service().
		destField.setValue(new String());

		try {
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			return;
		}

		// The error info is read from the source field, not from destField.
		System.out.println("\nOld value: " + acctNbr + "\nNew value: " + destField.getValue() + getErrInfo(f));

		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}
	
	/**
	 * Masks an NID or SSN.
	 * 
	 * The method=repeatable is only used here for demo purposes so that we
	 * can mask an nid value and easily get the same result again.
	 */
	protected static void maskNID()
	{
		System.out.println(sep + "Demo of single call to NID provider, with one row:");

		NativeProvider prov = null;
		String maskString = "PROVIDER=NID,switch=us,method=repeatable,val=y,flddef1=(name=ssn, len=80, dt=WVARCHAR_SZ)";

		try {
			prov = odpp.createProvider(maskString);
		} catch(ODPPRuntimeException e) {
			displayCreationException(maskString, e);
			return;
		}

		FieldDescriptor[] fd = new FieldDescriptor[1];
		fd[0] = new FieldDescriptor("ssn", prov);
		
		RowSet rs = odpp.createRowSet(1, fd);
		Field f = rs.getRow(0).getField(0); // first field of the first row

		String ssn = "381275346";
		f.setValue(ssn);

		try {
			prov.service(rs);
		} catch(ODPPRuntimeException e) {
			displayServiceException(e);
			return;
		}

		System.out.println("\nOld ssn: " + ssn + "\nNew ssn: " + f.getValue() + getErrInfo(f));

		try {
			prov.shutdown();
		} catch(ODPPRuntimeException e) {
			displayProviderShutdownException(e);
		}

	}
	/**
	 * Display error information if any
	 * 
	 * @param f
	 */
	private static String getErrInfo(Field f)
	{
		int errno = f.getErrorCode();
		
		// Zero means the field has no error; any other code is reported with its message when one
		// exists.
		if(errno == 0)   // no errors
		{
			return "";
		}
		
		String s = "\n***Error code: "  + errno;
		String msg = f.getErrorMessage();
		
		if(msg != null)
		{
			// The cast char is concatenated as a newline, not added as a number, because s is
			// already a String.
			s += (char)'\n' + msg;
		}
		
		return s;
	}

	/**
	 * Display exception occurred when creating a provider. 
	 * 
	 * @param maskString The mask string used to create a provider instance.
	 * @param e The exception that was thrown.
	 */
	protected static void displayCreationException(String maskString, ODPPRuntimeException e)
	{
		String messages[] = e.getMessages();
		String info = "ERROR while creating provider:\nMask String: " + maskString
						+ '\n' + (messages.length > 1 ? messages[1] : messages[0]);
		System.out.println(info);
	}

	
	/**
	 * Display exception occurred in the masking service.
	 * 
	 * @param e The exception that was thrown.
	 */
	protected static void displayServiceException(ODPPRuntimeException e)
	{
		String messages[] = e.getMessages();
		String info;
		
		// messages[1] is preferred when present and messages[0] is the fallback.
		if(messages.length > 1)
		{
			info = "ERROR in masking service: " + messages[1];
		}
		else
		{
			info = "ERROR in masking service: " + messages[0];
		}
		System.out.println(info);
	}

	/**
	 * Display exception occurred when shutting down a provider.
	 * 
	 * @param e The exception that was thrown.
	 */
	protected static void displayProviderShutdownException(ODPPRuntimeException e)
	{
		String messages[] = e.getMessages();
		String info;
		
		if(messages.length > 1)
		{
			info = "ERROR in provider shutdown: " + messages[1];
		}
		else
		{
			info = "ERROR in provider shutdown: " + messages[0];
		}
		System.out.println(info);
	}

	
	/**
	 * Start up ODPP by calling its initialize() method, then call some functions to
	 * demo masking. Finally shutdown ODPP by calling its shutdown() method.
	 * 
	 * @param args There are no command line arguments for this demo.
	 */
	public static void main(String[] args) {
		
		// odpp is static and shared by every demo method, so it must be set before any of them
		// run.
		odpp = new ODPP();  // instantiate the ODPP framework class
		
		// The bitness of the ODPP/Modapp library must match the bitness of
		// the JRE, otherwise the JNI module cannot be loaded.
		//
		// you must tell the ODPP class the lib name before calling initialize().
		String libName = "ODPPJNI.11.7";
		// The library name has to be set before initialize(), which loads it.
		odpp.setJNILIBNAME(libName);
		try {
			odpp.initialize();   // loads the native library
		} catch (UnsatisfiedLinkError e) {
			System.out.println("ERROR could not load JNI Module, " + libName);
			System.out.println("This might be due to a mismatch of bitness of the ODPP library and the the bitness of the JRE.");
			System.out.println("      If you are using a 64-bit JRE, then, then please ensure you are using a 64-bit Modapp/ODPP");
			System.out.println("      If you are using a 32-bit JRE, then, then please ensure you are using a 32-bit Modapp/ODPP"); 
			return;
		} catch (ODPPException e) {
			System.out.println("ERROR while initializing ODPP framework.  Check that the license file is present and not expired.\n" +
					"ODPP ReturnValue:" +  e.getCode());
			return;
		}catch(ODPPRuntimeException e) {
			String errMessages[] = e.getMessages();
			for (String errMsg : errMessages )
			{
				System.out.println(errMsg);
			}
			return;
		}

		// now can call some of your ODPP demo methods to mask values
		demoErrorHandling();

		maskAFF();

		maskCCN();

		maskEML();

		maskHASH();

		maskNID();

		// you need to call the shutdown() method when you are done with ODPP. 
		try {
			// The framework is shut down last, after every provider has been shut down.
			odpp.shutdown(); 
		} catch(ODPPException e) {
			System.out.println("ERROR while shutting down ODPP framework.\n" +
					"ODPP ReturnValue:" +  e.getCode());
		}

		System.out.println(sep + "End of processing");
	}
}
