/*
 * Splits a file name at its last dot, e.g. "a.tar.gz" gives "gz" and "a.tar"; with no dot, the
 * extension is empty and the base name is the whole name.
 */
package fileutil

import java.io.File

object FileNameUtil {
  @JvmStatic
  fun extension(file: File) = file.name.substringAfterLast('.', "")

  @JvmStatic
  fun nameWithoutExtension(file: File) = file.name.substringBeforeLast(".")
}
