/*
 * Stand-in for uCrop (com.yalantis.ucrop), whose only served build needs the pre-AndroidX support
 * library: with the members this app calls, start() crops the source image to the aspect ratio
 * around its centre, scales it down to fit the max size and writes it to the destination.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlin.math.min

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratio = 0f
    private var maxWidth = Int.MAX_VALUE
    private var maxHeight = Int.MAX_VALUE

    fun withAspectRatio(x: Float, y: Float) = apply { ratio = x / y }

    fun withMaxResultSize(width: Int, height: Int) = apply {
        maxWidth = width
        maxHeight = height
    }

    fun start(activity: Activity) {
        val resolver = activity.contentResolver
        val image = resolver.openInputStream(source)!!.use { BitmapFactory.decodeStream(it) }
        var width = image.width
        var height = image.height
        if (ratio > 0f) {
            width = min(width.toFloat(), height * ratio).toInt()
            height = min(height.toFloat(), width / ratio).toInt()
        }
        val cropped = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
        val scale = min(1f, min(maxWidth.toFloat() / width, maxHeight.toFloat() / height))
        val result = Bitmap.createScaledBitmap(cropped, (width * scale).toInt(), (height * scale).toInt(), true)
        resolver.openOutputStream(destination)!!.use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    companion object {
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)
    }
}
