/*
 * Sends one service request to a dispatch endpoint as a multipart HTTP post and, if asked to wait,
 * polls a monitor endpoint until the process ends or a deadline passes. When it ends, the returned
 * response document is written out, and the run log may be fetched and written out too. doExecute
 * drives the whole path: it calls dispatchServiceRequest, then getProcessInformation in a loop,
 * then emitResponse and emitRunLog. The dispatch step and every poll each hand a Result to the
 * delegate, and doExecute sends a last one with the overall exit code. The shared date field is
 * set just before output so that the response file and the run-log file carry the same timestamp.
 */
package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;
import com.ibm.nex.runservice.tool.util.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A service request runner dispatches an asynch service request and then 
 * optionally waits for the result, emitting the response and, where asked for, the run log. 
 *
 */
public class ServiceRequestRunner 
       extends AbstractRunner<ServiceRequestRunnerDelegate> 
       implements ExitValues {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Namespace of the "request" element that dispatchServiceRequest builds as the first multipart
	 * part.
	 */
	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/dispatch";
	
    private static final List<String> TYPES = new ArrayList<String>();

    static {
    	TYPES.add("java.lang.String");
    	TYPES.add("long");
    	TYPES.add("int");
    	TYPES.add("boolean");
    }

    public ServiceRequestRunner() {
	}
    
    private File requestFile;
    
    private File mapFile;
    
   
    
	/**
	 * Optional; when set, OverrideHelper must accept it or the run stops with exit code 9 before
	 * anything is dispatched.
	 */
	private File overrideFile;



	/**
	 * Sent as the logLevel attribute of the request element; setting it to null leaves the
	 * attribute out.
	 */
	private Level level = Level.WARNING;
    
    /**
     * When false, doExecute returns right after a successful dispatch and never polls or emits
     * output.
     */
    private boolean wait = false;
    
    /**
     * Seconds to keep polling. Integer.MAX_VALUE means no deadline; for example, 600 gives a
     * deadline 600000 ms after the first wait.
     */
    private int timeout = 600;
    
	/**
	 * Base name for output files; when null, the response and run log go to the log via info
	 * instead.
	 */
	private File responseFile;
	
	/**
	 * When null, the response file name gets no timestamp, so each run overwrites the same file.
	 */
	private DateFormat dateFormat;
	
	/**
	 * Set once the process is seen to have ended, and read by both file-name builders.
	 */
	private Date date;
	
	/**
	 * whether the run log is fetched even when the service succeeded
	 */
	private boolean displaySuccessLog;

	/**
	 * @return the requestFile
	 */
	public File getRequestFile() {
		return requestFile;
	}

	/**
	 * @param requestFile the requestFile to set
	 */
	public void setRequestFile(File requestFile) {
		this.requestFile = requestFile;
	}

	/**
	 * @return the mapFile
	 */
	public File getMapFile() {
		return mapFile;
	}

	/**
	 * @param mapFile the mapFile to set
	 */
	public void setMapFile(File mapFile) {
		this.mapFile = mapFile;
	}

	/**
	 * @return the overrideFile
	 */
	public File getOverrideFile() {
		return overrideFile;
	}

	/**
	 * @param overrideFile the overrideFile to set
	 */
	public void setOverrideFile(File overrideFile) {
		this.overrideFile = overrideFile;
	}

	/**
	 * @return the level
	 */
	public Level getLevel() {
		return level;
	}

	/**
	 * @param level the level to set
	 */
	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * @return the wait
	 */
	public boolean isWait() {
		return wait;
	}

	/**
	 * @param wait the wait to set
	 */
	public void setWait(boolean wait) {
		this.wait = wait;
	}

	/**
	 * @return the timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public File getResponseFile() {
		return this.responseFile;
	}
	
	public void setResponseFile(File responseFile) {
		this.responseFile = responseFile;
	}
	
	/**
	 * @return the dateFormat
	 */
	public DateFormat getDateFormat() {
		return dateFormat;
	}
	
	/**
	 * @param displaySuccessLog the displaySuccessLog to set
	 */
	public void setDisplaySuccessLog(boolean displaySuccessLog) {
		this.displaySuccessLog = displaySuccessLog;
	}

	/**
	 * getter "displaySuccessLog"
	 * @return the displaySuccessLog
	 */
	public boolean getDisplaySuccessLog() {
		return displaySuccessLog;
	}
	
	/**
	 * @param dateFormat the dateFormat to set
	 */
	public void setDateFormat(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.runservice.tool.AbstractRunner#doExecute()
	 */
	protected void doExecute() {
		// Stays 0 unless the request file is invalid (9) or polling times out (10).
		int exitCode = 0;
		ServiceRequestHelper serviceRequestHelper = new ServiceRequestHelper(requestFile);
		if (serviceRequestHelper.isValid()) {
			Document serviceRequest = serviceRequestHelper.getDocument();
			Document override = null;
			// The override document, if any, is passed on to dispatchServiceRequest and sent as a
			// third multipart part.
			if (overrideFile != null) {
				OverrideHelper overrideHelper = new OverrideHelper(overrideFile);
				if (!overrideHelper.isValid()) {
					// An invalid override file ends the run; the delegate is told the run failed.
					severe(Messages.getMessage("ServiceRequestRunner_DispatchFailed"));
					ServiceRequestRunnerDelegate delegate = getDelegate();
					if (delegate != null) {
						delegate.runServiceRequestAttempt(new Result(null, 9, null));
					}
					return;
				}
				override = overrideHelper.createOverrideDocument();
			}
			// A null UUID means dispatchServiceRequest has already reported exit code 9 to the
			// delegate, so no second Result is sent here.
			String dispatchUUID = dispatchServiceRequest(serviceRequest, override);
			if (dispatchUUID == null) {
				severe(Messages.getMessage("ServiceRequestRunner_DispatchFailed"));
				return;
			}

			if (!wait) {
				return;
			}

			info(Messages.getMessage("ServiceRequestRunner_WaitingForService"));
			// short wait before the first poll
			try {
				// Gives the server time to register the dispatch before the first monitor request.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// do nothing
			}
			long endTime = timeout == Integer.MAX_VALUE ? Long.MAX_VALUE :
				System.currentTimeMillis() + 1000 * timeout;
			boolean finished = false;
			// A null map from a failed poll does not end the loop; it simply waits and retries
			// until the deadline.
			while (!finished && System.currentTimeMillis() < endTime) {
				Map<String, String> informationMap = getProcessInformation(dispatchUUID);
				if (informationMap != null) {
					String hasEnded = informationMap.get("hasEnded");
					// The ended flag is read from the text of the hasEnded child element of the
					// monitor reply.
					finished = hasEnded.contains("true");
					if (finished) {
						String response = informationMap.get("response");
						String returnCode = informationMap.get("returnCode");
						String executionId = informationMap.get("executionId");
						// Timestamp taken once, so the response file and the run-log file built
						// from it share the same suffix.
						date = new Date();
						emitResponse(response);
						emitRunLog(returnCode, executionId);
					}
				}
				if (!finished) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						// do nothing
					}
				}
			}
			// Reached when the deadline passes without an ended reply; the final Result then
			// carries exit code 10.
			if (!finished ) {
				warning(Messages.getMessage("ServiceRequestRunner_TimedOut"));
				exitCode = 10;
			}
		}
		else {
			exitCode = 9;
		}
		// The last Result for the run. Together with the Results sent during dispatch and each
		// poll, the delegate sees several calls per run.
		ServiceRequestRunnerDelegate delegate = getDelegate();
		if (delegate != null) {
			Result result = new Result(null, exitCode, null);
			delegate.runServiceRequestAttempt(result);
		}
	}

	private String dispatchServiceRequest(Document serviceRequest, Document override) {
		String dispatchUUID = null;
		URL dispatchURL = null;
		int responseCode = 0;
		Exception throwable = null;
		try {
			info(Messages.getMessage("ServiceRequestRunner_DispatchingServiceRequest"));
			// At FINE level, the service request and the override are echoed to standard error
			// before they are sent.
			if (isLoggable(Level.FINE)) {
				fine(Messages.getMessage("ServiceRequestRunner_ServiceRequest"));
				Transformer transformer = getTransformerFactory().newTransformer();
				transformer.transform(new DOMSource(serviceRequest), new StreamResult(System.err));
				System.err.println();
				if (override != null) {
					fine(Messages.getMessage("ServiceRequestRunner_ServiceRequest"));
					transformer.transform(new DOMSource(override), new StreamResult(System.err));
					System.err.println();
				}
			}
			DocumentBuilder documentBuilder = getDocumentBuilderFactory().newDocumentBuilder();
			Document requestDocument = documentBuilder.newDocument();
			// The first part of the body is this wrapper element, which carries only the log
			// level.
			Element request = requestDocument.createElementNS(NAMESPACE_URI, "request");
			requestDocument.appendChild(request);
			
			if (level != null) {
				request.setAttribute("logLevel", level.getName());
			}
			
			// The UUID is made on the client and put in the dispatch URL, so the same value later
			// names the process in monitor calls.
			dispatchUUID = UUID.randomUUID().toString();
			dispatchURL =  new URL(String.format("%s/dispatch/dispatch/%s", getUrl().toExternalForm(), dispatchUUID));
			String boundary = UUID.randomUUID().toString();;
			HttpURLConnection con = (HttpURLConnection)dispatchURL.openConnection();
			con.setDoOutput(true);
			// The boundary is a fresh random UUID, so it will not clash with any text in the XML
			// parts.
			con.setRequestProperty("Content-Type", String.format("multipart/related; boundary=\"%s\"", boundary));
			con.setRequestProperty("Accept", "multipart/related, text/xml");
			
			try {
				// Each part starts with newBoundary and has a fresh random content id; endBoundary
				// closes the body after the last part.
				OutputStream os = con.getOutputStream();
				MultiPartOutputStream writer = new MultiPartOutputStream(os, boundary);
				// first part of the message is the REST request
				writer.newBoundary("text/xml", null, "payload");
				
				Transformer transformer = getTransformerFactory().newTransformer();
				transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.setOutputProperty(OutputKeys.METHOD, "xml");
				DOMSource source = new DOMSource(requestDocument);
				StreamResult result = new StreamResult(writer);
				transformer.transform(source, result);
								
				// second part is the service request
				String id = UUID.randomUUID().toString();
				writer.newBoundary("text/xml", null, id);
				source = new DOMSource(serviceRequest);
				result = new StreamResult(writer);
				transformer.transform(source, result);
				if (override != null) {
					id = UUID.randomUUID().toString();
					writer.newBoundary("text/xml", null, id);
					source = new DOMSource(override);
					result = new StreamResult(writer);
					transformer.transform(source, result);
				}
				writer.endBoundary();
				writer.flush();
				fine(Messages.getMessage("ServiceRequestRunner_InvokingWebService"));
				// Reading the response code sends the request and waits for the server's reply.
				responseCode = con.getResponseCode();
				con.disconnect();
			} catch (IOException e) {
				// After a write failure, the status code is still read so that a server rejection
				// is reported; if this read also fails, the outer IOException handler logs the
				// connection error.
				responseCode = con.getResponseCode();
				throwable = e;
			}
			info(Messages.getMessage("ServiceRequestRunner_HTTPResponseCode"), responseCode);
			switch (responseCode) {
			// Only 202 Accepted counts as a dispatch; every other code is logged as an error.
			case 202:
				info(Messages.getMessage("ServiceRequestRunner_DispatchedServiceRequest"), dispatchUUID, getUrl());
				break;
			default:
				severe(Messages.getMessage("ServiceRequestRunner_ProxyError"), responseCode);
				break;
			}
		} catch (ParserConfigurationException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToGetParser"));
			throwable = e;
		} catch (TransformerConfigurationException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToGetTransformer"));
			throwable = e;
		} catch (TransformerException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToTransformDocument"));
			throwable = e;
		} catch (MalformedURLException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToCreateDispatchURL"), getUrl());
			throwable = e;
		} catch (IOException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToConnect"), getUrl());
			throwable = e;
		} 
		// A request that was not dispatched (no 202, or no connection) has no UUID.
		if (responseCode != 202) {
			dispatchUUID = null;
		}
		// The Result holds exit code 0 only when the server answered 202; otherwise it holds 9,
		// plus any exception caught along the way.
		ServiceRequestRunnerDelegate delegate = getDelegate();
		if (delegate != null) {
			int exitCode = 0;
			if (dispatchUUID == null) {
				exitCode = 9;
			}
			Result result = new Result(dispatchURL, exitCode, throwable);
			try {
				delegate.runServiceRequestAttempt(result);
			} catch (Throwable t) {
				// a failing delegate is only logged
				warning(Messages.getMessage("ServiceRequestRunner_DelegateFailed"));
			}
		}
		return dispatchUUID;
	}
	
	private Map<String, String> getProcessInformation(String dispatchUUID) {
		Map<String, String> informationMap = null;
		URL dispatchURL = null;
		int responseCode = 0;
		Exception throwable = null;
		try {
			// Polls the monitor endpoint under the same base URL, keyed by the dispatch UUID.
			dispatchURL =  new URL(String.format("%s/monitor/%s", getUrl().toExternalForm(), dispatchUUID));
			HttpURLConnection con = (HttpURLConnection)dispatchURL.openConnection();
			con.setDoOutput(false);
			con.setRequestProperty("Accept", "multipart/related, text/xml");
			responseCode = 202;
			InputStream in = con.getInputStream();
            DocumentBuilder documentBuilder = getDocumentBuilderFactory().newDocumentBuilder();
            Document document = documentBuilder.parse(in);
            Element e = document.getDocumentElement();
            NodeList nodeList = e.getChildNodes();
            // A root element with no child nodes leaves the map null, which the delegate sees as
            // exit code 10.
            if (nodeList.getLength() > 0) {
                informationMap = new HashMap<String, String>();
                for (int i=0;i<nodeList.getLength();++i) {
                    Node n = nodeList.item(i);
                    if (n.getNodeType() == Node.ELEMENT_NODE) {
                        Element elt = (Element)n;
                        // Each child element becomes one entry from tag name to text content. If a
                        // tag name repeats, the later value replaces the earlier one.
                        informationMap.put(elt.getNodeName(), elt.getTextContent());
                    }
                }
                // now get the full response document
                try {
                	Transformer xformer = TransformerFactory.newInstance().newTransformer();
                	StringWriter sw = new StringWriter();
                	StreamResult sr = new StreamResult(sw);
                	xformer.transform(new DOMSource(document), sr);
                	// Under the key "response", the whole reply document replaces any child
                	// element with that name. This is the text emitResponse writes out.
                	informationMap.put("response", sr.getWriter().toString());
                } catch (TransformerException ex) {
                	ex.printStackTrace();
                	// Returning here skips the delegate notification and the disconnect below, and
                	// the caller treats the poll as not yet ended.
                	return null;
                }
            }
            responseCode = con.getResponseCode();
			con.disconnect();
		} catch (MalformedURLException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToCreateMBeansURL"), getUrl());
			throwable = e;
		} catch (ParserConfigurationException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToGetParser"));
			throwable = e;
		} catch (SAXException e) {
			severe(Messages.getMessage("ServiceRequestRunner_InvalidXMLResponse"), getUrl());
			throwable = e;
		} catch (IOException e) {
			severe(Messages.getMessage("ServiceRequestRunner_UnableToConnect"), getUrl());
			throwable = e;
		} 
		
		ServiceRequestRunnerDelegate delegate = getDelegate();
		if (delegate != null) {
			int exitCode = 0;
			// Only a missing map counts as a failed poll; a map whose hasEnded is false is still
			// exit code 0.
			if (informationMap == null) {
				exitCode = 10;
			}
			Result result = new Result(dispatchURL, exitCode, throwable);
			try {
				delegate.runServiceRequestAttempt(result);
			} catch (Throwable t) {
				// a failing delegate is only logged
				warning(Messages.getMessage("ServiceRequestRunner_DelegateFailed"));
			}
		}
		
		return informationMap;
	}
	
	private void emitResponse(String response) {
		/*
		 * Do Response output here
		 */

		if (responseFile != null) {
			// The file name may carry the timestamp; a write failure is only logged and does not
			// change the exit code.
			File file = getTimeStampedResponseFile();
			try {
				OutputStreamWriter out = new OutputStreamWriter(
						new FileOutputStream(file), "UTF-8");
				out.write(response);
				out.close();
				info(Messages.getMessage("ServiceRequestRunner_WroteServiceResponse"), file);
			} catch (IOException e) {
				severe(Messages.getMessage("ServiceRequestRunner_IOErrorWritingResponse"), file);
			}
		} else {
			info(Messages.getMessage("ServiceRequestRunner_ServiceResponse" ), response);
		}
	}
	private void emitRunLog(String returnCode, String executionId) {
		/*
		 * Do run.log output here
		 */
        URL runLogURL = null;
		// The run log is fetched only when the return code is above 8 or displaySuccessLog is set.
		// For example, "4" with the flag off fetches nothing, while "12" always fetches the log.
		if (Integer.parseInt(returnCode) > 8 || displaySuccessLog) {
			try {
				// The log is read from the output path of the process's executionId, not from the
				// dispatch UUID.
				runLogURL =  new URL(String.format("%s/output/%s/run.log", getUrl().toExternalForm(), executionId));
	            HttpURLConnection con = (HttpURLConnection)runLogURL.openConnection();
	            InputStream in = con.getInputStream();
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            // The whole log is buffered in memory and decoded as UTF-8 before it is written
	            // out.
	            copy(in, baos);
	            in.close();
	            con.disconnect();
	            String traceContents = new String(baos.toByteArray(), "UTF-8");
	            if (responseFile != null) {
	            	// The file is a ".txt" beside the response file and is named by
	            	// displaySuccessLog. It is made only when responseFile is set.
	            	File file = getTimeStampedFailureFile();
	            	try {
	            		OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
	            		out.write(traceContents);
	            		out.close();
	            		info(Messages.getMessage("ServiceRequestRunner_WroteTraceContents"), file);
	            	} catch (IOException e) {
	            		severe(Messages.getMessage("ServiceRequestRunner_IOErrorWritingTraceContents"), file);
	            	}
	            } else {
	            	info(Messages.getMessage("ServiceRequestRunner_TraceContents"), executionId, traceContents);
	            }
	        } catch (MalformedURLException e) {
	        	// a failure reading the output of the process is non-fatal -
	        	// just don't display the output and make a note
	        	warning(Messages.getMessage("ServiceRequestRunner_MalformedFailureTraceURL"), runLogURL);
	        } catch (IOException e) {
	        	// a failure reading the output of the process is non-fatal -
	        	// just don't display the output and make a note
	        	warning(Messages.getMessage("ServiceRequestRunner_IOErrorReadingFailureTraceContents"), runLogURL);
	        }
		}
	}
	
	private File getTimeStampedResponseFile() {
		if (dateFormat == null) {
			return responseFile;
		} else {
			String path = responseFile.getPath();
			// The split is at the last dot in the whole path. A dot at index 0 (a name such as
			// ".xml") counts as no extension.
			int i = path.lastIndexOf('.');
			String name = null;
			String type = null;
			if (i > 0) {
				name = path.substring(0, i);
				type = path.substring(i);
			} else {
				name = path;
			}
			StringBuilder sb = new StringBuilder();
			sb.append(name);
			sb.append('-');
			// The formatted date goes between the base name and the extension. For example,
			// "out/resp.xml" with a format that yields X becomes "out/resp-X.xml", and "out/resp"
			// becomes "out/resp-X".
			sb.append(dateFormat.format(date));
			if (type != null) {
				sb.append(type);
			}
			return new File(sb.toString());
		}
	}
	
	private File getTimeStampedFailureFile() {
		StringBuilder sb = new StringBuilder();
		// The extension of the response path is always dropped, so both "out/resp.xml" and
		// "out/resp" give the base "out/resp".
		String path = responseFile.getPath();
		int i = path.lastIndexOf('.');
		String name = null;
		if (i > 0) {
			name = path.substring(0, i);
			sb.append(name);
		} else {
			name = path;
			sb.append(name);
		}
		if (dateFormat != null) {
			sb.append('-');
			sb.append(dateFormat.format(date));
		}
		// The suffix follows the flag, not the return code. With displaySuccessLog set, even a
		// failed run's log is named "-success". For example, "out/resp.xml" with format output X
		// becomes "out/resp-X-success.txt".
		if (displaySuccessLog) {
			sb.append("-success");
		} else {
			sb.append("-err");
		}
		sb.append(".txt");
		return new File(sb.toString());
	}

}
