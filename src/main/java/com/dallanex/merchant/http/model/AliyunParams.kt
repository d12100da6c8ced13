/*
 * Carries an access key pair, a security token, a bucket name and a file name as one Serializable
 * value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class AliyunParams(val accessKeyId: String,
                        val accessKeySecret: String,
                        val securityToken: String,
                        val bucketName: String,
                        val fileName: String): Serializable {
    /**
     * Joins all five fields as name = value pairs separated by commas, in declaration order.
     */
    override fun toString(): String {
        return "accessKeyId = " +accessKeyId +", accessKeySecret = "+accessKeySecret+", securityToken = "+securityToken+", bucketName = "+bucketName+", fileName = "+fileName
    }
}
