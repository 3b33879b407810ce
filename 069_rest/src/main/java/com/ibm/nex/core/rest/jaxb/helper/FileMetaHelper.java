package com.ibm.nex.core.rest.jaxb.helper;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converts between FileMeta objects and their XML form.
 *
 */
public class FileMetaHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

    /**
     *
     * Turn byte array into object.
     *
     * @param input the XML document
     * @return the FileMeta, or null if the document is not a FileMeta
     * @throws ErrorCodeException if the document cannot be read
     */
    public static FileMeta convertXMLToFileMeta(byte[] input) throws ErrorCodeException {

        try {
            // create a JAXBContext capable of handling classes generated into
            // the package
            JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.core.rest.filemeta.jaxb");
            ByteArrayInputStream inputStream = new ByteArrayInputStream(input);
            // create an Unmarshaller
            Unmarshaller unmarshaller = jc.createUnmarshaller();
            // parse through a reader that resolves no external entities or DTDs
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // JAXB binds elements by namespace, so a reader that is not namespace aware would fail
            // to match the fileMeta v1.0.0 elements.
            parserFactory.setNamespaceAware(true);
            // These features must be set before newSAXParser is called, since a parser takes its
            // settings from the factory when it is created.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Hands JAXB a SAXSource so the hardened reader does the parsing instead of the
            // unmarshaller's own default parser.
            Source source = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(inputStream));
            // unmarshal the document into a tree of Java content
            // objects of the FileMeta package
            Object obj = unmarshaller.unmarshal(source);
            // A well-formed document whose root maps to some other class in the package returns
            // null instead of throwing, so callers must check for null.
            if (!(obj instanceof FileMeta)) {
                return null;
            }

            FileMeta fileMeta = (FileMeta) obj;

            return fileMeta;

        } catch (JAXBException e) {
            // Every read failure, whether JAXB, parser setup or SAX, maps to the same code 1076,
            // so callers cannot tell them apart by code.
            throw new ErrorCodeException("IOQCO", 1076, e);
        } catch (ParserConfigurationException e) {
            throw new ErrorCodeException("IOQCO", 1076, e);
        } catch (SAXException e) {
            throw new ErrorCodeException("IOQCO", 1076, e);
        }


    }

    /**
     * Uses the default marshaller settings, so the output is unformatted and encoded in UTF-8;
     * write failures map to code 1077.
     */
    public static byte[] convertFileMetaToXML(FileMeta input) throws ErrorCodeException {
        try {

            // create a JAXBContext capable of handling classes generated into
            // the package
            JAXBContext jc = JAXBContext.newInstance("com.ibm.nex.core.rest.filemeta.jaxb");
            // create a Marshaller
            Marshaller marshaller = jc.createMarshaller();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            marshaller.marshal(input, outputStream);
            return outputStream.toByteArray();
        } catch (JAXBException e) {
            throw new ErrorCodeException("IOQCO", 1077, e);
        }
    }
}
