package com.melnevel.globalapp.util.image

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

/**
 * ImageLoader - Coil-based utility for preloading images
 */
class ImageLoader {

    /**
     * Every overload enqueues on Coil's shared loader and returns at once. The result goes into
     * its caches, so later loads of the same URL can reuse it.
     */
    companion object {

        /**
         * Preload an image from URL
         */
        fun preloadImage(
            context: Context,
            imageUrl: String
        ) {
            // Two-argument calls resolve here rather than to the placeholder overload, because
            // Kotlin prefers the candidate that needs no default values.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        /**
         * Preload an image from URL with optional placeholder
         * @param context Application context
         * @param imageUrl URL of the image to preload
         * @param placeholder Optional placeholder drawable
         */
        fun preloadImage(
            context: Context,
            imageUrl: String,
            placeholder: Drawable? = null
        ) {
            // A bare null third argument also matches the Target? overloads, so callers must give
            // it a type.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .placeholder(placeholder)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        /**
         * Preload an image using listener callbacks
         */
        fun preloadImage(
            context: Context,
            imageUrl: String,
            listener: ImageRequest.Listener
        ) {
            // The listener receives this request's start, success, error and cancel callbacks.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .listener(listener)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        /**
         * Preload an image with custom target
         */
        fun preloadImage(
            context: Context,
            imageUrl: String,
            target: Target?
        ) {
            // Three-argument calls with a Target land here rather than in the placeholder overload
            // below.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(target)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }

        /**
         * Preload an image with custom target and optional placeholder
         */
        fun preloadImage(
            context: Context,
            imageUrl: String,
            target: Target?,
            placeholder: Drawable? = null
        ) {
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(target)
                .placeholder(placeholder)
                .build()

            Coil.imageLoader(context).enqueue(request)
        }
    }
}
