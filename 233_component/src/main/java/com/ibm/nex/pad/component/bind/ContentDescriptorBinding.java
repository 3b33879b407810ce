/*
 * Berkeley DB tuple binding between a ContentDescriptor and a stored record laid out as: creation
 * time (long), content type, category, tag count (int), then each tag.
 */
package com.ibm.nex.pad.component.bind;

import com.ibm.nex.pad.component.ContentDescriptor;
import com.sleepycat.bind.tuple.TupleBinding;
import com.sleepycat.bind.tuple.TupleInput;
import com.sleepycat.bind.tuple.TupleOutput;

public class ContentDescriptorBinding extends TupleBinding {
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.pad.component/src/main/java/com/ibm/nex/pad/component/bind/ContentDescriptorBinding.java,v 1.3 2008-07-01 17:02:30 devuser Exp $";
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	@Override
	public Object entryToObject(TupleInput input) {
		ContentDescriptor contentDescriptor = new ContentDescriptor();

		contentDescriptor.setCreationTime(input.readLong());
		contentDescriptor.setContentType(input.readString());
		contentDescriptor.setCategory(input.readString());

		// The count written by objectToEntry sizes the array; for example, a count of 2 reads the
		// next two strings into tags[0] and tags[1].
		int tagCount = input.readInt();
		String[] tags = new String[tagCount];

		for (int i = 0; i < tagCount; ++i) {
			tags[i] = input.readString();
		}

		contentDescriptor.setTags(tags);

		return contentDescriptor;
	}

	@Override
	public void objectToEntry(Object object, TupleOutput output) {
		ContentDescriptor contentDescriptor = (ContentDescriptor) object;

		// Fields must be written in exactly the order entryToObject reads them, or stored records
		// decode into the wrong fields.
		output.writeLong(contentDescriptor.getCreationTime());
		output.writeString(contentDescriptor.getContentType());
		output.writeString(contentDescriptor.getCategory());

		String[] tags = contentDescriptor.getTags();
		output.writeInt(tags.length);
		for (String tag : tags) {
			output.writeString(tag);
		}
	}
}
