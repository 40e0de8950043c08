/*
 * A HUD progress bar with a marker that slides along it and two centred zones that can widen. The
 * constructor lays out a full-width background, a 40% zone and a 10% zone, all centred and sized
 * from a pixels-per-percent ratio. setProgress and the increase and decrease methods move a marker
 * made of three stacked rectangles. checkZones reads where the marker is drawn and reports the
 * area it sits in: the inner zone, the outer zone on either side, or outside both on either side.
 */
package com.IxleRa.util;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * Barra de progreso con zonas.
 */
public class ProgressBar extends HUD {

        private final Line[] mFrameLines = new Line[1];
        private Rectangle mBackgroundRectangle;
        private Rectangle mBackgroundRectangle1;
        private Rectangle mBackgroundRectangle2;
        private Rectangle mProgressRectangle;
        private Rectangle mProgressRectangle2;
        private Rectangle mProgressRectangle3;
        /**
         * The progress percentage is not clamped, so values below 0 or above 100 place the marker
         * outside the bar.
         */
        private float mProgress;
        private final float mBarY;
        private final float mBarX;
        private final float mZoneBarX;
        private final float mZoneBarY;
        private final float mZoneBarWidth;
        private final float mZoneBarHeight;
        private final float mMarkerY2;
        private final float mMarkerY3;
        /**
         * Pixels per percent, which is the width divided by 100. Example: a 300 px bar gives 3.
         */
        private final float mPixelsPerPercentRatio;

        public ProgressBar(final Camera pCamera, final float pX, final float pY, final float pWidth, final float pHeight) {
            	this.mProgress = 0f;
                super.setCamera(pCamera);
                this.mBarY = pY;
                this.mBarX = pX;
                this.mZoneBarX = pX;
                this.mZoneBarY = pY;
                this.mZoneBarWidth = pWidth;
                this.mZoneBarHeight = pHeight;
                // Y of the second and third marker pieces, one third and two thirds down the bar.
                this.mMarkerY2 = pHeight/3f + pY;
                this.mMarkerY3 = pHeight/3f*2f + pY; 
                this.mPixelsPerPercentRatio = pWidth / 100f;
                this.mBackgroundRectangle = new Rectangle(pX, pY, pWidth, pHeight);
                // Inner zone, 10% wide and centred. With pX 0 and width 300 it spans x 135 to 165.
                this.mBackgroundRectangle1 = new Rectangle(pWidth/2f + pX - mPixelsPerPercentRatio * 5f, pY, 10f* mPixelsPerPercentRatio, pHeight);
                // Outer zone, 40% wide, centred and shifted 1 px left. With pX 0 and width 300 it
                // spans x 89 to 209.
                this.mBackgroundRectangle2 = new Rectangle(pWidth/2f + pX - 20f * mPixelsPerPercentRatio - 1f, pY, 40f * mPixelsPerPercentRatio, pHeight);
                this.mProgressRectangle = new Rectangle(pWidth/2f + pX, pY, mPixelsPerPercentRatio * 1f, pHeight);
                // The starting Y sits above the bar, but any setProgress call moves these pieces
                // to mMarkerY2 and mMarkerY3.
                this.mProgressRectangle2 = new Rectangle(pWidth/2f + pX, pY-pHeight/3f*2f, mPixelsPerPercentRatio * 3f, pHeight/3f*2f); 
                this.mProgressRectangle3 = new Rectangle(pWidth/2f + pX, pY-pHeight/3f, mPixelsPerPercentRatio * 5f, pHeight/3f);
                this.mFrameLines[0] = new Line(pX, pY, pX + pWidth, pY);
                
                this.attachChild(this.mBackgroundRectangle);
                // Attaches the wide zone before the narrow one so the narrow one is drawn over it,
                // with the marker pieces last and on top.
                this.attachChild(this.mBackgroundRectangle2);
            	this.attachChild(this.mBackgroundRectangle1);
                this.attachChild(this.mProgressRectangle);
                this.attachChild(this.mProgressRectangle2);
                this.attachChild(this.mProgressRectangle3);
        }

