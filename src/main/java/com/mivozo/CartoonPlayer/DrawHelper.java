/*
 * Static drawing routines that paint onto CartoonView.canvas or a given canvas. They share the
 * scratch rectangles screenRect, sourceRect and destRect, so calls must not overlap.
 * drawScaledBitmap keeps animation state across calls in slideSteps, zoomSteps and currentScale,
 * and moves between a fit-to-screen view and a magnified view over a few frames. drawBitmapClipped
 * trims the source and destination regions against negative positions and the bitmap's edges
 * before drawing, and the other bitmap helpers forward to it with their arguments reordered.
 */
package com.mivozo.CartoonPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.util.Random;

public final class DrawHelper {
	private static Random random = new Random(System.currentTimeMillis());
	/**
	 * Set to DisplayConfig.fontSize in the static block, with endOffset five larger.
	 */
	public static int startOffset;
	public static int baseOffset;

	public static int endOffset;
	public static int frameCounter;
	public static int[] colorBuffer;
	public static RectF screenRect;
	public static Rect sourceRect;
	public static Rect destRect;
	public static boolean debugEnabled;
	/**
	 * slideSteps and zoomSteps count the frames left in the magnify and fit animations of
	 * drawScaledBitmap, and currentScale is the scale the current animation started from.
	 */
	public static int slideSteps;
	public static int zoomSteps;
	public static float currentScale;
	/**
	 * Returns a value from 50 to 65 inclusive.
	 */
	public static int randomSize() {
		final Random r = new Random();
		return r.nextInt(16) + 50;
	}
	static{
		startOffset = baseOffset = DisplayConfig.fontSize;
	    endOffset = baseOffset + 5;

		frameCounter = 0;

		colorBuffer = new int[10];		
		screenRect = new RectF(0,0,0,0);
		sourceRect = new Rect();
		destRect   = new Rect();
		debugEnabled = false;
		slideSteps   = 0;
		zoomSteps    = 0;
		currentScale = 1;
	}
	public static void fillRect(float x, float y, float w, float h, int a, int r, int g, int b) {
		// Uses the shared CartoonView.paint, which keeps this ARGB colour after the call.
		CartoonView.paint.setARGB(a, r, g, b);
		CartoonView.canvas.save();

		screenRect.set(0, 0, CartoonView.screenWidth, CartoonView.screenHeight);
		screenRect.set(x, y, x+w, y+h);

		CartoonView.canvas.drawRect(screenRect, CartoonView.paint);

        CartoonView.canvas.restore();
	}

	/**
	 * posX and posY are the destination and offsetX and offsetY the source, so they are swapped
	 * when passed to drawBitmapClipped.
	 */
	public static void drawBitmapToScreen(Bitmap texture, int posX, int posY, int offsetX, int offsetY, int width, int height) {

		drawBitmapClipped(CartoonView.canvas, texture, offsetX, offsetY, posX, posY, width, height);
	}
	/**
	 * Scales the source rectangle sw×sh into the destination rectangle dw×dh; a null bitmap is
	 * logged and nothing is drawn.
	 */
	public static void drawBitmapRegion(Bitmap sourceBmp, int destX, int destY, int dw, int dh, int srcX, int srcY, int sw, int sh) {
		Canvas c = CartoonView.canvas;
		if(sourceBmp==null){
			Log.e("F","DrawImage ERROR ");
			return;
		}

		sourceRect.left = srcX;
		sourceRect.top = srcY;
		sourceRect.right = srcX + sw;
		sourceRect.bottom = srcY + sh;
		destRect.left = destX;
		destRect.top = destY;
		destRect.right = destX + dw;
		destRect.bottom = destY + dh;
		c.drawBitmap(sourceBmp, sourceRect, destRect, null);
	}

    public static void fillCanvas(Canvas canvas, int w, int h, int digital) {
		int x = 0;
		int y = 0;
    	Paint paint = new Paint();

		// The red channel is digital/65536 without a mod, which is correct only for values up to
		// 0xFFFFFF.
		paint.setARGB(255, digital/256/256,digital/256%256,digital%256);;
    	  canvas.save();

    	  canvas.clipRect(x, y, x+w, y+h);

			screenRect.set(0, 0, x+w, y+h);

			canvas.drawRect(screenRect, paint);

			canvas.restore();
      }
    /**
     * Stretches the whole bitmap over the whole canvas, without keeping the aspect ratio.
     */
    public static void drawBitmapFull(Canvas canvas, Bitmap bitmap) {
        Paint paint = new Paint();
     	 Rect rect = new Rect();

     	  rect.left = 0;
     	  rect.top  = 0;

     	  rect.right  =  bitmap.getWidth();
     	  rect.bottom =  bitmap.getHeight();

        Rect displayRect = new Rect();

        displayRect.left = 0;
        displayRect.top  = 0;

        displayRect.right  = canvas.getWidth();
        displayRect.bottom = canvas.getHeight();

        canvas.drawBitmap(bitmap, rect, displayRect, paint);
      }

