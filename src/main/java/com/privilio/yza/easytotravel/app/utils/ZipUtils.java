/*
 * Packs files and directory trees into ZIP archives and extracts them again, passing every entry
 * name through an ISO-8859-1/GB2312 byte conversion along the way. zipFiles and
 * zipFilesWithComment hand each source to addToZip, which recurses into directories and streams
 * each file into its own entry. unzipAll and unzipMatching walk the archive's entries and run each
 * target path through checkInsideDir before anything is created. They then copy bytes through a
 * BUFFER_SIZE array, while listEntryNames reads names through getZipEntries and getDecodedName.
 */
package com.privilio.yza.easytotravel.app.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 1024 * 1024 = 1,048,576 bytes, used for every copy array and for the buffered streams in
     * zipFiles and addToZip; a fresh array is allocated for each entry copied.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Every source goes in at the archive root (empty path prefix), and the archive is complete
     * only after close, which writes the central directory. Two sources with the same entry name
     * make ZipOutputStream throw a ZipException for the duplicate entry.
     */
    public static void zipFiles(Collection<File> srcFiles, File zipFile) throws IOException {
        if (!zipFile.exists()) {
            zipFile.createNewFile();
        }
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        for (File file : srcFiles) {
            ZipUtils.addToZip(file, zipOut, "");
        }
        zipOut.close();
    }

    /**
     * Packs entries the same way as zipFiles, but setComment must run before close, because the
     * archive comment is stored in the end record that close writes.
     */
    public static void zipFilesWithComment(Collection<File> srcFiles, File zipFile, String comment) throws IOException {
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024));
        for (File file : srcFiles) {
            ZipUtils.addToZip(file, zipOut, "");
        }
        zipOut.setComment(comment);
        zipOut.close();
    }

    public static void unzipAll(File zipFile, String saveFileDir) throws ZipException, IOException {
        File file = new File(saveFileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        ZipFile zipFileHandle = new ZipFile(zipFile);
        Enumeration enumeration = zipFileHandle.entries();
        ZipEntry zipEntry = null;
        while (enumeration.hasMoreElements()) {
            zipEntry = (ZipEntry) enumeration.nextElement();
            InputStream in = zipFileHandle.getInputStream(zipEntry);
            String outPath = (saveFileDir + File.separator + zipEntry.getName());
            // Puts the joined path through the 8859_1-to-GB2312 conversion; an ASCII name such as
            // a/b.txt comes through unchanged.
            outPath = new String(outPath.getBytes("8859_1"), "GB2312");
            File outFile = new File(outPath);
            // The check runs before any folder or file is created, so a rejected entry stops
            // extraction with a ZipException, and entries already written stay on disk.
            checkInsideDir(saveFileDir, outFile);
            if (zipEntry.isDirectory()) {
                outFile.mkdirs();
                in.close();
                continue;
            }
            if (!outFile.exists()) {
                File fileParent = outFile.getParentFile();
                if (!fileParent.exists()) {
                    fileParent.mkdirs();
                }
                outFile.createNewFile();
            }
            // FileOutputStream truncates an existing file, so an entry overwrites whatever file is
            // already at that path.
            OutputStream out = new FileOutputStream(outFile);
            byte[] buf1 = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buf1)) > 0) {
                out.write(buf1, 0, len);
            }
            in.close();
            out.close();
        }
        zipFileHandle.close();
    }

    /**
     * Resolves the target directory and the output file to canonical paths, folding away ..
     * segments, and requires the file's path to start with the directory's. The directory string
     * gets the same conversion as the entry paths, so both sides compare alike. For example, with
     * target /data/out, an entry ../x resolves to /data/x and is rejected.
     */
    private static void checkInsideDir(String saveFileDir, File outFile) throws IOException {
        String dirPath = new File(new String((saveFileDir + File.separator).getBytes("8859_1"), "GB2312")).getCanonicalPath();
        // The trailing separator keeps a sibling path such as /data/out2/x from passing the prefix
        // test against /data/out.
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        if (!outFile.getCanonicalPath().startsWith(dirPath)) {
            throw new ZipException("Entry is outside of the target directory: " + outFile.getPath());
        }
    }

    /**
     * Extracts only entries whose raw name contains matcher, case-sensitive; an empty matcher
     * matches every entry. The match is tested before the 8859_1/GB2312 conversion applied to the
     * output path. The result lists the written files in archive order and leaves out directory
     * entries.
     */
    public static ArrayList<File> unzipMatching(File zipFile, String saveFileDir, String matcher) throws ZipException, IOException {
        ArrayList<File> resultSet = new ArrayList<File>();
        File file = new File(saveFileDir);
        if (!file.exists()) {
            file.mkdir();
        }
        ZipFile zipFileHandle = new ZipFile(zipFile);
        Enumeration enumeration = zipFileHandle.entries();
        ZipEntry zipEntry;
        while (enumeration.hasMoreElements()) {
            zipEntry = (ZipEntry) enumeration.nextElement();
            if (zipEntry.getName().contains(matcher)) {
                InputStream in = zipFileHandle.getInputStream(zipEntry);
                String outPath = (saveFileDir + File.separator + zipEntry.getName());
                outPath = new String(outPath.getBytes("8859_1"), "GB2312");
                File outFile = new File(outPath);
                checkInsideDir(saveFileDir, outFile);
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                    in.close();
                    continue;
                }
                if (!outFile.exists()) {
                    File fileParent = outFile.getParentFile();
                    if (!fileParent.exists()) {
                        fileParent.mkdirs();
                    }
                    outFile.createNewFile();
                }
                OutputStream out = new FileOutputStream(outFile);
                byte[] buf1 = new byte[BUFFER_SIZE];
                int len;
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
                in.close();
                out.close();
                resultSet.add(outFile);
            }
        }
        zipFileHandle.close();
        return resultSet;
    }

    public static ArrayList<String> listEntryNames(File aFile) throws ZipException, IOException {
        ArrayList<String> names = new ArrayList<String>();
        Enumeration enumeration = ZipUtils.getZipEntries(aFile);
        ZipEntry zipEntry = null;
        while (enumeration.hasMoreElements()) {
            zipEntry = (ZipEntry) enumeration.nextElement();
            // The GB2312-to-8859_1 conversion runs twice here, once inside getDecodedName and once
            // on this line; an ASCII name such as docs/a.txt comes out unchanged.
            names.add(new String(ZipUtils.getDecodedName(zipEntry).getBytes("GB2312"), "8859_1"));
        }
        return names;
    }

    public static Enumeration<?> getZipEntries(File zipFile) throws ZipException, IOException {
        ZipFile zipFileHandle = new ZipFile(zipFile);
        Enumeration<?> enumeration = zipFileHandle.entries();
        return enumeration;
    }

    /**
     * The entry must carry a comment, since ZipEntry.getComment returns null otherwise and the
     * getBytes call then throws NullPointerException.
     */
    public static String getDecodedComment(ZipEntry entry) throws UnsupportedEncodingException {
        return new String(entry.getComment().getBytes("GB2312"), "8859_1");
    }

    /**
     * Encodes the name as GB2312 bytes and reads them back as ISO-8859-1, one char per byte.
     */
    public static String getDecodedName(ZipEntry entry) throws UnsupportedEncodingException {
        return new String(entry.getName().getBytes("GB2312"), "8859_1");
    }

    public static void addToZip(File input, ZipOutputStream out, String path) throws FileNotFoundException, IOException {
        // With path "" and file a.txt the name is a.txt. For a directory docs, each child is
        // called with path docs and gets the name docs + File.separator + its own name.
        String name = path + (path.trim().length() == 0 ? "" : java.io.File.separator) + input.getName();
        // The converted name becomes the children's prefix, so a deeper name passes through the
        // conversion once per level.
        name = new String(name.getBytes("8859_1"), "GB2312");
        if (input.isDirectory()) {
            File[] childFiles = input.listFiles();
            // An empty directory writes no entry, because only files ever get entries.
            for (File childFile : childFiles) {
                addToZip(childFile, out, name);
            }
        } else {
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(input), BUFFER_SIZE);
            // putNextEntry must come before the writes so the bytes land in this entry, and
            // closeEntry ends it before the next one starts.
            out.putNextEntry(new ZipEntry(name));
            while ((bytesRead = bis.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            bis.close();
            out.flush();
            out.closeEntry();
        }
    }

}
