package com.ibm.nex.ois.batch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Interface that defines the behavior expected from a batch client.
 */
public interface BatchClient {
	
	/**
	 * Gets the host name.
	 * 
	 * @return The host name.
	 */
	String getHostName();
	
	/**
	 * Gets the user name.
	 * 
	 * @return The user name.
	 */
	String getUserName();
	
	/**
	 * Registers a listener for connect, disconnect and job submission events on this client; see
	 * BatchClientListener for the callbacks.
	 */
	void addBatchClientListener(BatchClientListener batchClientListener);
	
	/**
	 * Unregisters a listener added with addBatchClientListener so it receives no further events
	 * from this client.
	 */
	void removeBatchClientListener(BatchClientListener batchClientListener);
	
	/**
	 * Gets a value indicating whether the client is connected.
	 * 
	 * @return <code>true</code> if the client is connected.
	 */
	boolean isConnected();
	
	/**
	 * Connects the client to the host.
	 * 
	 * @param userName The user name to use when logging into the host.
	 * @param password The password to use when logging into the host.
	 * @throws IOException
     * @throws InvalidCredentialsException 
	 */
	void connect(String userName, String password) throws IOException, InvalidCredentialsException;
	
	/**
	 * Disconnects the client from the host.
	 */
	void disconnect();
	
	/**
	 * Submits a job to the host.
	 * 
	 * @param inputStream The source, as an input stream.
	 * @return The job identifier.
	 * @throws IOException
	 */
	String submit(InputStream inputStream) throws IOException;
	
	/**
	 * Submits a job to the host.
	 * 
	 * @param jobSource The source, as a {@link String}.
	 * @return The job identifier.
	 * @throws IOException
	 */
	String submit(String jobSource) throws IOException;
	
	/**
	 * Get a list of jobs on the host.
	 * 
	 * @return a list of jobs on the host
	 * @throws IOException
	 */
	List<JesJob> getJobs() throws IOException;
	
	/**
	 * Get a list of spools files for a job.
	 * 
	 * @param job
	 * @return a list of spool files for the specified job
	 * @throws IOException
	 */
	List<JesSpoolFile> getSpoolFiles(JesJob job) throws IOException;
	
	/**
	 * Get a list of spool files for a job.
	 * 
	 * @param jobId
	 * @return a list of spool files for the specified job id
	 * @throws IOException
	 */
	List<JesSpoolFile> getSpoolFiles(String jobId) throws IOException;
	
	/**
	 * Get a spool file and stream to an output stream.
	 * 
	 * @param spoolFile
	 * @param outputStream
	 * @throws IOException
	 */
	void retrieveSpoolFile(JesSpoolFile spoolFile, OutputStream outputStream) throws IOException;
	
	/**
	 * Get a spool file and stream to an output stream.
	 * 
	 * @param spoolFileName
	 * @param outputStream
	 * @throws IOException
	 */
	void retrieveSpoolFile(String spoolFileName, OutputStream outputStream) throws IOException;
	
	/**
	 * Stores a file from an input stream to a destination.
	 * 
	 * @param destination The name of the destination.
	 * @param inputStream The input stream of the data to store.
	 * @param dateFormat The date format.
	 * @param ignoreFailure <code>true</code>, indicating that any failure to store the data is ignored.
	 * @throws IOException
	 */
	boolean storeFile(String destination, InputStream inputStream, String dateFormat, boolean ignoreFailure) throws IOException;
	
	/**
	 * Stores a file from an input stream to a destination.
	 * 
	 * @param destination The name of the destination.
	 * @param inputStream The input stream of the data to store.
	 * @throws IOException
	 */
	boolean storeFile(String destination, InputStream inputStream) throws IOException;
	
	/**
	 * Retrieve the output of a job. 
	 * 
	 * @param jobName
	 * @param outputStream
	 * @param dateFormat
	 * @param ignoreFailure 
	 * @return <code>true</code> if the retrieve operation was successful
	 * @throws IOException
	 */
	boolean retrieveFile(String jobName, OutputStream outputStream, String dateFormat, boolean ignoreFailure) throws IOException;
	
	/**
	 * Retrieve the output of a job. 
	 * 
	 * @param jobName
	 * @param outputStream
	 * @return <code>true</code> if the retrieve operation was successful
	 * @throws IOException
	 */
	boolean retrieveFile(String jobName, OutputStream outputStream) throws IOException;
	
}
