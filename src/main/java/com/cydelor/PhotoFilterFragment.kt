/*
 * Shows one picture with one of ten colour-matrix filters applied, and lets the user swap the
 * picture, change the filter and save the result to the gallery. The starting picture is a
 * drawable chosen by the "type" argument. A random drawable, a camera shot or a gallery pick can
 * replace it, and each new picture is stored in nowBitmap. Whenever the picture or the chosen
 * filter changes, applyFilterToImageView renders nowBitmap through the matrix picked by lastIndex
 * into a new bitmap, shows it in e and keeps it as resultBitmap. Saving writes resultBitmap, so
 * the gallery receives what is on screen.
 */
package com.cydelor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.white.ExtensionView
import com.android.white.base.FragmentBase
import com.android.white.bean.LjBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.choryan.quan.videowzproject.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.UUID

import com.choryan.quan.videowzproject.databinding.FragY6Binding

class PhotoFilterFragment @JvmOverloads constructor(layoutId: Int = R.layout.frag_y6) : FragmentBase<FragY6Binding>(layoutId), OnItemClickListener {
    /**
     * Read lazily from the arguments set by newInstance. It is null only when the fragment has no
     * arguments at all; a missing key inside existing arguments yields 0.
     */
    private val type: Int? by lazy { arguments?.getInt("type") }

    /**
     * Index of the selected filter in the adapter and of the branch chosen in
     * applyFilterToImageView. It starts at 4 because the list built in onResume marks the fifth
     * entry as chosen, so the highlighted item and the applied matrix agree from the first render.
     */
    var lastIndex: Int = 4

    override fun getData() {

    }

