package com.ibm.nex.mod.xml;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.nex.mod.workqueue.WorkItem;

/**
 * The first step of the XML masking job: the values of an XML file's rows written to a CSV file
 * for masking, with a map of where each value stands in the file.
 */
public class XMLMaskingFileParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A value longer than the parser's buffer comes as several text events. */
	@Test
	public void longTextIsKeptWhole() throws Exception {
		char[] digits = new char[30000];
		Arrays.fill(digits, '4');
		String ccn = new String(digits);
		File xml = folder.newFile("o.xml");
		Files.write(xml.toPath(), ("<orders><order><ccn>" + ccn + "</ccn></order></orders>\n").getBytes("UTF-8"));
		WorkItem workItem = new WorkItem();
		workItem.setCharsetName("UTF-8");
		XmlCsvCreationResult result = new XMLMaskingFileParser(xml, folder.getRoot(), "/orders/order", Arrays.asList("ccn"),
				workItem).createCsvFromXmlInput(false);
		// trim drops the line ending written after the value. The value must come back as one
		// unbroken run of 30000 digits.
		assertEquals(ccn, new String(Files.readAllBytes(result.getCsvFile().toPath()), "UTF-8").trim());
		// The map gives offset and length. "<orders>" (8) plus "<order>" (7) plus "<ccn>" (5) puts
		// the value at 20, and it is 30000 characters long.
		assertEquals("20,30000", new String(Files.readAllBytes(result.getMapFile().toPath()), "UTF-8").trim());
	}
}
