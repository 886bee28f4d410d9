// Stand-in for the S3 bucket of app upgrades (S3ApiService: ListObjectsV2, GET /?list-type=2&prefix=..., and
// GET /{key} for an object): the bucket is a folder of this machine, named by the system property
// aircontrol.backend.s3dir (target/backend/s3 by default); its files, in subfolders too, are the objects.
package ai.evtalix.backend

import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.temporal.ChronoUnit

internal object S3 {
    const val HOST = "aircontrol-upgrades.s3.amazonaws.com"
    private val folder get() = File(System.getProperty("aircontrol.backend.s3dir") ?: "target/backend/s3")

    fun serve(call: Call) {
        val key = java.net.URLDecoder.decode(call.path.trimStart('/'), "UTF-8")
        if (key.isEmpty()) return list(call)
        val file = File(folder, key)
        if (!file.isFile || !file.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
            return call.send(404, "<Error><Code>NoSuchKey</Code><Key>${xml(key)}</Key></Error>", "application/xml")
        }
        call.send(200, file.readBytes(), "application/octet-stream")
    }

    private fun list(call: Call) {
        // Without list-type=2 this answers 400, where S3 would serve the older ListObjects
        // listing.
        if (call.q("list-type") != "2") return call.send(400, "<Error><Code>InvalidArgument</Code></Error>", "application/xml")
        val prefix = call.q("prefix") ?: ""
        val objects = folder.walkTopDown().filter { it.isFile }
            .map { it.relativeTo(folder).invariantSeparatorsPath to it }
            .filter { it.first.startsWith(prefix) }.sortedBy { it.first }.toList()
        val contents = objects.joinToString("") { (key, file) ->
            val etag = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
            "<Contents><Key>${xml(key)}</Key><LastModified>${Instant.ofEpochMilli(file.lastModified()).truncatedTo(ChronoUnit.MILLIS)}</LastModified>" +
                "<ETag>&quot;$etag&quot;</ETag><Size>${file.length()}</Size><StorageClass>STANDARD</StorageClass></Contents>"
        }
        // IsTruncated is always false and MaxKeys is fixed at 1000 however many keys match, where
        // S3 pages past 1000 keys with a continuation token.
        call.send(200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">" +
            "<Name>${HOST.substringBefore('.')}</Name><Prefix>${xml(prefix)}</Prefix><KeyCount>${objects.size}</KeyCount>" +
            "<MaxKeys>1000</MaxKeys><IsTruncated>false</IsTruncated>$contents</ListBucketResult>", "application/xml")
    }

    private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
