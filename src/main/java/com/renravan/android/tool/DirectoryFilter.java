/*
 * File filter that accepts a path only when File.isDirectory is true, so listFiles with it returns
 * subdirectories alone, dropping plain files and missing paths.
 */
package com.renravan.android.tool;

import java.io.File;
import java.io.FileFilter;

// Referenced classes of package com.renravan.android.tool:
//            MediaFileScanner

final class DirectoryFilter implements FileFilter {

    final MediaFileScanner scanner;

    DirectoryFilter(MediaFileScanner mediafilescanner) {
        scanner = mediafilescanner;
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