    /**
     * A zoomFactor of -1 animates toward 1.1 times the bitmap size, -2 animates toward fitting the
     * whole bitmap on screen, and any other value draws at that scale at once.
     */
    public static void drawScaledBitmap(Canvas canvas, Bitmap bitmap, float inputX, float inputY, float offsetX, float offsetY, float zoomFactor) {
        float scaledX      = 0.0f;
        float scaledOffsetX = 0.0f;
        float scaledY       = 0.0f;
        float scaledOffsetY = 0.0f;
        float translateX  = 0.0f;
        float translateY  = 0.0f;
        Matrix matrix = null;
      
        if(canvas != null) {
          matrix = new Matrix();
        			  
          if(zoomFactor == -1) {
        	// The scale moves from currentScale to 1.1 in equal steps of (1.1 - currentScale)/2.
        	// For example, with slideSteps 2 and currentScale 1.0 the step is 0.05, so successive
        	// frames draw at 1.0, 1.05 and then 1.1, where slideSteps reaching 0 pins the scale.
        	if(slideSteps<=0){
        		currentScale = 1.10f;
        		slideSteps = 0;
        	}
            float fixedScale  = (1.1f - currentScale)/2.0f;
          	scaledX      = ((1.0f + 0.1f) - (slideSteps * (fixedScale)))*bitmap.getWidth();
          	scaledY = ((1.0f + 0.1f) - (slideSteps * (fixedScale)))*bitmap.getHeight();
            // Maps the focus point inputX into the scaled image and centres it on screen, plus
            // offsetX. For inputX = screenWidth/2, the offset is screenWidth/2 - scaledX/2 +
            // offsetX.
            float translateBaseX = -inputX*scaledX/CartoonView.screenWidth + offsetX;

            scaledOffsetX  = CartoonView.screenWidth/2 + translateBaseX;

            scaledOffsetY  = -inputY*scaledY/CartoonView.screenHeight + offsetY + CartoonView.screenHeight/2;
            slideSteps--;
            // Sets zoomSteps so a later -2 call animates back to the fit view over two frames.
            zoomSteps = 2;
            
        } 

        else if(zoomFactor == -2) {        	
            float minZoomX      = 0.0f;
            float minZoomY      = 0.0f;
            // integer ratios, as the aspect comparison only needs whole percentages
            float widthRatio    = (float)(CartoonView.screenWidth*100/CartoonView.screenHeight);
            float imageRatio   = bitmap.getWidth()*100/bitmap.getHeight();

            // The side whose ratio limits the fit fills the screen. For example, a 1920×1080
            // screen (ratio 177) and an 800×1200 bitmap (ratio 66) give minZoomY = 1080 and
            // minZoomX = 720.
            if(widthRatio > imageRatio) {
              minZoomY = (float)CartoonView.screenHeight;
              minZoomX   = (float)(bitmap.getWidth()*minZoomY/bitmap.getHeight());
            } else {
              minZoomX = (float)CartoonView.screenWidth;
              minZoomY   = (float)(bitmap.getHeight()*minZoomX/bitmap.getWidth());
            }

            // With no fit frames left, the start scale is pinned to the fit scale, so fixedScale
            // becomes 0 and the image stays fitted.
            if(zoomSteps<=0){
        		currentScale = (minZoomX/bitmap.getWidth());  
        		zoomSteps = 0;
        		}
            
            float fixedScale  = ((minZoomX/bitmap.getWidth()) - currentScale)/2.0f;
        	scaledX      = ((minZoomX/bitmap.getWidth())  - (zoomSteps * (fixedScale)))*bitmap.getWidth();
          	scaledY = ((minZoomY/bitmap.getHeight())  - (zoomSteps * (fixedScale)))*bitmap.getHeight();
            // The fitted image is always centred, whatever the input point.
            scaledOffsetX     = (CartoonView.screenWidth - scaledX) / 2.0f;
            scaledOffsetY   = (CartoonView.screenHeight - scaledY) / 2.0f;
            slideSteps = 2;
            zoomSteps--;

          } else {
			  scaledX = zoomFactor*bitmap.getWidth();
			  scaledY = zoomFactor*bitmap.getHeight();
			  float translateBaseX = -inputX*scaledX/CartoonView.screenWidth + offsetX;
			  scaledOffsetX  = CartoonView.screenWidth/2 + translateBaseX;
			  scaledOffsetY  = -inputY*scaledY/CartoonView.screenHeight + offsetY + CartoonView.screenHeight/2;
			  // A direct zoom resets both step counters to 3 and records its scale, so the next
			  // animated call starts from the scale on screen now.
			  slideSteps = 3;
			  zoomSteps = 3;
			  currentScale =  zoomFactor;
          }

          // A bitmap wider than the screen has its offset clamped to the range [screenWidth -
          // scaledX, 0], so no empty margin shows; a narrower one is centred. For example, with a
          // width of 1080 and scaledX of 1500, the offset stays within -420..0.
          if(scaledX > CartoonView.screenWidth) {
            translateX = (float)Math.min(0f, Math.max(CartoonView.screenWidth - scaledX, scaledOffsetX));
          } else {
            translateX = (float)(CartoonView.screenWidth - scaledX) / 2.0f;
          }
          if(scaledY > CartoonView.screenHeight) {
              translateY = (float)Math.min(0f, Math.max(CartoonView.screenHeight - scaledY, scaledOffsetY));
            } else {
              translateY = (float)(CartoonView.screenHeight - scaledY) / 2.0f;
            }

          // The scales are taken relative to the bitmap's own size, so the matrix maps its pixels
          // straight to the computed on-screen size.
          matrix.setScale(scaledX/bitmap.getWidth(), scaledY/bitmap.getHeight());
          matrix.postTranslate(translateX, translateY);

          Paint paint = new Paint();

          paint.setFilterBitmap(true);
          canvas.drawBitmap(bitmap, matrix, paint);
        }
      } 
   
