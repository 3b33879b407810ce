/*
 * Round-trips a FileMeta through FileMetaHelper's XML conversion. It also checks that parsing
 * ignores a declared external entity and that malformed input becomes an ErrorCodeException.
 */
package com.ibm.nex.core.rest.jaxb.helper;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;

import org.junit.Test;

/**
 * Writes and reads the fileMeta documents the file metadata REST client exchanges.
 */
public class FileMetaHelperTest {

	@Test
	public void fileMetaRoundTrip() throws Exception {
		FileMeta fileMeta = new FileMeta();
		fileMeta.setFile(new FileMeta.File());
		fileMeta.getFile().setGuid("{85206BEF}");
		fileMeta.getFile().setCreationDate("2014-04-11-11.50.41");
		fileMeta.getFile().setServerName("WIN");

		// The written bytes are fed straight back, so both conversions must agree on element and
		// attribute names.
		FileMeta read = FileMetaHelper.convertXMLToFileMeta(FileMetaHelper.convertFileMetaToXML(fileMeta));
		assertEquals("{85206BEF}", read.getFile().getGuid());
		assertEquals("2014-04-11-11.50.41", read.getFile().getCreationDate());
		assertEquals("WIN", read.getFile().getServerName());
	}

	@Test
	public void externalEntitiesAreNotLoaded() throws Exception {
		// an unhardened parser would try to load the missing file and fail
		String xml = "<?xml version=\"1.0\"?><!DOCTYPE fileMeta [<!ENTITY x SYSTEM \"file:///nonexistent/entity.txt\">]>"
				+ "<fileMeta xmlns=\"http://www.ibm.com/optim/fileMeta/v1.0.0\"><file guid=\"{1}\"/><note>&x;</note></fileMeta>";
		// Only the guid is read back; success shows the DOCTYPE neither stopped parsing nor led to
		// the missing file being opened.
		assertEquals("{1}", FileMetaHelper.convertXMLToFileMeta(xml.getBytes("UTF-8")).getFile().getGuid());
	}

	@Test(expected = ErrorCodeException.class)
	public void malformedXmlIsAnErrorCodeException() throws Exception {
		// The document breaks off inside its first tag.
		FileMetaHelper.convertXMLToFileMeta("<fileMeta".getBytes("UTF-8"));
	}
}
