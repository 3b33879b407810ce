package com.ibm.nex.dm.provider.lookup;

import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Masking through a keyed dataset, either by hashing values or by a random key.
 */
public interface LookupMaskProvider extends DataMaskProvider {
	String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.lookup/src/main/java/com/ibm/nex/datamask/lookup/LookupMaskProvider.java,v 1.4 2008-05-22 18:10:42 devuser2 Exp $";
	
	public JdbcDatastoreProvider getDatastoreProvider();

	public void setDatastoreProvider(JdbcDatastoreProvider provider);

	
	/**
	 * Get the name of the provider.
	 * @return the name of the provider.
	 */
	public String getName();

	/**
	 * Get a random key from the Lookup Mask Provider. The key is used
	 * to look up a dataset to match the key with a known original value
	 * from the underlying lookup provider.
	 * 
	 * @param context - The LookupMaskContext that is used to context a datastore
	 * 		to access the lookup; and the number of elements,hash algorithm etc 
	 */
	public long getRandomKey(final LookupMaskContext context);
	
	/**
	 * Compute a hash value against a single value
	 * 
	 * @param value - The string value for which the hash value needs to be computed.
	 * @param context - The Lookup context which can be used to modify the operation behavior.
	 * @return the hash value
	 */
	public long hash(final String value, final LookupMaskContext context);

	/**
	 * Compute a hash value against a list of string values.
	 * 
	 * @param value - The string values for which the hash value needs to be computed for.
	 * @param context - The LookupMaskContext which can be used to specify the dataset used, number of elements etc
	 * @return the hash value
	 */
	public long hash(final List<String> value, final LookupMaskContext context);

	/**
	 * Lookup the value from the Lookup provider. The hash provider uses a
	 * unique key to match with a known original value.
	 * 
	 * @param value - The source string is used for as a hash against the lookup provider dataset. 
	 * @param context - The LookupMaskContext that is used to hold metadata about the dataset
	 */
	public String lookup(final String value, final LookupMaskContext context);
	
	/**
	 * Lookup the values from the Lookup provider. The hash provider uses a
	 * unique key to match with a known original value.
	 * 
	 * @param value - The list of string values which are used for as a hash against the lookup provider dataset.
	 * @param context - The LookupMaskContext that is used to hold metadata about the dataset 
	 */
	public LinkedHashMap<String, String> lookup(final List<String> value, final LookupMaskContext context);

	/**
	 * Lookup a value from the underlying lookup provider for the specified source value.
	 * The provider will compute the hash for the source value, and look up a value from
	 * the lookup dataset
	 * 
	 * @param value - The list of values which are to be masked (looked up)
	 * @param context - The LookupMaskContext that is used to hold details about the lookup dataset.
	 * @return the looked-up column values.
	 */
	public LinkedHashMap<String, String> mask(final List<String> value, final LookupMaskContext context);

	/**
	 * Get a random value from the lookup dataset.
	 * 
	 * @param context - The LookupMaskContext that is used to hold details about the lookup dataset.
	 * @return the random value from the secondary column values.
	 */
	public LinkedHashMap<String, String> random(LookupMaskContext context);

}
