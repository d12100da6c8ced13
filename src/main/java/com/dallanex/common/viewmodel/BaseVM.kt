/*
 * Gives each subclass one MutableLiveData of Message, built on the first read of liveData, with
 * that same instance returned on every later read.
 */
package com.dallanex.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallanex.common.jpush.Message

/**
 * 类描述:通用ViewModel
 */
open class BaseVM : ViewModel() {
    private val liveDataLazy = lazy { createLiveData() }

    val liveData: MutableLiveData<Message> get() = liveDataLazy.value

    companion object {
        fun createLiveData(): MutableLiveData<Message> = MutableLiveData()
    }
}
