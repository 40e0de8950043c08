/* Stand-in for the legacy AdMob SDK's AdSize: the banner sizes the game uses, in dp; AdView measures itself from them. */
package com.google.ads;

public final class AdSize {

    /** 320x50 dp, stretched to the full width of its parent. */
    public static final AdSize SMART_BANNER = new AdSize(320, 50, true);

    /** 728x90 dp. */
    public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90, false);

    /**
     * The smart banner's height is fixed here; the SDK picks it by screen height.
     */
    final int widthDp;
    final int heightDp;
    final boolean fullWidth;

    private AdSize(int widthDp, int heightDp, boolean fullWidth) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.fullWidth = fullWidth;
    }
}
