/*
 * Checks that ZipUtils extracts an archive that stores the folder "docs/" as its own entry ahead
 * of the file inside it. unzipAll must recreate docs/a.txt with its contents. unzipMatching with
 * prefix "docs" must return just that one file, not the folder entry.
 */
package com.privilio.yza.easytotravel.app.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;

/** Extracting an archive that holds its folders as entries of their own. */
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderEntriesBecomeFoldersWithTheirFilesInside() throws Exception {
        File zip = tmp.newFile("docs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("docs/"));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("docs/a.txt"));
            out.write("hello".getBytes("UTF-8"));
            out.closeEntry();
        }
        // Each extraction writes into its own subfolder of the temporary root, so files left by
        // the first call cannot show up in the second call's result.
        String all = tmp.getRoot() + File.separator + "all";
        ZipUtils.unzipAll(zip, all);
        assertEquals("hello", new String(Files.readAllBytes(new File(all, "docs/a.txt").toPath()), "UTF-8"));

        String matching = tmp.getRoot() + File.separator + "matching";
        assertEquals(Collections.singletonList(new File(matching + File.separator + "docs/a.txt")),
                ZipUtils.unzipMatching(zip, matching, "docs"));
    }
}