    /**
     * Wires the controls once the base class decides to load. Every handler works on the shared
     * nowBitmap and resultBitmap fields rather than on its own copies.
     */
    override fun lazyLoad() = bind.run {
        f.setOnClickListener {
            // A name with no drawable, or with no plain bitmap behind it, gives null, and then the
            // current picture stays unchanged.
            val drawableResName = listOf("jj1", "jj7", "jj3", "jj4", "jj5", "jj6").random()
            // The chosen picture becomes the one that is filtered and saved.
            getBitmapFromDrawable(requireContext(),drawableResName)?.let { setImageBitmap(it) }
        }
        h.setOnClickListener { }
        b.setOnClickListener { }
        // Tapping the image view runs the same flow as the camera button.
        e.setOnClickListener { k.performClick() }
        g.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        g.adapter = filterAdapter
        i.setOnClickListener {
            // Does nothing until a filter has been rendered at least once. A fresh random name is
            // made for each save.
            resultBitmap?.let { it1 -> saveBitmapToGallery(requireContext(), it1, generateRandomImageName()) }
        }
        k.setOnClickListener {
            // Opens the camera for a still image. The permission request goes through
            // PermissionChecker, and its grant or denial is passed back to the picker through
            // call.onCall.
            PictureSelector.create(this@PhotoFilterFragment)
                .openCamera(SelectMimeType.ofImage())
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    override fun requestPermission(
                        fragment: Fragment,
                        permissionArray: Array<String>,
                        call: OnRequestPermissionListener
                    ) {
                        PermissionChecker.getInstance().requestPermissions(fragment, permissionArray, object : PermissionResultCallback {
                            override fun onGranted() {
                                call.onCall(permissionArray, true)
                            }

                            override fun onDenied() {
                                call.onCall(permissionArray, false)
                            }
                        })
                    }

                    override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean =
                        PermissionChecker.isCheckSelfPermission(fragment.requireContext(), permissionArray)
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first returned item is used.
                        this@PhotoFilterFragment.ui(result[0], result[0].path)
                    }

                    override fun onCancel() {
                    }
                })
        }
        l.setOnClickListener {
            // Single selection from the system gallery; the result goes through the same ui path
            // as a camera shot.
            PictureSelector.create(this@PhotoFilterFragment)
                .openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE)
                .setPermissionDescriptionListener(object : OnPermissionDescriptionListener {
                    override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
                    }

                    override fun onDismiss(fragment: Fragment) {
                    }
                })
                .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        this@PhotoFilterFragment.ui(result[0], result[0].path)
                    }

                    override fun onCancel() {
                    }
                })

        }
    }

    /**
     * Moves the selection highlight and re-renders. The previous item is cleared before the new
     * one is set, so tapping the item already selected (for example position 4 with lastIndex 4)
     * clears it and then sets it again, and it ends up selected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is LjAdapterRv) {
            val item = adapter.getItem(lastIndex)
            item.isChoice = false
            adapter.setData(lastIndex, item)
            val item0 = adapter.getItem(position)
            item0.isChoice = true
            adapter.setData(position, item0)
            adapter.notifyItemChanged(lastIndex)
            adapter.notifyItemChanged(position)
            lastIndex = position
            // Filters are always applied to the unfiltered nowBitmap, never to resultBitmap, so
            // switching filters replaces the effect instead of stacking it. Without a picture,
            // only the highlight changes.
            nowBitmap?.let { bitmap ->
                applyFilterToImageView(bind.e, bitmap)
            }
        }
    }

    /**
     * Lazy, so the click listener is attached once, the first time lazyLoad or onResume touches
     * the adapter.
     */
    private val filterAdapter: LjAdapterRv by lazy {
        LjAdapterRv().apply { setOnItemClickListener(this@PhotoFilterFragment) }
    }
    override fun createBinding(views: View) = FragY6Binding.bind(views)
    override fun onKeyCodeBack(): Boolean = true

    override fun statusBar() {

    }


    override fun onResume() {
        super.onResume()
        // Filled only when empty, so returning to the fragment keeps the current selection instead
        // of resetting it. List position equals the branch index in applyFilterToImageView: entry
        // 0 maps to branch 0 and entry 9 to branch 9.
        if (filterAdapter.data.isEmpty()) {
            val pic = ArrayList<LjBean>()
            pic.add(LjBean("lj5", false, "黑白"))
            pic.add(LjBean("lj2", false, "负片效果"))
            pic.add(LjBean("lj3", false, "复古"))
            pic.add(LjBean("lj4", false, "高斯模糊"))
            // The only entry marked chosen at the start, matching lastIndex 4.
            pic.add(LjBean("lj1", true, "彩虹效果"))
            pic.add(LjBean("lj6", false, "蓝色滤镜"))
            pic.add(LjBean("lj7", false, "高亮度增强"))
            pic.add(LjBean("lj8", false, "高对比度"))
            pic.add(LjBean("lj9", false, "模糊效果"))
            pic.add(LjBean("lj10", false, "阴影效果"))
            filterAdapter.setNewInstance(pic)
        }

        // Types 2 to 6 pick the matching jj picture. Type 1, 0 or any other value falls back to
        // jj1. A picture already shown, such as a picked photo, is kept.
        val drawableResName = when (type) {
            2 -> "jj7"
            3 -> "jj3"
            4 -> "jj4"
            5 -> "jj5"
            6 -> "jj6"
            else -> "jj1"
        }
        if (nowBitmap == null) getBitmapFromDrawable(requireContext(), drawableResName)?.let { setImageBitmap(it) }
        savedType = type!!

    }

    /**
     * Records the new source picture before filtering it, so later filter changes start from this
     * picture.
     */
    fun setImageBitmap(resource: Bitmap) {
        nowBitmap = resource
        applyFilterToImageView(bind.e, resource)
    }

    /**
     * Looks the resource up by name at run time. Returns null when the name is unknown (the id is
     * 0) or when the drawable is not a BitmapDrawable, for example a vector; callers then skip the
     * update. The returned bitmap belongs to the drawable, and the filter only reads from it.
     */
    fun getBitmapFromDrawable(context: Context, drawableResName: String): Bitmap? {
        // 根据 Drawable 资源名称获取资源 ID
        val resourceId = context.resources.getIdentifier(drawableResName, "drawable", context.packageName)

        // 确保找到了对应的资源
        return if (resourceId != 0) {
            // 获取 Drawable 对象
            val drawable = context.getDrawable(resourceId)
            // 转换为 BitmapDrawable 并获取 Bitmap
            (drawable as? BitmapDrawable)?.bitmap
        } else {
            null
        }
    }

    private var savedType: Int = 0
    /**
     * The unfiltered source picture; every render starts from it.
     */
    private var nowBitmap: Bitmap? = null
    /**
     * The last rendered output, which the save button writes; it is replaced on every render.
     */
    private var resultBitmap: Bitmap? = null
    private var nowLocalMedia: LocalMedia? = null

    // 应用变换到 ImageView 上
    fun applyFilterToImageView(imageView: ImageView, originalBitmap: Bitmap) {
        // A new ColorMatrix starts as the identity, so an index outside 0 to 9 would show the
        // picture unchanged. Each matrix row computes one output channel as a weighted sum of R,
        // G, B and A plus the fifth value as an offset, and results are clamped to 0 to 255 only
        // once, after the whole combined matrix.
        val colorMatrix = ColorMatrix()

        // 根据不同风格设置颜色矩阵
        when (lastIndex) {
            0 -> {
                // 黑白效果：完全去色
                colorMatrix.setSaturation(0f)
            }
            // Each colour channel becomes 255 minus itself, so red 200 becomes 55, while alpha is
            // kept.
            1 -> {
                // 负片效果：反转颜色
                colorMatrix.set(
                    floatArrayOf(
                        -1f, 0f, 0f, 0f, 255f,
                        0f, -1f, 0f, 0f, 255f,
                        0f, 0f, -1f, 0f, 255f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }
            // The picture is made grey first and the sepia matrix is applied after it, because
            // postConcat places the new matrix after the existing one. A grey level of 100 then
            // gives red 135, green 120 and blue about 94.
            2 -> {
                // 复古效果：降低饱和度 + 添加暖色调
                colorMatrix.setSaturation(0.0f)
                val sepiaMatrix = ColorMatrix()
                sepiaMatrix.set(
                    floatArrayOf(
                        0.393f, 0.769f, 0.189f, 0f, 0f,  // 红色分量
                        0.349f, 0.686f, 0.168f, 0f, 0f,  // 绿色分量
                        0.272f, 0.534f, 0.131f, 0f, 0f,  // 蓝色分量
                        0f,     0f,     0f,     1f, 0f
                    )
                )
                colorMatrix.postConcat(sepiaMatrix)
            }
            // Only adds an offset: a channel of 100 becomes 120, and 250 is clamped to 255.
            3 -> {
                // 高斯模糊：各颜色通道整体加 20
                val blurMatrix = ColorMatrix()
                blurMatrix.set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 20f,
                        0f, 1f, 0f, 0f, 20f,
                        0f, 0f, 1f, 0f, 20f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                colorMatrix.postConcat(blurMatrix)
            }
            // Scales red and green by 1.5 and blue by 2, so 100, 100, 100 becomes 150, 150, 200.
            4 -> {
                // 彩虹效果
                colorMatrix.set(
                    floatArrayOf(
                        1.5f, 0f, 0f, 0f, 0f,
                        0f, 1.5f, 0f, 0f, 0f,
                        0f, 0f, 2f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }
            // Only blue is doubled, so a blue value of 128 or more ends at 255.
            5 -> {
                // 蓝色滤镜
                colorMatrix.set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 0f,
                        0f, 1f, 0f, 0f, 0f,
                        0f, 0f, 2f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }
            // Adds 50 to each colour channel, so 100 becomes 150 and 220 clamps to 255.
            6 -> {
                // 高亮度增强
                colorMatrix.set(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 50f,
                        0f, 1f, 0f, 0f, 50f,
                        0f, 0f, 1f, 0f, 50f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }
            // The two 1.5 scales multiply to 2.25, and the saturation step then blends colours
            // halfway toward grey. A mid-grey of 100 is unaffected by the saturation step and ends
            // at 225.
            7 -> {
                // 高对比度
                colorMatrix.setScale(1.5f, 1.5f, 1.5f, 1f)
                val contrastBoostMatrix = ColorMatrix()
                contrastBoostMatrix.set(floatArrayOf(
                    1.5f, 0f, 0f, 0f, 0f,
                    0f, 1.5f, 0f, 0f, 0f,
                    0f, 0f, 1.5f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                ))
                colorMatrix.postConcat(contrastBoostMatrix)
                colorMatrix.postConcat(ColorMatrix().apply { setSaturation(0.5f) })

            }
            // Scales the colour channels by 0.8, so 200 becomes 160, and leaves alpha as is.
            8 -> {
                // 模糊效果

                colorMatrix.setScale(0.8f, 0.8f, 0.8f, 1f)

            }
            // Scales each colour channel to 70 percent, so 200 becomes 140.
            9 -> {
                // 阴影效果
                colorMatrix.set(
                    floatArrayOf(
                        0.7f, 0f, 0f, 0f, 0f,
                        0f, 0.7f, 0f, 0f, 0f,
                        0f, 0f, 0.7f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            }
        }

        // 创建画笔并应用颜色过滤器
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(colorMatrix)
        }

        // 创建新的 Bitmap 并应用变换
        val transformedBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            originalBitmap.config
        )

        // Drawing through the filtered paint into a fresh bitmap of the same size and config
        // leaves originalBitmap untouched.
        val canvas = Canvas(transformedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
        // Stored before display so the save button writes the picture currently shown.
        resultBitmap=transformedBitmap
        // 设置为 ImageView 的图片
        imageView.setImageBitmap(transformedBitmap)
    }

    /**
     * Writes a JPEG at quality 100 into one fixed cache file. Each call overwrites that file, so a
     * Uri returned earlier then points at the newer picture.
     */
    fun bitmapToUri(context: Context, bitmap: Bitmap): Uri {
        // 将 Bitmap 保存到文件
        val file = File(context.cacheDir, "temp_image.jpg")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()

        // 获取 URI
        return Uri.fromFile(file)
    }

    /**
     * Needs non-null URIs and a context that is an Activity. The crop is square and at most 1000
     * by 1000 pixels.
     */
    fun startCropActivity(context: Context?, sourceUri: Uri?, destinationUri: Uri?) {
        UCrop.of(sourceUri!!, destinationUri!!)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1000, 1000).start(context as Activity)
    }

    /**
     * Remembers the picked media, then decodes it asynchronously and, when ready, does the same as
     * setImageBitmap.
     */
    fun ui(media: LocalMedia, path: String) {
        nowLocalMedia = media

        // A content path is parsed into a Uri only for an untouched original. A cut or compressed
        // item is loaded from its path as a String.
        val imageUri = PictureMimeType.isContent(path).let {
            if (it && !media.isCut && !media.isCompressed) {
                Uri.parse(path)
            } else {
                path
            }
        }

        Glide.with(requireContext()).asBitmap().centerCrop().load(imageUri)
            .into(object : SimpleTarget<Bitmap>() {
                // Runs after decoding finishes, so the picture on screen changes some time after
                // the pick callback has returned.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    nowBitmap = resource
                    applyFilterToImageView(bind.e, resource)
                }

            })
    }

    /**
     * Copies the text as plain text with a fixed label, then shows a toast.
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("label", text) // 创建 ClipData 对象

        clipboard.setPrimaryClip(clip) // 将内容复制到剪贴板
        ExtensionView.toast("复制成功")
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 under Pictures. It uses MediaStore from Android
     * 10 on and a direct file write before that.
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, imageName: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Android 10 (Q) 及以上版本，使用 MediaStore
            val values = ContentValues().apply {
                // The name is stored as given, and RELATIVE_PATH places the entry in a subfolder
                // of Pictures.
                put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/YourAppName") // 保存到相册的路径
            }

            var outputStream: OutputStream? = null
            try {
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // When insert returns null, nothing is written and no toast is shown.
                if (uri != null) {
                    outputStream = context.contentResolver.openOutputStream(uri)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream!!.flush()
                    Log.d("SaveBitmap", "Image saved to gallery!")
                    ExtensionView.toast("保存成功")
                }
            } catch (e: IOException) {
                Log.e("SaveBitmap", "Error saving image to gallery", e)
                ExtensionView.toast("保存失败")
            } finally {
                // Closing happens in finally, so the stream is released even when compress or
                // flush throws. A close error also reports failure.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    Log.e("SaveBitmap", "Error closing output stream", e)
                    ExtensionView.toast("保存失败")
                }
            }
        } else {
            // 低于 Android 10 使用传统方式
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/YourAppName"
            // Older versions write straight into the public Pictures folder and create the
            // subfolder first if it is missing.
            val dir = File(picturesDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val imageFile = File(dir, "$imageName.jpg")
            try {
                // use closes the stream even when compress throws.
                imageFile.outputStream().use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    // 图片已保存，刷新媒体扫描器
                    // 这样可以使图库立即识别新图片
                    MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath), null, null)
                    Log.d("SaveBitmap", "Image saved to gallery!")
                    ExtensionView.toast("保存成功")
                }
            } catch (e: IOException) {
                Log.e("SaveBitmap", "Error saving image to gallery", e)
                ExtensionView.toast("保存失败")
            }
        }
    }

    /**
     * A random UUID gives a distinct name for each call.
     */
    fun generateRandomImageName(): String = "${UUID.randomUUID()}.png"


    companion object {

        /**
         * Sets the "type" argument that onResume reads. onResume requires that argument to be
         * present.
         */
        fun newInstance(type: Int): PhotoFilterFragment =
            PhotoFilterFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }
}
