package app.common

import java.io.File

/**
 * 持有一个可为空的文件引用
 */
class FileHolder(var file: File? = null)
