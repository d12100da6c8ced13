/*
 * Holds one merchant message record: owner, role, status, title, full and brief content, and
 * creation time, each a required non-null string.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class MerMsgInfo(val id: String
                      , val ownerNo: String
                      , val ownerRole: String
                      , val appStatus: String
                      , val title: String
                      , val content: String
                      , val briefContent: String
                      , val createTime: String) : Serializable
