/*
 * Holds one push message as an immutable value that can be passed through Android Parcels:
 * writeToParcel writes the id and then five nullable strings, and CREATOR reads them back in the
 * same order to rebuild a Message.
 */
package com.dallanex.common.jpush

import android.os.Parcel
import android.os.Parcelable

data class Message(val id: Int = 0,
                   val title: String? = null,
                   val content: String? = null,
                   val briefContent: String? = null,
                   val isPop: String? = null,
                   val createTime: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel carries no field names, so this write order must match the read order in
        // createFromParcel, and adding a property means changing both places.
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(briefContent)
        dest.writeString(isPop)
        dest.writeString(createTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Message?> {
                // The array starts with every slot null, for the Parcelable framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