    /**
     * The source position comes before the destination position here, unlike drawBitmapToScreen
     * and drawBitmapOn.
     */
    public static void drawBitmapClipped(Canvas canvas, Bitmap sourceBmp, int srcX, int srcY, int destX, int destY, int w, int h) {
		int border = 0;
		if(debugEnabled)
			Log.e("F","1srcX=" + srcX + " srcY=" + srcY + " destX=" + destX + " destY=" + destY + " w=" + w + " h=" + h + " w1=" + sourceBmp.getWidth() + " h1=" + sourceBmp.getHeight());
		if((sourceBmp==null)||(sourceBmp.isRecycled()==true)){
			Log.e("F","DrawImage ERROR ");
			return;
		}

      if(destX<0||srcX<0){
    	  // Both the source and destination origins are shifted by the more negative of the two.
    	  // For example, destX -10 and srcX 5 give border 10, so destX becomes 0, srcX becomes 15
    	  // and w is 10 smaller. Nothing is drawn if the shift uses up the whole width.
    	  border = border - Math.min(destX, srcX);
    	  if(border>=w)
    		  return;
    	  destX = destX + border;
    	  srcX  = srcX +border;
    	  w     = w - border;
      }

      // A source start past the bitmap's right edge leaves nothing to draw.
      if((sourceBmp.getWidth()-srcX)<0)
    	  return;

      // The width is cut at the bitmap's right edge so the source rectangle stays inside it.
      if(w>(sourceBmp.getWidth()-srcX))
    	  w = sourceBmp.getWidth() - srcX;

      if(destY<0||srcY<0){
    	  // The vertical trim works like the horizontal one, but border is reset from 0 rather
    	  // than added to.
    	  border = 0 - Math.min(destY, srcY);
    	  if(border>=h)
    		  return;

    	  destY = destY + border;
    	  srcY  = srcY +border;
    	  h     = h - border;
      }

      sourceBmp.getHeight();

      // The height is cut at the bitmap's bottom edge.
      if(h>(sourceBmp.getHeight()-srcY))
    	  h = sourceBmp.getHeight() - srcY;

      if(debugEnabled)
    	  Log.e("F","2srcX=" + srcX + " srcY=" + srcY + " destX=" + destX + " destY=" + destY + " w=" + w + " h=" + h);

      sourceRect.left = srcX;
      sourceRect.top  = srcY;

      sourceRect.right  =  srcX + w;
      sourceRect.bottom =  srcY + h;

      destRect.left = destX;
      destRect.top  = destY;
      destRect.right  = destX + w;
      destRect.bottom = destY + h;

      canvas.drawBitmap(sourceBmp, sourceRect, destRect, null);
     }
 
    /**
     * x is the horizontal centre of the text and y its top edge; the baseline is placed one text
     * size, 32, below y. Any drawing exception is logged and swallowed.
     */
    public static void drawText(String message, float x, int y) {
    	Paint paint = new Paint();

        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(32);

        try {

      	  CartoonView.canvas.save();

          float textY = y + paint.getTextSize();
          float textWidth = paint.measureText(message);
          float textX = x -textWidth/2;

          CartoonView.canvas.drawText(message, textX,  textY, paint);

          CartoonView.canvas.restore();

        } catch( Exception e ) {
            Log.e("F","DrawString ERROR  01 ???? ");
        }   
    }
    /**
     * The argument order matches drawBitmapClipped: the source position first, then the
     * destination.
     */
    public static void drawBitmapAt(Bitmap bitmap, int srcX, int srcY, int destX, int destY, int width, int height) {
    	
    	drawBitmapClipped(CartoonView.canvas, bitmap, srcX, srcY, destX, destY, width, height);
    }
    public static void drawBitmapOn(Canvas canvas, Bitmap bitmap, int posX, int posY, int offsetX, int offsetY, int width, int height) {
    	
    	drawBitmapClipped(canvas, bitmap, offsetX, offsetY, posX, posY, width, height);
    }
   


}
