/*
 * Loads images through the Glide request manager that GlideHelper returns for a context, as a
 * Bitmap, GifDrawable, Drawable or File. Each kind has an async method that builds a request for
 * the given size and submits it, returning a FutureTarget, or null when no manager is available.
 * Each kind also has a blocking method that checks it is off the main thread and waits on that
 * future through fetchResult. fetchResult turns a null future, a timeout or any thrown error into
 * a null result. preload starts a load and returns nothing, and no state is kept between calls.
 */
package com.didi.sdk.tools.imageloader.downloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.util.Util
import com.didi.sdk.tools.imageloader.GlideHelper

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Holds no instance state, so every entry point lives in the companion object.
 */
class Downloader {
    companion object {
        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @param timeout 超时时长，<=0时表示不超时
         * @return 图片,失败时返回null
         */
        internal fun loadBitmap(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL,
            timeout: Long,
            unit: TimeUnit
        ): Bitmap? {
            // Glide's assertBackgroundThread throws when called on the main thread, because the
            // blocking wait below would otherwise freeze the UI.
            Util.assertBackgroundThread()
            // The async builder submits the request first, and only then does fetchResult block
            // for the result.
            return fetchResult(
                loadBitmapAsync(context, res, targetWidth, targetHeight),
                timeout,
                unit
            )
        }

        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @return 加载图片的FutureTarget
         */
        internal fun loadBitmapAsync(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL
        ): FutureTarget<Bitmap>? {
            return context.let {
                // Each safe call turns a missing manager into a null future rather than an
                // exception. With the SIZE_ORIGINAL defaults, Glide decodes at the source's own
                // dimensions. submit returns at once while the load runs elsewhere.
                GlideHelper.getManager(it)?.asBitmap()
                    ?.load(res)?.submit(targetWidth, targetHeight)
            }
        }



        /**
         * 加载Gif图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @param timeout 超时时长，<=0时表示不超时
         * @return 图片,失败时返回null
         */
        internal fun loadGif(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL,
            timeout: Long,
            unit: TimeUnit
        ): GifDrawable? {
            // The same main-thread guard as loadBitmap applies, because this call also blocks.
            Util.assertBackgroundThread()
            return fetchResult(loadGifAsync(context, res, targetWidth, targetHeight), timeout, unit)
        }

        /**
         * 加载Gif图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @return 加载图片的FutureTarget
         */
        internal fun loadGifAsync(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL
        ): FutureTarget<GifDrawable>? {
            return context.let {
                // asGif makes Glide decode the source as an animated GIF, so a source that is not
                // a GIF fails, and the blocking loadGif then returns null.
                GlideHelper.getManager(it)?.asGif()
                    ?.load(res)?.submit(targetWidth, targetHeight)
            }
        }

        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @param timeout 超时时长，<=0时表示不超时
         * @return 图片,失败时返回null
         */
        internal fun loadDrawable(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL,
            timeout: Long,
            unit: TimeUnit
        ): Drawable? {
            // The same main-thread guard applies here before the blocking wait.
            Util.assertBackgroundThread()
            return fetchResult(
                loadDrawableAsync(context, res, targetWidth, targetHeight),
                timeout,
                unit
            )
        }

        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @return 加载图片的FutureTarget
         */
        internal fun loadDrawableAsync(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL
        ): FutureTarget<Drawable>? {
            return context.let {
                // asDrawable lets Glide choose the Drawable type that fits the decoded resource.
                GlideHelper.getManager(it)?.asDrawable()
                    ?.load(res)?.submit(targetWidth, targetHeight)
            }
        }

        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @param timeout 超时时长，<=0时表示不超时
         * @return 图片,失败时返回null
         */
        internal fun loadFile(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL,
            timeout: Long,
            unit: TimeUnit
        ): File? {
            Util.assertBackgroundThread()
            // A File future resolves to the file Glide holds for the resource, rather than to a
            // decoded image.
            return fetchResult(loadFileAsync(context, res, targetWidth, targetHeight), timeout, unit)
        }

        /**
         * 加载原始图片
         * @param context 不可为null
         * @param res 要加载的图片资源
         * @return 加载图片的FutureTarget
         */
        internal fun loadFileAsync(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL
        ): FutureTarget<File>? {
            return context.let {
                GlideHelper.getManager(it)?.asFile()
                    ?.load(res)?.submit(targetWidth, targetHeight)
            }
        }


        /**
         * 异步预加载图片
         */
        internal fun preload(
            context: Context,
            res: Any,
            targetWidth: Int = SIZE_ORIGINAL,
            targetHeight: Int = SIZE_ORIGINAL
        ) {
            context.let {
                // Nothing is returned or waited on, so this is safe to call from any thread, and a
                // missing manager silently skips the load.
                GlideHelper.getManager(it)?.let { requestManager ->
                    GlideHelper.load(requestManager, res).preload(targetWidth, targetHeight)
                }
            }
        }

        /**
         * 等待加载结果，失败或超时时返回null
         */
        private fun <T> fetchResult(
            future: FutureTarget<T>?,
            timeout: Long,
            unit: TimeUnit
        ): T? {
            // Failure, timeout and a null future all collapse into null, so callers cannot tell
            // them apart.
            return try {
                if (timeout > 0) {
                    // For example, timeout 3 with SECONDS waits at most three seconds, and a
                    // TimeoutException is then caught below.
                    future?.get(timeout, unit)
                } else {
                    // A timeout of zero or less waits with no limit until the load finishes or
                    // fails.
                    future?.get()
                }
            } catch (throwable: Throwable) {
                // Catching Throwable also swallows InterruptedException and ExecutionException, so
                // a load error or an interrupted thread likewise yields null.
                null
            }
        }
    }
}
