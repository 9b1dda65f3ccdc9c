package com.didi.sdk.business.core.home.msg

import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/**
 * A message for the home page, as a push carries it (JSON), and its card in the home list: its type picks the card
 * (3 normal, 5 picture, 6 weak, 20 serve notice).
 */
open class HHHomeMsg : HomeListAdapter.ItemData {
    var mUid: String? = null
    /** The message's id: a message with the id of one the home keeps replaces it. */
    @SerializedName("id") var mId: String? = null
    @SerializedName("type") var mType: Int = 3
    @SerializedName("title") var mTitle: String? = null
    @SerializedName("sub_title") var mSubTitle: String? = null
    @SerializedName("text") var mText: String? = null
    @SerializedName("sub_text") var mSubText: String? = null
    @SerializedName("tag") var mTag: TagBean? = null
    @SerializedName("left_pic_url") var mLeftPicUrl: String? = null
    @SerializedName("push_time") var mPushTimeInSeconds: Long = 0
    @SerializedName("source") var mSource: String? = null
    @SerializedName("extend_value") var mExtendValue: String? = null
    @SerializedName("statistics_content") var mStatisticsContent: String? = null
    /** Where a click on the card leads. */
    @SerializedName("url") var mUrl: String? = null
    @SerializedName("bottom") var mBottom: BottomBean? = null
    @SerializedName("action_button") var mActionButton: ActionButtonBean? = null

    override fun getType() = mType

    class TagBean {
        @SerializedName("text") var mText: String? = null
    }

    /** The card's bottom bar: its text and where it leads. */
    class BottomBean {
        @SerializedName("text") var mText: String? = null
        @SerializedName("url") var mUrl: String? = null
    }

    class ActionButtonBean {
        @SerializedName("text") var mText: String? = null
        @SerializedName("url") var mUrl: String? = null
    }
}
