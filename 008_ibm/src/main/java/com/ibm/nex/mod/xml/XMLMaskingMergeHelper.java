/*
 * Rebuilds an XML file by splicing masked values into a copy of the original. First it reads the
 * offset map and the masked CSV in step, one line of each at a time, into a sorted map from
 * character offset to masked value and original length. Then it copies the original XML character
 * by character into the output. At each recorded offset it writes the masked value and skips the
 * original value's characters. The charset named in the call is used to decode the CSV, read the
 * XML and write the output.
 */
package com.ibm.nex.mod.xml;

import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.odpp.ODPPErrorCodeException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NullCipher;

public class XMLMaskingMergeHelper extends AbstractModLoggable {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";  //$NON-NLS-1$
	/**
	 * Decrypts the masked CSV bytes as they are read in merge.
	 */
	private Cipher decryptionCipher; 
	public XMLMaskingMergeHelper(){
		// NullCipher passes bytes through unchanged, so this constructor reads a plain CSV file.
		this.decryptionCipher = new NullCipher();
	}
	public XMLMaskingMergeHelper(Cipher theCipher) {
		this.decryptionCipher = theCipher;
	}

	/**
	 * Merge the files represented by the supplied File objects, using the 
	 * supplied target encoding.
	 * 
	 * @param originalXmlFile
	 * @param mapFile
	 * @param maskedCsvFile
	 * @param xmlOutputFile
	 * @param charsetName
	 * @throws IOException
	 */
	public void merge(File originalXmlFile, File mapFile, File maskedCsvFile,
			File xmlOutputFile, String charsetName) throws IOException {
		debug("merge(): original file: " + originalXmlFile.getAbsolutePath()); //$NON-NLS-1$
		debug("merge(): map file: " + mapFile.getAbsolutePath()); //$NON-NLS-1$
		debug("merge(): masked CSV file: " + maskedCsvFile.getAbsolutePath()); //$NON-NLS-1$
		
		// A null or empty charset name falls back to UTF-8. The map file is read with FileReader
		// and does not use this charset.
		if (charsetName == null || charsetName.isEmpty()){
			charsetName = Charset.forName("UTF-8").name(); //$NON-NLS-1$
		}
		
		// Kept sorted by offset. A repeated offset keeps only the last record read.
		Map<Long, XMLOffsetRecord> offsetMap = new TreeMap<Long, XMLOffsetRecord>();
		BufferedReader offsetMapReader = null;
		BufferedReader csvReader = null;
		
		try{
			offsetMapReader = new BufferedReader(new FileReader(mapFile));
			csvReader = new BufferedReader(new InputStreamReader(new CipherInputStream(
					new FileInputStream(maskedCsvFile), this.decryptionCipher),
					charsetName));
		} catch (FileNotFoundException e){
			String fileNotFoundName = null;
			if (offsetMapReader == null) {
				fileNotFoundName = maskedCsvFile.getName();
			}
			else {
				fileNotFoundName = mapFile.getName();
			}
			ODPPErrorCodeException newException = new ODPPErrorCodeException(
					"IOQDP", //$NON-NLS-1$
					3744,
					new String[] {fileNotFoundName, e.getLocalizedMessage()});
			
			error(newException);
			
			throw newException;
		}

		
		try{
			String offsetLine;
			String maskedValueLine;

			// Line n of the map pairs with line n of the CSV. Reading stops when either file ends,
			// so extra lines in the longer file are ignored.
			while (((offsetLine = offsetMapReader.readLine()) != null) && 
					((maskedValueLine = csvReader.readLine()) != null)){

				StringTokenizer offsetTokenizer = new StringTokenizer(offsetLine, ","); //$NON-NLS-1$
				// StringTokenizer skips empty tokens between adjacent NUL delimiters, so each
				// token is a non-empty masked value.
				StringTokenizer maskedValueTokenizer = new StringTokenizer(maskedValueLine, "\0"); //$NON-NLS-1$

				String maskedValue;

				while (maskedValueTokenizer.hasMoreElements() && offsetTokenizer.hasMoreElements()){
					maskedValue = (String) maskedValueTokenizer.nextElement();
					// This sentinel value is written out as an empty string.
					if (maskedValue.equals("****ODPP_INVALID_INPUT_FOUND***")){ //$NON-NLS-1$
						maskedValue = ""; //$NON-NLS-1$
					}
					// Each value uses two map tokens, offset then length. An odd token count makes
					// the second nextElement throw NoSuchElementException.
					Long offsetValue = Long.parseLong((String) offsetTokenizer.nextElement());
					Integer originalLength = Integer.parseInt((String) offsetTokenizer.nextElement());
					offsetMap.put(offsetValue, new XMLOffsetRecord(maskedValue, originalLength));
				}
			}
		} catch (IOException e){
			ODPPErrorCodeException newException = new ODPPErrorCodeException(
					"IOQDP", //$NON-NLS-1$
					3744,
					new String[] {mapFile.getName(), e.getLocalizedMessage()});
			
			error(newException);
			throw newException;
		} finally {
			offsetMapReader.close();
			csvReader.close();
		}
		
		int c;
		
		try {
			 InputStreamReader reader = 
					new InputStreamReader(new FileInputStream(originalXmlFile), charsetName);
			Writer writer = 
					new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlOutputFile), charsetName));
			// Counts characters read, starting from 1. With a record at offset 10 and length 5,
			// the 10th character is written, then the masked value, then 5 characters are skipped.
			// The counter becomes 15 and the next character read is number 16.
			long charOffset = 0;
			
			Set<Long> offsets = offsetMap.keySet();
			PriorityQueue<Long> queue = new PriorityQueue<Long>(offsets);
			char ch;

			while ((c = reader.read()) != -1){
				ch = (char) c;
				charOffset++;
				// Offsets are matched in ascending order from the queue.
				if (queue.isEmpty() || (charOffset != queue.peek())){
					writer.write(ch);
				}
				else{
					writer.write(ch);
					Long offset = queue.poll();
					XMLOffsetRecord offsetRecord = offsetMap.remove(offset);
					String masked = offsetRecord.getMaskedValue();
					long skipCount = offsetRecord.getOriginalValueLength();

					// The offset should point at the '>' that ends a start tag. If it does not,
					// only an error is logged and the value is still spliced.
					if (ch != '>') {
						error("Problem with start tag! [" + masked + "]"); //$NON-NLS-1$ //$NON-NLS-2$
					}

					writer.write(masked);
					long skipped = reader.skip(skipCount);
					if (skipped != skipCount) {
						error("Something's wrong! Skip is incorrect..."); //$NON-NLS-1$
					}
					charOffset += skipCount;
				}				
			}		
			reader.close();
			writer.close();
		} catch (UnsupportedEncodingException e){
			e.printStackTrace();
			throw e;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
}
