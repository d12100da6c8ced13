// Stand-in for the base kit's CameraActivity: takes a photo (system camera) or picks one (gallery) into the output file and returns a result map.
package com.tech.android.base.camerakit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Started with the extras "contentType" ("TYPE_ALBUM" picks from the gallery, anything else takes a photo)
 * and "outputFilePath". Once the picture is in [outputFile], [makeFileSucc] runs; subclasses finish with
 * [setRecResult], which returns the map under the extra "mapResult". Backing out cancels.
 */
open class CameraActivity : AppCompatActivity() {

    protected val handler = Handler(Looper.getMainLooper())
    protected var outputFile: File? = null
    protected var contentType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE)
        val path = intent.getStringExtra(EXTRA_OUTPUT_PATH)
        outputFile = if (path.isNullOrEmpty()) File(cacheDir, "camera_${System.currentTimeMillis()}.jpg") else File(path)
        if (savedInstanceState == null) {
            start()
        }
    }

    private fun start() {
        if (contentType == TYPE_ALBUM) {
            requireStorePermission()
        } else {
            takePhoto()
        }
    }

    /** Takes the picture again, e.g. after a recognition rejected it. */
    fun restart() {
        hideLoading()
        start()
    }

    /** Opens the gallery once reading images is allowed. */
    protected open fun requireStorePermission() {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openAlbum()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION_STORAGE)
        }
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        try {
            startActivityForResult(intent, REQUEST_ALBUM)
        } catch (e: Exception) {
            cancel("没有可用的相册")
        }
    }

    private fun takePhoto() {
        val permission = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION_CAMERA)
            return
        }
        val file = outputFile ?: return cancel("图片保存失败")
        try {
            file.parentFile?.mkdirs()
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: Exception) {
            Log.w(TAG, "camera not available", e)
            cancel("相机不可用")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            REQUEST_PERMISSION_CAMERA -> if (granted) takePhoto() else cancel("未获得相机权限")
            REQUEST_PERMISSION_STORAGE -> if (granted) openAlbum() else cancel("未获得存储权限")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_ALBUM) return
        if (resultCode != Activity.RESULT_OK) {
            cancel(null)
            return
        }
        if (requestCode == REQUEST_ALBUM) {
            val uri = data?.data
            val file = outputFile
            if (uri == null || file == null || !copy(uri, file)) {
                cancel("图片读取失败")
                return
            }
        }
        showLoading()
        makeFileSucc(contentType)
    }

    private fun copy(uri: android.net.Uri, file: File): Boolean = try {
        file.parentFile?.mkdirs()
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } != null
    } catch (e: Exception) {
        Log.w(TAG, "copy of $uri failed", e)
        false
    }

    /** The picture is in [outputFile]; [outputFile] is set to null when the file is missing or empty. */
    protected open fun makeFileSucc(contentType: String?) {
        val file = outputFile
        if (file == null || !file.isFile || file.length() == 0L) {
            outputFile = null
        }
    }

    /** Returns the result map to the caller (extra "mapResult") and closes. */
    fun setRecResult(result: HashMap<String, String?>) {
        hideLoading()
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
        finish()
    }

    protected open fun showLoading() {
    }

    protected open fun hideLoading() {
    }

    protected open fun showToastMessage(message: String) {
        Log.i(TAG, message)
    }

    private fun cancel(message: String?) {
        hideLoading()
        if (message != null) showToastMessage(message)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CONTENT_TYPE = "contentType"
        const val EXTRA_OUTPUT_PATH = "outputFilePath"
        const val EXTRA_RESULT = "mapResult"
        const val TYPE_ALBUM = "TYPE_ALBUM"

        /** The gallery request; subclasses that open the gallery themselves use this code too. */
        const val REQUEST_ALBUM = 100
        private const val REQUEST_CAPTURE = 101
        private const val REQUEST_PERMISSION_CAMERA = 102
        private const val REQUEST_PERMISSION_STORAGE = 103
        private const val TAG = "CameraActivity"
    }
}
