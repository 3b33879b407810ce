// Stand-in for the installer program's class ZGBuildOutputStream, which is not rebuilt: only the members this project calls.
package com.zerog.resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.ZeroGBuildEntry;

/** The archive an installer build writes. */
public class ZGBuildOutputStream extends ZipOutputStream {

    public ZGBuildOutputStream(OutputStream out) {
        super(out);
    }

    public void addEntry(ZeroGBuildEntry entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = entry.getContent();
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        ZipEntry zipEntry = new ZipEntry(entry.getPath());
        if (entry.getTime() >= 0) {
            zipEntry.setTime(entry.getTime());
        }
        if (entry.getMethod() == 0) {
            CRC32 crc = new CRC32();
            crc.update(bytes.toByteArray());
            zipEntry.setMethod(ZipEntry.STORED);
            zipEntry.setSize(bytes.size());
            zipEntry.setCrc(crc.getValue());
        }
        putNextEntry(zipEntry);
        bytes.writeTo(this);
        closeEntry();
    }
}
