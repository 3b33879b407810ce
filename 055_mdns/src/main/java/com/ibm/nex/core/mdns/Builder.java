package com.ibm.nex.core.mdns;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Build raw DNS packet data.
 */
public class Builder implements RecordTypes, RecordClasses {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$

    private Message message;
    private byte[] data = new byte[128];
    private int length = 0;
    /**
     * Maps each name suffix already written to its byte offset, so later names can point back to
     * it instead of repeating it.
     */
    private Map<String, Integer> offsets = new HashMap<String, Integer>();

    /**
     * Create a new instance.
     * 
     * @param message the message from which raw data will be built
     * @throws IllegalArgumentException if the message argument is null
     */
    public Builder(Message message) {
        if (message == null) {
            throw new IllegalArgumentException("The argument 'message' is null"); //$NON-NLS-1$
        }

        this.message = message;
    }

    /**
     * Build the raw packet data given the message that was provided when the instance was created.
     * 
     * @return the array of bytes representing the raw packet data
     */
    public byte[] build() {
        // Build the header...

        // First field is the ID
        buildInteger(message.getId());

        // Second field is the flags
        buildInteger(message.getFlags());

        // Third, fourth, fifth, and sixth fields are the counts
        buildInteger(message.getQuestions().size());
        buildInteger(message.getAnswers().size());
        buildInteger(message.getAuthorities().size());
        buildInteger(message.getAdditionals().size());

        // Build the questions...
        for (Question question : message.getQuestions()) {
            buildQuestion(question);
        }

        // Build the answer resource records...
        for (ResourceRecord resourceRecord : message.getAnswers()) {
            buildResourceRecord(resourceRecord);
        }

        // Build the authority resource records...
        for (ResourceRecord resourceRecord : message.getAuthorities()) {
            buildResourceRecord(resourceRecord);
        }

        // Build the additional information resource records...
        for (ResourceRecord resourceRecord : message.getAdditionals()) {
            buildResourceRecord(resourceRecord);
        }

        // The working buffer grows in steps of 128 bytes, so it is trimmed to the bytes actually
        // written.
        byte[] data = new byte[length];
        System.arraycopy(this.data, 0, data, 0, length);
        return data;
    }

    /**
     * Build a raw data representation of a question.
     * 
     * @param question the question
     */
    private void buildQuestion(Question question) {
        // First field is the name
        buildString(question.getName());

        // Second field is the question type
        buildInteger(question.getType());

        // Third field is the question class
        buildInteger(question.getClazz());
    }

    /**
     * Build a raw data representation of a resource record.
     * 
     * @param resourceRecord the resource record
     */
    private void buildResourceRecord(ResourceRecord resourceRecord) {
        // First field is the name
        buildString(resourceRecord.getName());

        // Second field is the resource record type
        int type = resourceRecord.getType();
        buildInteger(type);

        // Third field is the resource record class
        buildInteger(resourceRecord.getClazz());

        // Fourth field is the TTL
        buildLong(resourceRecord.getTTL());

        // Encode the data from the appropriate field, based upon the type of resource record...
        byte[] data = resourceRecord.getData();

        // Raw data takes priority over the typed fields; its length goes first as a two-byte
        // prefix.
        if (data != null) {
            buildInteger(data.length);
            ensureCapacity(data.length);
            System.arraycopy(data, 0, this.data, length, data.length);
            length += data.length;
        } else {
            switch (type) {
                case A:
                case AAAA: {
                    InetAddress address = resourceRecord.getAddress();

                    if (address == null) {
                        throw new BuilderException("Encountered A/AAAA record with no address"); //$NON-NLS-1$
                    }

                    buildAddress(address);

                    break;
                }

                case PTR: {
                    String destination = resourceRecord.getDestination();

                    if (destination == null) {
                        throw new BuilderException("Encountered PTR record with no destination"); //$NON-NLS-1$
                    }

                    buildDestination(destination);

                    break;
                }

                case TXT: {
                    Map<String, String> text = resourceRecord.getText();

                    if (text == null) {
                        throw new BuilderException("Encountered TXT record with no text"); //$NON-NLS-1$
                    }

                    buildText(text);

                    break;
                }

                case SRV: {
                    int priority = resourceRecord.getPriority();
                    int weight = resourceRecord.getWeight();
                    int port = resourceRecord.getPort();
                    String target = resourceRecord.getTarget();

                    if (target == null) {
                        throw new BuilderException("Encountered SRV record with no target"); //$NON-NLS-1$
                    }

                    buildService(priority, weight, port, target);

                    break;
                }

                default: {
                    // Unknown types with no raw data get an empty RDATA section, written as a zero
                    // length.
                    buildInteger(0);
                    break;
                }
            }
        }
    }

    /**
     * Build a raw data representation of an IP address.
     * 
     * @param address the IP address
     */
    private void buildAddress(InetAddress address) {
        byte[] bytes = address.getAddress();
        buildInteger(bytes.length);
        ensureCapacity(bytes.length);
        System.arraycopy(bytes, 0, data, length, bytes.length);
        length += bytes.length;
    }

