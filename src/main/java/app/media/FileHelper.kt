package app.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import java.io.File

/**
 * Maps a status Uri to the File it stands for. The File serves only for its name and path (the
 * extension test and the "/WhatsApp/" or "/WhatsApp Business/" folder test); reading goes through
 * the Uri.
 */
object FileHelper {

    /**
     * A file Uri gives its path. A document or tree Uri of the external storage provider gives
     * "vol:rel/path": "primary" maps to the external storage directory, any other volume to
     * /storage/vol. Anything else gives null.
     */
    fun resolveFile(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }
        // getDocumentId throws on a bare tree Uri, so the tree id is tried next; if both fail, the
        // Uri gives null.
        val documentId = runCatching { DocumentsContract.getDocumentId(uri) }
            .recoverCatching { DocumentsContract.getTreeDocumentId(uri) }
            .getOrNull() ?: return null
        // Only the first colon splits, so "primary:WhatsApp/Media" gives volume "primary" and path
        // "WhatsApp/Media"; any later colons stay in the path.
        val colon = documentId.indexOf(':')
        if (colon < 0) {
            return null
        }
        val volume = documentId.substring(0, colon)
        val relativePath = documentId.substring(colon + 1)
        return if (volume == "primary") {
            File(Environment.getExternalStorageDirectory(), relativePath)
        } else {
            // For example, "SD:DCIM" maps to /storage/SD/DCIM.
            File("/storage/$volume/$relativePath")
        }
    }
}
