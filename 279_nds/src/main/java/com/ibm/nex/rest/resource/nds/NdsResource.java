package com.ibm.nex.rest.resource.nds;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;
import com.ibm.nex.xdsref.jnr.EDSDiagnostic;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSConnection;
import com.ibm.nex.xdsref.jnr.NDSException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Request:
 * 
 * <pre>
 * {@code
 * <nds:testNdsConnection xmlns:nds="http://www.nexvendor.example/nex/ws/nds">
 *    <nds:ndssoa>oraxda100</nds:ndssoa>     <!--   secondary NDS type alias      -->
 *    <nds:ndscstr>dbserver_id</nds:ndscstr> <!--   ORACLE Database Server ID    -->
 *    <nds:ndsuid>dbuser</nds:ndsuid>      <!--   ORACLE DBMS User Id    -->
 *    <nds:ndspwd>encrypted_password</nds:ndspwd>      <!--   ORACLE DBMS Pass word    -->
 * </nds:testNdsConnection>  
 * }
 * </pre>
 * 
 * Response (Success):
 * 
 * <pre>
 * {@code
 * <nds:result>
 *    <nds:status>success</nds:status> <!-- response succeeded -->
 *    <nds:failreason>none</nds:failreason>
 *    <nds:faildiagnostic>none</nds:faildiagnostic>
 *    <nds:failmessage>request succeeded</nds:failmessage>
 * </nds:result>
 * }
 * </pre>
 * 
 * <p>
 * Response (Failure):
 * 
 * <pre>
 * {@code
 * <nds:result>
 *    <nds:status>reqerror</nds:status> <!-- error in request  -->
 *    <nds:failreason>SOA Alias invalid</nds:failreason>  <!--  failure reason -->
 *    <nds:faildiagnostic>XDSCategory response</nds:faildiagnostic>  <!--  failure diagnostic data -->
 *    <nds:failmessage>Type for SOA Alias not found</nds:failmessage> <!--  complete message -->
 * </nds:result>
 * }
 * </pre>
 * 
 * Response (Failure):
 * 
 * <pre>
 * {@code
 * <nds:result>
 *    <nds:status>ndserror</nds:status>  <!-- NDS API Exception  -->
 *    <nds:failreason>-g_I</nds:failreason>
 *    <nds:faildiagnostic>ServiceException - 81130200</nds:faildiagnostic>
 *    <nds:failmessage>EXX-10-02-1130: Could not get environment.</nds:failmessage>
 * </nds:result>
 * }
 * </pre>
 * 
 * Response (Failure):
 * 
 * <pre>
 * {@code
 * <nds:result>
 *    <nds:status>edserror</nds:status> <!-- error reported by Expedite platform DataServer  -->
 *    <nds:failreason>Ntv_exec</nds:failreason>
 *    <nds:faildiagnostic>ntverr=2</nds:faildiagnostic>
 *    <nds:failmessage>ISC05: Error occurred during direct file open of "(null)".</nds:failmessage>
 * </nds:result>
 * }
 * </pre>
 * 
 * 
 * <ul>
 * <li>Status: The base result of the request. "success" is completion without
 * any errors. All other results mean the request did not complete and will be
 * one of:
 * <ul>
 * <li>reqerror: Connection was not attempted because some aspect of the request
 * was invalid. Some aspect of the soa alias was identified as invalid.
 * <li>ndserror: Connection was attempted but failed. The failure diagnostics
 * were returned by NDS API method.
 * <li>edserror: Connection was attempted but failed. The failure diagnostics
 * were returned by the Expedite DataServer
 * </ul>
 * </ul>
 * 
 * 
 */

