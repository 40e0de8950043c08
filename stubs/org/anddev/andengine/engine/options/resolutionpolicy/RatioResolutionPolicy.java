/* Stand-in for AndEngine GLES1's RatioResolutionPolicy: keeps the given width to height ratio. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    /**
     * Both ratios are ignored here; AndEngine's policy keeps them to size the view.
     */
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