    /**
     * Build raw data representing text.
     * 
     * @param text the text (a map whose keys and values are both text)
     * 
     * @throws BuilderException if there is an error encoding the text as UTF-8 or if
     *             the encoded value is longer than 255 bytes
     */
    private void buildText(Map<String, String> text) {
        // A zero length is written as a placeholder and patched once the parts are written,
        // because the total is only known afterwards.
        int lengthLength = length;
        buildInteger(0);

        int count = 0;

        for (String key : text.keySet()) {
            String value = text.get(key);
            String part;

            if (value != null) {
                part = String.format("%s=%s", key, value); //$NON-NLS-1$
            } else {
                part = key;
            }

            byte[] bytes;

            try {
                bytes = part.getBytes("UTF-8"); //$NON-NLS-1$
            } catch (UnsupportedEncodingException e) {
                throw new BuilderException("Unable to create raw data from string", e); //$NON-NLS-1$
            }

            if (bytes.length > 255) {
                throw new BuilderException("Text part exceeds 255 bytes in length"); //$NON-NLS-1$
            }

            ensureCapacity(1 + bytes.length);
            data[length++] = (byte) (bytes.length & 255);
            // The count covers each one-byte length prefix plus the part itself, so "a=b" adds 4.
            count++;
            System.arraycopy(bytes, 0, data, length, bytes.length);
            length += bytes.length;
            count += bytes.length;
        }

        // With an empty map the placeholder stays at zero, which equals the count anyway.
        if (count > 0) {
            int actualLength = length;
            // The position is moved back to the placeholder so buildInteger overwrites it, then
            // restored to the end.
            length = lengthLength;
            buildInteger(count);
            length = actualLength;
        }
    }

    /**
     * Build raw data representing a destination as a DNS compressed name.
     * 
     * @param destination the destination
     */
    private void buildDestination(String destination) {
        int lengthLength = length;
        buildInteger(0);
        // Only the name bytes are measured, not the two-byte length field before them; a
        // compression pointer counts as 2.
        int beginLength = length;
        buildString(destination);
        int endLength = length;
        length = lengthLength;
        buildInteger(endLength - beginLength);
        length = endLength;
    }

    /**
     * Build raw data representing a service.
     * 
     * @param priority the priority of the service's target host
     * @param weight the weight to be applied to the service (relative to other services'
     *            targets of the same priority)
     * @param port the port at which the service is available
     * @param target the domain name of the service's target host
     */
    private void buildService(int priority, int weight, int port, String target) {
        int lengthLength = length;
        buildInteger(0);
        int beginLength = length;
        buildInteger(priority);
        buildInteger(weight);
        buildInteger(port);
        buildString(target);
        int endLength = length;
        length = lengthLength;
        // The length covers priority, weight and port (6 bytes) plus the encoded target.
        buildInteger(endLength - beginLength);
        length = endLength;
    }

    /**
     * Build raw data representing an integer value as two bytes.
     * 
     * @param i the value
     */
    private void buildInteger(int i) {
        ensureCapacity(2);
        // Big-endian; only the low 16 bits are kept, so 65536 would be written as 0.
        data[length++] = (byte) ((i & 65280) >> 8);
        data[length++] = (byte) (i & 255);
    }

    /**
     * Build raw data representing a long value as four bytes.
     * 
     * @param l the value
     */
    private void buildLong(long l) {
        ensureCapacity(4);
        // Big-endian over the low 32 bits; the long mask keeps 0xFF000000 from being treated as a
        // negative int.
        data[length++] = (byte) ((l & 4278190080l) >> 24);
        data[length++] = (byte) ((l & 16711680) >> 16);
        data[length++] = (byte) ((l & 65280) >> 8);
        data[length++] = (byte) (l & 255);
    }

    /**
     * Build raw data representing a string value.
     * 
     * @param s the value
     * 
     * @throws BuilderException if there is an error encoding the value as UTF-8 or if
     *             a part of the value is longer than 255 bytes
     */
    private void buildString(String s) {
        String suffix = s;

        do {
            // Once a suffix has been written, the rest of the name is replaced by a pointer to it
            // and no terminating zero is written.
            Integer offset = offsets.get(suffix);

            if (offset != null) {
                // The top two bits set (0xC000) mark a compression pointer; for example offset 12
                // is written as 0xC00C. Offsets above 0x3FFF would overlap those bits.
                int i = 49152 | offset;
                buildInteger(i);

                return;
            }

            int index = suffix.indexOf('.');
            String part;

            if (index != -1) {
                part = suffix.substring(0, index);
            } else {
                part = suffix;
            }

            byte[] bytes;

            try {
                bytes = part.getBytes("UTF-8"); //$NON-NLS-1$
            } catch (UnsupportedEncodingException e) {
                throw new BuilderException("Unable to create raw data from string", e); //$NON-NLS-1$
            }

            if (bytes.length > 255) {
                throw new BuilderException("Name part exceeds 255 bytes in length"); //$NON-NLS-1$
            }

            // The offset is recorded before the label is written, so it points at this label's
            // length byte.
            offsets.put(suffix, new Integer(length));
            ensureCapacity(1 + bytes.length);
            data[length++] = (byte) (bytes.length & 255);
            System.arraycopy(bytes, 0, data, length, bytes.length);
            length += bytes.length;

            if (index != -1) {
                suffix = suffix.substring(index + 1);
            } else {
                suffix = null;
            }
        } while (suffix != null);

        // A name written in full ends with a zero-length label.
        ensureCapacity(1);
        data[length++] = 0;
    }

    /**
     * Ensure that the internal buffer has enough data to contain the specified
     * number of additional bytes plus the current contents.
     * 
     * @param length the number of additional bytes to add
     */
    private void ensureCapacity(int length) {
        if (this.length + length <= data.length) {
            return;
        }

        // Grows by at least the requested size, in whole 128-byte blocks; asking for 130 bytes
        // adds 256.
        int count = (length / 128) + 1;
        byte[] data = new byte[this.data.length + (count * 128)];
        // Only the bytes written so far are copied; the rest of the new array stays zero.
        System.arraycopy(this.data, 0, data, 0, this.length);
        this.data = data;
    }

}
