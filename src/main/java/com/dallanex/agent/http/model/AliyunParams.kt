/*
 * Bundles an access key pair, security token, bucket name and file name as one immutable
 * Serializable value, and as a data class compares instances on all five fields.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AliyunParams(val accessKeyId: String,
                        val accessKeySecret: String,
                        val securityToken: String,
                        val bucketName: String,
                        val fileName: String) : Serializable {
    override fun toString(): String {
        return "accessKeyId = $accessKeyId, accessKeySecret = $accessKeySecret, securityToken = $securityToken, bucketName = $bucketName, fileName = $fileName"
    }

}
