// Stand-in for GalleryFinal 1.4.8.7, written for this project: the image loader handed to GalleryFinal's setup.
// The project only sets GalleryFinal up and never opens its gallery, so no image is ever asked of it.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
