/*
 * Provides file and stream helpers: existence checks, zipping a directory's contents, unzipping
 * that skips entries resolving outside the target directory, and block-wise stream reads. zip
 * hands the children of the source to zipFiles, which recurses into folders and copies each file
 * through forEachBlock. unZip walks entries with a ZipInputStream but reads their bytes from a
 * separate ZipFile on the same archive. forEachBlock closes its stream by default and only prints
 * read errors, so a failed read gives truncated output instead of an exception.
 */
package com.didi.casper.core.base.util

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * des : FileUtil kotlin 拓展方法
 *
 */

/**
 * 判断文件路径是否存在，否则返回 null
 */
fun String?.getExistFile(): File? {
    if (this.isNullOrEmpty()) return null
    return File(this).takeIf { it.exists() && it.isFile }
}

/**
 * 判断文件是否存在
 */
fun File?.isExist(): Boolean {
    return null != this?.takeIf { it.exists() }
}

/**
 * 判断文件路径是否存在
 */
fun String?.isExistFile(): Boolean {
    return !this.isNullOrEmpty() && File(this).isExist()
}

/**
 * 文件压缩
 */
fun File.zip(targetFile: File) {
    // A missing source or a directory target returns silently without creating anything.
    if (this.exists() && !targetFile.isDirectory) {
        val parentFile = targetFile.parentFile
        // A bare relative target such as "out.zip" has no parent, so no archive is written.
        if (parentFile != null) {
            if (!parentFile.exists()) parentFile.mkdirs()
            ZipOutputStream(FileOutputStream(targetFile)).use {
                // Children go in with an empty prefix, so the source folder's own name is not in
                // the entry paths; a regular-file source lists null and yields an empty archive.
                zipFiles(this.listFiles(), "", it)
                it.closeEntry()
            }
        }
    }
}

/**
 * 压缩所有文件
 */
private fun zipFiles(files: Array<File>?, baseFolder: String, zos: ZipOutputStream) {
    if (files == null) return
    for (file in files.toList()) {
        if (file.isDirectory) {
            // Nested names are prefixed, e.g. "a/b.txt" with a "/" separator; empty folders
            // produce no entry.
            zipFiles(file.listFiles(), baseFolder + file.name + File.separator, zos);
        } else {
            val entry = ZipEntry(baseFolder + file.name)
            zos.putNextEntry(entry)
            file.forEachBlock { buffer, bytesRead ->
                zos.write(buffer, 0, bytesRead)
            }
        }
    }
}

/**
 * 文件解压缩
 */
fun File.unZip(targetParentFile: File? = this.parentFile) {
    if (targetParentFile != null) {
        if (!targetParentFile.exists()) {
            targetParentFile.mkdirs()
        }
    }
    // The ZipFile gives per-entry input streams while the ZipInputStream only supplies the entries
    // in order.
    val zipFile = ZipFile(this)
    ZipInputStream(FileInputStream(this)).forEachEntry { zipEnty ->
        val file = File(targetParentFile, zipEnty.name)
        // 跳过解压路径超出目标目录的条目
        if (targetParentFile != null &&
            !file.canonicalPath.startsWith(targetParentFile.canonicalPath + File.separator)
        ) {
            // With target /data/x, entry "../y" resolves to /data/y, which lacks the "/data/x/"
            // prefix and is skipped.
            return@forEachEntry
        }
        // Parents are created here because a file entry may come before its folder entry or have
        // none.
        val parentFile = file.parentFile
        if (parentFile != null) {
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
        }
        if (zipEnty.isDirectory) {
            if (!file.exists()) {
                file.mkdirs()
            }
        } else {
            if (file.exists()) {
                file.delete()
            }
            FileOutputStream(file).use { fos ->
                zipFile.getInputStream(zipEnty).forEachBlock { arr, len ->
                    fos.write(arr, 0, len)
                }
                fos.flush()
            }
        }
    }
    try {
        zipFile.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * [ZipInputStream]遍历拓展
 */
fun ZipInputStream.forEachEntry(action: ((ZipEntry) -> Unit)?) {
    // use closes the zip stream after the last entry or on an exception from action.
    use { stream ->
        var ze = stream.nextEntry
        while (ze != null) {
            action?.invoke(ze)
            ze = stream.nextEntry
        }
    }
}

/**
 * [InputStream]遍历拓展
 */
fun InputStream.forEachBlock(
    finishClose: Boolean = true,
    blockSize: Int = 1024,
    action: ((ByteArray, Int) -> Unit)?
) {
    try {
        val buffer = ByteArray(blockSize)
        var bytesRead = read(buffer)
        // Stops on -1 at end of stream, and also on a 0-byte read.
        while (bytesRead > 0) {
            action?.invoke(buffer, bytesRead)
            bytesRead = read(buffer)
        }
        // Skipped when read or action throws, so the stream then stays open.
        if (finishClose) close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * [InputStream]转为ByteArray
 */
fun InputStream.asBytes(): ByteArray = ByteArrayOutputStream().use { stream ->
    this.forEachBlock { arr, len -> stream.write(arr, 0, len) }
    // If reading failed, the bytes collected so far are returned.
    stream.toByteArray()
}

/**
 * [InputStream]转为String
 */
fun InputStream?.asString(): String? = this?.asBytes()?.toString(Charsets.UTF_8)

/**
 * 文件存在时执行 block，否则返回 null
 */
inline fun <R> File?.runWithFileExist(block: (File) -> R): R? {
    return if (this?.exists() == true) {
        block(this)
    } else {
        null
    }
}

/**
 * 文件不存在时执行 block，否则返回 null
 */
inline fun <R> File?.runWithFileNotExist(block: () -> R): R? {
    // A null receiver counts as not existing, so block runs.
    return if (this?.exists() == true) {
        null
    } else {
        block()
    }
}
