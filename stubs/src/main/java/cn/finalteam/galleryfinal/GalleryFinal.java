// Stand-in for GalleryFinal 1.4.8.7, written for this project: keeps the setup it is given.
package cn.finalteam.galleryfinal;

public final class GalleryFinal {
    private static CoreConfig coreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }
}
