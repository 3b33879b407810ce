/*
 * Checks each masked field's provider string in a work queue: can a provider be created from it,
 * and does that provider pass its own validation? For each work item, CSV values or XML node
 * elements become Value objects, and a provider is created for each value that has a mask. A row
 * set describing all the values is built through RowSetUtil, and each provider is then validated
 * against it. Failures are logged and raise the return code to 12 instead of stopping the loop, so
 * one call reports every bad field in the queue. The last row set built stays available through
 * getRowSet.
 */
package com.ibm.nex.mod.workqueue;

import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.mod.workqueue.xml.Node;
import com.ibm.nex.odpp.ODPP;
import com.ibm.nex.odpp.Provider;
import com.ibm.nex.odpp.RowSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProviderStringValidator 
	extends AbstractModLoggable
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	/**
	 * Overwritten by each row set built in validateString; null until a CSV item or XML node has
	 * been processed.
	 */
	protected RowSet rowSet;
	
	/**
	 * Returns 0 when every provider string is valid. Returns 12 when any provider creation or
	 * validation fails, or when a file type other than CSV or XML is met.
	 */
	public int validateString(ODPP odpp, WorkQueue workQueue) {
		debug("Validating Provider String...");
		Iterator<WorkItem> i = workQueue.iterator();
		WorkItem currentWorkItem;
		int rc = 0;
		int index = 0;
		while (i.hasNext()) {
			currentWorkItem = i.next();
			String name = currentWorkItem.getWorkItemName();
			// One-based counter, used only in the progress message.
			index++;
			debug("Validating provider string in work item %d...", index);
			FileType fileType = currentWorkItem.getFileType();
			switch (fileType) {
			case CSV: 
				List<Value> values = currentWorkItem.getValues();
				List<Provider> providerList = new ArrayList<Provider>();
				for (Value value : values) {
					String mask = value.getMask();
					if (mask != null) {
						String field = value.getName();
						try {
							providerList.add(odpp.createProvider(mask, field));
						} catch (Exception e) {
							// The argument array fills {0} with the field, {1} with the mask and
							// {2} with the work item name.
							error("IOQDP",
								  3798,
								  "An error occurred in field, ''{0}'' of " +
						          "work item ''{2}''. The provider string, " +
								  "''{1}'', is invalid.",
								  new String[] {field, mask, name});
							rc = 12;
							providerList.add(null);
						}
							
					}					
				}
				Provider[] providers = new Provider[providerList.size()];
				providerList.toArray(providers);
				// The row count is the number of values, and every value, masked or not, becomes a
				// column of the row set.
				rowSet = RowSetUtil.createRowSet(values.size(), values, odpp, providers);
				// Providers were added in the same order as masked values, a failed creation
				// leaving a null in its place (reported above), so this index stays in step.
				int providerIndex = 0;
				for (Value value : values) {
					String mask = value.getMask();
					if (mask != null) {
						String field = value.getName();
						try {
							Provider provider = providers[providerIndex++];
							// Null entries were already reported at creation, so they are skipped
							// here; an exception thrown during validation is reported the same way
							// as a false result.
							if (provider != null && provider.validateProvider(rowSet) == false)
							{
								error("IOQDP",
									  3798,
									  "An error occurred in field, ''{0}'' of " +
							          "work item ''{2}''. The provider string, " +
									  "''{1}'', is invalid.",
									  new String[] {field, mask, name});
								rc = 12;
							}
						} catch (Exception e) {
							error("IOQDP",
								  3798,
								  "An error occurred in field, ''{0}'' of " +
						          "work item ''{2}''. The provider string, " +
								  "''{1}'', is invalid.",
								  new String[] {field, mask, name});
							rc = 12;
						}
					}	
				}
									
				break;
							
			case XML:
								
				List<Node> nodes = currentWorkItem.getNodes();
				List<String> columnPaths = new ArrayList<String>();
				List<Value> nodeValues = new ArrayList<Value>();
				// nodeValues is declared outside this loop, so each node's pass rebuilds providers
				// and the row set over the elements of that node and of every earlier node.
				for (Node node : nodes) {
					for (Element element : node.getElements()) {
						columnPaths.add(element.getPath());
						Value value = new Value();
						value.setName(element.getName());
						value.setMask(element.getMask());
						value.setDatatype(element.getDatatype());
						nodeValues.add(value);
					}
								
					providerList = new ArrayList<Provider>();
					for (Value value : nodeValues) {
						String mask = value.getMask();
						if (mask != null) {
							String field = value.getName();
							try {
								providerList.add(odpp.createProvider(mask, field));
							} catch (Exception e) {
								error("IOQDP",
									  3798,
									  "An error occurred in field, ''{0}'' of " +
							          "work item ''{2}''. The provider string, " +
									  "''{1}'', is invalid.",
									  new String[] {field, mask, name});
								rc = 12;
								providerList.add(null);
							}
										
						}					
					}
					providers = new Provider[providerList.size()];
					providerList.toArray(providers);
					// Rebuilt on every node, so after the loop rowSet describes the elements of
					// all nodes of the item.
					rowSet = RowSetUtil.createRowSet(nodeValues.size(), nodeValues, odpp, providers);
					providerIndex = 0;
					for (Value value : nodeValues) {
						String mask = value.getMask();
						if (mask != null) {
							String field = value.getName();
							try {
								Provider provider = providers[providerIndex++];
								if (provider != null && provider.validateProvider(rowSet) == false)
								{
									error("IOQDP",
										  3798,
										  "An error occurred in field, ''{0}'' of " +
								          "work item ''{2}''. The provider string, " +
										  "''{1}'', is invalid.",
										  new String[] {field, mask, name});
									rc = 12;
								}
							} catch (Exception e) {
								error("IOQDP",
									  3798,
									  "An error occurred in field, ''{0}'' of " +
							          "work item ''{2}''. The provider string, " +
									  "''{1}'', is invalid.",
									  new String[] {field, mask, name});
								rc = 12;
							}
						}	
					}
				}
										
				break;
							
				

			// Any other file type is logged with code 3786; Math.max leaves rc at 12 however it
			// was reached.
			default: error("IOQDP", 
						   3786, 
						   "File type ''{0}'' not supported in this release of " +
						   "the product.", 
						   fileType.name());
			         rc = Math.max(rc, 12);
					 break;
			}
									
					
		}
		
		// rc is only ever set to 12, so a later clean item never clears an earlier error.
		return rc;
	}		

	/**
	 * Returns the row set from the most recent CSV item or XML node handled by validateString, or
	 * null if there was none.
	 */
	public RowSet getRowSet() {
		return rowSet;
	}

}
