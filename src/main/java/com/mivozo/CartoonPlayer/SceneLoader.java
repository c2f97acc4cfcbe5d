/*
 * Prepares one scene. The constructor parses the scene's header and unit records from
 * CartoonView.book.cartoonData into PageState units, then starts a thread that polls every 300 ms
 * until the scene's key image, layer and sprite files are available. Callers then use
 * loadBackground to decode, scale and attach bitmaps, advance to move between units, and
 * recycleBackground or release to free memory. Scale factors are applied divided by 1000.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.mivozo.file.CacheDirectory;

import java.io.File;
import java.util.ArrayList;

public final class SceneLoader implements Runnable {
    /**
     * Shared by all loaders; each constructor overwrites it with its own view.
     */
    static CartoonView view;
    /**
     * Divided by 1000 both for layer coordinates and for bitmap scaling, so positions and images
     * scale by the same factor.
     */
    public static float scaleX = 1.33f;
    public static float scaleY = 1.33f;
    static int initialStep = 5;
    Bitmap background;
    /**
     * Polling worker; volatile so that the null written by release is seen by other threads.
     */
    public volatile Thread thread;
    /**
     * Set by checkReady once every needed file is present; it ends the polling loop, as failed
     * does.
     */
    boolean loaded;
    /**
     * True once loadBackground has decoded the background and every referenced layer bitmap;
     * clearing it forces a full reload.
     */
    boolean backReady;
    boolean retrying;
    boolean failed;
    int totalResources;
    int stepCount;
    int layerNum;
    int tableSize;
    int keyCount;
    int quality;
    int sceneId;
    String sceneKey;
    int unitNum;
    int currentUnit;
    int startIndex;
    int sourcePage;
    String[] backNames;
    String[] layerNames;
    PageState[] units;
    /**
     * Created lazily, so it stays null when no unit has a sprite flag.
     */
    ArrayList spriteNames;
    /**
     * Offsets are relative to dataPositions[intSceneID]. Byte +4 packs the key-image count, +5 is
     * the unit count, +6 the layer count, and +10 is the source page when dataVersion is nonzero.
     * Unit records are 14 bytes each from +10+dataJump and are followed by one 4-byte x/y entry
     * per layer. The thread starts last, after every field it reads has been set.
     */
    public SceneLoader(int intSceneID, CartoonView view) {
        thread = null;
        loaded = false;
        backReady = false;
        retrying = false;
        failed = false;
        totalResources = 0;
        stepCount = 0;
        layerNum = 0;
        tableSize = 0;
        keyCount = 0;
        quality = 0;
        sceneId = 0;
        sceneKey = "";
        unitNum = 0;
        currentUnit = 0;
        startIndex = 0;
        sourcePage = 0;
        SceneLoader.view = view;
        startIndex = initialStep;
        if (CartoonView.book.dataVersion != 0) {
            sourcePage = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 10, 1);
        }

        Log.d("Move_Scene", "intSceneID=" + intSceneID + " sourcePageID=" + sourcePage);
        sceneId = intSceneID;
        sceneKey = intSceneID + "";
        // Zero-pads the id to four digits: scene 7 gives key 0007 and names such as k00070 or
        // b00071. Ids with four or more digits are used as they are.
        if (sceneKey.length() < 4) {
            int padCount = 4 - sceneKey.length();
            for (int i = 0; i < padCount; ++i) {
                sceneKey = "0" + sceneKey;
            }
        }

        tableSize = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 4, 1);
        // High nibble times low nibble: 0x23 (35) gives 35/16 = 2 and 35%16 = 3, so 6 key names.
        keyCount = tableSize / 16 * (tableSize % 16);
        backNames = new String[keyCount];
        for (int i = 0; i < keyCount; i++) {
            backNames[i] = "k" + sceneKey + i;
        }
        layerNum = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 6, 1);
        layerNames = new String[layerNum];
        for (int i = 0; i < layerNum; i++) {
            layerNames[i] = "b" + sceneKey + i;
        }
        unitNum = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 5, 1);
        units = new PageState[unitNum];
        Log.d("Move_Scene", "PPPPP intUnitNum====" + unitNum);
        int i = 0;
        while (i < unitNum) {
            // Unit 0 takes its last two PageState arguments from header bytes +7 and +8. Each
            // later unit passes 999, reads the fourth argument from byte 7 of the previous record,
            // and copies that unit's x and y as its prev position. Record bytes 0–1 and 2–3 hold x
            // and y.
            if (i == 0) {
                units[i] = new PageState(ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 10 + CartoonView.book.dataJump, 2), ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 12 + CartoonView.book.dataJump, 2), ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 7, 1), ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 8, 1));
            } else {
                units[i] = new PageState(ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 10 + CartoonView.book.dataJump + i * 14, 2), ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 12 + CartoonView.book.dataJump + i * 14, 2), 999, ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 17 + CartoonView.book.dataJump + (i - 1) * 14, 1));
                units[i].prevX = units[(i - 1)].x;
                units[i].prevY = units[(i - 1)].y;
            }
            // Within a record, byte 8 is the sprite flag, byte 10 the type, byte 11 the data index
            // and byte 5 the layer index.
            units[i].spriteFlag = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 18 + CartoonView.book.dataJump + i * 14, 1);
            if (units[i].spriteFlag > 0) {
                if (spriteNames == null) {
                    spriteNames = new ArrayList();
                }
                spriteNames.add("s" + sceneKey + i);
                units[i].spriteName = "s" + sceneKey + i;
            }
            units[i].type = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 20 + CartoonView.book.dataJump + i * 14, 1);
            units[i].dataIndex = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 21 + CartoonView.book.dataJump + i * 14, 1);
            units[i].layerIndex = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 15 + CartoonView.book.dataJump + i * 14, 1);
            // Layer indices are 1-based. Index n reads x and y from the n-th 4-byte entry after
            // the last unit record and then scales them. For example, x = 600 with scaleX = 1330
            // gives 600*1330/1000 = 798, truncated.
            if (units[i].layerIndex > 0) {
                Log.d("Move_Scene", "pos0=" + CartoonView.book.dataPositions[intSceneID]);
                Log.d("Move_Scene", "pos1=" + CartoonView.book.dataJump + unitNum);
                Log.d("Move_Scene", "pos2=" + units[i].layerIndex);
                units[i].layerX = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 10 + CartoonView.book.dataJump + unitNum * 14 + (units[i].layerIndex - 1) * 4, 2);
                units[i].layerY = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 10 + CartoonView.book.dataJump + unitNum * 14 + (units[i].layerIndex - 1) * 4 + 2, 2);
                units[i].layerX = (int) ((units[i].layerX * scaleX) / 1000.0f);
                units[i].layerY = (int) ((units[i].layerY * scaleY) / 1000.0f);
            }
            // Type 3 units keep record bytes 12 and 13 as two parameters.
            if (units[i].type == 3) {
                units[i].firstParam = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 22 + CartoonView.book.dataJump + i * 14, 1);
                units[i].secondParam = ByteUtil.bytesToInt(CartoonView.book.cartoonData, CartoonView.book.dataPositions[intSceneID] + 23 + CartoonView.book.dataJump + i * 14, 1);
            }
            // Type 7 units read two consecutive 4-byte offsets from a table whose base is the int
            // at file offset 2, indexed by dataIndex*4 and shifted by dataJump. The difference
            // between the two offsets is the length of the unit's extra data.
            if (units[i].type == 7) {
                int index = ByteUtil.bytesToInt(CartoonView.book.cartoonData, 2, 4) + (units[i].dataIndex * 4) + CartoonView.book.dataJump;
                int startOffset = ByteUtil.bytesToInt(CartoonView.book.cartoonData, index, 4);
                int endOffset = ByteUtil.bytesToInt(CartoonView.book.cartoonData, index + 4, 4);
                int length = endOffset - startOffset;
                // Rejects negative offsets or lengths and ranges past the end of cartoonData.
                // Comparing the start with the data length minus the length avoids overflow in
                // start+length. Entries out of range are only logged.
                if (startOffset >= 0 && length >= 0 && startOffset <= CartoonView.book.cartoonData.length - length) {
                    units[i].extraData = ByteUtil.readBytes(CartoonView.book.cartoonData, startOffset, length);
                } else {
                    Log.d("Move_Scene", "extra data out of range: start=" + startOffset + " end=" + endOffset);
                }
            }
            i++;
        }
        // Counts key images plus layers; sprites are not included.
        totalResources = keyCount + layerNum;
        thread = null;
        thread = new Thread(this);
        // Priority 1 is Thread.MIN_PRIORITY, so the poller yields to other threads.
        thread.setPriority(1);
        thread.start();
    }

    public static void onIdle() {
    }

    /**
     * Returns a filtered copy of the book's bitmap scaled by scaleX/1000 and scaleY/1000, or null
     * if the book has none or any error occurs. An OutOfMemoryError also sets
     * Activity_Move.outOfMemory.
     */
    private static Bitmap loadBitmap(String name) {
        Bitmap bitmap = null;
        try {
            Log.d("Move_Scene", "getBitmapFormFile");
            Bitmap srcBitmap = CartoonView.book.getBitmap(name, false);
            if (srcBitmap != null) {
                Matrix matrix = new Matrix();
                Log.d("Move_Scene", "img w=" + srcBitmap.getWidth() + " img.getHeight()=" + srcBitmap.getHeight());
                matrix.postScale(scaleX / 1000f, scaleY / 1000f);
                bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
            }
        } catch(OutOfMemoryError error) {
            Activity_Move.outOfMemory = true;
            error.printStackTrace();
            System.gc();
        } catch (Exception exception) {
            Log.d("Move_Scene", "loadImage error");
            exception.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Offline, a file is ready only when a task item has the same name, ignoring case, and state
     * 5. Online, it is ready when the file exists under the cache root at bookId/tmp. Any
     * exception yields false.
     */
    private static boolean isResourceReady(String fileName) {
        boolean ready = false;
        try {
            if (!Activity_Move.isOnline) {
                Log.d("Move_Scene", "isOnline==false");
                for (int i = 0; i < CartoonView.book.taskItems.length; i++) {
                    if (CartoonView.book.taskItems[i].fileName.equalsIgnoreCase(fileName) && CartoonView.book.taskItems[i].state == 5) {
                        ready = true;
                        break;
                    }
                }
            } else {
                String path = CacheDirectory.getRoot() + CartoonView.book.bookId + "/tmp/" + fileName;
                if ((new File(path)).exists()) {
                    ready = true;
                }
            }
        } catch (Exception exception) {
            Log.d("Move_Scene", "loadImage error");
            exception.printStackTrace();
        }
        return ready;
    }

    /**
     * Sets loaded only when the first key image, every layer and every sprite are all ready, and
     * never clears it. If backNames is empty, the index throws; the exception is caught, so loaded
     * stays false.
     */
    private void checkReady() {
        try {
            boolean backReadyUF = false;
            boolean layerReady = false;
            if (isResourceReady(backNames[0])) {
                backReadyUF = true;
            }

            if (layerNames == null || layerNames.length <= 0) {
                layerReady = true;
            } else {
                int layerReadyCount = 0;
                for (int i = 0; i < layerNames.length; i++) {
                    if (isResourceReady(layerNames[i])) layerReadyCount++;
                }
                if (layerReadyCount == layerNames.length) {
                    layerReady = true;
                } else layerReady = false;
            }

            boolean spriteReady = false;
            if (this.spriteNames == null || this.spriteNames.size() <= 0) {
                spriteReady = true;
            } else {
                int spriteReadyCount = 0;
                for (int i = 0; i < spriteNames.size(); i++) {
                    if (isResourceReady((String)spriteNames.get(i))) spriteReadyCount++;
                }
                if (spriteReadyCount == spriteNames.size()) {
                    spriteReady = true;
                } else spriteReady = false;
            }
            if (spriteReady && layerReady && backReadyUF) {
                loaded = true;
            }
        } catch (Exception e) {
            Log.d("Move_Scene", "Movescence=" + sceneId);
            e.printStackTrace();
        }
    }

    /**
     * Moves currentUnit by step and returns 0 only when the result stays within 0..unitNum-1.
     * Otherwise currentUnit is unchanged and the method returns 1 past the end or -1 before the
     * start. For example, with 5 units at unit 4, advance(1) returns 1.
     */
    public final int advance(int step) {
        int result = 0;
        if (currentUnit + step >= unitNum) {
            result = 1;
        } else if (currentUnit + step < 0) {
            result = -1;
        } else {
            currentUnit += step;
        }
        return result;
    }

    /**
     * Interrupting the thread breaks its sleep and stops polling. The method then resets loaded
     * and failed, recycles the background, and releases every unit, leaving each units entry null.
     */
    public final void release() {
        Log.d("Move_Scene", "end方法");
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        loaded = false;
        failed = false;
        if (background != null) {
            try {
              background.recycle();
            } catch (Exception e) {}
            background = null;
        }
        for (int i = 0; i < unitNum; i++) {
            if (units[i] != null) {
                units[i].release();
                units[i] = null;
            }
        }
    }

    /**
     * Keeps the cached background unless it is missing or recycled, or some unit lost the bitmap
     * of its layer. Otherwise it decodes the background, then each layer, and shares each layer
     * bitmap with every unit of that layer index. The current unit, when its index is in range,
     * receives whatever background is held, which may be null.
     */
    public final void loadBackground() {
        boolean needsReload = false;
        if (background != null && !background.isRecycled()) {
            // Layer index i+1 matches layerNames[i] because unit layer indices are 1-based.
            if (layerNum > 0) {
                for (int i = 0; i < layerNames.length; i++) {
                    for (int j = 0; j < units.length; j++) {
                        if (units[j].layerIndex == i + 1 && (units[j].layerBitmap == null || units[j].layerBitmap.isRecycled())) {
                            backReady = false;
                        }
                    }
                }
            }
        } else {
            backReady = false;
        }
        if (!backReady) {
            try {
                background = loadBitmap(backNames[0]);
                if (background != null) {
                    for (int i = 0; i < layerNames.length; i++) {
                        Bitmap tempBitmap = loadBitmap(layerNames[i]);
                        if (tempBitmap != null) {
                            for (int j = 0; j < units.length; j++) {
                                if (units[j].layerIndex == i + 1) {
                                    units[j].layerBitmap = tempBitmap;
                                }
                            }
                        }
                    }
                    // needsReload ends true only if every unit with a layer index received a
                    // bitmap; only then is backReady set, so a partial load is retried on the next
                    // call.
                    needsReload = true;
                    for (int i = 0; i < layerNames.length; i++) {
                        for (int j = 0; j < units.length; j++) {
                            if (units[j].layerIndex == i + 1 && units[j].layerBitmap == null) {
                                needsReload = false;
                            }
                        }
                    }
                    if (spriteNames != null && spriteNames.size() > 0) {
                        for (int i = 0; i < spriteNames.size(); i++) {
                            String spriteName = (String)spriteNames.get(i);
                            // Sprites are not decoded here; each name is passed to the book's
                            // saveToTmp.
                            CartoonView.book.saveToTmp(spriteName);
                        }
                    }
                    if (needsReload) {
                        backReady = true;
                        retrying = false;
                    }
                } else {
                    backReady = false;
                    retrying = false;
                }
            } catch (Exception e) {
                Log.d("Move_Scene", "Movescence=" + sceneId + " strBackName[0]=" + backNames[0]);
                backReady = false;
                e.printStackTrace();
            }
        }
        if (currentUnit >= 0 && currentUnit < unitNum) {
            Log.d("Move_Scene", "intUnitP=" + currentUnit + " iBack=" + background);
            units[currentUnit].setBackground(background);
        }
    }

    /**
     * Frees the background bitmap and clears backReady, so the next loadBackground decodes
     * everything again; layer bitmaps held by units are not touched.
     */
    public final void recycleBackground() {
        backReady = false;
        retrying = false;
        if (background != null) {
            try {
                background.recycle();
                System.gc();
            } catch (Exception e) {}
            background = null;
        }
    }

    /**
     * Polls checkReady every 300 ms until loaded or failed is set. An interrupt makes sleep throw,
     * and the catch ends the loop.
     */
    @Override
    public final void run() {
        try {
            stepCount = 0;
            while (!loaded && !failed) {
                Log.d("Move_Scene", "intStepP===========" + stepCount);
                Log.d("Move_Scene", "bOK==" + loaded + " bWrong=" + failed);
                checkReady();
                Thread.sleep(300L);
            }
        } catch (Exception e) {
            Log.d("Move_Scene", "Exception movescence:" + e);
        }
    }
}
