/*
 * Unpacks a zip archive either straight onto the external storage Android/data folder through File
 * paths, or into a document tree granted through the storage access framework. Both methods read
 * entries from one ZipInputStream and reuse a single 8192-byte buffer, writing each file entry as
 * it is reached, in archive order. The File variant rejects entries that resolve outside its root.
 * The tree variant walks each entry's path segments, finding or creating folders and replacing
 * existing files that have the same name.
 */
package app.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractor (val context: Context){


    @Throws(IOException::class)
    fun extractZip(
        zipFile: File
    ) {
        val rootPath = "${Environment.getExternalStorageDirectory().absolutePath}/Android/data"
        // The canonical form resolves symlinks and ".." segments, so the containment check below
        // compares real paths.
        val rootCanonicalPath = File(rootPath).canonicalPath
        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zis ->
            val BUFFER_SIZE = 8192
            val buffer = ByteArray(BUFFER_SIZE)
            var ze: ZipEntry?
            while (zis.nextEntry.also { ze = it } != null) {

                ze!!.run {
                    val filePath = name
                    val targetFile = File(rootPath, filePath)
                    val targetCanonicalPath = targetFile.canonicalPath
                    // An entry passes only when it resolves to the root itself or to a path under
                    // root plus separator. For example, a/../../x resolves above Android/data and
                    // throws. The separator also keeps a sibling such as Android/dataX from
                    // passing.
                    if (targetCanonicalPath != rootCanonicalPath &&
                        !targetCanonicalPath.startsWith(rootCanonicalPath + File.separator)
                    ) {
                        throw IOException("Entry is outside of the target directory: $filePath")
                    }

                    val dirF = if (isDirectory) targetFile else targetFile.parentFile
                    // Throws when the folder is missing and mkdirs fails; an existing directory
                    // passes without being created again.
                    dirF.let { !it.isDirectory && !it.mkdirs() }.let {
                        if (it) throw FileNotFoundException("Failed to ensure directory: " + dirF.absolutePath)
                    }
                    // Directory entries end here once their folder exists.
                    if (isDirectory) return@run
                    FileOutputStream(targetFile).use { outputStream ->
                        var count: Int
                        // On a ZipInputStream, read returns -1 at the end of the current entry, so
                        // this loop copies exactly one entry.
                        while (zis.read(buffer).also { count = it } != -1) {
                            outputStream.write(buffer, 0, count)
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the tree-URI path as needing API 21 or later.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Throws(IOException::class)
    fun extractZipToTree(
        uri: Uri?, zipFile: File
    ) {
        // A null tree URI makes the call a no-op, and the zip is never opened.
        if (uri == null) return

        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zis ->
            val BUFFER_SIZE = 8192
            val buffer = ByteArray(BUFFER_SIZE)
            var ze: ZipEntry?
            while (zis.nextEntry.also { ze = it } != null) {

                ze!!.run {
                    // Dropping the trailing slash makes a directory entry such as a/b/ split into
                    // [a, b] with no empty last segment.
                    val segments = name.removeSuffix("/").split("/")

                    // Every entry starts again from the tree root, so folders are looked up by
                    // name for each entry.
                    var file: DocumentFile? = DocumentFile.fromTreeUri(context, uri)


                    segments.forEachIndexed{ index, it ->

                        // Only a file entry's last segment is written as a file; every other segment
                        // is a folder.
                        if(index == segments.lastIndex && !isDirectory){

                            // The type is taken from the zip file's own URI, not from the entry's
                            // name.
                            val mimeType = context.contentResolver.getType(Uri.fromFile(zipFile)) ?: ""
                            // Any existing child with the same name is deleted before the new file
                            // is created.
                            file?.findFile(it)?.delete()

                            val newFile = file?.createFile(mimeType, it)
                            newFile?.run {

                                context.contentResolver.openOutputStream(this.uri).use { fos ->
                                    var count: Int
                                    while (zis.read(buffer).also { count = it } != -1) {
                                        fos?.write(buffer, 0, count)
                                    }
                                }
                            } ?: throw IOException("Failed to create file: $name")
                            // This returns from the current lambda call only; since it handles the
                            // last segment, the loop ends anyway.
                            return@forEachIndexed

                        }

                        // Steps into the named child folder, creating it when absent. If a step
                        // yields null, later folder steps do nothing, and a file entry then throws
                        // "Failed to create file".
                        file = file.let { dir ->

                            dir?.findFile(it)?.run {
                                this
                            } ?: run{

                                dir?.createDirectory(it)

                            }
                        }

                    }


                }
            }
        }
    }
}
