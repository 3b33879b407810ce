package com.ibm.nex.mod.workqueue;

import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.mod.workqueue.xml.Node;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.ODPPException;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.RowSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Validates the provider strings in each work item of the work queue.
 * 
 *
 */
public class ProviderStringValidator 
extends AbstractModLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$


	/**
	 * Holds the row set from the last validation run so getRowSet can return it afterwards; it is
	 * null until a work item with values has been validated.
	 */
	protected RowSet rowSet;

	/**
	 * Iterates over the work items in the work queue and validates
	 * the provider strings 
	 * @param odpp the initialized ODPP
	 * @param workQueue the work queue
	 * @return int return code
	 */
	public int validateString(ODPP odpp, WorkQueue workQueue) {

		debug("Validating Provider String..."); //$NON-NLS-1$

		int rc = 0;

		int index = 0;

		List<Provider> providerList = new ArrayList<Provider>();

		for (WorkItem currentWorkItem : workQueue) {

			String name = currentWorkItem.getWorkItemName();

			index++;

			debug("Validating provider string in work item %d...", index); //$NON-NLS-1$

			FileType fileType = currentWorkItem.getFileType();

			switch(fileType) {

			case CSV: {

				List<Value> values = currentWorkItem.getValues();

				providerList = new ArrayList<Provider>();

				// first load up the providers. If any fail to load
				// then we can't really validate so just exit with
				// bad rc
				for (Value value : values) {
					String mask = value.getMask();
					// Values without a mask have nothing to validate and get no provider.
					if (mask == null) {
						continue;
					}
					String field = value.getName();
					try {
						Provider provider = odpp.createProvider(mask, field);
						providerList.add(provider);
					} catch (Exception e) {
						error("IOQDP", 3798, "An error occurred in field, ''{0}'' of work item ''{2}''. The provider string, ''{1}'', is invalid. ''{3}''", //$NON-NLS-1$ //$NON-NLS-2$
								new String [] {field, mask, name, e.getLocalizedMessage()});
						rc = 12;
						break;
					}
				}

				// Leaves the switch without validating when any provider failed to load; the rc
				// check after the DSWAP check then returns 12.
				if (rc != 0) {
					break;
				}

				// create the data for validation. This is the arrays
				// of fieldnames, flags, types, lengths, and scales.

				int providerCount = providerList.size();

				Provider[] providers = new Provider[providerCount];

				providerList.toArray(providers);


				// Create the array of metadata
				int nameCount = values.size();

				// The row set holds every value, including those with no mask, but only the masked
				// values have providers.
				rowSet = RowSetUtil.createRowSet(nameCount, values, odpp, providers);

				int providerIndex = 0;

				for (Value value : values) {
					String mask = value.getMask();
					if (mask == null) {
						continue;
					}
					String field = value.getName();

					// validate the work item

					try {
						// Providers were built in the same order as the values with a non-null
						// mask, skipping the same values, so providerIndex stays aligned with each
						// value.
						providers[providerIndex++].validateProvider2(rowSet);
					} catch (ODPPException e) {
						error("IOQDP", 3798, "An error occurred in field, ''{0}'' of work item ''{2}''. The provider string, ''{1}'', is invalid. ''{3}''", //$NON-NLS-1$ //$NON-NLS-2$
								new String [] {field, mask, name, e.getLocalizedMessage()});
						rc = 12;
						break;					
					}

				}

				break;
			}

			case XML: {
				
				List<Node> nodes = currentWorkItem.getNodes();

				List<String> columnPaths = new ArrayList<String>();

				List<Value> nodeValues = new ArrayList<Value>();
				
				for (Node node : nodes) {
					
					List<Element> elements = node.getElements();
					
					// Collect the element paths and build a value for each element
					for (Element element : elements) {
						columnPaths.add(element.getPath());
						
						Value nodeValue = new Value();
						nodeValue.setName(element.getName());
						nodeValue.setMask(element.getMask());
						nodeValue.setDatatype(element.getDatatype());
						nodeValues.add(nodeValue);
					}

					// Providers are rebuilt for every node over all values collected so far, so
					// earlier elements are created and validated again.
					providerList = new ArrayList<Provider>();

					// first load up the providers. If any fail to load
					// then we can't really validate so just exit with
					// bad rc
					for (Value value : nodeValues) {
						String mask = value.getMask();
						if (mask == null) {
							continue;
						}
						String field = value.getName();
						try {
							Provider provider = odpp.createProvider(mask, field);
							providerList.add(provider);
						} catch (Exception e) {
							error("IOQDP", 3798, "An error occurred in field, ''{0}'' of work item ''{2}''. The provider string, ''{1}'', is invalid.  ''{3}''",
									new String [] {field, mask, name, e.getLocalizedMessage()});
							rc = 12;
							break;
						}
					}

					if (rc != 0) {
						break;
					}

					// create the data for validation. This is the arrays
					// of fieldnames, flags, types, lengths, and scales.

					int providerCount = providerList.size();

					Provider[] providers = new Provider[providerCount];

					providerList.toArray(providers);


					// Create the array of metadata
					int nameCount = nodeValues.size();

					// nodeValues is never cleared between nodes, so each node's row set and
					// providers also cover the elements of all earlier nodes.
					rowSet = RowSetUtil.createRowSet(nameCount, nodeValues, odpp, providers);

					int providerIndex = 0;

					for (Value value : nodeValues) {
						String mask = value.getMask();
						if (mask == null) {
							continue;
						}
						String field = value.getName();

						// validate the work item

						try {
							providers[providerIndex++].validateProvider2(rowSet);
						} catch (ODPPException e) {
							error("IOQDP", 3798, "An error occurred in field, ''{0}'' of work item ''{2}''. The provider string, ''{1}'', is invalid. ''{3}''", //$NON-NLS-1$ //$NON-NLS-2$
									new String [] {field, mask, name, e.getLocalizedMessage()});
							rc = 12;
							break;					
						}

					}

					if (rc != 0) {
						break;
					}
				}


				
				break;
			}

			default:
				error("IOQDP", 3786, "File type ''{0}'' not supported in this release of the product.", fileType.name());  //$NON-NLS-1$
				// Math.max keeps rc at 12 or higher even if an earlier step already set it.
				rc = Math.max(rc, 12);
				break;
			}
			
			// Runs after the switch over whatever providerList last held. For XML that is the last
			// node processed, and for an unsupported file type it is the previous work item's
			// list.
			for (Provider p : providerList) {
				
				// A provider whose name ends in DSWAP is rejected even if its validation
				// succeeded.
				if (p.getProviderName().endsWith("DSWAP")) { //$NON-NLS-1$
					error("IOQDP", 3895, "Data Swapping providers are not supported by this application."); //$NON-NLS-1$
					rc = Math.max(rc, 12);
				}
				
			}

			if (rc != 0) {
				return rc;
			}

		}

		return rc;
	}

	/* 	rowSet Property */
	public RowSet getRowSet() { return rowSet; }


}
