/*
 * Serializable bundle of storage keys, security token, bucket name and target file name for an
 * upload.
 */
package app.bean

import java.io.Serializable

data class UploadCredentials(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val bucketName: String,
    val fileName: String,
) : Serializable {
    /**
     * Replaces the generated data-class toString with a fixed comma-separated "name = value"
     * listing of all five fields.
     */
    override fun toString(): String {
        return "accessKeyId = $accessKeyId, accessKeySecret = $accessKeySecret, securityToken = $securityToken, bucketName = $bucketName, fileName = $fileName"
    }
}
