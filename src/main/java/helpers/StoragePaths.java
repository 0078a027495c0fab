package helpers;

import java.io.File;

import util.AppDirectories;

/**
 * Where the cutter saves its cuts: the TrimMusic folder that MyCreation lists.
 */
public class StoragePaths {
    public static File outputDir = new File(AppDirectories.directory, "TrimMusic");
}
