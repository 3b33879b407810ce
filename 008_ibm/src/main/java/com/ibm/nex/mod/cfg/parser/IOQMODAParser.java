/*
 * Parses a work queue configuration, then, for each work item that names a metadata location,
 * parses that file as a CobolMetadata configuration and attaches the result to the item. Warnings
 * from each nested parse are added to the inherited warnings list, so callers see one combined
 * list.
 */
package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.fnv.deserializer.FNVDeserializeException;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.cobol.CobolMetadata;

import java.io.File;
import java.io.Reader;
import java.net.URI;

public class IOQMODAParser extends ConfigurationParser<WorkQueue> {
	/**
	 * Constant defining the class copyright.
	 */
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2013";
	
	public IOQMODAParser() {
		super(WorkQueue.class);
	}
	
	@Override
	protected WorkQueue parseFromReader(Reader inputReader)
			throws FNVDeserializeException, ConfigurationParserException {
		
		WorkQueue ret = super.parseFromReader(inputReader);
		
		for(WorkItem workItem : ret) {
			URI metadata = workItem.getMetadataLocationAsURI();
			
			if(metadata != null) {
				// A new parser is made for each item, so its warnings cover only that metadata
				// file before they are merged.
				ConfigurationParser<CobolMetadata> parser = new ConfigurationParser<CobolMetadata>(CobolMetadata.class);
				workItem.setMetadata(parser.parse(new File(metadata)));
				warnings.addAll(parser.getWarnings());
			}
		}
		
		return ret;
	}
}
