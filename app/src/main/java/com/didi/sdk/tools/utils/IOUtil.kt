/*
 * Groups static helpers for copying streams, resolving and opening content URIs, reading a text
 * file, saving bytes or streams to a path, and deleting files that a predicate selects by
 * modification time. The `File.save` overloads end up in `IOUtil.copy`: the byte-array overload
 * wraps its bytes in a stream and hands off to the stream overload. Several helpers catch failures
 * and return null or false, or print them, instead of throwing.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import kotlin.jvm.JvmStatic

class IOUtil {
    companion object {

        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            // Copies in 8192-byte chunks until `read` returns -1, writing only the `read` bytes of
            // each chunk, and returns the running byte total.
            val buffer = ByteArray(8192)
            var read: Int
            var totalRead = 0

            try {
                while (`in`.read(buffer).also { read = it } != -1) {
                    out.write(buffer, 0, read)
                    totalRead += read
                }

            } finally {
                // The flush sits in `finally` so bytes already written reach `out` even when a
                // read or write throws; neither stream is closed here, so the caller keeps
                // ownership of both.
                out.flush()
            }

            return totalRead
        }

        /**
         * Get real file path from URI
         *
         * @param context the context
         * @param uri     the file uri
         * @return the file path or null
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // A file-scheme URI already holds its path, so no content query is needed.
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }

            val contentResolver = context.contentResolver
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                // Only the first row is used; an empty or null cursor skips this block, and the
                // method returns null.
                cursor?.takeIf { it.moveToFirst() }?.let {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // `getColumnIndex` gives -1 when the provider has no DATA column, which also
                    // leads to the null result.
                    if (index >= 0) return it.getString(index)
                }
            } finally {
                // Runs on the early return above as well, so the cursor is closed on every path.
                cursor?.close()
            }
            return null
        }

        @JvmStatic
        fun readAsString(path: String): String? {
            // Any `Throwable`, such as a missing file or a read error, becomes null; a successful
            // read is trimmed of leading and trailing whitespace.
            return try {
                val read = readFully(FileReader(path))
                read.trim()
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Reads source fully as string content
         */
        private fun readFully(source: Reader): String {
            // `use` closes the reader even when reading throws.
            return source.use {
                readFullyNoClose(it)
            }
        }

        private fun readFullyNoClose(source: Reader): String {
            val buffer = CharArray(1024)
            val builder = StringWriter()
            var num: Int
            while (source.read(buffer).also { num = it } != -1) {
                builder.write(buffer, 0, num)
            }
            return builder.toString()
        }

    }

    class Stream {
        companion object {
            @JvmStatic
            fun closeQuietly(closeable: Closeable?): Closeable? {
                return closeable.closeQuietly()
            }

            @JvmStatic
            fun getInputStream(context: Context, uri: Uri): InputStream? = try {
                // Only `FileNotFoundException` is mapped to null; any other exception reaches the
                // caller.
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                null
            }
        }
    }

    class File {
        companion object {
            @JvmStatic
            fun save(uri: Uri, bs: ByteArray?) {
                // A null array writes nothing and creates no file.
                bs ?: return
                val filePath = uri.path
                try {
                    val bos = BufferedOutputStream(FileOutputStream(filePath))
                    bos.write(bs)
                    bos.flush()
                    bos.close()
                } catch (e: IOException) {
                    // I/O errors are printed and not reported to the caller.
                    e.printStackTrace()
                }
            }

            @JvmStatic
            fun save(stream: InputStream?, path: String?): Boolean {
                // Gives true only when both arguments are non-null and the copy finishes; any
                // exception gives false. The output file is closed by `use`, but the input stream
                // is left open.
                return stream?.let { st ->
                    path?.let { path ->
                        runCatching {
                            FileOutputStream(path).use { output ->
                                IOUtil.copy(st, output)
                                true
                            }
                        }.getOrDefault(false)
                    }
                } ?: false
            }

            @JvmStatic
            fun save(bs: ByteArray?, path: String?): Boolean {
                // A null array yields a null stream, so the call returns false.
                val stream = bs?.let { ByteArrayInputStream(it) }
                return save(stream, path)
            }

            @JvmStatic
            fun deleteExpired(file: java.io.File?, acceptAction: (Long) -> Boolean) {
                // Walks directories recursively and passes each regular file's last-modified time
                // in milliseconds to `acceptAction`; directories themselves are never deleted, and
                // a null `listFiles` result is skipped.
                file?.takeIf { it.exists() }?.let {
                    if (it.isDirectory) {
                        it.listFiles()?.forEach {
                            deleteExpired(it, acceptAction)
                        }
                    } else {
                        deleteExpiredFile(it, acceptAction)
                    }
                }
            }

            @JvmStatic
            private fun deleteExpiredFile(it: java.io.File?, acceptAction: (Long) -> Boolean) {
                it?.takeIf {
                    it.exists() && acceptAction(it.lastModified())
                }?.delete()
            }
        }

    }
}
