/* Stand-in for AndEngine GLES1's FillResolutionPolicy: the camera is stretched over the view. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; AndEngine's policy measures the view to fill its space.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
