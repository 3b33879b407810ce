/*
 * Declares one alias kind's settings as getter and setter pairs: a URL, a user ID, an encoded
 * password, a temporary-file path, a commit frequency and extra parameters.
 */
package com.ibm.nex.model.oim.distributed.load;

/**
 * The model object HadoopDBAlias of the load model.
 */
public interface HadoopDBAlias extends AbstractLoadDBAlias {

	String getHadoopUrl();

	void setHadoopUrl(String value);

	String getHadoopUserId();

	void setHadoopUserId(String value);

	String getHadoopEncodedPassword();

	void setHadoopEncodedPassword(String value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	/**
	 * This commit frequency is a long, whereas the other aliases shown use an int.
	 */
	long getCommitFrequency();

	void setCommitFrequency(long value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

}
