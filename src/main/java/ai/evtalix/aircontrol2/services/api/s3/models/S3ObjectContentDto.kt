/*
 * Describes one object entry of a bucket listing, read by Simple XML from each Contents element
 * that S3BucketContentDto collects into its list.
 */
package ai.evtalix.aircontrol2.services.api.s3.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Every element is optional and unmapped ones are ignored, so a value missing from the XML stays
 * null.
 */
@Root(name = "Contents", strict = false)
data class S3ObjectContentDto @JvmOverloads constructor(
    @field:Element(name = "Key", required = false) @param:Element(name = "Key", required = false) val key: String? = null,
    @field:Element(name = "LastModified", required = false) @param:Element(name = "LastModified", required = false) val lastModified: String? = null,
    @field:Element(name = "Size", required = false) @param:Element(name = "Size", required = false) val size: Int? = null,
    @field:Element(name = "StorageClass", required = false) @param:Element(name = "StorageClass", required = false) val storageClass: String? = null
)
