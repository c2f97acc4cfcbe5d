/*
 * Plain mutable record with a name, position and size fields, and image and mask byte arrays. The
 * constructor sets only the name and three ints.
 */
package com.mivozo.CartoonPlayer;

public final class FileEntry {
    String name;
    int offsetX;
    int offsetY;
    byte[] width;
    byte[] height;
    int quaPos;
    int quantNum;
    int bodyPos;
    int bodySize;
    int frameIndex;
    byte[] imageBytes;
    byte[] maskBytes;

    public FileEntry() {
        name = "";
        offsetX = 0;
        offsetY = 0;
        frameIndex = 0;
    }
}
