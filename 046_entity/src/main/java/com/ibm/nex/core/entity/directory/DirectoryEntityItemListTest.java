/*
 * Serializes a DirectoryEntityItemList of file catalog entities with Gson and prints the result.
 * The Gson instance writes null fields, skips HTML escaping and pretty-prints. Every subclass of
 * AbstractEntity is routed through an AttributeProviderSerializer built from the attribute names
 * fileType and fileName. Six entities are built by a helper and wrapped in the item list before
 * serialization. Nothing is asserted, so the test fails only if building or serializing throws.
 */
package com.ibm.nex.core.entity.directory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.entity.directory.service.AttributeProviderSerializer;
import com.ibm.nex.core.entity.directory.service.DirectoryEntityItemList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import junit.framework.TestCase;

/**
 * Test cases for DirectoryEntityItemList class
 */
public final class DirectoryEntityItemListTest extends TestCase {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public void testDirectoryEntityItemListJSON() {

		// Set up the JSON serializer
		GsonBuilder builder = new GsonBuilder().serializeNulls();
		builder.disableHtmlEscaping();
		builder.setPrettyPrinting();
		try {
			List<String> attributes = new ArrayList<String>();
			attributes.add("fileType");
			attributes.add("fileName");
			// A type hierarchy adapter applies to AbstractEntity and to all of its subclasses, so
			// the FileCatalogEntity items inside the list are written by this serializer and not
			// by Gson's default reflection.
			builder.registerTypeHierarchyAdapter(AbstractEntity.class,
					new AttributeProviderSerializer(attributes));
		} catch (Exception e) {
			// Any exception from building the attribute list or the serializer is turned into an
			// unchecked exception, which ends the test before any serialization.
			throw new IllegalStateException(
					"Unable to register adapters for JSON serialization");
		}

		Gson gson = builder.create();
		
		//Setup the entity list
		List<AbstractEntity> files = new ArrayList<AbstractEntity>();
		// Four of the six entries use distinct server values and two share one server, so the
		// output holds both repeated and distinct values.
		files.add(createFileCataolog("Extract", "foo.xf", "c:\temp", "(Local):testhost"));
		files.add(createFileCataolog("Extract", "bar.xf", "c:\temp", "(Local):testhost"));
		files.add(createFileCataolog("Extract", "baz.xf", "c:\temp", "(Local):myhost"));
		files.add(createFileCataolog("Extract", "yada.xf", "c:\temp", "(Local):yourhost"));
		files.add(createFileCataolog("Extract", "yadayada.xf", "c:\temp", "(Local):nohost"));
		files.add(createFileCataolog("Extract", "yadayadayada.xf", "c:\temp", "(Local):yeshost"));

		//Setup the JSON input
		DirectoryEntityItemList itemList = new DirectoryEntityItemList(files);
		// The declared type is passed explicitly, so Gson picks its adapter for
		// DirectoryEntityItemList rather than for the runtime class of the object.
		String json = gson.toJson(itemList, DirectoryEntityItemList.class);

	    System.out.println(json);
	    
	}

	/**
	 * Fills every setter shown with a fresh random UUID as the id, the current time for all three
	 * timestamps and a fixed create user, so only the four arguments differ between entities.
	 */
	private FileCatalogEntity createFileCataolog(String fileType, String fileName, String filePath, String server) {
		FileCatalogEntity file = new FileCatalogEntity();
		file.setId(UUID.randomUUID().toString());
		file.setCreateTime(new Date());
		file.setCreateUser("foo");
		file.setFile_metadatatime(new Date());
		file.setFileName(fileName);
		file.setFilePath(filePath);
		file.setFileType(fileType);
		file.setFileTime(new Date());
		file.setServer(server);
		
		
		return file;
	}

}
