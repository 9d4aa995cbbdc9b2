// Stand-in for GalleryFinal 1.4.8.7, written for this project: the gallery's colours and camera icon.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public final int checkNormalColor;
    public final int checkSelectedColor;
    public final int cropControlColor;
    public final int fabNormalColor;
    public final int fabPressedColor;
    public final int titleBarIconColor;
    public final int titleBarBgColor;
    public final int iconCamera;

    private ThemeConfig(Builder b) {
        checkNormalColor = b.checkNormalColor;
        checkSelectedColor = b.checkSelectedColor;
        cropControlColor = b.cropControlColor;
        fabNormalColor = b.fabNormalColor;
        fabPressedColor = b.fabPressedColor;
        titleBarIconColor = b.titleBarIconColor;
        titleBarBgColor = b.titleBarBgColor;
        iconCamera = b.iconCamera;
    }

    public static class Builder {
        /**
         * Colours left unset stay 0 in this stub, whereas GalleryFinal's own builder starts them
         * from default colours.
         */
        private int checkNormalColor;
        private int checkSelectedColor;
        private int cropControlColor;
        private int fabNormalColor;
        private int fabPressedColor;
        private int titleBarIconColor;
        private int titleBarBgColor;
        private int iconCamera;

        public Builder setCheckNornalColor(int color) {
            checkNormalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public Builder setCropControlColor(int color) {
            cropControlColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNormalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            titleBarIconColor = color;
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setIconCamera(int drawableRes) {
            iconCamera = drawableRes;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
