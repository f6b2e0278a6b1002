/*
 * Copies a zipped database asset out to a single file path and reports the outcome through
 * callbacks given at construction. extractDatabase first requires a context, returns at once when
 * the target file already exists, and otherwise streams the bytes of every zip entry into that one
 * file before calling onComplete. Any exception on the way deletes the partial file and passes a
 * message to onError.
 */
package app.radar.core

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

class DatabaseExtractor(
    private val onProgressUpdate: (Int) -> Unit,
    private val onComplete: () -> Unit,
    private val onError: (String) -> Unit
) {

    // Unzips the bundled database asset to the given path unless it already exists
    fun extractDatabase(context: Context?, dataBasePath: String) {
        if(context==null){
            onError("no context")
            return
        }
        val databaseFile = File(dataBasePath)
        // An existing file counts as a finished earlier extraction, so no contents check is made.
        if (databaseFile.exists()) {
            onComplete()
            return
        }
        try {
            val inputStream = context.assets.open("rs_database.zip")
            databaseFile.parentFile?.mkdirs()
            val fOut = FileOutputStream(databaseFile)

            val zipStream = ZipInputStream(inputStream)

            val buffer = ByteArray(1024)
            var count: Int
            // All entries are written back to back into the same output file, so the archive is
            // expected to hold the database alone.
            while (zipStream.nextEntry != null) {
                // read returns -1 at the end of the current entry, which ends the inner loop.
                while ((zipStream.read(buffer).also { count = it }) > 0) {
                    fOut.write(buffer, 0, count)
                }
                zipStream.closeEntry()
            }
            fOut.close()
            zipStream.close()
            onComplete()
        } catch (e: Exception) {
            // A half-written file would count as done on the next run.
            databaseFile.delete()
            onError(e.localizedMessage ?: e.toString())
        }
    }
}
