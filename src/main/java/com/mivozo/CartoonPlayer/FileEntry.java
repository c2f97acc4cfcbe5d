package com.mivozo.CartoonPlayer;

public final class FileEntry {
    String name;
    int offsetX;
    int offsetY;
    int width;
    int height;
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
