package com.didi.casper.core.base.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class CAFileExtTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun zipsAndUnzipsAFolder() {
        val src = temp.newFolder("src")
        File(src, "a/b.js").apply { parentFile!!.mkdirs() }.writeText("b")
        val zip = temp.newFile("out.zip")
        src.zip(zip)
        val out = temp.newFolder("out")
        zip.unZip(out)
        assertEquals("b", File(out, "a/b.js").readText())
    }

    @Test
    fun unzipSkipsEntriesEscapingTheTarget() {
        val zip = temp.newFile("evil.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            it.putNextEntry(ZipEntry("../escaped.js"))
            it.write(1)
            it.closeEntry()
        }
        val out = temp.newFolder("out")
        zip.unZip(out)
        assertFalse(File(temp.root, "escaped.js").exists())
    }
}
