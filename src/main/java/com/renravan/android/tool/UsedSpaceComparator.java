/*
 * Comparator for HashMaps that each hold a File under the key "file". It orders them by how many
 * blocks are used on the filesystem holding that file, building a fresh StatFs for both sides on
 * every compare.
 */
package com.renravan.android.tool;

import android.os.StatFs;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;

// Referenced classes of package com.renravan.android.tool:
//            MediaFileScanner

final class UsedSpaceComparator implements Comparator {

    final MediaFileScanner scanner;

    UsedSpaceComparator(MediaFileScanner mediafilescanner) {
        scanner = mediafilescanner;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        HashMap hashmap = (HashMap) obj;
        HashMap hashmap1 = (HashMap) obj1;
        File file = (File) hashmap.get("file");
        File file1 = (File) hashmap1.get("file");
        StatFs statfs1 = new StatFs(file.getPath());
        StatFs statfs = new StatFs(file1.getPath());
        // Used blocks are total minus available; e.g. 100 total with 40 available gives 60, and a
        // positive difference sorts the first map after the second.
        long l = (long) (statfs1.getBlockCount() - statfs1.getAvailableBlocks())
                - (statfs.getBlockCount() - statfs.getAvailableBlocks());
        return (int) l;
    }
}
