/*
 * Pairs a nullable object key with its nullable last-modified timestamp text.
 */
package ai.evtalix.aircontrol2.feature.version.model

data class S3FileItem(val key: String?, val lastModified: String?)
