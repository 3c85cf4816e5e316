// Replacement for AndroidAutoSize (not the real library): screen and design sizes used for adaptation.
package me.jessyan.autosize;

/**
 * Screen size in pixels and design size in dp; AutoSize scales each activity so that the design
 * width fills the screen width.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private onAdaptListener onAdaptListener;
    private int screenWidth;
    private int screenHeight;
    /**
     * Design sizes start at 0 here; AndroidAutoSize reads them from manifest meta-data.
     */
    private int designWidthInDp;
    private int designHeightInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }
}