public class NdsResource extends AbstractHttpResource implements NDSConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Nexvendor Corp. 2010";

	/**
	 * Bit flags OR-ed into resultInd. The response switch matches exact values, so two flags set
	 * together fall to the default branch.
	 */
	private final static int REQ_SUCCESS = 0x00;
	private final static int REQ_BAD_SOA_ALIAS = 0x01;
	private final static int REQ_NDS_NOT_OPSYS = 0x02;
	private final static int REQ_NATT_EXCEPTION = 0x04;
	private final static int REQ_NCON_EXCEPTION = 0x08;
	private final static int REQ_PWD_DECRYPT = 0x10;
	private final static int REQ_EDS_ERROR = 0x20;
	private final static int REQ_BAD_STATE = 0x80;
	/**
	 * Set when disconnect or detach throws; alone it still reports success, but combined with any
	 * other flag it reaches the default branch.
	 */
	private final static int REQ_NATT_EXIT = 0x4000;

	public NdsResource() {
		super(PREFIX, NAMESPACE_URI);
	}

	@Override
	protected void doPost(HttpResourceRequest request, HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("Handling 'POST'...");

		Document document;

		MimeInputHelper helper = new MimeInputHelper(request.getContentType());

		try {
			helper.readContent(request.getInputStream());

		} catch (RestException e) {
			// Unreadable or unparsable request content is reported with code 3003 before any
			// operation is chosen.
			throw new HttpResourceException(3003, e);
		}

		document = helper.getDocument();

		// Check the XML request element, and act accordingly.
		Element root = document.getDocumentElement();
		// The local name is compared, so the namespace prefix used by the client does not affect
		// dispatch.
		String operation = root.getLocalName();
		if (TEST_CONNECTION.equals(operation)) {
			doTestNdsConnection(root, response);

		} else if (GET_NDS_CONTROL.equals(operation)) {
			doGetNdsControl(root, response);

		} else {
			error("The operation '%s' is unknown.", operation);
			throw new HttpResourceException(ERROR_CODE_UNKNOWN_OPERATION, operation);
		}
	}

	/**
	 * Tests a connection for the given SOA alias and always answers with a result document, even
	 * on failure, unless the document itself cannot be built.
	 */
	private void doTestNdsConnection(Element root, HttpResourceResponse response) throws HttpResourceException,
			IOException {

		int resultInd = REQ_SUCCESS;

		XDSTypeInCategory ndstype = null;
		NDSAttachment ndsatt = null;
		NDSConnection ndscon = null;
		String openpwd = null;
		NDSException truecause = null;

		String status = "unknown";
		String failreason = "none";
		String faildiagnostic = "none";
		String failmessage = "request succeeded";

		debug("Handling 'POST' for Test NDS Connection ...");

		String ndssoa = getFirstChildElementTextContentNS(root, NDSSOA);
		debug("NdsSoa is '%s'.", ndssoa);

		String ndscstr = getFirstChildElementTextContentNS(root, NDSCSTR);
		debug("NdsCstr is '%s'.", ndscstr);

		String ndsuid = getFirstChildElementTextContentNS(root, NDSUID);
		debug("NdsUid is '%s'.", ndsuid);

		String ndspwd = getFirstChildElementTextContentNS(root, NDSPWD);
		// The password is masked in the log; only its presence is shown.
		debug("NdsPwd is '%s'.", ndspwd == null ? null : "********");

		String ndscset = getFirstChildElementTextContentNS(root, NDSCSET);
		debug("NdsCset is '%s'.", ndscset);

		try {
			//	Force the JMR native layer to load if not already loaded

			if (MDSInstance.jmrVerId == 0) {
				// Creating an instance only when the version id is still zero forces the native
				// layer to load before any native type lookup.
				MDSInstance forceIns = new MDSInstance();
				forceIns.getDbgJmrJni();
			}

			//	Validate parm data for NDSS SOA Alias /
			//	Obtain a valid XDSTypeInCategory object to validate SOA Alias as
			//	well as access to information about the type to ensure that the
			//	proxy is running on the correct operating system

			ndstype = XDSCategory.locateNdsTypeForSoaAlias(ndssoa);
			if (ndstype != null) {
				if (ndstype.doesOsSupportTypeForNds()) {

					//	Create attachment object for the connection attempt
					//	Create NDS connection specification

					ndsatt = new NDSAttachment(ndstype.getCategory().getUniqueId(), ndstype.getUniqueId(), 0);
					// The attachment is created before the connection, so in the catch blocks a
					// null ndsatt means the failure came from attachment setup.
					ndscon = ndsatt.acqConnection();
					ndscon.setNdsFormCstr(ndscstr);
					ndscon.setUserId(ndsuid);

					// Decrypt the NDS password
					if ((openpwd = decrypt(ndspwd)) == null) {
						resultInd |= REQ_PWD_DECRYPT;
						// Thrown with no cause, so the IllegalArgumentException handler leaves the
						// REQ_PWD_DECRYPT flag as the only one.
						throw new IllegalArgumentException("NDS password decrypt failure");
					}
					ndscon.setPassword(openpwd);
					// A missing CharSet element makes Charset.forName throw
					// IllegalArgumentException without an NDSException cause, which is reported
					// as a request error.
					ndscon.setCharSet(Charset.forName(ndscset));

					//	Attempt connection using Data Interface API
					ndscon.connect();

				} else {
					resultInd |= REQ_NDS_NOT_OPSYS;
				}
			} else {
				resultInd |= REQ_BAD_SOA_ALIAS;
			}

		} catch (NDSException e) {
			//	Something failed on the connection attempt, if the attachment was created
			//	the error came from the NDS API method, ELSE the initialization failed
			resultInd |= (ndsatt == null ? REQ_NATT_EXCEPTION : REQ_NCON_EXCEPTION);
			failreason = e.getNdsTxt();
			faildiagnostic = e.getNdsWrn();
			// With no EDS diagnostics the NDS message is used; otherwise the first EDS diagnostic,
			// if any, replaces reason, diagnostic and message.
			if (e.getCntEDiag() == 0) {
				failmessage = e.getMessage();
			} else {
				if (ndscon != null) {
					try {
						EDSDiagnostic[] edserr = ndscon.getEdsDiag();
						if (edserr != null && edserr.length > 0) {
							failreason = edserr[0].getApiName();
							faildiagnostic = "ntverr=" + edserr[0].getNtvErr();
							failmessage = edserr[0].getMsgText();
						}
					} catch (Exception e1) {
						failmessage = e1.getMessage();
					}
				}
			}

		} catch (IllegalArgumentException e) {
			// Only an NDSException cause is turned into an NDS error; other argument errors are
			// reported as a request error unless a flag is already set.
			if (e.getCause() != null && e.getCause() instanceof NDSException) {
				truecause = (NDSException) e.getCause();
				resultInd |= (ndsatt == null ? REQ_NATT_EXCEPTION : REQ_NCON_EXCEPTION);
				failreason = truecause.getNdsTxt();
				faildiagnostic = truecause.getNdsWrn();
				failmessage = truecause.getMessage();
			} else if (resultInd == REQ_SUCCESS) {
				resultInd |= REQ_BAD_STATE;
				failmessage = e.getMessage();
			}

		} catch (IllegalStateException e) {
			if (e.getCause() != null && e.getCause() instanceof NDSException) {
				truecause = (NDSException) e.getCause();
				resultInd |= (ndsatt == null ? REQ_NATT_EXCEPTION : REQ_NCON_EXCEPTION);
				failreason = truecause.getNdsTxt();
				faildiagnostic = truecause.getNdsWrn();
				failmessage = truecause.getMessage();
			} else {
				// An IllegalStateException without an NDSException cause is reported as an invalid
				// state, keeping its message.
				resultInd |= REQ_BAD_STATE;
				failmessage = e.getMessage();
			}
		} finally {

			// Cleanup runs on every path before the response is built, so a disconnect or detach
			// failure can still be recorded in resultInd.
			try {
				//	Release connection after testing
				if (ndscon != null) {
					ndscon.disconnect();
				}
				if (ndsatt != null) {
					ndsatt.detach();
				}

			} catch (NDSException e) {
				// A cleanup failure skips detach if disconnect threw, and adds 0x4000 to any flag
				// already set.
				resultInd |= REQ_NATT_EXIT;
			}

			try {
				//	Build the response document
				switch (resultInd) {
				//	Success examples - normal exit or disconnect/detach exception
				case REQ_SUCCESS:
				case REQ_NATT_EXIT:
					status = SUCCESS;
					break;

				//	No type found for the SOA Alias
				case REQ_BAD_SOA_ALIAS:
					status = REQ_ERROR;
					failreason = "SOA Alias invalid";
					faildiagnostic = "XDSCategory response";
					failmessage = "Type for SOA Alias not found";
					break;

				//	Proxy running on operating system that is not supported by its defined type
				case REQ_NDS_NOT_OPSYS:
					status = REQ_ERROR;
					failreason = "SOA Alias not valid for Operating System";
					faildiagnostic = "XDSTypeInCategory response";
					failmessage = "NDS Type not supported by Proxy Operating System";
					break;

				//	NDS Attachment failure detected by Native Data API
				case REQ_NATT_EXCEPTION:
					status = NDS_ERROR;
					break;

				//	NDS Connection failure detected by Native Data API
				case REQ_NCON_EXCEPTION:
					status = NDS_ERROR;
					break;

				case REQ_PWD_DECRYPT:
					status = REQ_ERROR;
					failreason = "password problem";
					faildiagnostic = "Cypher - Exception";
					failmessage = "core decryption method returned exception";
					break;

				case REQ_EDS_ERROR:
					status = EDS_ERROR;
					break;

				case REQ_BAD_STATE:
					status = REQ_ERROR;
					failreason = "Invalid State";
					faildiagnostic = "Illegal State - Exception";
					break;

				// Reached for combined flags, for example 0x08 | 0x4000 = 0x4008; status then
				// stays "unknown".
				default:
					failreason = "Invalid Result Indicator value";
					faildiagnostic = "default Switch(resultInd)";
					failmessage = "resultInd=" + resultInd;
					break;
				}
				Document result = createDocumentNS(RESULT);
				Element resp = result.getDocumentElement();
				appendElementNS(resp, STATUS, status);
				appendElementNS(resp, FAIL_REASON, failreason);
				appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
				appendElementNS(resp, FAIL_MESSAGE, failmessage);

				response.setDocument(result);

			} catch (RestException e) {
				// A failure while building the response document is the only error this method
				// raises to the caller.
				throw new HttpResourceException(ERROR_CODE_FALURE_TO_CREATE_NDSCONNECTION, e);
			}
		}

		debug("Test NDS Connection finished.");
		return;
	}

	/**
	 * Lists every type that may be an NDS datastore as one ndstype element with five attributes;
	 * status is always success.
	 */
	private void doGetNdsControl(Element root, HttpResourceResponse response) throws HttpResourceException,
			IOException {

		String status = SUCCESS;
		String failreason = "none";
		String faildiagnostic = "none";
		String failmessage = "request succeeded";

		try {
			//	Force the JMR native layer to load if not already loaded

			if (MDSInstance.jmrVerId == 0) {
				// Same forced native load as the connection test, needed before the type list is
				// read.
				MDSInstance forceIns = new MDSInstance();
				forceIns.getDbgJmrJni();
			}

			//	Build the response document
			Document result = createDocumentNS(RESULT);
			Element resp = result.getDocumentElement();

			//	Acquire a list of types that are potentially NDS datastores
			List<XDSTypeInCategory> ndstypes = XDSCategory.locateTypeListForNds();

			Element typesEle = appendElementNS(resp, NDS_CTRL_TYPES);

			for (XDSTypeInCategory ndsType : ndstypes) {
				Element xdsEle = appendElementNS(typesEle, NDS_CTRL_TYPE);
				xdsEle.setAttribute(NDS_CTRL_ATTR_CATEGORY, ndsType.getCategoryAliasName());
				xdsEle.setAttribute(NDS_CTRL_ATTR_TYPE, ndsType.getAliasName());
				xdsEle.setAttribute(NDS_CTRL_ATTR_ALIAS, ndsType.getSoaAliasName());
				xdsEle.setAttribute(NDS_CTRL_ATTR_VENDOR, ndsType.getSoaVendorName());
				xdsEle.setAttribute(NDS_CTRL_ATTR_DISPLAY, ndsType.getSoaDisplayName());
			}

			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);

			response.setDocument(result);

		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FALURE_TO_CREATE_NDSCONTROL, e);
		}
	}

	/**
	 * Decrypts a UTF-8 encoded value with the default cryptor and returns null on any exception,
	 * including a null value.
	 */
	private String decrypt(String value) {
		Cryptor cryptor = CryptorFactory.getInstance().getDefaultCryptor();

		try {
			// The decrypted bytes are turned into a String with the platform default charset, not
			// UTF-8.
			return new String(cryptor.decrypt(value.getBytes(Charset.forName("UTF-8"))));
		} catch (Exception e) {
			return null;
		}
	}
}
