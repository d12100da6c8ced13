/*
 * Keeps the push registration ID in CacheUtil; an unset ID reads back as empty.
 */
package com.dallanex.common.utils

/**
 * 数据存储
 */
object Storage {

    fun putJPushId(id:String) {
        CacheUtil.putString("jpushId",id)
    }

    fun getJPushId():String {
        val jpushId = CacheUtil.getString("jpushId")
        return jpushId?:""
    }
}
