/*
 * Parcelable RewardResponse that says whether the user earned the reward. It is built from a
 * Boolean, where extras stays null, or rebuilt from a Parcel through the CREATOR companion.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.soldatia.ads.reward_ad.reward_reponse

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RewardCompleted : Parcelable, RewardResponse {
    val extras: Bundle?
    val rewarded: Boolean

    constructor(rewarded: Boolean) {
        this.rewarded = rewarded;
        extras = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes rewarded as byte 1 or 0, before extras, matching the read order in the Parcel
        // constructor.
        dest.writeByte(if (rewarded) 1 else 0.toByte())
        dest.writeValue(extras)
    }

    constructor(`in`: Parcel) {
        // Any byte other than 1 reads as false.
        rewarded = `in`.readByte().toInt() == 1
        extras = `in`.readBundle(RewardCompleted::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<RewardCompleted> {
        override fun createFromParcel(parcel: Parcel): RewardCompleted {
            return RewardCompleted(parcel)
        }

        override fun newArray(size: Int): Array<RewardCompleted?> {
            return arrayOfNulls(size)
        }
    }
}
