/*
 * Serializable bundle of an access key pair and security token, together with the bucket name and
 * file name for an upload.
 */
package app.model

import java.io.Serializable

/**
 * All five fields are non-null strings fixed at construction.
 */
data class UploadCredentials (val accessKeyId: String,
                              val accessKeySecret: String,
                              val securityToken: String,
                              val bucketName: String,
                              val fileName: String): Serializable {

    override fun toString(): String {
        return "accessKeyId = $accessKeyId, accessKeySecret = $accessKeySecret, securityToken = $securityToken, bucketName = $bucketName, fileName = $fileName"
    }
}