        /**
         * Sets the color of the background of the progress bar
         * @param pRed
         * @param pGreen
         * @param pBlue
         * @param pAlpha
         */
        public void setBackColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
                this.mBackgroundRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
        }
        
        /**
         * Sets the color of the background of the first zone of the progress bar
         * @param pRed
         * @param pGreen
         * @param pBlue
         * @param pAlpha
         */
        public void setBackColor1(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
            this.mBackgroundRectangle1.setColor(pRed, pGreen, pBlue, pAlpha);
        }
        
        /**
         * Sets the color of the background of the second zone of the progress bar
         */
        public void setBackColor2(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
            this.mBackgroundRectangle2.setColor(pRed, pGreen, pBlue, pAlpha);
        }

        /**
         * Sets the color of the frame of the progress bar
         * @param pRed
         * @param pGreen
         * @param pBlue
         * @param pAlpha
         */
        public void setFrameColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
                for(int i = 0; i < this.mFrameLines.length; i++) {
                        this.mFrameLines[i].setColor(pRed, pGreen, pBlue, pAlpha);
                }
        }

        /**
         * Sets the color of the progress rectangle
         * @param pRed
         * @param pGreen
         * @param pBlue
         * @param pAlpha
         */
        public void setProgressColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
                this.mProgressRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
                this.mProgressRectangle2.setColor(pRed, pGreen, pBlue, pAlpha);
                this.mProgressRectangle3.setColor(pRed, pGreen, pBlue, pAlpha);
        }
        
        /**
         * Percent is a float from 0.0 (0%) to 100.0 (100%)
         * @param pProgress a float
         */
        public void setProgress(final float pProgress) {
        	this.mProgress = pProgress;
            // The marker's left edge sits 1 px left of the progress point. Example: pX 10, ratio 3
            // and progress 50 give px = 10 + 150 − 1 = 159. The lower pieces shift a further 3 and
            // 6 px left.
            float px = this.mBarX + this.mPixelsPerPercentRatio * this.mProgress - 1f;
            this.mProgressRectangle.setPosition(px, this.mBarY);
            this.mProgressRectangle2.setPosition(px - 3f, this.mMarkerY2);
            this.mProgressRectangle3.setPosition(px - 6f, this.mMarkerY3);
        }
        
        /**
         * Repositions the marker from the stored mProgress; the increase and decrease methods rely
         * on this after changing the value.
         */
        public void setProgress() {
        	float px = this.mBarX + this.mPixelsPerPercentRatio * this.mProgress - 1f;
            this.mProgressRectangle.setPosition(px, this.mBarY);
            this.mProgressRectangle2.setPosition(px - 3f, this.mMarkerY2);
            this.mProgressRectangle3.setPosition(px - 6f, this.mMarkerY3);
        }
        
        public void increaseProgress(final float pProgress) {
        	this.mProgress += pProgress;
        	this.setProgress();
        }
        
        public void decreaseProgress(final float pProgress) {
        	this.mProgress -= pProgress;        	
        	this.setProgress();
        }
    
        /**
         * Widens both zones by the same number of pixels and moves each left by half of it, so
         * they stay centred. Example: an increment of 10 turns the inner span 135–165 into
         * 130–170.
         */
        public void increaseZones(final float increment) {
        	this.mBackgroundRectangle1.setWidth(this.mBackgroundRectangle1.getWidth() + increment);
            this.mBackgroundRectangle1.setPosition(this.mBackgroundRectangle1.getX() - increment/2f, this.mBackgroundRectangle1.getY());
        	
            this.mBackgroundRectangle2.setWidth(this.mBackgroundRectangle2.getWidth() + increment);
            this.mBackgroundRectangle2.setPosition(this.mBackgroundRectangle2.getX() - increment/2f, this.mBackgroundRectangle2.getY());
        }
        
        /**
         * Restores the starting 10% and 40% widths and positions whatever the current widths are,
         * undoing any number of increaseZones calls.
         */
        public void decreaseZones() {
        	this.mBackgroundRectangle1.setWidth(10f* mPixelsPerPercentRatio);
            this.mBackgroundRectangle1.setPosition(mZoneBarX + mZoneBarWidth/2f - 5f* mPixelsPerPercentRatio, this.mBackgroundRectangle1.getY());
        	
        	this.mBackgroundRectangle2.setWidth(40f * mPixelsPerPercentRatio);
            this.mBackgroundRectangle2.setPosition(mZoneBarX + mZoneBarWidth/2f - 20f * mPixelsPerPercentRatio - 1f, this.mBackgroundRectangle2.getY());
        }
        
        public int checkZones() {
        	float fMinGreen = this.mBackgroundRectangle1.getX();
        	float fMaxGreen = this.mBackgroundRectangle1.getX() + this.mBackgroundRectangle1.getWidth();
        	float fMinYellow =  this.mBackgroundRectangle2.getX();
        	float fMaxYellow =  this.mBackgroundRectangle2.getX() + this.mBackgroundRectangle2.getWidth();
        	// Adding back the 1 px offset from setProgress recovers the progress point, so the
        	// zone is judged from the drawn marker and not from mProgress directly.
        	float fValor =  this.mProgressRectangle.getX() + 1f;
        	int iZone;
        	
        	// Returns 0 inside the inner zone (edges included), 1 or 2 in the outer zone to the
        	// left or right, and 3 or 4 beyond it. Example with pX 0 and width 300: progress 50
        	// gives x 150 and 0, progress 40 gives x 120 and 1, and progress 25 gives x 75 and 3.
        	if (fValor >= fMinGreen && fValor <= fMaxGreen)
        		iZone = 0; //estamos en verde
        	else if (fValor < fMinGreen && fValor >= fMinYellow)
        		iZone = 1; //estamos en amarillo izquierda
        	else if (fValor > fMaxGreen && fValor <= fMaxYellow)
        		iZone = 2; ///estamos en amarillo derecha
        	else if (fValor < fMinYellow)
        		iZone = 3; //estamos en rojo izquierda
        	else
        		iZone = 4; //estamos en rojo derecha
        	
        	return iZone;
        }
}
